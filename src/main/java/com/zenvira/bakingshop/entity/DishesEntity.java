/*
 * One dish type fills several roles: the response wrapper whose data is a dish, a page that lists
 * dishes in list, and a list item or detail. The detail fields cover image, name, description,
 * categories, difficulty, cooking time, taste, two videos, steps, materials, main material,
 * nutrition, and suitable, unsuitable and similar dishes. Materials and both suitability lists use
 * MaterialEntity. All fields are public and are read back through plain getters.
 */
package com.zenvira.bakingshop.entity;

import app.common.api.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品：列表页（list）、列表项和详情共用
 */
public class DishesEntity extends ApiResponse<DishesEntity> {
    public List<DishesEntity> list;
    public String dishes_id;
    public String dishes_image;
    public String dishes_name;
    public String dishes_desc;
    /**
     * Categories reuse CategoryEntity, so each one also carries that type's check flag.
     */
    public List<CategoryEntity> category;
    public String hard_level;
    public String cooking_time;
    public String taste;
    public String material_video;
    public String process_video;
    public String dishes_step;
    public List<MaterialEntity> materials;
    public String main_material_image;
    public String main_material_name;
    public String nutrition_analysis;
    /**
     * suitable and not_suitable start as empty lists, unlike the other lists here. Their getters
     * therefore return an empty list rather than null unless something replaces them.
     */
    public List<MaterialEntity> suitable = new ArrayList<>();
    public List<MaterialEntity> not_suitable = new ArrayList<>();
    /**
     * Similar dishes nest the same type, so each one has every field a dish detail has.
     */
    public List<DishesEntity> similar_dishes;

    public List<DishesEntity> getList() {
        return list;
    }

    public String getDishes_id() {
        return dishes_id;
    }

    public String getDishes_image() {
        return dishes_image;
    }

    public String getDishes_name() {
        return dishes_name;
    }

    public String getDishes_desc() {
        return dishes_desc;
    }

    public List<CategoryEntity> getCategory() {
        return category;
    }

    public String getHard_level() {
        return hard_level;
    }

    public String getCooking_time() {
        return cooking_time;
    }

    public String getTaste() {
        return taste;
    }

    public String getMaterial_video() {
        return material_video;
    }

    public String getProcess_video() {
        return process_video;
    }

    public String getDishes_step() {
        return dishes_step;
    }

    public List<MaterialEntity> getMaterials() {
        return materials;
    }

    public String getMain_material_image() {
        return main_material_image;
    }

    public String getMain_material_name() {
        return main_material_name;
    }

    public String getNutrition_analysis() {
        return nutrition_analysis;
    }

    public List<MaterialEntity> getSuitable() {
        return suitable;
    }

    public List<MaterialEntity> getNot_suitable() {
        return not_suitable;
    }

    public List<DishesEntity> getSimilar_dishes() {
        return similar_dishes;
    }
}
