package com.zalnomex.yjx.forum.topic;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.forum.Topic;
import com.zalnomex.yjx.util.FormatUtil;

/**
 * Topic rows: author, text, images or a video cover, likes and comments. Taps report the view id
 * (like_layout, play, menu) or 0 for the row itself.
 */
public class TopicAdapter extends BaseListAdapter<Topic> {

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final Topic topic = getItem(position);
        ImageView avatar = holder.findView(R.id.avatar);
        if (!TextUtils.isEmpty(topic.getAvatar())) {
            Glide.with(avatar.getContext()).load(topic.getAvatar()).placeholder(R.mipmap.icon_default_head).into(avatar);
        } else {
            avatar.setImageResource(R.mipmap.icon_default_head);
        }
        holder.findView(R.id.user_name, TextView.class).setText(topic.getDisplayName());
        holder.findView(R.id.time, TextView.class).setText(FormatUtil.formatRelativeTime(topic.getCreateAt()));
        holder.findView(R.id.content, TextView.class).setText(topic.getContentJson());
        NineGridView grid = holder.findView(R.id.nine_grid_view);
        View liveLayout = holder.findView(R.id.live_layout);
        grid.setVisibility(View.GONE);
        liveLayout.setVisibility(View.GONE);
        if (topic.getType() == Topic.TYPE_IMAGE && topic.getImageInfoList() != null) {
            grid.setAdapter(new NineGridViewClickAdapter(grid.getContext(), topic.getImageInfoList()));
        } else if (topic.getType() == Topic.TYPE_VIDEO) {
            liveLayout.setVisibility(View.VISIBLE);
            ImageView cover = holder.findView(R.id.video_cover);
            Glide.with(cover.getContext()).load(topic.getVideoImage()).into(cover);
        }
        holder.findView(R.id.like_status).setSelected(topic.isUserAgree());
        holder.findView(R.id.like_count, TextView.class).setText(String.valueOf(topic.getAgreeNumber()));
        holder.findView(R.id.forum_commend_count, TextView.class).setText(String.valueOf(topic.getTotalComment()));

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
        holder.findView(R.id.like_layout).setOnClickListener(listener);
        holder.findView(R.id.play).setOnClickListener(listener);
        holder.findView(R.id.menu).setOnClickListener(listener);
    }

    private int indexOf(String topicId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getId() != null && getItem(i).getId().equals(topicId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the like state of a topic, counting the like up or down when it changes.
     */
    public void updateLike(String topicId, boolean isLike) {
        int index = indexOf(topicId);
        if (index == -1) return;
        Topic topic = getItem(index);
        if (topic.isUserAgree() != isLike) {
            topic.setAgreeNumber(Math.max(0, topic.getAgreeNumber() + (isLike ? 1 : -1)));
            topic.setUserAgree(isLike);
            notifyItemChanged(index);
        }
    }

    public void removeTopic(String topicId) {
        int index = indexOf(topicId);
        if (index != -1) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }
}
