/*
 * Holds a user's name and avatar image, both plain strings read through getters.
 */
package com.zenvira.bakingshop.entity;

/**
 * 用户资料，登录时返回并保存在 SPUtil 中；空对象表示未登录
 */
public class UserEntity {
    public String user_name;
    public String user_image;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_image() {
        return user_image;
    }
}
