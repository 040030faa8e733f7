/*
 * Plain Mosby MVP contract for the episode list. The presenter loads episodes for a video id, and
 * the view receives the whole list in one call and can show toasts and provide its activity
 * context.
 */
package com.zalnomex.yjx.hotvideo.details;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.hotvideo.HotVideoEpisode;

import java.util.List;

public interface EpisodeContract {

    interface Presenter extends com.hannesdorfmann.mosby.mvp.MvpPresenter<View2> {

        void loadEpisodes(String videoId);
    }

    interface View2 extends com.hannesdorfmann.mosby.mvp.MvpView, ActivityContextProvider,
            MessageView {

        void showEpisodes(List<HotVideoEpisode> episodes);
    }
}
