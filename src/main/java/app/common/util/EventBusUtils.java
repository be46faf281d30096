package app.common.util;

import m.a.a.c;

/**
 * EventBus事件总线工具类
 *
 */
public class EventBusUtils {
    /**
     * 发送事件
     * @param message 事件消息对象
     */
    public static void postEvent(Object message){
        c.f().q(message);
    }

    /**
     * 注册订阅者
     * @param subscriber 订阅对象
     */
    public static void register(Object subscriber){
        c.f().v(subscriber);
    }

    /**
     * 注销订阅者
     * @param subscriber 订阅对象
     */
    public static void unregister(Object subscriber){
        // Only unregister checks c.f() for null before use; postEvent and register call it
        // directly.
        if (c.f() != null) {
            c.f().A(subscriber);
        }
    }
}
