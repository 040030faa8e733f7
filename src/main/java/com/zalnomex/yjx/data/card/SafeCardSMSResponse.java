/*
 * Envelope for the SMS-send response, holding a status code, a message and the SafeCardSMS payload
 * in objData, which SafeCardSmsRepositoryImpl unwraps.
 */
package com.zalnomex.yjx.data.card;

import io.realm.internal.Keep;

@Keep
public class SafeCardSMSResponse {

    private String message;
    private SafeCardSMS objData;
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SafeCardSMS getObjData() {
        return objData;
    }

    public void setObjData(SafeCardSMS objData) {
        this.objData = objData;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
