/*
 * Provides the shared view for a pop-up menu with report and delete entries, acting as the MVP
 * view of a PopMenuPresenter that subclasses create. Construction inflates the menu and wires both
 * entries to one click listener. Every loading, dialog, toast and error call is forwarded to a
 * helper built from the context. A click does not act at once: it gives the AutoLoginLayout a
 * listener, and report or delete runs only when that listener's onLoginSuccess fires.
 */
package com.zalnomex.yjx.forum.topic.pop_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.welrevo.mvpbase.BaseViewFactory;
import com.welrevo.mvpbase.presentation.BaseView;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.LoginListener;

public abstract class BasePopMenuLayout extends MvpFrameLayout<PopMenuView, PopMenuPresenter>
        implements PopMenuView {

    /**
     * Created in initView, so the forwarding methods below need construction to have finished.
     */
    private BaseView dialogHelper;
    private PopMenuRequest requestValue;
    private AutoLoginLayout autoLoginLayout;

    public BasePopMenuLayout(Context context) {
        this(context, null);
    }

    public BasePopMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePopMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after field initializers, so clickListener is already assigned when initView
        // attaches it.
        initView();
    }

    private void initView() {
        dialogHelper = BaseViewFactory.create(getContext());
        View.inflate(getContext(), R.layout.item_more_layout, this);
        autoLoginLayout = (AutoLoginLayout) findViewById(R.id.auto_login_layout);
        // The inflated layout must hold report, delete and auto_login_layout; a missing id makes
        // findViewById return null and these lines throw.
        findViewById(R.id.report).setOnClickListener(clickListener);
        findViewById(R.id.delete).setOnClickListener(clickListener);
    }


    @Override
    public void hideLoading() {
        dialogHelper.hideLoading();
    }

    @Override
    public void showDialog(String title, String message, View convertView) {
        dialogHelper.showDialog(title, message, convertView);
    }

    @Override
    public void showDialogMessage(String title, String message) {
        dialogHelper.showDialogMessage(title, message);
    }

    @Override
    public void showError(String message) {
        dialogHelper.showError(message);
    }

    @Override
    public void showToastResId(int msgId) {
        dialogHelper.showToastResId(msgId);
    }

    @Override
    public void showErrorResId(int msgId) {
        dialogHelper.showErrorResId(msgId);
    }

    @Override
    public void showToast(String message) {
        dialogHelper.showToast(message);
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }



    @Override
    public void setRequestValue(PopMenuRequest requestValue) {
        this.requestValue = requestValue;
    }

    @Override
    public PopMenuRequest getRequestValue() {
        return requestValue;
    }

    /**
     * Other ids match no case and do nothing; for the two entries the action is wrapped in a
     * LoginListener instead of being run directly.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete:
                    autoLoginLayout.setLoginListener(new LoginListener() {
                        @Override
                        public void onLoginSuccess() {
                            onDeleteAction();
                        }
                    });
                    break;
                case R.id.report:
                    autoLoginLayout.setLoginListener(new LoginListener() {
                        @Override
                        public void onLoginSuccess() {
                            getPresenter().report();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Called on login success after a delete click; here it calls the presenter with no
     * confirmation, and subclasses may override it to add a step first.
     */
    public void onDeleteAction() {
        getPresenter().delete();
    }
}
