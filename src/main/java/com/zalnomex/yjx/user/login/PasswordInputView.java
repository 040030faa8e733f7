/*
 * Password field built on BaseEditTextView. It supplies its hint and lock icon, hides the text,
 * and reports through the inherited userCallback: true once the text has 6 or more characters,
 * false below that. With setShowBtn(true) an eye icon on the right toggles showing the password.
 */
package com.zalnomex.yjx.user.login;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zalnomex.payment.R;

public class PasswordInputView extends BaseEditTextView {

    private boolean showBtn;
    private boolean passwordShown;

    public PasswordInputView(Context context) {
        super(context);
    }

    public PasswordInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getHintStrRes() {
        return R.string.hint_password;
    }

    @Override
    public Drawable getLeftDrawable() {
        return resources.getDrawable(R.mipmap.icon_password);
    }

    @Override
    public Drawable getRightDrawable() {
        if (!showBtn) {
            return null;
        }
        return resources.getDrawable(passwordShown ? R.mipmap.icon_password_show : R.mipmap.icon_password_hide);
    }

    @Override
    public void setupStyle() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (userCallback != null) {
                    userCallback.setLoading(s.length() >= 6);
                }
            }
        });
    }

    /**
     * Shows or removes the eye icon that toggles the password's visibility.
     */
    public void setShowBtn(boolean showBtn) {
        this.showBtn = showBtn;
        applyDrawables();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (showBtn && right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            passwordShown = !passwordShown;
            setTransformationMethod(passwordShown ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            setSelection(getText().length());
            applyDrawables();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
