/*
 * Pairs a list presenter with its view. View2 extends the paged LCE view of article lists with the
 * activity context and getters for category, keyword and search mode.
 */
package com.zalnomex.yjx.article;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.PagedLceView;
import com.zalnomex.yjx.data.article.Article;

import java.util.List;

public interface ArticleListFragmentContract {
    interface Presenter extends LcePresenter<View2> {

    }

    interface View2 extends ActivityContextProvider, PagedLceView<List<Article>> {
        String getCategory();

        String getKeyword();

        boolean isSearchMode();
    }
}
