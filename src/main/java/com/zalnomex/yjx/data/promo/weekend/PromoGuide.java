package com.zalnomex.yjx.data.promo.weekend;

import io.realm.internal.Keep;

/**
 * Whether the weekend promo is open (state) and, when it is not, the server time (time) and the
 * start of the next Saturday (saturday), both in ms, for the count down.
 */
@Keep
public class PromoGuide {
    private boolean state;
    private long time;
    private long saturday;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getSaturday() {
        return saturday;
    }

    public void setSaturday(long saturday) {
        this.saturday = saturday;
    }
}
