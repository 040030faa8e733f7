/*
 * SMS-code field built on BaseEditTextView. It supplies its hint and code icon, allows digits only
 * with a 6-character cap, and reports through the inherited userCallback. The watcher sends true
 * when the text reaches 6 characters and false at any shorter length, so the listener learns both when the
 * code becomes complete and when it stops being complete.
 */
package com.zalnomex.yjx.user.login;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.zalnomex.payment.R;

public class VerifyCodeInputView extends BaseEditTextView {
    public VerifyCodeInputView(Context context) {
        super(context);
    }

    public VerifyCodeInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getHintStrRes() {
        return R.string.hint_verification_code;
    }

    @Override
    public Drawable getLeftDrawable() {
        return resources.getDrawable(R.mipmap.icon_verify_code);
    }

    @Override
    public Drawable getRightDrawable() {
        return null;
    }

    @Override
    public void setupStyle() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // With a 6-character cap, length 6 is the largest length the watcher below can ever
        // receive.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any length below 6 sends false. For example, clearing the whole code at once
                // reports the incomplete state.
                if (userCallback != null) {
                    if (s.length() == 6) {
                        userCallback.setLoading(true);
                    } else {
                        userCallback.setLoading(false);
                    }
                }
            }
        });
    }
}
