/*
 * Shows a video's episodes as text rows and marks one row as selected with a highlight color. The
 * selection is a plain index kept here. Tapping a row only forwards the episode and its position
 * to the inherited itemClickListener, so the owner decides what becomes selected.
 */
package com.zalnomex.yjx.hotvideo.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.hotvideo.HotVideoEpisode;

public class EpisodeAdapter extends BaseListAdapter {
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted until the owner sets another index. Setting it
     * does not refresh any rows, so the owner has to notify the adapter afterwards for the change
     * to show.
     */
    private int selectedPosition;

    public EpisodeAdapter(Context context) {
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public ItemViewHolder createEpisodeViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_hotvideo_episode, parent, false));
    }

    public void bindEpisode(final ItemViewHolder holder, int position) {
        final HotVideoEpisode episode = (HotVideoEpisode) getItem(position);
        final TextView textView = (TextView) holder.findView(R.id.tv_episoide_item);
        textView.setText(String.valueOf(episode.getName()));
        // Both branches set a color because recycled rows would otherwise keep the color of their
        // previous item.
        if (position == selectedPosition) {
            textView.setTextColor(context.getResources().getColor(R.color.orange_yellow));

        } else {
            textView.setTextColor(context.getResources().getColor(R.color.black_transparency_60));
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(episode, holder.getAdapterPosition(), R.id
                        .tv_episoide_item, textView);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEpisode(((ItemViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEpisodeViewHolder(parent, viewType);
    }
}
