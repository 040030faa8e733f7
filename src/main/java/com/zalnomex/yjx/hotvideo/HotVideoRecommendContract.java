/*
 * Declares the roles for a recommended video list. The view shows pages of HotVideo in loading,
 * content and error states, gives an activity context and shows messages. The presenter drives it
 * through the LCE contract and adds no methods.
 */
package com.zalnomex.yjx.hotvideo;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.PagedLceView;
import com.zalnomex.yjx.data.hotvideo.HotVideo;

import java.util.List;

public interface HotVideoRecommendContract {

    interface HotVideoViewContract extends ActivityContextProvider, MessageView, PagedLceView<List<HotVideo>> {

    }

    interface HotVideoPresenterContract extends LcePresenter<HotVideoViewContract> {

    }
}
