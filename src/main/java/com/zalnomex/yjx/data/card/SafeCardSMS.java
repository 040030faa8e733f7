package com.zalnomex.yjx.data.card;

import io.realm.internal.Keep;

/**
 * Answer data of the safe-card SMS request: xh is the serial number that the bind call sends back
 * with the code the user received.
 */
@Keep
public class SafeCardSMS {

    private String xh;

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }
}
