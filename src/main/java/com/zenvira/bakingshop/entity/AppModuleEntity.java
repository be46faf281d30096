/*
 * Describes one bottom module of the home page by id, name and type. The same class is also the
 * response wrapper, whose data is a list of such modules.
 */
package com.zenvira.bakingshop.entity;

import app.common.api.ApiResponse;

import java.util.List;

/**
 * 首页底部模块（data 为模块数组）
 */
public class AppModuleEntity extends ApiResponse<List<AppModuleEntity>> {
    public String module_id;
    public String module_name;
    public String module_type;

    public String getModule_id() {
        return module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }
}
