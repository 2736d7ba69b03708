/*
 * Thin wrappers over the default EventBus, so every caller shares one bus. Each register needs a
 * matching unregister, and sendEvent delivers an Event to subscribers whose handlers accept that
 * type.
 */
package com.bradano.common.utils;

import com.bradano.common.utils.bean.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册、注销与发送
 */
public class EventBusUtil {
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
