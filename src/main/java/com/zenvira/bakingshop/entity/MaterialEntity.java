/*
 * One ingredient with its name, the amount used and an image. It also has a description that is
 * used when it is listed as suitable or unsuitable with a dish.
 */
package com.zenvira.bakingshop.entity;

/**
 * 菜品用料，也用于宜搭和相克食材
 */
public class MaterialEntity {
    public String material_name;
    public String used;
    public String material_image;
    public String suitable_desc;

    public String getMaterial_name() {
        return material_name;
    }

    public String getUsed() {
        return used;
    }

    public String getMaterial_image() {
        return material_image;
    }

    public String getSuitable_desc() {
        return suitable_desc;
    }
}
