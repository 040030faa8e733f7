package com.zalnomex.payment;

/**
 * Forwards every call to Umeng without checking the arguments.
 */
public class UmengEventLogger implements EventLogger {
    @Override
    public void logEvent(String eventId) {
        UmengStats.onEvent(eventId);
    }

    @Override
    public void logEventWithValue(String eventId, String jsonValue) {
        UmengStats.onEvent(eventId, jsonValue);
    }

    @Override
    public void flush() {
        UmengStats.flushEvents();
    }
}
