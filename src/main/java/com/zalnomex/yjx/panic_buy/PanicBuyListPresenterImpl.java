/*
 * Presenter for the panic-buy list on the shared load, content and error flow. The use case passed
 * in does the loading. Errors are filtered so that the empty-data case shows the no-goods state as
 * normal content, not an error view.
 */
package com.zalnomex.yjx.panic_buy;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.panic_buy.PanicBuyViewStateFactory;

public class PanicBuyListPresenterImpl extends BaseLcePresenter<PanicBuyListContract.ListView> implements PanicBuyListContract.ListPresenter{

    NoOpInputValidator validator ;

    public PanicBuyListPresenterImpl(BasePresenter usecase) {
        super(usecase);
    }
    @Override
    protected void onError(Throwable e) {
        if (isViewAttached()) {
            getView().hideProgress();
            // An error that is a PanicBuyViewStateFactory marks empty data: the no-goods state is
            // shown with the content; any other error goes to the default handling.
            if (e instanceof PanicBuyViewStateFactory) { //判断空数据
                getView().showNoGoods();
                getView().showContent();
            }else{
                super.onError(e);
            }
        }
    }
    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        if (validator == null) {
            validator = new NoOpInputValidator();
        }
        return validator;
    }
}
