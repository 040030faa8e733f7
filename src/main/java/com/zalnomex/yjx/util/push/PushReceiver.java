/*
 * Receives JPush broadcasts and routes two of them. A new registration id makes the app subscribe
 * the device to one tag and bind it to the signed-in account's id as an alias. A custom message is
 * parsed and stored, then either posted as a system notification or, when
 * BaseActivity.activeDialogs is non-empty, rebroadcast for the activity to show. Other actions are
 * ignored.
 */
package com.zalnomex.yjx.util.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.welrevo.mvpbase.ComponentProvider;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.third_party.push.PushHandlerFactory;
import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.welrevo.mvpbase.third_party.push.PushMessageHandler;
import com.welrevo.mvpbase.third_party.push.PushMessageParser;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.PushMessageStore;
import com.zalnomex.yjx.data.user.Account;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PushReceiver extends BroadcastReceiver {

    /**
     * Created with each receiver instance and shared by every message that instance handles.
     */
    PushMessageParser messageParser = ComponentProvider.createPushMessageParser();

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger2.info("=== 接收Registration Id : %s===", bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            Set<String> tags1 = new HashSet<>();
            // A single tag: the number 90 as a string.
            tags1.add(String.valueOf(90));

            ComponentProvider.getPushClient(context).setTags(tags1);


            bindPushAlias(context);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            handleMessage(context, intent);
        }
    }

    private void bindPushAlias(Context context) {
        try {
            Account account = AccountStore.getInstance().getAccount();
            // With no signed-in account the alias is an empty string. Errors here are logged, so
            // the tag step above is unaffected.
            ComponentProvider.getPushClient(context).setAlias(account == null ? "" : account.getId());
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    private void handleMessage(Context context, Intent intent) {
        try {
            PushMessage pushMessage = messageParser.parseMessage(intent);
            // Stored before display, so the message is kept even if creating or showing its
            // handler throws.
            cacheMessage(pushMessage);
            if (BaseActivity.activeDialogs == null || BaseActivity.activeDialogs.isEmpty()) {
                PushMessageHandler pushMessageHandler = PushHandlerFactory.getInstance().create(pushMessage);
                pushMessageHandler.notifyUser(context);
            } else {
                // an activity is showing, let it display the message as a dialog
                Logger2.info("===  发送PushDialog广播 ==");
                context.sendBroadcast(new Intent("com.zalnomex.yjx.push.dialog").putExtra("push_message", pushMessage));
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    private void cacheMessage(PushMessage pushMessage) {
        // A null parse result is not stored. The store takes a list, so the single message is
        // wrapped in one.
        if (pushMessage != null) {
            List<PushMessage> messages = new ArrayList<>(1);
            messages.add(pushMessage);
            PushMessageStore.getInstance().save(messages);
        }
    }
}
