package com.zalnomex.yjx.forum.home.recommend;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.forum.Forum;

/**
 * Forums as icon and name, in the row layout the caller picks (item_recommend or the home list's
 * item_home_recommend); a tap reports view id 0.
 */
public class RecommendForumAdapter extends BaseListAdapter<Forum> {

    private final int layoutRes;

    public RecommendForumAdapter() {
        this(R.layout.item_recommend);
    }

    public RecommendForumAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        Forum forum = getItem(position);
        ImageView image = holder.findView(R.id.recommend_icon);
        if (!TextUtils.isEmpty(forum.getImthumbnailURL())) {
            Glide.with(image.getContext()).load(forum.getImthumbnailURL()).into(image);
        }
        holder.findView(R.id.recommend_title, TextView.class).setText(forum.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getItem(holder.getAdapterPosition()), holder.getAdapterPosition(), 0, v);
                }
            }
        });
    }
}
