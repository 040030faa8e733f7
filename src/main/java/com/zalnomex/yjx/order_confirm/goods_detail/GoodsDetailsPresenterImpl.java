/*
 * Loads the goods list for the attached view. It validates the shop and activity ids, then
 * subscribes to the data source. A result goes to showGoods, the empty-goods error goes to
 * showEmpty, and other errors pass through ErrorViewMapper. Each callback checks that the view is
 * still attached, because results can arrive after detachView, which also cancels the running
 * subscription.
 */
package com.zalnomex.yjx.order_confirm.goods_detail;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import rx.Subscriber;
import com.zalnomex.yjx.data.order_confirm.GoodsDetails;
import com.zalnomex.yjx.data.order_confirm.GoodsDetailsEmptyProvider;
import com.zalnomex.yjx.data.order_confirm.GoodsIdValidator;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.List;

public class GoodsDetailsPresenterImpl extends MvpBasePresenter<GoodsDetailsContract.GoodsDetailsMvpView> implements GoodsDetailsContract.GoodsDetailsPresenter {

    private GoodsDetailsDataSource useCase;

    public GoodsDetailsPresenterImpl(GoodsDetailsDataSource useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.unsubscribe();
    }

    @Override
    public void loadGoods() {
        // With no attached view there are no ids to read, so the call does nothing.
        if (isViewAttached()) {
            final GoodsIdValidator validator = new GoodsIdValidator(getView().getShopId(), getView().getActivityId());
            // Invalid ids stop here with a message, and no request is made.
            if (!validator.checkInput()) {
                getView().showMessage(validator.getErrorStringRes());
                return;
            }
            // Drops any earlier subscription first, so repeated loadGoods calls keep only the
            // latest one.
            useCase.unsubscribe();
            useCase.subscribe(new Subscriber() {
                @Override
                public void onNext(Object o) {
                    // The data source emits untyped values, and each one is taken to be the whole
                    // goods list.
                    onGoodsLoaded((List<GoodsDetails>) o);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (isViewAttached()) {
                        // An empty result arrives as an error of type GoodsDetailsEmptyProvider,
                        // not as an empty list.
                        if (e instanceof GoodsDetailsEmptyProvider) {
                            getView().showEmpty();
                        } else {
                            LceViewConfig viewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            // When the mapper supplies a retry action, it runs at once; no error
                            // view is shown on this path.
                            if (viewConfig.getRetryAction() != null) {
                                viewConfig.getRetryAction().run();
                            }
                        }
                    }
                }

                public void onGoodsLoaded(List<GoodsDetails> goodsDetailses) {
                    if (isViewAttached()) {
                        getView().showGoods(goodsDetailses);
                    }
                }

            }, validator);
        }
    }
}
