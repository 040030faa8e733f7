/*
 * Shows the service agreement and privacy policy text and lets the user accept it. The toolbar
 * back icon only closes the screen. The accept button stores true under "isShowPrivacyProtocol",
 * the key SplashPresenter reads to decide whether to ask again. It then returns RESULT_OK (-1)
 * with a matching extra and finishes.
 */
package com.zalnomex.yjx.welcome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.PreferenceStore;

public class PrivacyProtocolActivity extends AppCompatActivity {
    private TextView button;
    private TextView contentView01;
    private TextView contentView02;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_protocol);

        initToolbar();
        initViews();
    }

    private void initToolbar() {
        ToolbarHelper.bind(this)
                .setTitle("服务协议和隐私政策")
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void initViews() {
        button = (TextView)findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceStore.getInstance().putBoolean("isShowPrivacyProtocol",true);
                Intent intent = new Intent(PrivacyProtocolActivity.this, WelcomeActivity.class);
                intent.putExtra("isShowPrivacyProtocol",true);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        contentView01 = (TextView)findViewById(R.id.contentView_01);
        // Colors characters 78 up to but not including 118 of the first resource string red. The
        // string must be at least 118 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableStringBuilder spannableStringBuilder01 = new SpannableStringBuilder(getResources().getText(R.string.privacy_protocol_01));
        spannableStringBuilder01.setSpan(new ForegroundColorSpan(Color.RED),78,118,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView01.setText(spannableStringBuilder01);

        contentView02 = (TextView)findViewById(R.id.contentView_02);
        SpannableStringBuilder spannableStringBuilder02 = new SpannableStringBuilder(getResources().getText(R.string.privacy_protocol_02));
        // Same for the second string, coloring characters 161 through 236.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range uncolored.
        spannableStringBuilder02.setSpan(new ForegroundColorSpan(Color.RED),161,237,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView02.setText(spannableStringBuilder02);
    }
}
