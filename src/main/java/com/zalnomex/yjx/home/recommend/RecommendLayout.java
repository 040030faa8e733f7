/*
 * A LinearLayout that is also the MVP view for recommendations: it inflates a list that does not
 * scroll and gets its ads from a RecommendPresenter built on a loader from ServiceFactory. When a
 * row is tapped, it opens the ad's URL through BannerAdHelper. The presenter drives loading:
 * reloadData asks it to load again, and setData swaps the adapter's items and redraws the list.
 */
package com.zalnomex.yjx.home.recommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.ad.banner.BannerAdHelper;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.ad.RecommendAd;

import java.util.List;

public class RecommendLayout extends MvpLinearLayout<RecommendContract.RecommendContractView,
        RecommendContract.RecommendContractPresenter> implements RecommendContract.RecommendContractView {

	private RecyclerView recyclerView;
	private RecommendAdapter adapter;

	private BannerAdHelper bannerView;

	@NonNull
	@Override
	public RecommendContract.RecommendContractPresenter createPresenter() {
		return createRecommendPresenter();
	}

	public RecommendLayout(Context context) {
		super(context);
		initViews();
	}

	public RecommendLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public RecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	public RecommendLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initViews();
	}

	/**
	 * Every constructor calls this after super, by which point the itemListener field initializer
	 * has already run, so the adapter receives a non-null listener.
	 */
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_home_recommend_list, this, true);

		recyclerView = findViewById(R.id.recycler_view);
		// Vertical scrolling is turned off, so the list does not scroll on its own and scrolling
		// is left to whatever contains this layout.
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});

		adapter = new RecommendAdapter(R.layout.item_home_recommend);
		adapter.setItemClickListener(itemListener);
		recyclerView.setAdapter(adapter);

		bannerView = new BannerAdHelper(getContext());
	}

	/**
	 * Reads bannerView only at click time, after initViews has created it; the second argument to
	 * openUrl is true exactly when getMustLogin returns 0.
	 */
	ItemClickListener<RecommendAd> itemListener = new ItemClickListener<RecommendAd>() {
		@Override
		public void onItemClick(RecommendAd recommendAd, int position, int viewId, View v) {
			bannerView.openUrl(recommendAd.getUrl(), recommendAd.getMustLogin() == 0);
		}
	};

	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	@NonNull
	public RecommendContract.RecommendContractPresenter createRecommendPresenter() {
		return new RecommendPresenter(ServiceFactory.createRecommendLoader());
	}

	@Override
	public void reloadData() {
		// Has an effect only while the presenter has a view attached, because
		// RecommendPresenter.loadData checks for one first.
		getPresenter().loadData();
	}

	@Override
	public void setData(List<RecommendAd> list) {
		if (adapter != null) {
			adapter.setItems(list);
			adapter.notifyDataSetChanged();
		}
	}
}
