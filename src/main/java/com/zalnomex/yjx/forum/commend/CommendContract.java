package com.zalnomex.yjx.forum.commend;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.PagedLceView;
import com.zalnomex.yjx.data.forum.Commend;

import java.util.List;

/**
 * The paged comments of a topic, with likes.
 */
public interface CommendContract {

    interface View extends ActivityContextProvider, PagedLceView<List<Commend>> {
        String getTopicId();

        void updateLikeState(String commendId, boolean status);

        void addCommend(Commend commend);
    }

    interface Presenter extends LcePresenter<View> {
        void toggleLike(String commendId);
    }
}
