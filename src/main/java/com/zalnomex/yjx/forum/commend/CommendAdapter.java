package com.zalnomex.yjx.forum.commend;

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
import com.zalnomex.yjx.data.forum.Commend;
import com.zalnomex.yjx.util.FormatUtil;

/**
 * Comment rows; taps on the menu and the like area are reported with their view ids.
 */
public class CommendAdapter extends BaseListAdapter<Commend> {

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commend, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        Commend commend = getItem(position);
        ImageView avatar = holder.findView(R.id.avatar);
        if (!TextUtils.isEmpty(commend.getAvatar())) {
            Glide.with(avatar.getContext()).load(commend.getAvatar()).placeholder(R.mipmap.icon_default_head).into(avatar);
        } else {
            avatar.setImageResource(R.mipmap.icon_default_head);
        }
        holder.findView(R.id.user_name, TextView.class).setText(commend.getNickName());
        holder.findView(R.id.content, TextView.class).setText(commend.getContent());
        holder.findView(R.id.send_time, TextView.class).setText(FormatUtil.formatRelativeTime(commend.getCreateAt()));
        holder.findView(R.id.like_status).setSelected(commend.isAgree());
        holder.findView(R.id.like_count, TextView.class).setText(String.valueOf(commend.getAgreeNumber()));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getItem(holder.getAdapterPosition()), holder.getAdapterPosition(), v.getId(), v);
                }
            }
        };
        holder.findView(R.id.menu).setOnClickListener(listener);
        holder.findView(R.id.like_layout).setOnClickListener(listener);
    }

    private int indexOf(String commendId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getId() != null && getItem(i).getId().equals(commendId)) {
                return i;
            }
        }
        return -1;
    }

    public void updateLike(String commendId, boolean liked) {
        int index = indexOf(commendId);
        if (index == -1) return;
        Commend commend = getItem(index);
        if (commend.isAgree() != liked) {
            commend.setAgreeNumber(Math.max(0, commend.getAgreeNumber() + (liked ? 1 : -1)));
            commend.setAgree(liked);
            notifyItemChanged(index);
        }
    }

    public void removeItem(String commendId) {
        int index = indexOf(commendId);
        if (index != -1) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }
}
