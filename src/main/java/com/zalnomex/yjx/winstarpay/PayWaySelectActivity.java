/*
 * Lets the user pick WeChat, Alipay or UnionPay, then starts the matching helper with the
 * OrderInfo passed in the "orderInfo" extra and turns the outcome into a result screen.
 * PayManager's pay-way codes decide which options are shown. Outcomes arrive as "pay_result"
 * values through a local broadcast receiver, which is registered in onCreate and unregistered in
 * onDestroy. A success opens PayResultActivity and closes this screen, a cancel is only logged,
 * and anything else opens the failure screen while keeping this one for another try. checkedId
 * carries the current choice from the radio group to the pay button.
 */
package com.zalnomex.yjx.winstarpay;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnomex.yjx.AliPayHelper;
import com.zalnomex.yjx.UnionPayHelper;
import com.zalnomex.yjx.wxapi.WeChatPayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式选择
 */
public class PayWaySelectActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private RadioGroup rgPayWay;
    private Button btnPay;
    private Context context = this;
    private ImageView ivBack;
    private TextView tvTitle;
    private PayResultReceiver receiver;
    private RadioButton rbWechatPay;
    private RadioButton rbAliPay;
    private RadioButton rbUpPay;
    private View lineUpAli;
    private View lineDownUpPay;
    private View lineUpWechat;
    /**
     * Matched in onRequestPermissionsResult, so that only the answer to the NFC request resumes a
     * UnionPay payment.
     */
    private static final int REQUEST_PERMISSION_CODE = 1000;
    /**
     * Starts on WeChat, so paying works without a tap when that option is shown. View.NO_ID here
     * makes the pay button show the choose-a-method toast instead.
     */
    private int checkedId = R.id.rb_wechatpay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paywayselect);
        initViews();
        registerPayReceiver();
    }

    private OrderInfo getOrderInfo() {
        // Read fresh each time a payment starts. The cast expects the sender to have put an
        // OrderInfo under "orderInfo".
        OrderInfo orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        return orderInfo;
    }

    private void initViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rgPayWay = (RadioGroup) findViewById(R.id.rg_payway);
        btnPay = (Button) findViewById(R.id.btn_pay);
        rbWechatPay = (RadioButton) findViewById(R.id.rb_wechatpay);
        rbAliPay = (RadioButton) findViewById(R.id.rb_alipay);
        rbUpPay = (RadioButton) findViewById(R.id.rb_uppay);
        lineUpAli = findViewById(R.id.line_up_ali);
        lineDownUpPay = findViewById(R.id.line_down_uppay);
        lineUpWechat = findViewById(R.id.line_up_wechet);
        tvTitle.setText(getString(R.string.tip_do_pay));
        ivBack.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        rgPayWay.setOnCheckedChangeListener(this);
        loadPayWays();
    }


    /**
     * 加载支付方式
     */
    private void loadPayWays() {
        List<String> payWays = PayManager.getInstance().getPayWays();
        // A null or empty list from PayManager falls back to all three codes, so every option is
        // shown.
        if (payWays == null || payWays.size() == 0) {
            payWays = new ArrayList<>();
            payWays.add("991");
            payWays.add("992");
            payWays.add("999");
        }
        updatePayWayVisibility(payWays);
    }

    /**
     * Each code toggles one radio button together with its divider line: "991" for WeChat, "992"
     * for Alipay and "999" for UnionPay. Other codes in the list are ignored.
     */
    private void updatePayWayVisibility(List<String> payWays) {
        if (payWays.contains("991")) {
            rbWechatPay.setVisibility(View.VISIBLE);
            lineUpWechat.setVisibility(View.VISIBLE);
        } else {
            rbWechatPay.setVisibility(View.GONE);
            lineUpWechat.setVisibility(View.GONE);
            // WeChat is the default choice, so hiding it must also clear checkedId. Otherwise a
            // hidden option could still be paid with.
            if (checkedId == R.id.rb_wechatpay) {
                checkedId = View.NO_ID;
            }
        }
        if (payWays.contains("992")) {
            rbAliPay.setVisibility(View.VISIBLE);
            lineUpAli.setVisibility(View.VISIBLE);
        } else {
            rbAliPay.setVisibility(View.GONE);
            lineUpAli.setVisibility(View.GONE);
        }
        if (payWays.contains("999")) {
            rbUpPay.setVisibility(View.VISIBLE);
            lineDownUpPay.setVisibility(View.VISIBLE);
        } else {
            rbUpPay.setVisibility(View.GONE);
            lineDownUpPay.setVisibility(View.GONE);
        }


    }

    private void registerPayReceiver() {
        receiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter();
        // The action must match the one the result broadcasts use. LocalBroadcastManager delivers
        // only within this app's process.
        filter.addAction("com.zalnomex.yjx.winstarpay.payresult");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pay) {
            // Dispatches on checkedId rather than asking the RadioGroup, so the default WeChat
            // choice counts even before any tap.
            if (checkedId == R.id.rb_uppay) {
                startUnionPay();
            } else if (checkedId == R.id.rb_alipay) {
                // All three payment helpers share the same callback object.
                new AliPayHelper().pay(this, getOrderInfo(), callback);

            } else if (checkedId == R.id.rb_wechatpay) {
                new WeChatPayHelper(context).pay(getOrderInfo(), callback);
            } else {
                Toast.makeText(context, "请选择合适的支付方式", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }

    }

    PayCallback callback = new PayCallback() {
        @Override
        public void onPay() {
            // "99999" matches none of the receiver's success or cancel values.
            PayManager.notifyPayResult(PayWaySelectActivity.this, "99999");
        }
    };

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Also receives View.NO_ID (-1) if the group is cleared, which leads to the toast when pay
        // is pressed.
        this.checkedId = checkedId;


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards "pay_result" values of success, fail or cancel, in any letter case, to
        // PayManager in lowercase. The request and result codes are not checked. Any other value,
        // or missing data, does nothing.
        String result = "";
        if (data != null) {
            result = data.getExtras() != null ? data.getExtras().getString("pay_result") : null;
            if (result != null) {
                if (result.equalsIgnoreCase("success")) {
                    PayManager.notifyPayResult(context, "success");
                } else if (result != null && result.equalsIgnoreCase("fail")) {
                    PayManager.notifyPayResult(context, "fail");
                } else if (result != null && result.equalsIgnoreCase("cancel")) {
                    PayManager.notifyPayResult(context, "cancel");
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after unregistering keeps a second call from unregistering the
        // receiver twice.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * 触发银联支付
     */
    private void startUnionPay() {
        // Runtime permission checks exist from API 23. Older versions have no runtime check, so
        // payment starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            int hasWriteContactsPermission = context.checkSelfPermission(
                    Manifest.permission.NFC);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                // The payment resumes in onRequestPermissionsResult once the user answers the
                // request.
                requestPermissions(new String[]{Manifest.permission.NFC}, REQUEST_PERMISSION_CODE);
            } else {
                new UnionPayHelper().pay(context, getOrderInfo(), callback);
            }
        } else {
            new UnionPayHelper().pay(context, getOrderInfo(), callback);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was interrupted, and then nothing happens. Only
        // the first result is checked, because one permission was requested.
        if (requestCode == REQUEST_PERMISSION_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new UnionPayHelper().pay(context, getOrderInfo(), callback);
            } else {
                Toast.makeText(context, "完成支付需要NFC权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 接收支付结果
     */
    class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String result = intent.getStringExtra("pay_result");
            // "9000"/"success" and "6001"/"cancel" are compared exactly here, so letter case
            // matters, unlike in onActivityResult.
            if (result.equals("9000") || result.equals("success")) {
                Intent intent2 = new Intent(PayWaySelectActivity.this, PayResultActivity.class);
                intent2.putExtra("pay_result", "success");
                startActivity(intent2);
                // Finishing here means pressing back on the result screen does not return to the
                // method choice.
                finish();
            } else if (result.equals("6001") || result.equals("cancel")) {
                Log.i("PayResultActivity", "------------取消支付------------");
            } else {
                Intent intent3 = new Intent(PayWaySelectActivity.this, PayResultActivity.class);
                intent3.putExtra("pay_result", "fail");
                // This screen stays open under the failure screen so the user can choose again.
                startActivity(intent3);
            }


        }
    }

}
