/*
 * Provides a code-built dialog base that subclasses extend with a message area and an optional
 * OK/cancel bar. A subclass calls initViews to build the layout, which assigns rootLayout,
 * messageView and both buttons. Until then those fields are null, and most setters check for that.
 * Focus changes and onStop become the onShow and onHide hooks, button clicks become
 * onPositiveClick and onNegativeClick, and the back key becomes onBackPressed. All of these hooks
 * are empty here for subclasses to override. Message and button updates are handed to
 * HandlerUtil.runOnMainThread with the stored context rather than applied directly.
 */
package com.brivono.facelib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivono.facelib.util.FaceLibUtils.HandlerUtil;
import com.brivono.facelib.util.Strings;

public abstract class BaseDialog extends Dialog implements DialogInterface.OnDismissListener {
    protected Context context;
    private RelativeLayout rootLayout;
    protected LinearLayout buttonBar;
    protected Button positiveButton;
    protected Button negativeButton;
    protected TextView messageView;
    boolean dismissed;
    /**
     * Kept in a field so that a gravity set before initViews is applied when the root layout is
     * built.
     */
    private int gravity = Gravity.CENTER;

    public BaseDialog(Context c) {
        this(c, android.R.style.Theme_Dialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog listens to its own dismissal and is made non-cancelable, so the default
        // cancel paths do not close it. Only a subclass decides when it closes.
        setOnDismissListener(this);
        setCancelable(false);
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        // Gaining focus calls onShow and losing it calls onHide. Because onStop also calls onHide,
        // subclass onHide code can run twice for one close.
        if (hasFocus) {
            onShow();
        } else {
            onHide();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    protected void onHide() {
    }

    protected void onShow() {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onHide();
    }

    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key-down is consumed by returning true. Back only triggers onBackPressed, which is
        // empty here, so the dialog stays open unless a subclass dismisses it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
    }

    protected void dismissDialog() {
        this.dismiss();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back key-up returns false, while every other key-up is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * Dismisses through HandlerUtil.runOnMainThread with the stored context instead of calling
     * dismiss on the current thread.
     */
    public void dismissSafely() {
        HandlerUtil.runOnMainThread(context, new Runnable() {
            public void run() {
                BaseDialog.this.dismiss();
            }
        });
    }

    public void show() {
        // Showing is skipped when the dialog is already visible. Any exception from Dialog.show is
        // caught and ignored, so the caller gets no error if showing fails.
        if (!this.isShowing())
            try {
                super.show();
            } catch (Exception ex) {
            }
    }

    protected void initMessageView(LinearLayout root) {
        // Creates a centered TextView with 15 px padding on every side and medium text. initViews
        // places it inside the scrolling layout.
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setPadding(15, 15, 15, 15);
        messageView.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        root.addView(messageView);
    }

    protected void initButtons(LinearLayout root) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        root.setBackgroundResource(android.R.drawable.bottom_bar);
        root.setLayoutParams(params);
        root.setOrientation(LinearLayout.HORIZONTAL);
        positiveButton = new Button(context);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onPositiveClick();
            }
        });
        positiveButton.setText(Strings.current.get("icbc_ok"));
        negativeButton = new Button(context);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onNegativeClick();
            }
        });
        negativeButton.setText(Strings.current.get("cancel"));
        // Both buttons share one LayoutParams with weight 1, so they split the bar's width
        // equally.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        param.topMargin = 8;
        param.weight = 1f;
        positiveButton.setLayoutParams(param);
        negativeButton.setLayoutParams(param);
        root.addView(positiveButton);
        root.addView(negativeButton);
        // The bar starts hidden, and only updateButtons or setButtonBarVisible make it visible.
        root.setVisibility(View.GONE);
    }

    public void setGravity(int gravity) {
        // When the root layout does not exist yet, the gravity is only stored, and initViews
        // applies it later.
        this.gravity = gravity;
        if (rootLayout != null) {
            rootLayout.setGravity(this.gravity);
        }

    }

    /**
     * Does nothing until initViews has built rootLayout.
     */
    public void setRootVisibility(int visibility) {
        if (rootLayout != null) {
            rootLayout.setVisibility(visibility);
        }
    }

    protected void initViews() {
        // Builds rootLayout holding a vertical LinearLayout, which contains a 1 px spacer, a
        // ScrollView wrapping the message, and the button bar. The result is then set as the
        // content view. This must run before any setter that needs the views.
        rootLayout = new RelativeLayout(context);
        rootLayout.setBackgroundResource(android.R.color.white);
        rootLayout.setGravity(gravity);
        WindowManager.LayoutParams masterParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);

        rootLayout.setLayoutParams(masterParams);
        LinearLayout root = new LinearLayout(context);
        WindowManager.LayoutParams rootParams = new WindowManager.LayoutParams();
        rootParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        rootParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(rootParams);

        View v = new View(context);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        param.height = 1;
        v.setLayoutParams(param);
        root.addView(v);

        ScrollView scrollView = new ScrollView(context);
        LinearLayout.LayoutParams svParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the scroll area take whatever height the spacer and button bar leave free.
        svParam.weight = 1.0f;
        scrollView.setLayoutParams(svParam);
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(Color.GREEN);
        layout.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout);
        initMessageView(layout);
        root.addView(scrollView);
        buttonBar = new LinearLayout(context);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        initButtons(buttonBar);
        root.addView(buttonBar, buttonParams);
        rootLayout.addView(root);
        setContentView(rootLayout);
    }

    protected void onPositiveClick() {
    }

    protected void onNegativeClick() {
    }

    /**
     * The bar shows when at least one button is wanted. For example, (true, false) shows the bar
     * with only OK, and (false, false) hides the whole bar.
     */
    protected void updateButtons(final boolean positive, final boolean negative) {
        HandlerUtil.runOnMainThread(context, new Runnable() {
            @Override
            public void run() {
                if (buttonBar != null)
                    buttonBar.setVisibility(positive || negative ? View.VISIBLE : View.GONE);
                if (positiveButton != null)
                    positiveButton.setVisibility(positive ? View.VISIBLE : View.GONE);
                if (negativeButton != null)
                    negativeButton.setVisibility(negative ? View.VISIBLE : View.GONE);
            }
        });
    }

    protected void setButtonBarVisible(boolean visible) {
        // Has no null check, so calling it before initViews throws NullPointerException because
        // buttonBar is assigned there.
        buttonBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setMessage(final String message) {
        if (messageView != null) {
            HandlerUtil.runOnMainThread(context, new Runnable() {
                @Override
                public void run() {
                    // A null message hides the view. A later non-null message only sets the text
                    // and does not make the view visible again, so setMessageVisible is needed for
                    // that.
                    if (message == null) {
                        messageView.setVisibility(View.GONE);
                    } else {
                        messageView.setText(message);
                    }
                }
            });
        }
    }

    protected void setMessageVisible(final boolean visible) {
        if (messageView != null) {
            HandlerUtil.runOnMainThread(context, new Runnable() {
                @Override
                public void run() {
                    messageView.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });
        }
    }
}
