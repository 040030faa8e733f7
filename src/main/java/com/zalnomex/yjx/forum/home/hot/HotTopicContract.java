package com.zalnomex.yjx.forum.home.hot;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zalnomex.yjx.data.forum.Topic;

import java.util.List;

/**
 * The hot topics on the forum home.
 */
public interface HotTopicContract {

    interface HotTopicView extends MvpView {
        void loadData();

        void setData(List<Topic> data);
    }

    interface HotTopicPresenter extends MvpPresenter<HotTopicView> {
        void loadData();
    }
}
