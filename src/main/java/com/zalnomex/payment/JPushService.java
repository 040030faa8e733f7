/*
 * Wraps JPush registration, stopping and resuming, plus alias and tag assignment, all through the
 * held context. The class also receives the tag/alias result callback, which only logs the code
 * and message.
 */
package com.zalnomex.payment;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.welrevo.mvpbase.third_party.push.PushTagger;

import java.util.Set;

/**
 * PushTagger over JPush: init starts it, stopPush stops it, resumePush resumes it.
 */
public class JPushService implements TagAliasCallback, PushTagger {

    Context context;

    public JPushService(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
    }

    @Override
    public void stopPush() {
        Logger2.debug("=== onLowMemory -> JPush stop ===");
        JPushInterface.stopPush(context);
    }

    @Override
    public void setAlias(String alias) {
        if (alias == null || alias.length() == 0) return;
        // Hyphens are stripped before sending, e.g. "ab-12-cd" becomes "ab12cd"; null and empty
        // aliases were already dropped above.
        alias = alias.replaceAll("-", "");
        JPushInterface.setAlias(context, alias, this);
    }

    @Override
    public void setTags(Set<String> tags) {
        if (tags == null) return;
        // Adds two fixed tags to the caller's own set, so the set must be mutable or add throws
        // UnsupportedOperationException.
        tags.add("Android");
        tags.add("yjx");
        JPushInterface.setTags(context, tags, this);
    }

    @Override
    public void gotResult(int code, String msg, Set<String> tags) {
        Logger2.debug("=== 设置Alias|Tag 结果Code:%d, Msg:%s===", code, msg);
    }

    @Override
    public void resumePush() {
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
    }
}
