/*
 * Sends events, flushes, and user sign-in and sign-off to Umeng's MobclickAgent, getting the
 * context from MyApp.getContext() on each call instead of holding one.
 */
package com.zalnomex.payment;

import com.umeng.analytics.MobclickAgent;

public class UmengEventLogger implements EventLogger {
    @Override
    public void logEvent(String eventId) {
        MobclickAgent.onEvent(MyApp.getContext(), eventId);
    }

    @Override
    public void logEventWithValue(String eventId, String jsonValue) {
        MobclickAgent.onEvent(MyApp.getContext(), eventId, jsonValue);
    }

    @Override
    public void flush() {
        MobclickAgent.flush(MyApp.getContext());
    }

    @Override
    public void bindUser(String userId) {
        // Profile sign-in and sign-off take no context, unlike the other calls.
        MobclickAgent.onProfileSignIn(userId);
    }

    @Override
    public void unbindUser() {
        MobclickAgent.onProfileSignOff();
    }
}
