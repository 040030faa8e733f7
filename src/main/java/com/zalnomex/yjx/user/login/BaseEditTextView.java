/*
 * Base class for the login input fields. On construction it applies shared styling from resources,
 * places the subclass's optional left and right drawables beside the text and removes the
 * background. It then calls setupStyle so a subclass can override those defaults. The abstract
 * getters run inside the superclass constructor, before the subclass's own fields are initialised.
 * A LoadingListener can be attached by the owning screen and is released when the view leaves the
 * window.
 */
package com.zalnomex.yjx.user.login;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zalnomex.payment.R;

public abstract class BaseEditTextView extends AppCompatEditText{
    /**
     * Field initialisers run right after super(), so resources is already set when the constructor
     * body calls initView.
     */
    protected Resources resources = getResources();
    protected int drawablePadding = 0;
    protected LoadingListener userCallback;

    public LoadingListener getUserCallback() {
        return userCallback;
    }

    public void setUserCallback(LoadingListener userCallback) {
        this.userCallback = userCallback;
    }

    public BaseEditTextView(Context context) {
        super(context);
        initView();
    }

    public BaseEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setHintTextColor(resources.getColor(R.color.dark_grey));
        setHint(resources.getText(getHintStrRes()));
        setPadding(0, (int) resources.getDimension(R.dimen.DIMEN_40PX), 0, (int) resources.getDimension(R.dimen.DIMEN_40PX));
        // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX to avoid
        // converting twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.DIMEN_28PX));
        setCompoundDrawablePadding((int) resources.getDimension(R.dimen.DIMEN_42PX));
        applyDrawables();
        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true, and so consumes the event, only for an Enter key event. IME
                // actions arrive with a null event and fall through to the default handling.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        // Runs last so that subclass styling can override the defaults set above.
        setupStyle();
    }

    public abstract void setupStyle();

    public String getInputStr() {
        return getText().toString();
    }

    /**
     * 获取到左端的drawable
     * @return 返回的drawable可空
     */
    public abstract Drawable getLeftDrawable();

    /**
     * 获取到右端的drawable
     * @return 返回的drawable可空
     */
    public abstract Drawable getRightDrawable();

    /**
     * 获取到hint的string资源id
     * @return 提示字符串的资源id
     */
    public abstract int getHintStrRes();

    /**
     * 应用设置好的drawable，并且移除背景
     */
    protected void applyDrawables() {
        Drawable leftDrawable = getLeftDrawable();
        if(leftDrawable != null) {
            // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with whatever
            // bounds the drawable has, so bounds are set first.
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getMinimumHeight());
        }
        Drawable rightDrawable = getRightDrawable();
        if(rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getMinimumHeight());
        }
        setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        // Resource id 0 removes the background.
        setBackgroundResource(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Dropping the listener on detach releases the screen that set it. A view attached again
        // later needs setUserCallback called again.
        if(userCallback != null) {
            userCallback = null;
        }
    }
}
