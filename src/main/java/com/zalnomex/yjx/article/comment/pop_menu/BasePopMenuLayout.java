/*
 * A frame layout for the pop-up "more" menu, acting as the MVP view for reporting a comment. It
 * inflates the menu layout into itself and hands all progress and toast calls to a presentation
 * helper. The report button does not submit straight away. It registers a reload callback on the
 * auto-login layout, and that callback asks the presenter to submit the report. The presenter
 * reads the request through getRequestValue, so a caller must set it with setRequestValue first.
 * Subclasses supply createPresenter and onReportSuccess.
 */
package com.zalnomex.yjx.article.comment.pop_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.welrevo.mvpbase.ComponentProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;

public abstract class BasePopMenuLayout extends MvpFrameLayout<PopMenuContract.View2, PopMenuContract.Presenter>
        implements PopMenuContract.View2{

    /**
     * The login-gate child found in the inflated layout. It receives the Reloader that submits the
     * report.
     */
    private AutoLoginLayout loginLayout;


    /**
     * A helper that every progress and toast method below delegates to. It is created in initView
     * from the context.
     */
    private MessageView presenter;


    /**
     * The report payload the presenter reads. It stays null until setRequestValue is called, and
     * while it is null submitReport does nothing.
     */
    private ReportRequestValue requestValue;


    /**
     * A report click only installs a Reloader on loginLayout. getPresenter().submitReport() runs
     * only when the login layout calls reload() on it.
     */
    View.OnClickListener reportClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.report:
                    loginLayout.setLoginListener(new Reloader() {
                        @Override
                        public void reload() {
                            getPresenter().submitReport();
                        }
                    });
                    break;
            }
        }
    };


    public BasePopMenuLayout(Context context) {
        this(context, null);
    }

    public BasePopMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so every instance inflates its children and wires the report
     * listener during construction.
     */
    public BasePopMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }


    private void initView() {
        presenter = ComponentProvider.createPresentationHelper(getContext());

        // The third argument attaches the inflated views to this layout, which lets the
        // findViewById calls below find them.
        View.inflate(getContext(), R.layout.item_more_layout, this);

        loginLayout = (AutoLoginLayout) findViewById(R.id.auto_login_layout);

        findViewById(R.id.report).setOnClickListener(reportClickListener);

    }

    @Override
    public void hideProgress() {
        presenter.hideProgress();
    }

    @Override
    public void showProgress(String title, String message, View cancelListener) {
        presenter.showProgress(title, message, cancelListener);
    }

    @Override
    public void showTitledProgress(String title, String message) {
        presenter.showTitledProgress(title, message);
    }

    @Override
    public void showProgress(String message) {
        presenter.showProgress(message);
    }

    @Override
    public void showProgress(int messageRes) {
        presenter.showProgress(messageRes);
    }

    @Override
    public void showToast(int messageRes) {
        presenter.showToast(messageRes);
    }

    @Override
    public void showToast(String message) {
        presenter.showToast(message);
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    /**
     * Must be called before a report can be submitted, because ReportPresenter checks for a
     * non-null value.
     */
    @Override
    public void setRequestValue(ReportRequestValue value) {
        this.requestValue = value;
    }

    @Override
    public ReportRequestValue getRequestValue() {
        return requestValue;
    }
}
