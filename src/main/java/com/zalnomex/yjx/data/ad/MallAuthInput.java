/*
 * Carries the app id and token for a mall token request. It counts as valid only when both are
 * non-empty, and TextUtils.isEmpty treats null the same as an empty string.
 */
package com.zalnomex.yjx.data.ad;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;

public class MallAuthInput implements BasePresenter.InputValidator {

    private String appId = "YOUR_MALL_APP_ID";
    private String tokenId;

    /**
     * Keeps the default app id and sets only the token.
     */
    public MallAuthInput(String tokenId) {
        this.tokenId = tokenId;
    }

    public MallAuthInput(String appId, String tokenId) {
        this.appId = appId;
        this.tokenId = tokenId;
    }

    @Override
    public boolean checkInput() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(tokenId);
    }

    @Override
    public int getErrorStringRes() {
        // Always 0, so a failed check supplies no message resource to show.
        return 0;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
