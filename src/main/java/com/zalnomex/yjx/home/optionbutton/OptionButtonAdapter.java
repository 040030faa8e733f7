/*
 * Binds HomeOptionBtn entries to icon-and-label cells in a grid, showing at most eight cells. Each
 * cell shows the entry's name and loads its icon with Glide, either from the entry's image URL or
 * from its default drawable. Taps are passed to the item click listener held by BaseListAdapter,
 * along with the position at the moment of the tap. Any exception while binding a cell is logged,
 * and that cell may be left partly bound instead of crashing the list.
 */
package com.zalnomex.yjx.home.optionbutton;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.homeoptionbtn.HomeOptionBtn;

public class OptionButtonAdapter extends BaseListAdapter
{

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because every holder comes from createItemViewHolder, which always builds
        // an ItemViewHolder.
        bindItem((ItemViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }


    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launch, parent, false));
    }

    @Override
    public int getItemCount()
    {
        // Caps the count at eight, so a list of 12 binds only positions 0 to 7. The pages built by
        // OptionButtonPagerAdapter hold at most SPAN_COUNT (4) entries, so the cap is not reached
        // there.
        return Math.min(super.getItemCount(), 8);
    }

    public void bindItem(final ItemViewHolder holder, int position)
    {
        try
        {
            final HomeOptionBtn option = (HomeOptionBtn) getItem(position);
            holder.findView(R.id.launch_text, TextView.class).setText(option.getName());
            ImageView launchIcon = (ImageView) holder.findView(R.id.launch_icon);
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The listener is checked when the tap happens, so a listener set after
                    // binding still gets it. getAdapterPosition gives the cell's current position
                    // rather than the one bound, and the child position is always 0.
                    if (hasItemClickListener())
                        itemClickListener.onItemClick(option, holder.getAdapterPosition(), 0, view);
                }
            });
            // The URL is used only when it is non-empty and contains "http". Anything else, such
            // as an empty or relative path, falls back to the entry's default drawable.
            if (!TextUtils.isEmpty(option.getImageUrl()) && option.getImageUrl().contains("http"))
                Glide.with(launchIcon.getContext()).load(option.getImageUrl()).into(launchIcon);
            else
                Glide.with(launchIcon.getContext()).load(option.getDefaultDrawableRes(launchIcon.getContext())).into(launchIcon);
        }
        catch (Exception e)
        {
            Logger2.error(e);
        }
    }
}
