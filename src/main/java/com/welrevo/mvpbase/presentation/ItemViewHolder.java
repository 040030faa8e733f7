/*
 * View holder that records its view type and caches child-view lookups by id in a lazily created
 * SparseArray.
 */
package com.welrevo.mvpbase.presentation;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;
    private int viewType;

    public ItemViewHolder(View itemView) {
        this(itemView,0);
    }

    public ItemViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    // Looks up a child view once and caches it by id
    public <V extends View> V findView(int id) {
        // A lookup that finds nothing caches null, which later reads treat as a miss and search
        // again.
        if (views == null) {
            views = new SparseArray<>();
        }
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller.
        return (V) view;
    }

    /**
     * The class argument only fixes V for type inference; it is not checked.
     */
    public <V extends View> V findView(int id, Class<V> tClass) {
        return findView(id);
    }
}
