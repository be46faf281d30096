/*
 * Combines image fields with a name, description and link URL for banners and icons, and dish
 * fields with categories for dishes. This lets one type carry any entry listed under a home-page
 * label.
 */
package com.zenvira.bakingshop.entity;

import java.util.List;

/**
 * 标签内的一条数据：轮播图、图标或菜品
 */
public class HomeCommDataEntity {
    public String image_url;
    public String image_name;
    public String image_desc;
    public String link_url;
    public String dishes_id;
    public String dishes_image;
    public String dishes_name;
    public String dishes_desc;
    /**
     * Categories reuse CategoryEntity in the same way as a full dish.
     */
    public List<CategoryEntity> category;

    public String getImage_url() {
        return image_url;
    }

    public String getImage_name() {
        return image_name;
    }

    public String getImage_desc() {
        return image_desc;
    }

    public String getLink_url() {
        return link_url;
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
}
