/*
 * Binds HotVideo history entries to rows of item_watch_history. For each position it wires two
 * click targets, the delete menu and the whole row, to the inherited itemClickListener, and tags
 * each call with the view id so one listener can tell them apart. It then loads the thumbnail with
 * Glide and fills in the play count, title, brief and a yyyy-MM-dd watch date, resetting empty
 * fields because rows are recycled.
 */
package com.zalnomex.yjx.hotvideo.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.hotvideo.HotVideo;
import com.bumptech.glide.Glide;
import com.zalnomex.yjx.util.FormatUtil;

public class WatchHistoryAdapter extends BaseListAdapter<HotVideo> {

    /**
     * Context handed to Glide for thumbnail loads; rows themselves are inflated with the parent's
     * context.
     */
    private Context context;

    public WatchHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row itself when it lays it out.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watch_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, int position) {
        final HotVideo item = getItem(position);

        final ImageView recommendIcon = (ImageView) itemViewHolder.findView(R.id.recommend_icon);
        final TextView title = (TextView) itemViewHolder.findView(R.id.recommend_title);
        final TextView subTitle = (TextView) itemViewHolder.findView(R.id.recommend_sub_title);
        final TextView commendCount = (TextView) itemViewHolder.findView(R.id.recommend_commend_count);
        final TextView time = (TextView) itemViewHolder.findView(R.id.recommend_time);

        final TextView deleteMenu = (TextView) itemViewHolder.findView(R.id.menu_delete);
        // Set on every bind, replacing the listener from the row's previous item, so a click
        // always reports the item currently shown.
        deleteMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at click time rather than captured at bind time, so
                // the index stays correct after earlier rows are removed without a rebind.
                itemClickListener.onItemClick(item, itemViewHolder.getAdapterPosition(), R.id.menu_delete, deleteMenu);
            }
        });

        final RelativeLayout watchHistoryLayout = (RelativeLayout) itemViewHolder.findView(R.id.layout_watch_history);
        watchHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(item, itemViewHolder.getAdapterPosition(), R.id.layout_watch_history, watchHistoryLayout);
            }
        });

        // With no image URL the recycled view's previous icon is cleared.
        if (!TextUtils.isEmpty(item.getVideoImage())) {
            Glide.with(context).load(item.getVideoImage()).into(recommendIcon);
        } else {
            Glide.with(context).load((String) null).into(recommendIcon);
        }

        // The view count is joined to a fixed suffix, so 12 shows as "12次播放".
        commendCount.setText(item.getViews() + "次播放");

        // Empty title or brief clears whatever text the recycled view last held.
        if (!TextUtils.isEmpty(item.getItemTittle())) {
            title.setText(item.getItemTittle());
        } else {
            title.setText("");
        }

        time.setText(FormatUtil.formatDate(item.getVideoHistoryTime(), "yyyy-MM-dd",false));
        if (!TextUtils.isEmpty(item.getItemBrief())) {
            subTitle.setText(item.getItemBrief());
        } else {
            subTitle.setText("");
        }
    }

}
