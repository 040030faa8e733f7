package com.zalnomex.yjx.data.panic_buy;

import io.realm.internal.Keep;

import java.util.List;

/**
 * A seckill session: its goods, when it starts and ends (ms) and its state.
 */
@Keep
public class PanicBuyAct {
    private long startTime;
    private long endTime;
    private String state;
    private List<PanicBuyGood> goods;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<PanicBuyGood> getGoods() {
        return goods;
    }

    public void setGoods(List<PanicBuyGood> goods) {
        this.goods = goods;
    }
}
