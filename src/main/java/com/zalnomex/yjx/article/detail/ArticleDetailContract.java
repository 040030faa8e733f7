/*
 * The MVP contract for the article detail screen. The presenter loads an ArticleDetail through the
 * LCE flow, and the view supplies the article id.
 */
package com.zalnomex.yjx.article.detail;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.yjx.data.article.ArticleDetail;

public interface ArticleDetailContract {

    interface Presenter extends LcePresenter<View2> {

    }

    interface View2 extends MvpLceView<ArticleDetail> {

        /**
         * Read by ArticleDetailPresenter2 to build each request.
         */
        String getArticleId2();

    }
}
