/*
 * Declares a view that shows the top three hot videos or an empty state, and a presenter with one
 * call that loads them, both built on Mosby's MVP types.
 */
package com.zalnomex.yjx.hotvideo;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zalnomex.yjx.data.hotvideo.HotVideoTop3;

import java.util.List;

public interface HotVideoTop3Contract {

    interface HotVideoTop3ViewContract extends MvpView {

        void showTop3(List<HotVideoTop3> top3s);

        void showEmpty();
    }

    interface HotVideoTop3PresenterContract extends MvpPresenter<HotVideoTop3ViewContract> {

        void loadTop3();

    }
}
