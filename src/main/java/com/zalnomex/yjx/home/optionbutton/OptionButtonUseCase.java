/*
 * Supplies the option list to BasePresenter's subscribe mechanism by returning the repository's
 * fetchList observable. The validator argument is ignored, so the presenter can pass null.
 */
package com.zalnomex.yjx.home.optionbutton;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.homeoptionbtn.HomeOptionBtnRepository;
import com.zalnomex.yjx.data.homeoptionbtn.HomeOptionBtn;

import java.util.List;

public class OptionButtonUseCase extends BasePresenter<BasePresenter.InputValidator> {

  private HomeOptionBtnRepository repository;

  public OptionButtonUseCase(HomeOptionBtnRepository repository) {
    this.repository = repository;
  }

  @Override
  protected Observable<List<HomeOptionBtn>> createObservable(InputValidator validator) {
    return repository.fetchList();
  }
}
