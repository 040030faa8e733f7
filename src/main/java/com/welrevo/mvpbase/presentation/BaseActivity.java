package com.welrevo.mvpbase.presentation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.ComponentProvider;
import com.welrevo.mvpbase.third_party.push.PushHandlerFactory;
import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.welrevo.mvpbase.third_party.push.PushMessageHandler;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.PageTracker;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base activity like BaseFragment: message and progress calls go to a helper, pages are tracked
 * under the class's simple name, permission results go through EasyPermissions. While an activity
 * is in the foreground it sits in activeDialogs and shows push messages as dialogs.
 */
public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P>
        implements MessageView, ActivityContextProvider, EasyPermissions.PermissionCallbacks {

    /**
     * The activities in the foreground; PushReceiver broadcasts DIALOG_ACTION while it is not empty.
     */
    public static List<BaseActivity> activeDialogs = new ArrayList<>();

    private MessageView messageHelper;
    private LifecycleCallbacks exitHelper;
    private PageTracker pageTracker;

    private final BroadcastReceiver pushDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushMessage pushMessage = (PushMessage) intent.getSerializableExtra("push_message");
            if (pushMessage == null) {
                return;
            }
            try {
                // The handlers show their message as a dialog in cancelNotification.
                PushHandlerFactory.getInstance().create(pushMessage).cancelNotification(BaseActivity.this);
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        messageHelper = ComponentProvider.createPresentationHelper(this);
        exitHelper = ComponentProvider.createAppExitHelper(this);
        pageTracker = ComponentProvider.createPageTracker(this);
        super.onCreate(savedInstanceState);
        exitHelper.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        exitHelper.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageTracker.pageStart(getClass().getSimpleName());
        activeDialogs.add(this);
        IntentFilter filter = new IntentFilter(PushMessageHandler.DIALOG_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            // The broadcast comes from this app's own PushReceiver.
            registerReceiver(pushDialogReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(pushDialogReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pageTracker.pageEnd(getClass().getSimpleName());
        activeDialogs.remove(this);
        unregisterReceiver(pushDialogReceiver);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
        exitHelper.onDestroy();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        messageHelper.showToast(msg);
    }

    @Override
    public void showToast(int resId) {
        messageHelper.showToast(resId);
    }

    @Override
    public void showProgress(int resId) {
        messageHelper.showProgress(resId);
    }

    @Override
    public void showProgress(String message) {
        messageHelper.showProgress(message);
    }

    @Override
    public void showTitledProgress(String title, String msg) {
        messageHelper.showTitledProgress(title, msg);
    }

    @Override
    public void showProgress(String title, String msg, View contentView) {
        messageHelper.showProgress(title, msg, contentView);
    }

    @Override
    public void hideProgress() {
        messageHelper.hideProgress();
    }

    // Names used by other versions of the screens.
    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showMessage(int resId) {
        showToast(resId);
    }

    public void showMessageRes(int resId) {
        showToast(resId);
    }

    public void showErrorResId(int resId) {
        showToast(resId);
    }

    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Send the user to the app settings when a permission was denied for good
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
