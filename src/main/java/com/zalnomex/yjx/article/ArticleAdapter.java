/*
 * Shows articles in a RecyclerView, where each article's type strategy picks its layout, fills its
 * views and opens its detail screen. getItemViewType returns the strategy's layout resource id,
 * and createItemViewHolder inflates that same id, so the view type also serves as the layout to
 * inflate.
 */
package com.zalnomex.yjx.article;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.yjx.data.article.Article;

public class ArticleAdapter extends BaseListAdapter<Article> {

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view, viewType);
        return itemViewHolder;
    }

    /**
     * Sets a click listener that opens the article's detail through its strategy, then lets the
     * strategy fill the holder's views.
     */
    public void bindItem(final ItemViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Article article = getItem(position);
                article.getTypeStrategy().openDetail(holder.itemView.getContext());
            }
        });
        Article article = getItem(position);
        article.getTypeStrategy().bind(holder);
    }

    @Override
    public int getItemViewType(int position) {
        Article article = getItem(position);
        int layoutRes = article.getTypeStrategy().getLayoutId();
        return layoutRes;
    }

    /**
     * Empties the backing list when it exists and refreshes the view either way. A null list stays
     * null.
     */
    public void clearItems() {
        if (items != null) items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void setItemClickListener(ItemClickListener<Article> itemClickListener) {
        super.setItemClickListener(itemClickListener);
    }
}
