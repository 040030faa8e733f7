/*
 * The LCE presenter for the article screen. It builds each request from the view's article id and
 * leaves running the use case to BaseLcePresenter.
 */
package com.zalnomex.yjx.article.detail;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;

public class ArticleDetailPresenter2 extends BaseLcePresenter<ArticleDetailContract.View2> implements ArticleDetailContract.Presenter {

    ArticleDetailPresenter2(BasePresenter useCase) {
        super(useCase);
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        return new ArticleRequestValue(getView().getArticleId2());
    }
}
