/*
 * LCE presenter for the article list that builds a new ArticleListParams from the view's current
 * category, paging values, keyword and search flag on every load; the loading itself is done by
 * the use case passed to the base class.
 */
package com.zalnomex.yjx.article;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;

public class ArticleListPresenter
        extends BaseLcePresenter<ArticleListFragmentContract.View2>
        implements ArticleListFragmentContract.Presenter {

    public ArticleListPresenter(BasePresenter useCase) {
        super(useCase);
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        // A fresh object per load keeps values from an earlier request out of the next one.
        ArticleListParams params = new ArticleListParams();
        params.setCategoryId(getView().getCategory());
        params.setSecondValue(getView().getPageSize());
        params.setLoadType(loadType);
        params.setFirstValue(getView().getPage());
        params.setKeyword(getView().getKeyword());
        params.setSearching(getView().isSearchMode());
        return params;
    }

}
