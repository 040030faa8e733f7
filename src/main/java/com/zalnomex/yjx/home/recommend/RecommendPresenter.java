/*
 * Loads recommendations as soon as a view attaches and cancels the pending load when it detaches.
 * Each emitted list reaches the view only if the view is still attached, and errors are only
 * logged.
 */
package com.zalnomex.yjx.home.recommend;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.ad.RecommendAd;

import java.util.List;

public class RecommendPresenter extends MvpBasePresenter<RecommendContract.RecommendContractView>
		implements RecommendContract.RecommendContractPresenter {

	private RecommendLoader loader;

	public RecommendPresenter(RecommendLoader loader) {
		this.loader = loader;
	}

	@Override
	public void attachView(RecommendContract.RecommendContractView view) {
		super.attachView(view);
		Logger2.debug("=== RecommendLayout attachView loadData===");
		loadData();
	}

	@Override
	public void detachView(boolean retainInstance) {
		super.detachView(retainInstance);
		Logger2.debug("=== RecommendLayout detachView unSubscribe===");
		loader.unsubscribe();
	}

	@Override
	public void loadData() {
		if (isViewAttached()) {
			// Cancels any earlier load first, so repeated calls leave a single live subscription
			// and an older result cannot overwrite a newer one.
			loader.unsubscribe();
			// The null passed after the subscriber is the validator, which
			// RecommendLoader.createObservable ignores.
			loader.subscribe(new Subscriber() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {
					Logger2.error(e);
				}

				@Override
				public void onNext(Object data) {
					showData((List<RecommendAd>) data);
				}

				public void showData(List<RecommendAd> data) {
					// Checked again because the result can arrive after the view has detached.
					if (RecommendPresenter.this.isViewAttached()) {
						RecommendPresenter.this.getView().setData(data);
					}
				}
			}, null);
		}
	}
}
