/*
 * Mosby MVP contract for the option buttons: the view can start a refresh and show a list, and the
 * presenter loads that list.
 */
package com.zalnomex.yjx.home.optionbutton;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zalnomex.yjx.data.homeoptionbtn.HomeOptionBtn;

import java.util.List;

public interface OptionButtonContract {

    interface OptionButtonView extends MvpView {


        void refreshData();
        /**
         * 显示数据
         * @param data
         */
        void setData(List<HomeOptionBtn> data);
    }

    interface OptionButtonPresenter extends MvpPresenter<OptionButtonView> {

        void loadData();
    }
}
