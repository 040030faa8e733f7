/*
 * Declares the presenter and view pair for article categories: the presenter is asked to load
 * them, and the view receives the resulting list and can also show messages.
 */
package com.zalnomex.yjx.article;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.article.ArticleCategory;

import java.util.List;

public interface ArticleCategoryContract {
    interface CategoryPresenter extends MvpPresenter<CategoryView> {
        void loadCategories();
    }

    interface CategoryView extends MvpView, ActivityContextProvider, MessageView {
        void showCategories(List<ArticleCategory> categories);
    }
}
