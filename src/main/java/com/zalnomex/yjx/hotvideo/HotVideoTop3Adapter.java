/*
 * Binds HotVideoTop3 items into rows, each with an image loaded through Glide and a title. Taps on
 * the image go to the adapter's item click listener.
 */
package com.zalnomex.yjx.hotvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.hotvideo.HotVideoTop3;

/**
 * 热视视频列表
 */
public class HotVideoTop3Adapter extends BaseListAdapter<HotVideoTop3> {

    /**
     * Set only through setContext. Binding never reads it and uses the row's own context instead.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotvideo_top3, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        // Taken from the row view, so binding works whether or not setContext was called.
        Context context = holder.itemView.getContext();

        final HotVideoTop3 item = getItem(position);
        final ImageView imageView = holder.findView(R.id.iv_hotvideo);
        TextView textView = holder.findView(R.id.tv_hotvideo);
        // Loaded with no size override or cropping, unlike the cover in the main video list.
        Glide.with(context).load(item.getVideoImage()).into(imageView);
        textView.setText(item.getItemTittle());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image view itself is passed as the clicked view. The position is read at tap
                // time, so it stays current after the list changes.
                itemClickListener.onItemClick(item, holder.getAdapterPosition(), R.id.iv_hotvideo, imageView);
            }
        });
    }
}
