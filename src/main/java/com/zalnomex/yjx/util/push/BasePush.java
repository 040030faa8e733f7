/*
 * Common base for push handlers that show as rows in the message list. Every such row uses the
 * item_message layout, and binding fills the row from the subclass's content text and the
 * message's sent time.
 */
package com.zalnomex.yjx.util.push;

import android.widget.TextView;

import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.welrevo.mvpbase.third_party.push.PushMessageHandler;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.FormatUtil;

public abstract class BasePush extends PushMessageHandler {

    public BasePush(PushMessage pushMessage) {
        super(pushMessage);
    }

    @Override
    public int getType() {
        return R.layout.item_message;
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder) {
        TextView time = holder.findView(R.id.tv_msg_time, TextView.class);
        TextView title = holder.findView(R.id.tv_msg_title, TextView.class);
        // The title view shows getContent, not getTitle.
        title.setText(getContent(title.getContext()));
        time.setText(FormatUtil.formatRelativeTime(message.getMsgSentTime()));
    }
}
