/*
 * Shows the details of one illegal-traffic order, passed in the launching intent as a serialized
 * UserOrder. onCreate binds the views, reads the order, then fills the screen. Times come from the
 * first order item; pay, processing and refund status come from the order; plate, place, action,
 * points, fine and late fee come from JSON in the first item's goodsMsg. The three status methods
 * call each other, so the order in which they run decides which rows stay visible.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import com.zalnomex.yjx.util.FormatUtil;

public class OrderDetailsActivity extends Activity {

    private UserOrder order;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name_litigant)
    TextView tvNameLitigant;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_illegal_time)
    TextView tvIllegalTime;
    @BindView(R.id.tv_illegal_location)
    TextView tvIllegalLocation;
    @BindView(R.id.tv_illegal_action)
    TextView tvIllegalAction;
    @BindView(R.id.tv_illegal_status)
    TextView tvIllegalStatus;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_illegal_judge_time)
    TextView tvIllegalJudgeTime;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_fine)
    TextView tvFine;
    @BindView(R.id.tv_late_fee)
    TextView tvLateFee;
    @BindView(R.id.layout_refund)
    LinearLayout layoutRefund;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_order_createtime)
    TextView tvOrderCreateTime;
    @BindView(R.id.layout_order_status)
    LinearLayout layoutOrderStatus;
    @BindView(R.id.layout_illegal_judge_time)
    LinearLayout layoutJudgeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_orderdetails);

        ButterKnife.bind(this);

        loadOrder();
        showOrderInfo();
    }

    private void loadOrder() {
        // Precondition: the intent carries a UserOrder under the key "UserOrder" with at least one
        // order item, because showOrderInfo reads both directly.
        order = (UserOrder) getIntent().getSerializableExtra("UserOrder");
    }

    private void showOrderInfo() {
        // A time of 0 means unset. An unset deal time keeps the layout's default text, while an
        // unset judge time shows 未裁决.
        if (order.getOrdersItems().get(0).getCreateTime() != 0) {
            tvDealTime.setText(FormatUtil.formatDate(order.getOrdersItems().get(0).getCreateTime(), "yyyy-MM-dd HH:mm", false));
        }
        if (order.getOrdersItems().get(0).getAwardTime() != 0) {
            tvIllegalJudgeTime.setText(FormatUtil.formatDate(order.getOrdersItems().get(0).getAwardTime(), "yyyy-MM-dd HH:mm", false));
        } else {
            tvIllegalJudgeTime.setText("未裁决");
        }
        // Order matters here. showPayStatus(1) forces showOrderStatus(4), which hides the status
        // row and, through showRefundStatus(4), the refund row. The next two calls then run with
        // the real send and refund codes and can show those rows again. Example: payStatus 1,
        // sendStatus 3, refund 0 ends with the status row visible showing 处理成功 and the refund row
        // hidden.
        showPayStatus(order.getPayStatus());
        showOrderStatus(order.getSendStatus());
        showRefundStatus(order.getRefund());

        tvTitle.setText(getString(R.string.illegal_order_details));

        try {
            // goodsMsg holds a JSON object that Gson maps to Illegal. Any exception in this block
            // is caught and logged, so fields set before the failure keep their new text and later
            // ones keep their layout defaults.
            if (order.getOrdersItems() != null && !TextUtils.isEmpty(order.getOrdersItems().get(0).getGoodsMsg())) {
                Gson gson = new Gson();
                Illegal illegal = gson.fromJson(order.getOrdersItems().get(0).getGoodsMsg(), Illegal.class);
                if (!TextUtils.isEmpty(order.getOrdersItems().get(0).getLitigant())) {
                    tvNameLitigant.setText(order.getOrdersItems().get(0).getLitigant());
                }

                if (!TextUtils.isEmpty(illegal.getPlateNumber())) {
                    tvCarNumber.setText(illegal.getPlateNumber());
                }
                if (!TextUtils.isEmpty(illegal.getCreatedAt())) {
                    tvIllegalTime.setText(illegal.getCreatedAt());
                }
                // The order-creation line uses the order's own creation time.
                if (order.getCreateTime() != 0) {
                    tvOrderCreateTime.setText("订单生成时间：" + FormatUtil.formatDate(order.getCreateTime(), "yyyy-MM-dd HH:mm", false));
                }
                if (!TextUtils.isEmpty(illegal.getPlace())) {
                    tvIllegalLocation.setText(illegal.getPlace());
                }
                if (!TextUtils.isEmpty(illegal.getAction())) {
                    tvIllegalAction.setText(illegal.getAction());
                }
                showJudgeStatus(illegal.getStatus());

                // Points, fine and late fee are written without any emptiness check, unlike the
                // text fields above.
                tvScore.setText(String.valueOf(illegal.getDockPoints()));
                tvFine.setText(String.valueOf(illegal.getPenaltyAmount()));
                tvLateFee.setText(String.valueOf(illegal.getLeeFee()));
            }
        } catch (Exception e) {
            Logger2.log(e);
        }
    }

    /**
     * Status 0 hides the judge-time row, and 1 or 2 shows it. Any other value shows the row and
     * leaves the status text unchanged, because visibility is reset before the switch.
     */
    private void showJudgeStatus(int status) {
        layoutJudgeTime.setVisibility(View.VISIBLE);
        switch (status) {
            case 0:
                tvIllegalStatus.setText("未裁决未缴费");
                layoutJudgeTime.setVisibility(View.GONE);
                break;
            case 1:
                tvIllegalStatus.setText("已裁决未缴费");
                break;
            case 2:
                tvIllegalStatus.setText("已裁决已缴费");
                break;
        }
    }

    /**
     * Maps pay codes 1, 3 and 4 to text, and any other code leaves the text as it was. Unpaid (1)
     * also passes 4 to showOrderStatus, a code it does not handle, which hides the status and
     * refund rows.
     */
    private void showPayStatus(int payStatus) {
        switch (payStatus) {
            case 1:
                tvPayStatus.setText("未支付");
                showOrderStatus(4);
                break;
            case 3:
                tvPayStatus.setText("支付成功");
                break;
            case 4:
                tvPayStatus.setText("支付失败");
                break;
        }
    }

    /**
     * Codes 1 to 3 show the processing row with their text. Any other code hides it and also hides
     * the refund row through showRefundStatus(4).
     */
    private void showOrderStatus(int sendStatus) {
        layoutOrderStatus.setVisibility(View.VISIBLE);
        switch (sendStatus) {
            case 1:
                tvOrderStatus.setText("处理中...");
                break;
            case 2:
                tvOrderStatus.setText("处理失败");
                break;
            case 3:
                tvOrderStatus.setText("处理成功");
                break;
            default:
                layoutOrderStatus.setVisibility(View.GONE);
                showRefundStatus(4);
                break;
        }
    }

    /**
     * Codes 1 to 3 show the refund row. Anything else hides it, including 0 and the 4 passed in
     * from showOrderStatus.
     */
    private void showRefundStatus(int refund) {
        layoutRefund.setVisibility(View.VISIBLE);
        switch (refund) {
            case 1:
                tvRefundStatus.setText("退款成功");
                break;
            case 2:
                tvRefundStatus.setText("退款失败");
                break;
            case 3:
                tvRefundStatus.setText("退款中...");
                break;
            default:
                layoutRefund.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
