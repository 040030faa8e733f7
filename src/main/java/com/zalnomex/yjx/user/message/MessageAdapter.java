/*
 * Feeds push messages to a RecyclerView and lets each message's push handler choose its item
 * layout and fill its views. In edit mode every row shows a selector that toggles the message in a
 * shared selection set, which callers read back through getSelectedMessages. Title clicks go to
 * the adapter's item click listener. getItemViewType returns a layout id that onCreateViewHolder
 * inflates directly, so the two must always agree.
 */
package com.zalnomex.yjx.user.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.welrevo.mvpbase.third_party.push.PushHandlerFactory;
import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;

import java.util.HashSet;
import java.util.Set;

public class MessageAdapter extends BaseListAdapter<PushMessage> {
    private boolean editMode;
    /**
     * Membership depends on PushMessage's equals and hashCode, which decide whether a message that
     * is bound again still counts as selected.
     */
    private Set<PushMessage> selectedMessages;

    public MessageAdapter() {
        selectedMessages = new HashSet<>();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public Set<PushMessage> getSelectedMessages() {
        return selectedMessages;
    }

    public void setSelectedMessages(Set<PushMessage> selectedMessages) {
        this.selectedMessages = selectedMessages;
        // Redraws every row so the selector icons match the new set. setEditMode does not refresh,
        // so after switching modes the caller must notify the adapter.
        notifyDataSetChanged();
    }

    public void addSelectedMessage(PushMessage msg) {
        if (selectedMessages == null) {
            selectedMessages = new HashSet<>();
        }
        selectedMessages.add(msg);
    }

    // The view type is the layout resource to inflate
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final PushMessage message = getItem(position);
        RelativeLayout menuLayout = holder.findView(R.id.layout_menu_delete, RelativeLayout.class);
        final ImageView menuImage = holder.findView(R.id.menu_delete_left, ImageView.class);
        // The icon is set on every bind because holders are recycled. Without the unselected
        // branch, a reused row would keep the previous row's selected icon.
        if(selectedMessages != null && selectedMessages.contains(message)){
            menuImage.setImageResource(R.mipmap.icon_msgitem_select);
        }else{
            menuImage.setImageResource(R.mipmap.icon_msgitem_unselect);
        }
        // Toggles membership and swaps the icon in place without notifying the adapter, so only
        // this row changes.
        menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedMessages != null && selectedMessages.contains(message)){
                    selectedMessages.remove(message);
                    menuImage.setImageResource(R.mipmap.icon_msgitem_unselect);
                }else{
                    selectedMessages.add(message);
                    menuImage.setImageResource(R.mipmap.icon_msgitem_select);
                }
            }
        });
        holder.findView(R.id.layout_message_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasItemClickListener()) {
                    // getAdapterPosition is read at click time, so the position reflects inserts
                    // or removals made after the bind.
                    itemClickListener.onItemClick(message, holder.getAdapterPosition(), R.id.layout_message_title, v);
                }
            }
        });
        menuLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        View hasRead = holder.findView(R.id.is_new);
        hasRead.setVisibility(message.isMsgHasRead() ? View.GONE : View.VISIBLE);
        // Handler binding is skipped for empty content. Any failure from the factory or from bind
        // is logged, so one bad message does not stop the rest of the row from binding.
        try {
            if (!TextUtils.isEmpty(message.getMsgContent())) {
                PushHandlerFactory.getInstance().create(message).bindViewHolder(holder);
            }
        } catch (Exception e) {
            Logger2.log(e);
        }
    }

    // Each message type supplies its own item layout; falls back to the default one
    @Override
    public int getItemViewType(int position) {
        int layout;
        // If no handler can be built for the message, the default item_message layout is returned,
        // so onCreateViewHolder always gets a real layout.
        try {
            layout = PushHandlerFactory.getInstance().create(getItem(position)).getType();
        } catch (Exception e) {
            Logger2.log(e);
            layout = R.layout.item_message;
        }
        return layout;
    }
}
