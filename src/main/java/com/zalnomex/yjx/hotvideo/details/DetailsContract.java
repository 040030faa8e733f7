/*
 * Contract for the video details screen. The presenter has only the LCE loading methods, and the
 * view is a Mosby LCE view of HotVideoDetails that also provides the video id to load.
 */
package com.zalnomex.yjx.hotvideo.details;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.yjx.data.hotvideo.HotVideoDetails;

public interface DetailsContract {

    interface Presenter extends LcePresenter<View2> {

    }

    interface View2 extends com.hannesdorfmann.mosby.mvp.lce.MvpLceView<HotVideoDetails>, ActivityContextProvider,
            MessageView {

        String getVideoId();
    }
}
