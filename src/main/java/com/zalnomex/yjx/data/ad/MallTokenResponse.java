package com.zalnomex.yjx.data.ad;

import android.support.annotation.Keep;

/**
 * Answer of the mall token request; the token sits in objData.
 */
@Keep
public class MallTokenResponse {

    private ObjData objData;

    public ObjData getObjData() {
        return objData;
    }

    public void setObjData(ObjData objData) {
        this.objData = objData;
    }

    @Keep
    public static class ObjData {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
