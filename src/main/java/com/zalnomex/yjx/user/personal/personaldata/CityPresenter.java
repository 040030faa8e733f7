/*
 * Drives the city picker. loadCities subscribes LoadCityListUseCase and hands the resulting
 * province-to-cities map to the view. selectCity wraps the chosen name in CityParams and
 * subscribes SaveCityUseCase, calling onCitySaved on success. Each callback rechecks that a view
 * is still attached, because results can arrive after detach, and detachView unsubscribes both use
 * cases.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.Map;

public class CityPresenter extends MvpBasePresenter<CityContract.View> implements CityContract.Presenter {
	private SaveCityUseCase saveCityUseCase;
	private LoadCityListUseCase loadCitiesUseCase;

	public CityPresenter(SaveCityUseCase saveCityUseCase, LoadCityListUseCase loadCitiesUseCase) {
		this.saveCityUseCase = saveCityUseCase;
		this.loadCitiesUseCase = loadCitiesUseCase;
	}

	@Override
	public void detachView(boolean retainInstance) {
		super.detachView(retainInstance);
		saveCityUseCase.unsubscribe();
		loadCitiesUseCase.unsubscribe();
	}

	@Override
	public void selectCity(String cityName) {
		if (!isViewAttached()) return;
		CityParams params = new CityParams(cityName);
		saveCityUseCase.subscribe(new Subscriber() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				Logger2.logError(e);
				if (!isViewAttached()) return;
				getView().hideProgress();
				LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
				// The mapper may attach a retry action, and running it at once is the only
				// recovery on this path.
				if (config.getRetryAction()!=null) {
					config.getRetryAction().run();
				}
			}

			@Override
			public void onNext(Object o) {
				if (!isViewAttached()) return;
				getView().onCitySaved();
			}
		}, params);
	}

	@Override
	public void loadCities() {
		if(!isViewAttached()) return;
		loadCitiesUseCase.subscribe(new Subscriber() {
			@Override
			public void onNext(Object o) {
				// The item arrives untyped, so it is cast to a raw Map before it reaches the typed
				// helper.
				onCitiesLoaded((Map) o);
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// A load failure is only logged, and the view is left as it was.
				Logger2.logError(e);
			}

			public void onCitiesLoaded(Map<String, String[]> cityMap){
				if(!isViewAttached()) return;
				getView().showCities(cityMap);
			}
		}, null);
	}

}
