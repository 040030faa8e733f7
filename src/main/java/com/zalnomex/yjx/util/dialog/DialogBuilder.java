package com.zalnomex.yjx.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.zalnomex.payment.R;

/**
 * Builds the app's plain message dialog: a title, a message and up to two buttons. A button
 * runs its listener with the tapped view and then closes the dialog. A button without text is
 * hidden.
 */
public class DialogBuilder {
    private final Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private boolean cancelable = true;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setTitle(int titleRes) {
        return setTitle(context.getText(titleRes));
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setMessage(int messageRes) {
        return setMessage(context.getText(messageRes));
    }

    public DialogBuilder setPositiveText(CharSequence text) {
        this.positiveText = text;
        return this;
    }

    public DialogBuilder setPositiveText(int textRes) {
        return setPositiveText(context.getText(textRes));
    }

    public DialogBuilder setNegativeText(CharSequence text) {
        this.negativeText = text;
        return this;
    }

    public DialogBuilder setNegativeText(int textRes) {
        return setNegativeText(context.getText(textRes));
    }

    public DialogBuilder setPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeListener(View.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public Dialog create() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_builder);
        dialog.setCancelable(cancelable);
        TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView messageView = (TextView) dialog.findViewById(R.id.dialog_message);
        setText(titleView, title);
        setText(messageView, message);
        // Links in a spanned message (such as the privacy dialog's) stay clickable.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        bindButton(dialog, (TextView) dialog.findViewById(R.id.dialog_positive), positiveText, positiveListener);
        bindButton(dialog, (TextView) dialog.findViewById(R.id.dialog_negative), negativeText, negativeListener);
        return dialog;
    }

    public Dialog show() {
        Dialog dialog = create();
        dialog.show();
        return dialog;
    }

    private static void setText(TextView view, CharSequence text) {
        if (text == null || text.length() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    private static void bindButton(final Dialog dialog, TextView button, CharSequence text,
                                   final View.OnClickListener listener) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
