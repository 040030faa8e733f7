package com.zalnomex.yjx.forum.follow;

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
 * Followed forums; a row tap reports view id 0, the unfollow button its own id.
 */
public class FollowForumAdapter extends BaseListAdapter<Forum> {

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_forum, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        Forum forum = getItem(position);
        ImageView image = holder.findView(R.id.image);
        if (!TextUtils.isEmpty(forum.getImthumbnailURL())) {
            Glide.with(image.getContext()).load(forum.getImthumbnailURL()).into(image);
        }
        holder.findView(R.id.name, TextView.class).setText(forum.getName());
        holder.findView(R.id.follow_count, TextView.class).setText(String.valueOf(forum.getFollowSum()));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int id = v == holder.itemView ? 0 : v.getId();
                    itemClickListener.onItemClick(getItem(holder.getAdapterPosition()), holder.getAdapterPosition(), id, v);
                }
            }
        };
        holder.itemView.setOnClickListener(listener);
        holder.findView(R.id.unfollow).setOnClickListener(listener);
    }
}
