package com.zalnomex.yjx.forum.home.recommend;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.zalnomex.yjx.data.forum.Forum;

import java.util.List;

/**
 * The recommended forums on the forum home.
 */
public interface RecommendContract {

    interface RecommendView extends MvpView, ActivityContextProvider {
        void loadData();

        void setData(List<Forum> forums);
    }

    interface RecommendPresenter extends MvpPresenter<RecommendView> {
        void loadData();
    }
}
