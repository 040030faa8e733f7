/*
 * Pairs the video-details view, which shows details and favorite state and supplies a title and an
 * article id, with a presenter offering favorite, comment and share actions.
 */
package com.zalnomex.yjx.article.media_details;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.hotvideo.HotVideoDetails;

public interface HotVideoDetailsContract {

    interface View2 extends MvpView,
            ActivityContextProvider, MessageView {

        void showDetails(HotVideoDetails albumDetails);

        void showFavoriteState(boolean isFavorite);

        String getTitle2();

        String getArticleId();
    }

    /**
     * favorite takes no id; VideoDetailsPresenter reads it from the view's getArticleId.
     */
    interface Presenter extends MvpPresenter<View2> {
        void favorite();

        void addComment(String id);

        void share(String id);
    }
}
