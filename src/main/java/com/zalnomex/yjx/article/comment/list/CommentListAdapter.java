/*
 * Shows Comment rows in a RecyclerView: avatar, name, relative send time, decoded content, like
 * count and liked state. Taps are forwarded to the item click listener with a view id that tells
 * the receiver what was hit. A menu tap sends R.id.menu, a whole-row tap sends 0, and a like tap
 * sends R.id.like_layout. Like taps are throttled to one per 2000 ms, and the heart is toggled
 * locally before the listener is told.
 */
package com.zalnomex.yjx.article.comment.list;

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
import com.zalnomex.yjx.article.comment.ClickThrottle;
import rx.functions.Action1;
import com.zalnomex.yjx.data.article.Comment;
import com.zalnomex.yjx.util.FormatUtil;

import java.util.List;

@SuppressWarnings("unchecked")
public class CommentListAdapter extends BaseListAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders always come from createItemViewHolder, so this cast matches.
        bindItemViewHolder((ItemViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach false gives the row the RecyclerView's layout
        // params and leaves adding it to the RecyclerView.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commemd_layout, parent, false));
    }

    public void bindItemViewHolder(final ItemViewHolder holder, int position) {
        try {
            // The item list holds Comment objects. A different type throws here and is caught and
            // logged below.
            final Comment comment = (Comment) getItem(position);
            // With no avatar, any pending load is cleared and the default head image is shown.
            if (!TextUtils.isEmpty(comment.getAvatar())) {
                Glide.with(holder.itemView.getContext())
                        .load(comment.getAvatar()).placeholder(R.mipmap.icon_default_head)
                        .into(holder.findView(R.id.avatar, ImageView.class));
            } else {
                ImageView avatarView = holder.findView(R.id.avatar, ImageView.class);
                // Clearing first cancels any load still aimed at this recycled view, so an earlier
                // comment's avatar cannot land on it afterward.
                Glide.clear(avatarView);
                avatarView.setImageResource(R.mipmap.icon_default_head);
            }

            holder.findView(R.id.user_name, TextView.class)
                    .setText(comment.getDisplayName());

            holder.findView(R.id.send_time, TextView.class)
                    .setText(FormatUtil.formatRelativeTime(comment.getCreatedAt()));

            holder.findView(R.id.content, TextView.class)
                    .setText(comment.getContentUrlDecoded());

            holder.findView(R.id.like_count, TextView.class)
                    .setText(String.valueOf(comment.getAgreeCount()));
            // The liked state is shown only through the selected flag of like_status.
            holder.findView(R.id.like_status).setSelected(comment.isAgreed());
            holder.findView(R.id.menu)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (hasItemClickListener()) {
                                // The position is read when the click happens, not captured at
                                // bind time, so a row that has moved reports its current place. It
                                // can be RecyclerView.NO_POSITION (-1) if the row is being
                                // removed.
                                itemClickListener.onItemClick(comment, holder.getAdapterPosition(), R.id.menu, view);
                            }
                        }
                    });
            holder.itemView
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (hasItemClickListener()) {
                                // A view id of 0 marks a tap on the whole row; the fragment's
                                // default branch handles it.
                                itemClickListener.onItemClick(comment, holder.getAdapterPosition(), 0, view);
                            }
                        }
                    });
            // Each bind subscribes again, so the throttle timer starts fresh whenever a row is
            // rebound.
            ClickThrottle.debounceClicks(holder.findView(R.id.like_layout), 2000)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (hasItemClickListener()) {
                                // Flips the heart at once, before any request. The count text is
                                // unchanged, and the next bind resets the heart from
                                // comment.isAgreed().
                                holder.findView(R.id.like_status).setSelected(!holder.findView(R.id.like_status).isSelected());
                                itemClickListener.onItemClick(comment, holder.getAdapterPosition(), R.id.like_layout, holder.findView(R.id.like_layout));
                            }
                        }
                    });
        } catch (Exception ex) {
            // A failure anywhere in binding is logged, and the row keeps whatever parts were set
            // before it.
            Logger2.logError(ex);
        }
    }

    /**
     * Searches from the end and returns the last matching index. For ids [a, b, a], target "a"
     * gives 2. It returns -1 for an empty target, a null or empty list, or no match.
     */
    private int indexOfComment(String targetId) {
        List<Comment> comments = getItems();
        if (TextUtils.isEmpty(targetId) || comments == null || comments.size() == 0) {
            return -1;
        }
        for (int index = comments.size() - 1; index >= 0; index--) {
            if (targetId.equals(comments.get(index).getId())) {
                return index;
            }
        }
        return -1;
    }
}
