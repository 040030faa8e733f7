/*
 * Holds a code returned by the searchPan endpoint, together with a result string, a flag for
 * showing it as a QR code, and an id; being Serializable, instances can be written with Java
 * serialization.
 */
package com.zalnomex.yjx.data.oil_card;

import io.realm.internal.Keep;

import java.io.Serializable;

@Keep
public class OilCardCode implements Serializable {

    private String code;
    private String result;
    private boolean isShowQRCode;
    private String id;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isShowQRCode() {
        return isShowQRCode;
    }

    public void setShowQRCode(boolean showQRCode) {
        isShowQRCode = showQRCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns a new instance filled with fixed sample values; result is left null.
     */
    public static OilCardCode mock() {
        OilCardCode oilCardCode = new OilCardCode();
        oilCardCode.setId("12");
        oilCardCode.setCode("12345678901234567890");
        oilCardCode.setShowQRCode(true);
        return oilCardCode;
    }
}
