/*
 * Checks that a string value from a server response is non-empty. TextUtils.isEmpty rejects null
 * and "" and records the server error string resource, while whitespace-only values pass. A later
 * success does not clear the resource.
 */
package com.zalnomex.yjx.data.hotvideo;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

/**
 * 检查server返回是否为空
 */

public class ServerResponseValidator  implements BasePresenter.InputValidator{
    private String value;
    private int errorRes;

    public ServerResponseValidator(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean checkInput() {
        boolean valid = false;
        if(TextUtils.isEmpty(value)) {
            errorRes = R.string.error_server;
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public int getErrorStringRes() {
        return errorRes;
    }
}
