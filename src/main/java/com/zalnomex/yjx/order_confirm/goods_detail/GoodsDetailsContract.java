/*
 * MVP contract for the goods list on the order-confirm screen: the view supplies the shop and
 * activity ids and renders goods, an empty state or a message, and the presenter loads the goods.
 */
package com.zalnomex.yjx.order_confirm.goods_detail;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.zalnomex.yjx.data.order_confirm.GoodsDetails;

import java.util.List;

public interface GoodsDetailsContract {

    interface GoodsDetailsMvpView extends MvpView, ActivityContextProvider {
        String getShopId();
        void showGoods(List<GoodsDetails> goods);
        void loadData();
        void showEmpty();
        String getActivityId();
        /**
         * messageRes is a string resource id that the view resolves into text.
         */
        void showMessage(int messageRes);
    }

    interface GoodsDetailsPresenter extends MvpPresenter<GoodsDetailsMvpView> {
        void loadGoods();
    }

}
