/*
 * A login result holding the token and the user's profile, as the data of its own response.
 */
package com.zenvira.bakingshop.entity;

import app.common.api.ApiResponse;

/**
 * 登录结果
 */
public class LoginEntity extends ApiResponse<LoginEntity> {
    public String token;
    public UserEntity user_info;

    public String getToken() {
        return token;
    }

    public UserEntity getUser_info() {
        return user_info;
    }
}
