/*
 * Holds a play credential response: a cover image URL, a play credential, a play URL and a video
 * id, each a public field with a plain getter and setter. PlayerActivity reads the video id and
 * credential from the object that getData returns.
 */
package com.zenvira.bakingshop.player;

import app.common.api.ApiResponse;

/**
 * 接口返回的播放凭证和播放地址
 */
public class PlayAuthEntity extends ApiResponse<PlayAuthEntity> {
    public String cover_url;
    public String play_auth;
    public String play_url;
    public String vod_id;

    public String getCover_url() {
        return cover_url;
    }

    public String getPlay_auth() {
        return play_auth;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getVod_id() {
        return vod_id;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setPlay_auth(String play_auth) {
        this.play_auth = play_auth;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setVod_id(String vod_id) {
        this.vod_id = vod_id;
    }

    /**
     * Overrides only to narrow the return type to PlayAuthEntity; the value itself comes from
     * ApiResponse.
     */
    @Override
    public PlayAuthEntity getData() {
        return super.getData();
    }
}
