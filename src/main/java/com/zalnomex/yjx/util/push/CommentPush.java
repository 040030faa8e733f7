/*
 * Comment-message handler whose only behaviour is its row layout. Title, content and intent are
 * null, notify and cancel do nothing, and binding sets no views, so the row shows the
 * item_comments_message layout as inflated.
 */
package com.zalnomex.yjx.util.push;

import android.content.Context;
import android.content.Intent;

import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.welrevo.mvpbase.third_party.push.PushMessageHandler;
import com.zalnomex.payment.R;

public class CommentPush extends PushMessageHandler {
    /**
     * Message type 4, distinct from the 1 to 3 declared by the other handlers here.
     */
    public static final int TYPE = 4;


    public CommentPush(PushMessage pushMessage) {
        super(pushMessage);
    }

    @Override
    public String getTitle(Context context) {
        return null;
    }

    @Override
    public String getContent(Context context) {
        return null;
    }

    @Override
    public void notifyUser(Context context) {

    }

    @Override
    public void cancelNotification(Context context) {

    }

    @Override
    public Intent buildIntent(String scheme) {
        return null;
    }

    @Override
    public int getType() {
        return R.layout.item_comments_message;
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder) {

    }
}
