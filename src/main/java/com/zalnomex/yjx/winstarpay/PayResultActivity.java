/*
 * Shows the outcome of a payment from the "pay_result" extra, "success" or "fail", by setting the
 * icon, title, status text and button label. The button label uses PayManager's configured success
 * or fail text when that text is non-empty, and a built-in label otherwise. Tapping the button on
 * a success result tells PayManager.payHandler that the payment finished, then closes the screen.
 * The back icon only closes.
 */
package com.zalnomex.yjx.winstarpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class PayResultActivity extends Activity implements View.OnClickListener {
    private ImageView ivResult;
    private ImageView ivBack;
    private TextView tvStatus;
    private TextView tvTitle;
    private Button btnResult;
    /**
     * Read once in loadPayResult. Only "success" and "fail" change the views.
     */
    private String payResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result_other);
        initViews();
        // initViews must run before loadPayResult because showPayResult writes into the view
        // fields that initViews looks up.
        loadPayResult();
    }

    private void initViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivResult = (ImageView) findViewById(R.id.iv_pay_result);
        btnResult = (Button) findViewById(R.id.btn_pay_result);
        tvStatus = (TextView) findViewById(R.id.tv_pay_status);
        btnResult.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pay_result) {
            // Only a success result reaches the payment handler. On fail, the button just closes
            // this screen, and the selection screen that stayed open underneath can be used to try
            // again.
            if (payResult.equals("success")) {
                // payHandler is a static field that may be unset, so the check skips the callback
                // in that case.
                if (PayManager.payHandler != null) {
                    PayManager.payHandler.onPayFinished(this);
                }
            }
            finish();
        } else if (v.getId()==R.id.iv_back){
            finish();
        }
    }

    private void loadPayResult() {
        Intent intent = getIntent();
        payResult = intent.getStringExtra("pay_result");
        showPayResult();
    }

    private void showPayResult() {
        // Any value other than these two leaves the layout's defaults in place.
        if (payResult.equals("success")) {
            ivResult.setImageResource(R.mipmap.icon_pay_success);
            tvTitle.setText("支付成功");
            tvStatus.setText("支付成功");
            if (!TextUtils.isEmpty(PayManager.getInstance().getSuccessText())) {
                btnResult.setText(PayManager.getInstance().getSuccessText());
            } else {
                btnResult.setText("支付成功");
            }
        } else if (payResult.equals("fail")) {
            ivResult.setImageResource(R.mipmap.icon_pay_fail);
            tvTitle.setText("重新支付");
            tvStatus.setText("支付失败");
            if (!TextUtils.isEmpty(PayManager.getInstance().getFailText())) {
                btnResult.setText(PayManager.getInstance().getFailText());
            } else {
                btnResult.setText("重新支付");
            }
        }
    }


}
