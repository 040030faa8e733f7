package com.zalnomex.yjx.data.oil_card;

import io.realm.internal.Keep;

/**
 * One fuel card of a set-meal order: panName and panAmt name the card and its value. useState "0"
 * means the card code has not been used yet.
 */
@Keep
public class OilCardOrder {
    public static final String USE_STATE_UNUSED = "0";

    private String id;
    private String panName;
    private String panAmt;
    private String useState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPanName() {
        return panName;
    }

    public void setPanName(String panName) {
        this.panName = panName;
    }

    public String getPanAmt() {
        return panAmt;
    }

    public void setPanAmt(String panAmt) {
        this.panAmt = panAmt;
    }

    public String getUseState() {
        return useState;
    }

    public void setUseState(String useState) {
        this.useState = useState;
    }

    /**
     * The text of the row's button: an unused card shows its code, a used one its details.
     */
    public String getStatusString() {
        return USE_STATE_UNUSED.equals(useState) ? "查看卡密" : "使用详情";
    }
}
