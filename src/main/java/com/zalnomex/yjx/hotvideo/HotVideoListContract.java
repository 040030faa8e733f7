/*
 * Declares the roles for the paged hot video list. The view shows pages of HotVideo in loading,
 * content and error states, gives an activity context, shows messages and can show an empty state.
 * The presenter drives it through the LCE contract.
 */
package com.zalnomex.yjx.hotvideo;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.PagedLceView;
import com.zalnomex.yjx.data.hotvideo.HotVideo;

import java.util.List;

public interface HotVideoListContract {

    interface HotVideoListViewContract extends ActivityContextProvider, MessageView, PagedLceView<List<HotVideo>> {

        void showEmptyState();
    }

    interface HotVideoListPresenterContract extends LcePresenter<HotVideoListViewContract> {

    }
}
