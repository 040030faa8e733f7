/*
 * Implements MessageView with short toasts and one lazily created ProgressDialog that is reused
 * across calls. Every progress overload funnels into the three-argument showProgress, which
 * creates or reuses the dialog, updates it and shows it if it is hidden.
 */
package com.welrevo.mvpbase.presentation;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

public class ProgressDialogView implements MessageView {
    private Context context;
    private ProgressDialog progressDialog;

    public ProgressDialogView(Context context) {
        this.context = context;
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        // Resource ids are resolved to strings through the stored context.
        showToast(context.getResources().getString(resId));
    }

    public void showProgress(int msgId) {
        showProgress(context.getResources().getString(msgId));
    }

    public void showProgress(String message) {
        showProgress(message, null, null);
    }

    @Override
    public void showTitledProgress(String title,String msg) {
        showProgress(msg, title, null);
    }


    @Override
    public void showProgress(String message, String title, View contentView) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        } else {
            // Swapping in a content view first dismisses the dialog, so it is shown again below
            // with the new layout.
            if (contentView != null) {
                progressDialog.dismiss();
            }
        }
        updateDialog(message, title, contentView);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void updateDialog(String message, String title, View view) {
        // A null message is rejected, e.g. showProgress((String) null) throws before show is
        // reached.
        if (message == null) {
            throw new IllegalArgumentException("Progress dialog must contain msg");
        }
        progressDialog.setMessage(message);
        // An empty or null title keeps any title set by an earlier call.
        if (!TextUtils.isEmpty(title)) {
            progressDialog.setTitle(title);
        }
        if (view != null) {
            progressDialog.setContentView(view);
        }
    }

    public void hideProgress() {
        // Does nothing if no dialog was ever created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
