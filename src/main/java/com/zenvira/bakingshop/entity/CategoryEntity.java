/*
 * Holds a category or tag by id and name, along with an IP type and a type name. It also serves as
 * the response wrapper, whose data is a list of these.
 */
package com.zenvira.bakingshop.entity;

import app.common.api.ApiResponse;

import java.util.List;

/**
 * 菜品分类、IP 合集分类或菜品标签（data 为分类数组）
 */
public class CategoryEntity extends ApiResponse<List<CategoryEntity>> {
    public String category_id;
    public String category_name;
    public String ip_type;
    public String type_name;
    /**
     * A selection flag that screens set with setCheck to mark which categories are chosen.
     */
    public boolean check;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getIp_type() {
        return ip_type;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
