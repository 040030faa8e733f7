/*
 * A traffic-violation order of the user (Gson bean from api/v1/traffic/orders): serial number,
 * car, pay status (1 unpaid, 3 paid, 4 failed), send status, refund state, price, creation time
 * (ms) and its items, whose goodsMsg holds the violation as JSON (see Illegal). Serializable so it
 * can be handed to OrderDetailsActivity.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import java.io.Serializable;
import java.util.List;

public class UserOrder implements Serializable {
    private String serialNumber;
    private String plateNumber;
    private String certificateNumber;
    private int payStatus;
    private int sendStatus;
    private int refund;
    private double payPrice;
    private long createTime;
    private List<OrdersItem> ordersItems;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public int getRefund() {
        return refund;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<OrdersItem> getOrdersItems() {
        return ordersItems;
    }

    /**
     * One item of the order: the violation (goodsMsg) with its handling times (ms) and the person
     * the violation is recorded against.
     */
    public static class OrdersItem implements Serializable {
        private String serialNumber;
        private String goodsMsg;
        private long createTime;
        private long awardTime;
        private long endProcessTime;
        private String litigant;

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getGoodsMsg() {
            return goodsMsg;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getAwardTime() {
            return awardTime;
        }

        public long getEndProcessTime() {
            return endProcessTime;
        }

        public String getLitigant() {
            return litigant;
        }
    }
}
