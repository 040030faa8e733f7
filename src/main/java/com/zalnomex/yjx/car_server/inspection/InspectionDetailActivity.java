package com.zalnomex.yjx.car_server.inspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.welrevo.mvpbase.presentation.lce.view.BaseLceActivity;
import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.car_server.InspectionPartner;
import com.zalnomex.yjx.data.user.order.InspectionOrder;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.FormatUtil;
import com.zalnomex.yjx.util.PayUtil;

/**
 * One inspection order (审车订单) by its serial number: car, time, number, pay and order status,
 * station. A valid order can be started, cancelled or moved to another time; an unpaid one is paid
 * through the cashier; an invalid, cancelled or finished one can be deleted. Every change is
 * broadcast to the order list.
 */
public class InspectionDetailActivity extends BaseLceActivity<InspectionOrder, InspectionOrderContract.View2, InspectionOrderContract.Presenter>
        implements InspectionOrderContract.View2 {
    private static final String EXTRA_ORDER_ID = "order_id";
    private static final int REQUEST_TIME = 58;

    TextView carInfo;
    TextView time;
    TextView no;
    TextView payStatus;
    TextView orderStatus;
    TextView merchantName;
    TextView merchantAddress;
    View inspectionLayout;
    View orderLayout;
    View orderPayHint;

    private long dutyTime;

    public static Intent newIntent(Context context, String orderId) {
        return new Intent(context, InspectionDetailActivity.class).putExtra(EXTRA_ORDER_ID, orderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView(View.inflate(this, R.layout.activity_inspection_detail, null));
        ButterKnife.bind(this);
        ToolbarHelper.bind(this).setTitle(getString(R.string.inspection_detail_title))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        loadData(false);
    }

    @NonNull
    @Override
    public InspectionOrderContract.Presenter createPresenter() {
        return new InspectionPresenter2(ServiceFactory.createInspectionOrderUseCase(),
                ServiceFactory.createInspectionSerialNoLoader(), ServiceFactory.createInspectionResultLoader(),
                ServiceFactory.createInspectionModelLoader(), ServiceFactory.createCreateOrderLoader(),
                ServiceFactory.createInspectionPartnerLoader());
    }

    @Override
    public void setData(InspectionOrder data) {
        InspectionOrder.Order order = data.getOrder();
        InspectionPartner partner = data.getPartner();
        carInfo.setText(order.getPlateNumber() + "  " + (order.getCarBrand() == null ? "" : order.getCarBrand()));
        time.setText(order.getDutyTime());
        no.setText(order.getSerialNo());
        payStatus.setText(order.getPayStatusText(getResources()));
        orderStatus.setText(order.getOrderStatus());
        merchantName.setText(partner == null ? "" : partner.getName());
        merchantAddress.setText(partner == null ? "" : partner.getAddress());
        boolean unpaid = order.getPayStatus() == InspectionOrder.Order.PAY_ING;
        inspectionLayout.setVisibility(order.getStatus() == InspectionOrder.Order.ORDER_VALID && !unpaid ? View.VISIBLE : View.GONE);
        orderLayout.setVisibility(unpaid && order.isAvailable() ? View.VISIBLE : View.GONE);
        orderPayHint.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        findViewById(R.id.delete).setVisibility(order.getStatus() == InspectionOrder.Order.ORDER_VALID ? View.GONE : View.VISIBLE);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                DialogUtils.showConfirmDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().cancel();
                    }
                }, R.string.inspection_cancel_confirm);
                break;
            case R.id.start:
                getPresenter().confirm();
                break;
            case R.id.change_time_layout:
                startActivityForResult(ChooseTimeActivity.createIntent(this, dutyTime), REQUEST_TIME);
                break;
            case R.id.change_address_layout:
                // No request moves an order to another station: it is booked anew.
                DialogUtils.showMessage(this, getString(R.string.inspection_change_address_hint), null);
                break;
            case R.id.delete:
                DialogUtils.showConfirmDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().shutdown();
                    }
                }, R.string.inspection_delete_confirm);
                break;
            case R.id.pay_order:
                getPresenter().commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TIME && resultCode == RESULT_OK && data != null) {
            getPresenter().setDutyTime(data.getLongExtra(ChooseTimeActivity.EXTRA_TIME_MILLISECOND, 0));
        }
    }

    @Override
    public LceViewConfig mapError(Throwable throwable, boolean pullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(throwable, context);
    }

    @Override
    public void showDutyTime(long time) {
        dutyTime = time;
        this.time.setText(FormatUtil.formatDate(time, "yyyy-MM-dd HH:mm", false));
        orderChanged();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public String getOrderId() {
        return getIntent().getStringExtra(EXTRA_ORDER_ID);
    }

    @Override
    public void showCanceled() {
        orderChanged();
    }

    @Override
    public void showConfirmed() {
        orderChanged();
    }

    @Override
    public void showShutdown() {
        notifyOrderChange();
        finish();
    }

    @Override
    public void showCommitted() {
        orderChanged();
    }

    @Override
    public void showInvalid() {
        showToast(R.string.inspection_order_invalid);
        orderChanged();
    }

    @Override
    public void showSerialNo(String serialNo) {
        PayManager.startPay(this, PayUtil.createDefaultCashier(),
                PayUtil.createOrderInfo(serialNo, PayConstants.PAY_TYPE_4));
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    private void orderChanged() {
        notifyOrderChange();
        getPresenter().refresh();
    }

    private void notifyOrderChange() {
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent(InspectionOrderListFragment.OrderChangeReceiver.ACTION_ORDER_CHANGE));
    }
}
