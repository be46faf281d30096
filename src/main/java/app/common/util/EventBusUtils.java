package app.common.util;

import org.greenrobot.eventbus.EventBus;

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
        EventBus.getDefault().post(message);
    }

    /**
     * 注册订阅者
     * @param subscriber 订阅对象
     */
    public static void register(Object subscriber){
        EventBus.getDefault().register(subscriber);
    }

    /**
     * 注销订阅者
     * @param subscriber 订阅对象
     */
    public static void unregister(Object subscriber){
        // Only unregister checks EventBus.getDefault() for null before use; postEvent and register call it
        // directly.
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
