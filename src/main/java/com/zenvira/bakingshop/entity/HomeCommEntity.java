/*
 * A home-page column with a title, a type, a link for more content and a list of labels, each
 * holding its own entries. As a response, its data is a list of columns.
 */
package com.zenvira.bakingshop.entity;

import app.common.api.ApiResponse;

import java.util.List;

/**
 * 首页模块内的一个栏目（data 为栏目数组）
 */
public class HomeCommEntity extends ApiResponse<List<HomeCommEntity>> {
    public String title_name;
    public String title_type;
    public String more_link_url;
    public List<HomeCommLabelEntity> label_list;

    public String getTitle_name() {
        return title_name;
    }

    public String getTitle_type() {
        return title_type;
    }

    public String getMore_link_url() {
        return more_link_url;
    }

    public List<HomeCommLabelEntity> getLabel_list() {
        return label_list;
    }
}
