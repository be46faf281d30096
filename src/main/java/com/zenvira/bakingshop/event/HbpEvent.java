/*
 * Pairs an event type string, such as one of the EVENT_ constants, with an untyped payload. Both
 * are set in the constructor and stay publicly writable, so receivers must cast the content
 * themselves.
 */
package com.zenvira.bakingshop.event;

public class HbpEvent {
    public static final String EVENT_CHANGE_USER_INFO="event_change_user_info";//更新用户信息
    public static final String EVENT_LOGIN_IN="event_login_in";//登录
    public static final String EVENT_LOGIN_OUT="event_login_out";//退出
    public static final String EVENT_CLOSE_FIND_ACT="event_close_find_act";//关闭查找功能页面

    public String eventType;
    public Object content;
    public HbpEvent(String eventType, Object content){
        this.eventType=eventType;
        this.content=content;
    }
    public Object getContent() {
        return content;
    }

    public String getEventType() {
        return eventType;
    }

}
