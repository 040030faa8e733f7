/*
 * Binds HotVideoComment items into RecyclerView comment rows, showing the avatar, display name,
 * relative time, praise state and count, and text. The list lives in BaseListAdapter and is
 * reached through getItem and getItems, and clicks go out through the inherited itemClickListener.
 * Tapping the praise area installs a Reloader on an AutoLoginLayout. When that reloader runs for a
 * comment not yet praised, the adapter reports the click, updates the icon, the count and the
 * comment object, then refreshes every row.
 */
package com.zalnomex.yjx.hotvideo.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.hotvideo.HotVideoComment;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;
import com.zalnomex.yjx.util.CircleImageView;
import com.zalnomex.yjx.util.FormatUtil;

public class CommentAdapter extends BaseListAdapter {
    private Context context;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    public ItemViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_hotvideo_comment, parent, false));
    }

    /**
     * The name falls back in order from nickname to masked phone number to a fixed unknown-user
     * label. Rows are recycled, so every branch sets its view explicitly and nothing from a
     * previous comment lingers.
     */
    public void bindComment(final ItemViewHolder holder, final int position) {
        final HotVideoComment comment = (HotVideoComment) getItem(position);

        CircleImageView portrait = (CircleImageView) holder.findView(R.id.comment_owner_portrait);
        TextView nick = (TextView) holder.findView(R.id.comment_owner_nick);
        TextView time = (TextView) holder.findView(R.id.comment_time);
        final AutoLoginLayout praiseLayout = (AutoLoginLayout) holder.findView(R.id.layout_praise);
        final ImageView praiseIcon = (ImageView) holder.findView(R.id.icon_praise);
        final TextView praiseCount = (TextView) holder.findView(R.id.praise_count);
        TextView content = (TextView) holder.findView(R.id.comment_content);

        // With no avatar URL, any pending load is cleared and the default head image is shown.
        if (!TextUtils.isEmpty(comment.getAvatar())) {
            Glide.with(context).load(comment.getAvatar()).placeholder(R.mipmap.icon_default_head).into(portrait);
        } else {
            Glide.clear(portrait);
            portrait.setImageResource(R.mipmap.icon_default_head);
        }
        if (!TextUtils.isEmpty(comment.getNickName())) {
            nick.setText(comment.getNickName());
        } else if (!TextUtils.isEmpty(comment.getPhoneNumber())) {
            nick.setText(maskPhoneNumber(comment.getPhoneNumber()));
        } else {
            nick.setText("未知用户");
        }
        time.setText(FormatUtil.formatRelativeTime(comment.getCreatedAt()));
        if (comment.isAgree()) {
            praiseIcon.setImageResource(R.mipmap.like_p);
        } else {
            praiseIcon.setImageResource(R.mipmap.like);
        }
        praiseCount.setText(String.valueOf(comment.getAgreeCount()));

        // Empty content clears the TextView.
        if (!TextUtils.isEmpty(comment.getContent())) {
            content.setText(comment.getContent());
        } else {
            content.setText("");
        }

        // The click only installs a Reloader on the AutoLoginLayout. The praise logic runs when
        // the layout calls reload(), not at tap time. A recycled row is rebound and gets a new
        // listener capturing its own comment and views.
        praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AutoLoginLayout layout = (AutoLoginLayout) v;
                layout.setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        // 检查当前用户是否已经点赞
                        if (comment.isAgree()) {
                            Toast.makeText(context, "您已点赞", Toast.LENGTH_SHORT).show();
                        } else {
                            // The listener is told first, while the comment still has its old
                            // agree flag and count. holder.getAdapterPosition() gives the row's
                            // position at click time rather than at bind time.
                            itemClickListener.onItemClick(comment, holder.getAdapterPosition(), R.id.layout_praise, praiseLayout);
                            // 更新数据源
                            praiseIcon.setImageResource(R.mipmap.like_p);
                            // The label is computed from the old count before setAgreeCount runs,
                            // so a count of 4 makes both the label and the stored value 5.
                            // Swapping these two steps would show 6.
                            praiseCount.setText(String.valueOf(comment.getAgreeCount() + 1));
                            // 点赞:点过,1
                            comment.setAgree(true);
                            comment.setAgreeCount(comment.getAgreeCount() + 1);
                            // The comment is removed and put back at its current position in the
                            // list.
                            int currentIndex = getItems().indexOf(comment);
                            // indexOf returns -1 when the comment is no longer in the list, and
                            // then the list is left untouched. Removing and re-adding at the same
                            // index keeps the order unchanged.
                            if (currentIndex >= 0) {
                                getItems().remove(currentIndex);
                                getItems().add(currentIndex, comment);
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * 将手机号码中间4位以*替代
     *
     * @param phoneNumber 手机号码
     * @return 脱敏后的手机号码
     */
    private String maskPhoneNumber(String phoneNumber) {
        // Characters at indices 3 through 6 become '*' and all others are kept, so "12345678901"
        // becomes "123****8901". A shorter input such as "12345" gives "123**", and an empty
        // string gives an empty result.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < phoneNumber.length(); i++) {
            if (i > 2 && i < 7) {
                builder.append("*");
                continue;
            }
            builder.append(phoneNumber.charAt(i));
        }
        return builder.toString();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindComment(((ItemViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentViewHolder(parent, viewType);
    }
}
