/*
 * One tab of the login screen: the tab name over an underline. The selected tab shows blue text
 * and its underline; isSelectedState is how LoginActivity tells the SMS mode from the password
 * mode.
 */
package com.zalnomex.yjx.user.login;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnomex.payment.R;

public class LoginTabView extends LinearLayout {

    private TextView tvName;
    private View underline;
    private boolean selectedState;

    public LoginTabView(Context context) {
        super(context);
        initView();
    }

    public LoginTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tvName = new TextView(getContext());
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.DIMEN_30PX));
        tvName.setPadding(0, (int) getResources().getDimension(R.dimen.DIMEN_15PX), 0,
                (int) getResources().getDimension(R.dimen.DIMEN_15PX));
        addView(tvName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        underline = new View(getContext());
        underline.setBackgroundColor(getResources().getColor(R.color.middle_blue));
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics())));
        setSelectedState(false);
    }

    public void setTabName(String name) {
        tvName.setText(name);
    }

    public void setSelectedState(boolean selected) {
        selectedState = selected;
        tvName.setTextColor(getResources().getColor(selected ? R.color.middle_blue : R.color.dark_grey));
        underline.setVisibility(selected ? VISIBLE : INVISIBLE);
    }

    public boolean isSelectedState() {
        return selectedState;
    }
}
