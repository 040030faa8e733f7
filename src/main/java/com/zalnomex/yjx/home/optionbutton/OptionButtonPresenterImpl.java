/*
 * Loads the option list through OptionButtonUseCase and passes each emitted list to the attached
 * view. Attaching a view starts a load, and detaching one calls unsubscribe on the use case. Each
 * loadData calls unsubscribe before subscribing again.
 */
package com.zalnomex.yjx.home.optionbutton;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import rx.Subscriber;
import com.zalnomex.yjx.data.homeoptionbtn.HomeOptionBtn;

import java.util.List;

public class OptionButtonPresenterImpl extends MvpBasePresenter<OptionButtonContract.OptionButtonView> implements OptionButtonContract.OptionButtonPresenter {

  private OptionButtonUseCase useCase;

  public OptionButtonPresenterImpl(OptionButtonUseCase useCase) {
    this.useCase = useCase;
  }

  @Override
  public void attachView(OptionButtonContract.OptionButtonView view) {
    super.attachView(view);
    // Attaching is what triggers the first load, with no separate call from the view.
    loadData();
  }

  @Override
  public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    useCase.unsubscribe();
  }

  @Override
  public void loadData() {
    // Does nothing when no view is attached, for example when a broadcast arrives after detach.
    if (isViewAttached()) {
      useCase.unsubscribe();
      useCase.subscribe(new Subscriber() {
                          @Override
                          public void onCompleted() {

                          }

                          @Override
                          public void onError(Throwable e) {
                            // Errors are only printed, and the view keeps whatever it already
                            // shows.
                            e.printStackTrace();
                          }

                          @Override
                          public void onNext(Object o) {
                            showData((List<HomeOptionBtn>) o);
                          }

                          public void showData(List<HomeOptionBtn> items) {
                            // Checked again because a result can arrive after the view has
                            // detached.
                            if (isViewAttached()) {
                              getView().setData(items);
                            }
                          }
                        },
              null
      );
    }
  }
}
