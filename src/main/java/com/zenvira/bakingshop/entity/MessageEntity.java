/*
 * A user message with a push title and time, and a message title and URL. A page of messages
 * reuses the type by holding its items in list, and the response wrapper's data is the same type.
 */
package com.zenvira.bakingshop.entity;

import app.common.api.ApiResponse;

import java.util.List;

/**
 * 用户消息：列表页（list）和列表项共用
 */
public class MessageEntity extends ApiResponse<MessageEntity> {
    public List<MessageEntity> list;
    public String push_title;
    public String push_time;
    public String message_title;
    public String message_url;

    public List<MessageEntity> getList() {
        return list;
    }

    public String getPush_title() {
        return push_title;
    }

    public String getPush_time() {
        return push_time;
    }

    public String getMessage_title() {
        return message_title;
    }

    public String getMessage_url() {
        return message_url;
    }
}
