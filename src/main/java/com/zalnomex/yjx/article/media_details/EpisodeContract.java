/*
 * Pairs an episode-list view with its presenter in Mosby's MVP style. The view supplies the
 * episode id and an Activity context and receives the loaded list, and the presenter loads it when
 * asked.
 */
package com.zalnomex.yjx.article.media_details;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.zalnomex.yjx.data.article.Episode;

import java.util.List;

public interface EpisodeContract
{
    interface EpisodeView extends com.hannesdorfmann.mosby.mvp.MvpView, ActivityContextProvider
    {
        void showEpisodes(List<Episode> episodes);

        String getEpisodeId();
    }

    interface EpisodePresenter extends com.hannesdorfmann.mosby.mvp.MvpPresenter<EpisodeView>
    {
        void loadEpisodes();
    }
}
