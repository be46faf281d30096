/*
 * Pairs an image captcha's id with the URL of its image, as the data of its own response.
 */
package com.zenvira.bakingshop.entity;

import app.common.api.ApiResponse;

/**
 * 图片验证码
 */
public class ImgVerifyCodeEntity extends ApiResponse<ImgVerifyCodeEntity> {
    public String captcha_id;
    public String captcha_url;

    public String getCaptcha_id() {
        return captcha_id;
    }

    public String getCaptcha_url() {
        return captcha_url;
    }
}
