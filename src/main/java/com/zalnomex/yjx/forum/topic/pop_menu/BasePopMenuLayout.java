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
import com.welrevo.mvpbase.ComponentProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;

public abstract class BasePopMenuLayout extends MvpFrameLayout<PopMenuView, PopMenuPresenter>
        implements PopMenuView {

    /**
     * Created in initView, so the forwarding methods below need construction to have finished.
     */
    private MessageView dialogHelper;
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
        dialogHelper = ComponentProvider.createPresentationHelper(getContext());
        View.inflate(getContext(), R.layout.item_more_layout, this);
        autoLoginLayout = (AutoLoginLayout) findViewById(R.id.auto_login_layout);
        // The inflated layout must hold report, delete and auto_login_layout; a missing id makes
        // findViewById return null and these lines throw.
        findViewById(R.id.report).setOnClickListener(clickListener);
        findViewById(R.id.delete).setOnClickListener(clickListener);
        findViewById(R.id.delete).setVisibility(VISIBLE);
    }


    @Override
    public void hideProgress() {
        dialogHelper.hideProgress();
    }

    @Override
    public void showProgress(String title, String message, View convertView) {
        dialogHelper.showProgress(title, message, convertView);
    }

    @Override
    public void showTitledProgress(String title, String message) {
        dialogHelper.showTitledProgress(title, message);
    }

    @Override
    public void showProgress(String message) {
        dialogHelper.showProgress(message);
    }

    @Override
    public void showProgress(int msgId) {
        dialogHelper.showProgress(msgId);
    }

    public void showError(String message) {
        dialogHelper.showToast(message);
    }

    @Override
    public void showToast(int msgId) {
        dialogHelper.showToast(msgId);
    }

    public void showErrorResId(int msgId) {
        dialogHelper.showToast(msgId);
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
                    autoLoginLayout.setLoginListener(new Reloader() {
                        @Override
                        public void reload() {
                            onDeleteAction();
                        }
                    });
                    break;
                case R.id.report:
                    autoLoginLayout.setLoginListener(new Reloader() {
                        @Override
                        public void reload() {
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
