/*
 * Concrete notice strip that connects the generic AutoScrollLayout to a presenter loading notices
 * and to NoticeView rows.
 */
package com.zalnomex.yjx.home.notice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.home.notice.base.AutoScrollContract.AutoScrollMvpPresenter;
import com.zalnomex.yjx.home.notice.base.AutoScrollLayout;
import com.zalnomex.yjx.home.notice.base.AutoScrollPresenterImpl;

public class NoticeLayout extends AutoScrollLayout {

    public NoticeLayout(Context context) {
        super(context);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoticeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @NonNull
    @Override
    public AutoScrollMvpPresenter createPresenter() {
        // AutoScrollPresenterImpl subscribes to the notice source from ServiceFactory when the
        // view attaches.
        return new AutoScrollPresenterImpl(ServiceFactory.createNoticePresenter());
    }

    @Override
    public View makeView() {
        return new NoticeView(getContext());
    }

}
