/*
 * Declares marker presenter and view types for the article list; neither adds methods beyond the
 * Mosby and messaging interfaces it extends.
 */
package com.zalnomex.yjx.article;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

public interface ArticleListContract {
    interface ListPresenter extends MvpPresenter<ArticleCategoryContract.CategoryView> {
    }

    interface ListView extends MvpView, ActivityContextProvider, MessageView {
    }
}
