/*
 * Event logging contract: plain and JSON-valued events, flushing, and user binding.
 */
package com.zalnomex.payment;

public interface EventLogger {
    void logEvent(String eventId);

    void logEventWithValue(String eventId, String jsonValue);

    void flush();

    void bindUser(String userId);

    void unbindUser();
}
