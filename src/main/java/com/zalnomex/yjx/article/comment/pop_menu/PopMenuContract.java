/*
 * The contract between the report pop-menu view and its presenter. The view holds the request and
 * reports success, and the presenter submits the report.
 */
package com.zalnomex.yjx.article.comment.pop_menu;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

public interface PopMenuContract {

    interface Presenter extends MvpPresenter<View2> {

        /**
         * Reads the request from the attached view and sends it. It does nothing when no view is
         * attached or no request is set.
         */
        void submitReport();
    }

    interface View2 extends MvpView, ActivityContextProvider, MessageView {

        /**
         * Called once the use case emits a result, after the progress indicator has been hidden.
         */
        void onReportSuccess();

        void setRequestValue(ReportRequestValue value);

        ReportRequestValue getRequestValue();

    }
}
