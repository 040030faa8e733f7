package com.welrevo.mvpbase.presentation.lce.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.welrevo.mvpbase.R;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

/**
 * Error and empty state of an LCE screen: a hint image, a message and a button. The button calls
 * the OnErrorProcessListener, or without one reloads the bound view.
 */
public class ErrorView extends LinearLayout {

    public interface OnErrorProcessListener {
        void onErrorProcess();
    }

    private final ImageView hintImageView;
    private final TextView messageView;
    private final Button processButton;
    private OnErrorProcessListener onErrorProcessListener;
    private MvpLceView lceView;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        hintImageView = new ImageView(context);
        addView(hintImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.parseColor("#666666"));
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        processButton = new Button(context);
        processButton.setText(R.string.lce_error_retry);
        processButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onErrorProcessListener != null) {
                    onErrorProcessListener.onErrorProcess();
                } else if (lceView != null) {
                    lceView.loadData(false);
                }
            }
        });
        addView(processButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnErrorProcessListener(OnErrorProcessListener listener) {
        this.onErrorProcessListener = listener;
    }

    /**
     * Shows the config's icon and text (the error text, else the empty text); the button shows
     * while the config enables the error view.
     */
    public void bindConfig(LceViewConfig config, MvpLceView view) {
        this.lceView = view;
        if (config.getErrorIconRes() != 0) {
            setErrorHintImageViewBackgroundResource(config.getErrorIconRes());
        }
        String text = config.getErrorText();
        setErrorMessage(TextUtils.isEmpty(text) ? config.getEmptyText() : text);
        processButton.setVisibility(config.isErrorViewEnabled() ? VISIBLE : GONE);
    }

    /**
     * Binds the config and shows the view.
     */
    public void show(LceViewConfig config, MvpLceView view) {
        bindConfig(config, view);
        setVisibility(VISIBLE);
    }

    public void setErrorMessage(String message) {
        messageView.setText(message);
    }

    public void setErrorProcessButtonText(String text) {
        processButton.setText(text);
        processButton.setVisibility(VISIBLE);
    }

    public void setErrorHintImageViewBackgroundResource(int resId) {
        hintImageView.setBackgroundResource(resId);
    }
}
