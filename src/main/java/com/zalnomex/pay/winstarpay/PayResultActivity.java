/*
 * Shows the outcome screen for a payment from the pay_result extra: success or fail picks the
 * image, title, status and button label, with button labels taken from PayManager's config when
 * set. Pressing the button after a success hands this activity to the config's PayHandler through
 * onPayStart and then closes; the back icon and any failure just close it.
 */
package com.zalnomex.pay.winstarpay;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnomex.pay.R;

public class PayResultActivity extends Activity implements View.OnClickListener{
    private ImageView backImage;
    private TextView titleText;
    private ImageView resultImage;
    private TextView statusText;
    private Button actionButton;
    private String payResult;
    private PayHandler paymentProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step reads the config, so without one the screen closes before its layout is
        // inflated.
        if (PayManager.getConfig() == null) {
            finish();
            return;
        }
        setContentView(R.layout.pay_result_other);

        initViews();
        initData();

        // Captured once here; onClick checks the current config's handler but calls this stored
        // one.
        paymentProcessor = PayManager.getConfig().getHandler();
    }

    private void initViews(){
        backImage = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView)findViewById(R.id.tv_title);
        resultImage = (ImageView)findViewById(R.id.iv_pay_result);
        actionButton = (Button)findViewById(R.id.btn_pay_result);
        statusText = (TextView)findViewById(R.id.tv_pay_status);
        actionButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }

    private void initData(){
        payResult = getIntent().getStringExtra("pay_result");
        showPayResult();
    }

    private void showPayResult(){
        // Only the exact strings success and fail change the views; any other value keeps the
        // layout's defaults.
        if(payResult.equals("success")){
            resultImage.setImageResource(R.mipmap.icon_pay_success);
            titleText.setText("支付成功");
            statusText.setText("支付成功");

            // A configured label wins; null or empty falls back to the fixed text.
            if(!TextUtils.isEmpty(PayManager.getConfig().getSuccessText())){
                actionButton.setText(PayManager.getConfig().getSuccessText());
            }else{
                actionButton.setText("支付成功");
            }
        }else if(payResult.equals("fail")){
            resultImage.setImageResource(R.mipmap.icon_pay_fail);
            titleText.setText("重新支付");
            statusText.setText("支付失败");
            if(!TextUtils.isEmpty(PayManager.getConfig().getRetryText())){
                actionButton.setText(PayManager.getConfig().getRetryText());
            }else{
                actionButton.setText("重新支付");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_pay_result){
            // Only a success click calls onPayStart; either way the screen then closes.
            if(payResult.equals("success")){
                if(PayManager.getConfig().getHandler()!=null){
                    paymentProcessor.onPayStart(PayResultActivity.this);
                }
            }
            finish();
        }else if(v.getId() == R.id.iv_back){
            finish();
        }
    }
}
