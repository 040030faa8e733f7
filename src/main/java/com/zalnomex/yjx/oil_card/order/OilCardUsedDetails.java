/*
 * Holds the details of a used oil card: its pan code, when it was used and where, all as strings
 * with plain getters and setters. @Keep keeps the class and its members through code shrinking.
 */
package com.zalnomex.yjx.oil_card.order;

import android.support.annotation.Keep;

@Keep
public class OilCardUsedDetails {
    private String panCode;
    private String usedTime;
    private String usedLocation;

    public String getPanCode() {
        return panCode;
    }

    public void setPanCode(String panCode) {
        this.panCode = panCode;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public String getUsedLocation() {
        return usedLocation;
    }

    public void setUsedLocation(String usedLocation) {
        this.usedLocation = usedLocation;
    }
}
