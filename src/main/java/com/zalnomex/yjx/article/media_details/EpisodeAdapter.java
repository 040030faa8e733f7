/*
 * Shows Episode items in one of two row styles chosen once, at construction. Type 3 gives a
 * fixed-width text label that is outlined blue when selected. Type 2 gives a row with a title, a
 * view count and a Glide-loaded thumbnail, whose title turns blue when selected. The constructor's
 * type is returned as the view type for every row. createItemViewHolder inflates the matching
 * layout and tags the holder with a type, and bindItemViewHolder picks the binding by that tag.
 * The one selected row is currentPosition, and clicks go to the inherited itemClickListener with
 * the position at the time of the click.
 */
package com.zalnomex.yjx.article.media_details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.data.article.Episode;

public class EpisodeAdapter extends BaseListAdapter
{
    /**
     * These codes match those EpisodeListDialog compares with Episode.getType().
     */
    private static int AUDIO_TYPE = 3;
    private static int VIDEO_TYPE = 2;

    /**
     * The constructor always overwrites this default.
     */
    private int itemType = AUDIO_TYPE;

    private Context context;
    /**
     * Starts at 0, so the first row is highlighted until setCurrentPosition is called.
     */
    private int currentPosition;
    private int itemWidth;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }

    public EpisodeAdapter(Context context, int type)
    {
        this.context = context;
        // Any value is accepted here. A type other than 3 or 2 reaches createItemViewHolder and
        // falls back to the audio layout.
        itemType = type;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every row has the same view type, so one adapter never mixes audio and video rows.
        return itemType;
    }

    public void setCurrentPosition(int currentPosition)
    {
        this.currentPosition = currentPosition;
        // A full refresh redraws both the row that was highlighted and the row that now is.
        notifyDataSetChanged();
    }

    public void setItemWidth(int itemWidth)
    {
        this.itemWidth = itemWidth;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        ItemViewHolder viewHolder;
        // The holder is tagged with a type next to the layout, and bindItemViewHolder dispatches
        // on that tag rather than on itemType.
        if (viewType == AUDIO_TYPE)
        {
            viewHolder = new ItemViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.item_audio_episoide, parent, false), AUDIO_TYPE);
        }
        else if (viewType == VIDEO_TYPE)
        {
            viewHolder = new ItemViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.item_video_episoide, parent, false), VIDEO_TYPE);
        }
        else
        {
            // An unknown type, for example 5, inflates the audio layout and is tagged AUDIO_TYPE,
            // so it is bound as an audio label.
            viewHolder = new ItemViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.item_audio_episoide, parent, false), AUDIO_TYPE);
        }
        return viewHolder;
    }

    public void bindItemViewHolder(ItemViewHolder viewHolder, int position)
    {
        Episode episode = (Episode) getItem(position);
        // Any tag other than 3 takes the video path, but createItemViewHolder only produces the
        // tags 3 and 2.
        if (viewHolder.getViewType() == AUDIO_TYPE)
        {
            bindAudioEpisode(viewHolder, position, episode);
        }
        else
        {
            bindVideoEpisode(viewHolder, position, episode);
        }
    }

    private void bindAudioEpisode(final ItemViewHolder viewHolder, final int position, final Episode episode)
    {

        final TextView textView = (TextView) viewHolder.findView(R.id.tv_audio_name);
        // itemWidth is 0 until setItemWidth is called, so the caller sets it before rows are
        // bound.
        textView.setWidth(itemWidth);
        textView.setText(episode.getTitle());
        if (currentPosition == position)
        {
            textView.setBackgroundResource(R.drawable.corner4_stroke1_2c9cfc);
            textView.setTextColor(context.getResources().getColor(R.color.blue_FF2C9CFC));
        }
        else
        {
            textView.setBackgroundResource(R.drawable.corner4_stroke1_d8d8d8);
            textView.setTextColor(context.getResources().getColor(R.color.grey));
        }

        textView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The position is read when the click happens, so it stays right after rows move.
                itemClickListener.onItemClick(episode, viewHolder.getAdapterPosition(), R.id.tv_episoide_item, textView);
            }
        });
    }

    private void bindVideoEpisode(final ItemViewHolder viewHolder, final int position, final Episode episode)
    {
        final LinearLayout itemLayout = (LinearLayout) viewHolder.findView(R.id.layout_video_item);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_video_name);
        TextView tvPlayAmount = (TextView) viewHolder.findView(R.id.tv_play_amount);
        RelativeLayout iconLayout = (RelativeLayout) viewHolder.findView(R.id.layout_video_icon);
        ImageView ivIcon = (ImageView) viewHolder.findView(R.id.icon_video);
        tvName.setText(episode.getTitle());
        // The view count is shown as a plain number with no formatting.
        tvPlayAmount.setText(String.valueOf(episode.getViewsCount()));
        // With an empty thumbnail a null load clears the image, so a recycled row shows no earlier
        // episode's picture.
        if (!StringUtils.isEmpty(episode.getFullThumbnail()))
        {
            Glide.with(context).load(episode.getFullThumbnail()).into(ivIcon);
        }
        else
        {
            Glide.with(context).load((String) null).into(ivIcon);
        }

        // In video rows only the title colour marks the selection; the background is not changed.
        if (currentPosition == position)
        {
            tvName.setTextColor(context.getResources().getColor(R.color.blue_FF2C9CFC));
        }
        else
        {
            tvName.setTextColor(context.getResources().getColor(R.color.deep_grey));
        }

        // The whole row layout takes the click in video rows, while in audio rows only the label
        // does.
        itemLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                itemClickListener.onItemClick(episode, viewHolder.getAdapterPosition(), R.id.tv_episoide_item, itemLayout);
            }
        });
    }
}
