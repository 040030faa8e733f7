/*
 * Supplies the Observable behind a recommendation load: whenever the BasePresenter subscribe
 * machinery asks for one, it returns the repository's recommend-ads stream and ignores the
 * validator argument.
 */
package com.zalnomex.yjx.home.recommend;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.ad.AdRepository;

public class RecommendLoader extends BasePresenter<BasePresenter.InputValidator> {
	private AdRepository adRepository;

	public RecommendLoader(AdRepository adRepository) {
		this.adRepository = adRepository;
	}

	@Override
	protected Observable createObservable(InputValidator inputValidator) {
		return adRepository.getRecommendAds();
	}
}
