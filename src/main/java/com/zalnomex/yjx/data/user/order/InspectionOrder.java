/*
 * Wraps an inspection order with its partner and maps the order's integer codes to Android
 * resources for display. Order keeps the raw payment, inspection, refund and order status codes.
 * Its getters turn these codes into string, drawable and color resource ids, and getOrderStatus
 * hands cancelled orders to getRefundStatus. Unhandled codes fall back to a fixed default
 * resource, except in getPayStatusText, which returns null.
 */
package com.zalnomex.yjx.data.user.order;

import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.car_server.InspectionPartner;
import com.zalnomex.yjx.util.FormatUtil;

import io.realm.internal.Keep;

@Keep
public class InspectionOrder {

    private Order order;
    private InspectionPartner partner;

    public InspectionPartner getPartner() {
        return partner;
    }

    public void setPartner(InspectionPartner partner) {
        this.partner = partner;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing InspectionOrder.
     */
    @Keep
    public class Order {

        /**
         * 支付状态
         */
        public static final int PAY_CANCEL = 0;//订单取消/支付失败
        public static final int PAY_SUCCESS = 1;//支付成功
        public static final int PAY_FAIL = 2;//支付失败
        public static final int PAY_ING = 3;//等待支付
        /**
         * 检测状态
         * */
        public static final int INSPECTION_USED = 1;//已经检测
        public static final int INSPECTION_UNUSED = 0;//还未检测
        /**
         * 退款状态
         */
        public static final int REFUND_NONE = 0;
        public static final int REFUND_COMPLETE = 1;//已退款
        public static final int REFUND_FAIL = 2;//退款失败
        public static final int REFUND_ING = 3;//退款中
        public static final int REFUND_INCOMPLETE = 4;//未完全退款
        /**
         * 订单状态
         */
        public static final int ORDER_CANCEL = 4;//支付失败、退款情况表现
        public static final int ORDER_INVALID = 1;//订单无效
        public static final int ORDER_VALID = 2;//订单成功
        public static final int ORDER_COMPLETE = 3;//检测完成


        private String carBrand;//车品牌
        private String plateNumber;//车牌照
        private String dutyTime;//车审核通过时间
        private String serialNo;
        /**
         * Used only in the PAY_CANCEL text of getPayStatusText.
         */
        private double payPrice;
        private int payStatus;
        private int checkStatus;//检测状态
        private int refund;//退款状态
        private int status;//订单状态
        /**
         * Raw availability flag kept as a string; isAvailable() interprets it.
         */
        private String isAvailable;

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getDutyTime() {
            return dutyTime;
        }

        public void setDutyTime(String dutyTime) {
            this.dutyTime = dutyTime;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        /**
         * Widens the int code to long; comparisons with the int PAY_ constants still hold.
         */
        public long getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public int getRefund() {
            return refund;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(String isAvailable) {
            this.isAvailable = isAvailable;
        }

        /**
         * Only the exact string "0" counts as available; null, "1" or any other value gives false.
         */
        public boolean isAvailable() {
            return "0".equals(isAvailable);
        }

        @StringRes
        public int getRefundText() {
            // Any code outside 1 to 4, including REFUND_NONE, maps to refund_none. getRefundStatus
            // maps the same codes differently: 0 and 4 both give refund_wait there.
            switch (refund) {
                case REFUND_INCOMPLETE:
                    return R.string.refund_incomplete;
                case REFUND_ING:
                    return R.string.refund_ing;
                case REFUND_COMPLETE:
                    return R.string.refund_complete;
                case REFUND_FAIL:
                    return R.string.refund_fail;
                default:
                    return R.string.refund_none;
            }
        }

        /**
         * Returns null when resources is null or when payStatus is not one of the four PAY_ codes.
         * Only PAY_CANCEL puts the price into its text, formatted by FormatUtil.formatMoney.
         */
        public String getPayStatusText(Resources resources) {
            String statusText = null;
            if (resources != null) {
                switch (payStatus) {
                    case PAY_CANCEL:
                        statusText = resources.getString(R.string.format_pay_cancel, FormatUtil.formatMoney(payPrice));
                        break;
                    case PAY_FAIL:
                        statusText = resources.getString(R.string.pay_fail);
                        break;
                    case PAY_ING:
                        statusText = resources.getString(R.string.pay_ing);
                        break;
                    case PAY_SUCCESS:
                        statusText = resources.getString(R.string.pay_success);
                        break;
                }
            }
            return statusText;
        }

        @StringRes
        public int getCheckStatusStr() {
            // Any value other than INSPECTION_USED reads as unused, not only INSPECTION_UNUSED.
            return checkStatus == INSPECTION_USED ?
                    R.string.inspection_used : R.string.inspection_unused;
        }

        @StringRes
        public int getOrderStatus() {
            // The default covers ORDER_INVALID and unknown codes. For example, status 4 with
            // refund 3 gives refund_ing through getRefundStatus, status 2 gives inspection_unused,
            // and status 1 gives pay_cancel.
            int statusRes = R.string.pay_cancel;
            switch (status) {
                case ORDER_VALID:
                    statusRes = R.string.inspection_unused;
                    break;
                case ORDER_COMPLETE:
                    statusRes = R.string.inspection_used;
                    break;
                case ORDER_CANCEL:
                    statusRes = getRefundStatus();
                    break;
            }

            return statusRes;
        }

        @StringRes
        public int getRefundStatus() {
            // refund_wait covers REFUND_NONE, REFUND_INCOMPLETE and every unknown code; only
            // REFUND_ING, REFUND_FAIL and REFUND_COMPLETE change it.
            int statusRes = R.string.refund_wait;
            switch (refund) {
                case REFUND_ING:
                    statusRes = R.string.refund_ing;
                    break;
                case REFUND_FAIL:
                    statusRes = R.string.refund_fail;
                    break;
                case REFUND_COMPLETE:
                    statusRes = R.string.refund_complete;
            }
            return statusRes;
        }

        @DrawableRes
        public int getBackgroundDrawableRes() {
            // ORDER_CANCEL and unknown codes keep the bright yellow border, which pairs with the
            // bright_yellow text that getOrderTextColor gives ORDER_CANCEL.
            int resId = R.drawable.corner_stroke_bright_yellow;
            switch (status) {
                case ORDER_INVALID:
                    resId = R.drawable.corner_stroke_red;
                    break;
                case ORDER_VALID:
                    resId = R.drawable.corner_stroke_paleblue2;
                    break;
                case ORDER_COMPLETE:
                    resId = R.drawable.corner_stroke_darkgrey;
                    break;
            }
            return resId;
        }

        @ColorRes
        public int getOrderTextColor() {
            // ORDER_COMPLETE and unknown codes keep dark_grey, which pairs with the dark grey
            // border that getBackgroundDrawableRes gives ORDER_COMPLETE.
            int color = R.color.dark_grey;
            switch (status) {
                case ORDER_INVALID:
                    color = R.color.red;
                    break;
                case ORDER_VALID:
                    color = R.color.pale_blue2;
                    break;
                case ORDER_CANCEL:
                    color = R.color.bright_yellow;
                    break;
            }
            return color;
        }
    }

}
