/*
 * Generic RecyclerView adapter base that keeps its items in a list and holds an optional click
 * listener. View creation and binding are left to subclasses.
 */
package com.welrevo.mvpbase.presentation;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder>{
    protected List<T> items;
    public ItemClickListener<T> itemClickListener;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * Appends to the existing list in place. When there is no list yet, the argument itself
     * becomes the list, even when it is null.
     */
    public void addItems(List<T> items) {
        if (this.items == null) {
            setItems(items);
        } else {
            if (items != null) {
                this.items.addAll(items);
            }
        }
    }

    /**
     * When there is no list yet, the argument becomes the list and position is ignored.
     */
    public void addItemsAt(List<T> items, int position) {
        if (this.items == null) {
            setItems(items);
        } else {
            this.items.addAll(position, items);
        }
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public boolean hasItemClickListener() {
        return itemClickListener != null;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Ids equal positions, so an item's id changes when it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null for a missing list or an out-of-range index, e.g. position 3 on a three-item
     * list.
     */
    public T getItem(int position) {
        T item = null;
        if (items != null && !items.isEmpty() && position < items.size() && position >= 0) {
            item = items.get(position);
        }
        return item;
    }
}
