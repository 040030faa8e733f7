/*
 * Base for per-type push handlers. Each handler wraps the PushMessage it was built with and
 * supplies that message's intent, list binding, title, content and notification handling.
 */
package com.welrevo.mvpbase.third_party.push;

import android.content.Context;
import android.content.Intent;

import com.welrevo.mvpbase.presentation.ItemViewHolder;

public abstract class PushMessageHandler {
    public static final String DIALOG_ACTION = "com.zalnomex.yjx.push.dialog";// 带有弹窗动作的ACTION

    protected PushMessage message;

    /**
     * PushHandlerFactory invokes this single-PushMessage constructor by reflection, so every
     * subclass needs a matching one.
     */
    protected PushMessageHandler(PushMessage pushMessage) {
        this.message = pushMessage;
    }

    public abstract int getType();

    public abstract Intent buildIntent(String action);

    public abstract void bindViewHolder(ItemViewHolder viewHolder);

    public abstract String getTitle(Context context);

    public abstract String getContent(Context context);

    public abstract void notifyUser(Context context);

    public abstract void cancelNotification(Context context) ;

}
