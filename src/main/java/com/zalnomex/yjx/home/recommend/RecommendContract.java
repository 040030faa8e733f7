/*
 * Declares the view and presenter pair for the recommendation list: the view can request a reload
 * and receives the loaded ads, and the presenter starts a load.
 */
package com.zalnomex.yjx.home.recommend;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zalnomex.yjx.data.ad.RecommendAd;

import java.util.List;

public interface RecommendContract {
	/**
	 * 推荐视图接口
	 */
	interface RecommendContractView extends MvpView {
		void reloadData();

		void setData(List<RecommendAd> recommendAds);
	}

	/**
	 * 推荐Presenter 接口
	 */
	interface RecommendContractPresenter extends MvpPresenter<RecommendContractView> {
		void loadData();
	}
}
