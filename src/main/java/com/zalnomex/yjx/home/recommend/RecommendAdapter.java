/*
 * Binds a list of RecommendAd items into rows built from a layout resource chosen by the caller.
 * Each row gets a title, a description and a Glide-loaded icon, and row taps go to the item click
 * listener held by BaseListAdapter.
 */
package com.zalnomex.yjx.home.recommend;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.ad.RecommendAd;

public class RecommendAdapter extends BaseListAdapter<RecommendAd> {
	private int layoutRes;

	public RecommendAdapter(@LayoutRes int layoutRes) {
		this.layoutRes = layoutRes;
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself, while passing parent
		// still lets the row's layout params resolve against it.
		return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
	}

	@Override
	public void onBindViewHolder(final ItemViewHolder holder, int position) {
		final Context context = holder.itemView.getContext();
		final RecommendAd recommendAd = getItem(position);
		holder.findView(R.id.recommend_title, TextView.class).setText(recommendAd.getTitle());
		holder.findView(R.id.recommend_desc, TextView.class).setText(recommendAd.getDescription());
		Glide.with(context).load(recommendAd.getImage()).into(holder.findView(R.id.recommend_icon, ImageView.class));
		// The ad bound here is captured, but the position comes from getAdapterPosition at click
		// time, so it reflects later moves. The viewId argument is always 0, and a tap does
		// nothing when no item click listener is set.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (hasItemClickListener()) {
					itemClickListener.onItemClick(recommendAd, holder.getAdapterPosition(), 0, v);
				}
			}
		});

	}

}
