/*
 * Shows the result screen after a payment and lets the user share the order through a dialog. The
 * intent built by createIntent carries the order id, and onCreate reads it into a field. Tapping
 * the coupon image opens a ShareDialog that receives that id. The toolbar's back icon just
 * finishes the activity.
 */
package com.zalnomex.yjx.weekend_promo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.R;

public  class PaySuccessActivity extends AppCompatActivity implements View.OnClickListener{


    private ImageView sendCouponButton;
    private String orderId;

    /**
     * Sets FLAG_ACTIVITY_NEW_TASK so the intent can be started from a context that is not an
     * activity, such as the application context.
     */
    public static Intent createIntent(Context appContext, String orderId){
        Intent intent = new Intent(appContext,PaySuccessActivity.class);
        intent.putExtra("orderId",orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekend_paysuccess);
        readOrderId();
        initViews();
        initToolbar();
    }

    private void initToolbar() {
        ToolbarHelper.bind(this)
                .setTitle(getString(R.string.promo_pay_result))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void readOrderId() {
        // This is null when the intent has no "orderId" extra. The value is only read later, when
        // the share dialog is built.
        orderId = getIntent().getStringExtra("orderId");
    }

    private void initViews() {
        sendCouponButton = (ImageView)findViewById(R.id.weekend_send_coupon);
        sendCouponButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.weekend_send_coupon:
                showShareDialog();
                break;
        }
    }

    private void showShareDialog() {
        // The activity is passed twice: as the dialog's context and as the activity the share is
        // started from.
        final ShareDialog dialog = new ShareDialog(this,this,orderId);
        dialog.show();
    }

}
