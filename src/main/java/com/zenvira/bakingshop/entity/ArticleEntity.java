/*
 * One article type fills three roles. As the response, its data is an article. A page of results
 * carries its articles in list. An item or detail uses the id, title, image, read count and
 * content fields.
 */
package com.zenvira.bakingshop.entity;

import app.common.api.ApiResponse;

import java.util.List;

/**
 * 文章：列表页（list）、列表项和详情共用
 */
public class ArticleEntity extends ApiResponse<ArticleEntity> {
    public List<ArticleEntity> list;
    public String article_id;
    public String title;
    public String img_url;
    public String read_count;
    public String content;

    public List<ArticleEntity> getList() {
        return list;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getRead_count() {
        return read_count;
    }

    public String getContent() {
        return content;
    }
}
