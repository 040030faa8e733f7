/*
 * Phone-number field built on BaseEditTextView. It supplies its hint and phone icon, allows digits
 * only with an 11-character cap, and reports whether the number is complete through the inherited
 * userCallback. The watcher sends true when the text reaches 11 characters and false at any
 * shorter length, so the listener hears both when a full number is reached and when it is left.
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

public class PhoneNumberInputView extends BaseEditTextView {
    public PhoneNumberInputView(Context context) {
        super(context);
    }

    public PhoneNumberInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getHintStrRes() {
        return R.string.hint_phone_no;
    }

    @Override
    public Drawable getLeftDrawable() {
        return resources.getDrawable(R.mipmap.icon_phone);
    }

    @Override
    public Drawable getRightDrawable() {
        return null;
    }

    @Override
    public void setupStyle() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // With an 11-character cap, the length-11 check below is the largest length the watcher
        // can ever see.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any length below 11 sends false. For example, clearing a full number at once
                // reports it as incomplete.
                if (userCallback != null) {
                    if (s.length() == 11) {
                        userCallback.setLoading(true);
                    } else {
                        userCallback.setLoading(false);
                    }
                }
            }
        });
    }
}
