/*
 * Holds the help center's contact details: official website, service phone, microblog link,
 * messaging account, working time and about text. It is also the data of its own response wrapper.
 */
package com.zenvira.bakingshop.entity;

import app.common.api.ApiResponse;

/**
 * 帮助中心数据，缓存在 SPUtil 中
 */
public class HelperCenterEntity extends ApiResponse<HelperCenterEntity> {
    public String official_website;
    public String service_phone;
    public String weibo_website;
    public String wechat_account;
    public String working_time;
    public String about_us;

    public String getOfficial_website() {
        return official_website;
    }

    public String getService_phone() {
        return service_phone;
    }

    public String getWeibo_website() {
        return weibo_website;
    }

    public String getWechat_account() {
        return wechat_account;
    }

    public String getWorking_time() {
        return working_time;
    }

    public String getAbout_us() {
        return about_us;
    }
}
