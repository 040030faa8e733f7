/*
 * Binds SearchVideo results into rows that show only the title. A tap on the whole row goes to the
 * adapter's item click listener.
 */
package com.zalnomex.yjx.hotvideo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.hotvideo.SearchVideo;

/**
 *搜索视频
 */
public class SearchVideoAdapter extends BaseListAdapter<SearchVideo> {

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotvideo_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        final SearchVideo item = getItem(position);
        TextView textView = holder.findView(R.id.tv_video_search_title);
        // Declared final so the click listener can pass it back as the clicked view.
        final RelativeLayout layout = holder.findView(R.id.layout_hotvideo_search);
        //搜索结果
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it still matches the row after the list
                // changes.
                itemClickListener.onItemClick(item, holder.getAdapterPosition(), R.id.layout_hotvideo_search, layout);
            }
        });

        // An empty title clears the old text, which may come from a recycled row.
        if (!TextUtils.isEmpty(item.getItemTittle())) {
            textView.setText(item.getItemTittle());
        } else {
            textView.setText("");
        }

    }
}
