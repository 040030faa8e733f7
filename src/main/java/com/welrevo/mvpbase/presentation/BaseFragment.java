/*
 * Base MVP fragment for the app's screens. In onCreate it obtains a message helper, an exit helper
 * and a page tracker from ComponentProvider. It then forwards every MessageView call to the
 * message helper and reports page start and end on resume and pause. Permission results go to
 * EasyPermissions, which calls back into this fragment's granted and denied handlers.
 */
package com.welrevo.mvpbase.presentation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.ComponentProvider;
import com.zalnomex.payment.PageTracker;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> implements MessageView, Refreshable, EasyPermissions.PermissionCallbacks {

    private MessageView messageHelper;
    private LifecycleCallbacks exitHelper;
    private PageTracker pageTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helpers are built from the host activity, so onCreate must run before any message,
        // resume or pause call, or the fields are still null.
        messageHelper = ComponentProvider.createPresentationHelper(getActivity());
        exitHelper = ComponentProvider.createAppExitHelper(getActivity());
        pageTracker = ComponentProvider.createPageTracker(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The runtime subclass's simple name is the page key, so each concrete screen is tracked
        // on its own, and pageEnd in onPause closes the same key.
        pageTracker.pageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        pageTracker.pageEnd(getClass().getSimpleName());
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

    /**
     * Empty default, so Refreshable screens that need no refresh do not have to override it.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this lets EasyPermissions route the outcome to onPermissionsGranted or
        // onPermissionsDenied below.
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
