package com.zalnomex.yjx.data.car_server;

import android.support.annotation.Keep;

/**
 * A seckill send record. sendUser is the uid of the user who sent it; give is worked out by the
 * repository (true when the record was sent automatically) and is not read from the server.
 */
@Keep
public class GiveOrder {

    private String shopName;
    private String sendUser;
    private long createTime;
    private transient boolean give;

    public String getShopName() {
        return shopName;
    }

    public String getSendUser() {
        return sendUser;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isGive() {
        return give;
    }

    public void setGive(boolean give) {
        this.give = give;
    }
}
