/*
 * A scene with an id, title, image, dish count and description. The same type serves as a page
 * holding scenes in list, as a detail, and as the response wrapper's data. The dish count is kept
 * as text.
 */
package com.zenvira.bakingshop.entity;

import app.common.api.ApiResponse;

import java.util.List;

/**
 * 场景：列表页（list）、列表项和详情共用
 */
public class SceneEntity extends ApiResponse<SceneEntity> {
    public List<SceneEntity> list;
    public String scene_id;
    public String scene_title;
    public String scene_img_url;
    public String dishes_num;
    public String scene_desc;

    public List<SceneEntity> getList() {
        return list;
    }

    public String getScene_id() {
        return scene_id;
    }

    public String getScene_title() {
        return scene_title;
    }

    public String getScene_img_url() {
        return scene_img_url;
    }

    public String getDishes_num() {
        return dishes_num;
    }

    public String getScene_desc() {
        return scene_desc;
    }
}
