/*
 * Displays a list of episodes, filling each row with a thumbnail, a formatted play time, a title,
 * a remark and a view count. One position is marked as selected, and its three text fields are
 * drawn in blue while all other rows are grey. Changing the selection redraws the whole list. Row
 * clicks go to the inherited item click listener, together with the episode and the row's current
 * position.
 */
package com.zalnomex.yjx.article.media_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.data.article.Episode;

import java.util.Locale;

public class EpisodeAdapter2 extends BaseListAdapter<Episode> {
    private Context context;
    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;
    private int layoutMode;

    public EpisodeAdapter2(Context context) {
        this.context = context;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old row loses its highlight as the new one
     * gains it.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setLayoutMode(int mode) {
        layoutMode = mode;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_episoide_dialog, parent, false);
        return new ItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Episode episode = getItem(position);
        bindEpisode(holder, position, episode);
    }

    private void bindEpisode(final ItemViewHolder holder, int position, final Episode episode) {
        final LinearLayout layout = (LinearLayout) holder.findView(R.id.layout_video_item);
        ImageView view = (ImageView) holder.findView(R.id.icon_video);

        TextView playTime = (TextView) holder.findView(R.id.video_time);
        TextView title = (TextView) holder.findView(R.id.tv_video_title);
        TextView remark = (TextView) holder.findView(R.id.tv_video_brief);
        TextView viewsCount = (TextView) holder.findView(R.id.tv_video_play_num);


        // Empty fields clear the recycled view's previous image or text.
        if (!StringUtils.isEmpty(episode.getFullThumbnail())) {
            Glide.with(context).load(episode.getFullThumbnail()).into(view);
        } else {
            Glide.with(context).load((String) null).into(view);
        }
        playTime.setText(formatPlayTime(episode.getPlayTime()));
        if (!StringUtils.isEmpty(episode.getTitle())) {
            title.setText(episode.getTitle());
        } else {
            title.setText("");
        }

        if (!StringUtils.isEmpty(episode.getRemark())) {
            remark.setText(episode.getRemark());
        } else {
            remark.setText("");
        }
        viewsCount.setText("播放" + episode.getViewsCount() + "次");


        // Both branches set all three colours because a recycled row would otherwise keep the
        // previous row's colours.
        if (selectedPosition == position) {
            title.setTextColor(context.getResources().getColor(R.color.blue_FF2C9CFC));
            remark.setTextColor(context.getResources().getColor(R.color.blue_FF2C9CFC));
            viewsCount.setTextColor(context.getResources().getColor(R.color.blue_FF2C9CFC));
        } else {
            title.setTextColor(context.getResources().getColor(R.color.grey));
            remark.setTextColor(context.getResources().getColor(R.color.grey));
            viewsCount.setTextColor(context.getResources().getColor(R.color.grey));
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is clicked rather than captured at bind time,
                // so it stays correct after items move. The fixed tv_episoide_item id and the row
                // layout are passed along with it.
                itemClickListener.onItemClick(episode, holder.getAdapterPosition(), R.id.tv_episoide_item, layout);
            }
        });
    }

    /**
     * Rounds milliseconds to the nearest second, then splits the total: h holds the seconds, m the
     * minutes and s the hours. For example, 3725499 ms rounds to 3725 s, giving h=5, m=2, s=1 and
     * "01:02:05". 65400 ms gives 65 s and "01:05", because the hour field is dropped when it is
     * zero.
     */
    private static String formatPlayTime(long duration) {
        int second = (int) ((duration / 1000.0) + 0.5);
        int h = second % 60;
        int m = (second / 60) % 60;
        int s = second / 3600;
        if (s > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", s, m, h);
        } else {
            return String.format(Locale.US, "%02d:%02d", m, h);
        }
    }
}
