package com.zalnomex.yjx.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One share target: the platform's icon over its name; a tap hands the platform to the listener.
 */
public class ShareItem extends LinearLayout implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(SHARE_MEDIA platform);
    }

    private final SHARE_MEDIA platform;
    private final OnItemClickListener listener;

    public ShareItem(Context context, int iconRes, int nameRes, SHARE_MEDIA platform, OnItemClickListener listener) {
        super(context);
        this.platform = platform;
        this.listener = listener;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        int size = ComUtils.dip2px(context, 48);
        addView(icon, new LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setText(nameRes);
        name.setTextColor(0xFF333333);
        name.setGravity(Gravity.CENTER);
        addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(platform);
        }
    }
}
