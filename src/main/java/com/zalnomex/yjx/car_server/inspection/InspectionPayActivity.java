/*
 * Confirmation and payment screen for an inspection order. It reads an InspectionModel from the
 * intent, shows its details, and lets the user pick a coupon, which sets the coupon id on the
 * model and recomputes the shown amount. On confirm, an InspectionCommitPresenter over
 * createSubmitInspectionLoader() reads the model through getModel. It answers through showMessage,
 * whose string is used as the order number for PayManager, after which the screen closes. A coupon
 * must be chosen before confirming, because the presenter reads the model at that moment.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.car_server.InspectionModel;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCoupon;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCouponActivity;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCouponRequest;
import com.zalnomex.yjx.util.FormatUtil;
import com.zalnomex.yjx.util.PayUtil;

public class InspectionPayActivity extends BaseActivity implements InspectionModelContract.View2 {

    /**
     * Shared by createIntent and readIntentData, so both must use the same key.
     */
    private static final String KEY_INSPECTION_MODEL = "extra_key_inspection_model";

    @BindView(R.id.tv_car_host)
    TextView tvCarHost;
    @BindView(R.id.tv_host_phone)
    TextView tvHostPhone;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.tv_check_location)
    TextView tvCheckLocation;
    @BindView(R.id.tv_inspection_price)
    TextView tvInspectionPrice;
    @BindView(R.id.order_coupon)
    TextView orderCoupon;
    @BindView(R.id.tv_order_amount)
    TextView amountTv;

    /**
     * A null value means no coupon is selected; it is set only through onActivityResult.
     */
    private NewCoupon coupon;
    private InspectionModel inspectionModel;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    public static Intent createIntent(Context context, InspectionModel inspectionModel) {
        Intent intent = new Intent(context, InspectionPayActivity.class);
        // The model travels as a Serializable extra and is read back with getSerializableExtra.
        intent.putExtra(KEY_INSPECTION_MODEL, inspectionModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_pay);
        ButterKnife.bind(this);

        initToolbar();
        readIntentData();
        // readIntentData already calls finish when the model is missing, but finish does not end
        // onCreate, so this return keeps showOrderDetails from dereferencing null.
        if (inspectionModel == null) {
            return;
        }
        showOrderDetails();
    }

    private void initToolbar() {
        ToolbarHelper
                .bind(this)
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitle(getString(R.string.inspection_confirm_order));
    }

    private void readIntentData() {
        if (getIntent().hasExtra(KEY_INSPECTION_MODEL)) {
            inspectionModel = (InspectionModel) getIntent().getSerializableExtra(KEY_INSPECTION_MODEL);
        }

        if (inspectionModel == null) {
            Logger2.logWarning("=== 审车信息为空 ===");
            showToast("审车信息为空， 请重试");
            finish();
        }
    }

    private void showOrderDetails() {
        tvCarHost.setText(inspectionModel.getPersonName());
        tvHostPhone.setText(inspectionModel.getPhoneNo());
        tvCarNo.setText(inspectionModel.getPlateNumber());
        // The duty time is formatted as year-month-day hour:minute before display.
        tvDateTime.setText(FormatUtil.formatDate(inspectionModel.getDutyTime(), "yyyy-MM-dd HH:mm", false));
        tvCheckLocation.setText(inspectionModel.getInspectionLocation());
        tvInspectionPrice.setText(inspectionModel.getInspectionPrice());
        // The initial amount is the full check cost with no coupon; refreshAmount rewrites the
        // same line once a coupon is chosen.
        amountTv.setText(getString(R.string.order_amount, FormatUtil.formatMoney(inspectionModel.getCheckCost())));
    }

    @NonNull
    public InspectionModelContract.Presenter providePresenter() {
        return new InspectionCommitPresenter(ServiceFactory.createSubmitInspectionLoader());
    }

    @Override
    public void showMessage(String message) {
        // The presenter's message is treated as the order number, so any other string it sends
        // would be passed to the payment call.
        startPay(message);
    }

    @Override
    public InspectionModel getModel() {
        return inspectionModel;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    private void applyCoupon() {
        if (coupon == null) {
            // Clears the model's coupon id so that a previously selected coupon is not submitted.
            inspectionModel.setCouponId(null);
            orderCoupon.setText("未使用");
        } else {
            inspectionModel.setCouponId(coupon.getId());
            orderCoupon.setText(coupon.getRule());
        }
    }

    /**
     * Subtracts the coupon price and floors the result at zero. For example, a cost of 100 with a
     * coupon of 30 shows 70, and a coupon of 120 shows 0 instead of -20.
     */
    public void refreshAmount() {
        double amount = inspectionModel.getCheckCost();
        if (coupon != null) {
            amount -= coupon.getPrice();
        }
        if (amount < 0)
            amount = 0;

        amountTv.setText(getString(R.string.order_amount, FormatUtil.formatMoney(amount)));
    }

    private void startPay(String orderNo) {
        PayManager.startPay(this,
                PayUtil.createDefaultCashier(),
                PayUtil.createOrderInfo(orderNo, PayConstants.PAY_TYPE_4));
        // The screen closes right after starting payment and does not wait for a payment result.
        finish();
    }

    @OnClick({R.id.inspection_confirm, R.id.use_coupon_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.inspection_confirm:
                ((InspectionModelContract.Presenter) getPresenter()).loadInspection();
                break;
            case R.id.use_coupon_view:
                // The current coupon is passed along with the request, and the choice comes back
                // through onActivityResult.
                NewCouponActivity.startForResult(this, new NewCouponRequest(1, null, 2, 1), coupon);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handleActivityResult decides whether this result is a coupon pick; the listener then
        // stores the coupon and updates both the model's coupon id and the shown amount.
        NewCouponActivity.handleActivityResult(data, requestCode, resultCode, new NewCouponActivity.CouponSelectListener() {
            @Override
            public void onCouponSelected(NewCoupon _coupon) {
                coupon = _coupon;
                applyCoupon();
                refreshAmount();
            }
        });
    }

}
