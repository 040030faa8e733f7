/*
 * Shows a list of Episode items as fixed-width text labels in a RecyclerView, with the row at the
 * current position outlined and coloured blue and every other row grey. EpisodeListDialog creates
 * it, gives it the items, the label width, the current position and a click listener, and then
 * attaches it. A click goes to the itemClickListener inherited from BaseListAdapter.
 */
package com.zalnomex.yjx.article.media_details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.article.Episode;

public class AudioEpisodeAdapter extends BaseListAdapter
{
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted until setCurrentPosition is called.
     */
    private int currentPosition;
    /**
     * Applied with TextView.setWidth as the label's exact width in pixels; it stays 0 until
     * setItemWidth runs, so set it before rows are bound.
     */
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

    public AudioEpisodeAdapter(Context context)
    {
        this.context = context;
    }

    public void setCurrentPosition(int currentPosition)
    {
        this.currentPosition = currentPosition;

        // A full refresh is needed because two rows change: the one losing the highlight and the
        // one gaining it.
        notifyDataSetChanged();
    }

    public void setItemWidth(int itemWidth)
    {
        // There is no refresh here, so a new width only reaches rows bound after this call.
        this.itemWidth = itemWidth;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        ItemViewHolder viewHolder = new ItemViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_audio_episoide_, parent, false));

        return viewHolder;
    }

    public void bindItemViewHolder(ItemViewHolder viewHolder, int position)
    {
        // The cast assumes every item in the list is an Episode.
        Episode episode = (Episode) getItem(position);
        bindEpisode(viewHolder, position, episode);
    }

    private void bindEpisode(final ItemViewHolder viewHolder, final int position, final Episode episode)
    {

        final TextView textView = (TextView) viewHolder.findView(R.id.tv_audio_name);
        textView.setWidth(itemWidth);
        textView.setText(episode.getTitle());
        // The position bound here is compared with currentPosition, so with currentPosition 2 only
        // the third row is drawn blue.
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
                // The position is read when the click happens, not when the row was bound, so it
                // stays right after rows move; the id passed is tv_episoide_item whichever view
                // was tapped.
                itemClickListener.onItemClick(episode, viewHolder.getAdapterPosition(), R.id.tv_episoide_item, textView);
            }
        });
    }
}
