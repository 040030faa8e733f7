/*
 * Turns a JPush custom-message broadcast Intent into a PushMessage: it checks the Intent, pulls
 * the message string from the extras and decodes it with Gson. A notification, missing extras or
 * an empty message all fail the check and make parseMessage throw instead of returning.
 */
package com.zalnomex.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.welrevo.mvpbase.third_party.push.PushMessageParser;

public class JPushMessageFactory implements PushMessageParser {

    private static final String TAG = "PushMessageFactoryJpushImpl";

    @Override
    public PushMessage parseMessage(Intent intent) {
        // Throws NullPointerException for any invalid Intent, so callers must catch it or filter
        // out notifications beforehand.
        if (!isValid(intent)) {
            throw new NullPointerException("PushMessage not null");
        }
        return parseMessage(extractMessage(intent));
    }

    private boolean isValid(Intent intent) {
        // Order matters: hasExtras runs first, so the later checks can call getExtras without a
        // null check.
        return hasExtras(intent)
                && isMessageAction(intent)
                && hasMessageContent(intent);
    }

    /**
     * 判断接收的消息中是否有数据
     *
     * @return true，有数据；false，无数据
     */
    private boolean hasExtras(Intent intent) {
        return intent != null && intent.getExtras() != null;
    }

    /**
     * 判断接收到的消息是否为一个自定义消息，否则为通知。
     *
     * @return true，自定义消息；false，非自定义消息。
     */
    private boolean isMessageAction(Intent intent) {
        return JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction());
    }

    /**
     * 判断是否有消息内容
     *
     * @param intent intent
     * @return true：有数据，false：无数据
     */
    private boolean hasMessageContent(Intent intent) {
        Bundle bundle = intent.getExtras();
        return bundle.containsKey(JPushInterface.EXTRA_MESSAGE)
                && !TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_MESSAGE));
    }

    /**
     * 接收到推送下来的自定义消息
     *
     * @param intent 收到的消息
     */
    private String extractMessage(Intent intent) {
        Bundle bundle = intent.getExtras();
        String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        Logger2.info("接收到推送下来的自定义消息: " + content);
        return content;
    }

    private PushMessage parseMessage(String message) {
        // Creates a new Gson on every call; malformed JSON makes fromJson throw
        // JsonSyntaxException, and fields absent from the JSON keep their defaults.
        return new Gson().fromJson(message, PushMessage.class);
    }
}
