package com.zalnomex.yjx.data.user;

import android.support.annotation.Keep;

/**
 * 设置密码请求体: the register fields, with the alias and visit type set by the caller.
 */
@Keep
public class PasswordSetRequestValue extends RegisterRequestValue {

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setVisitType(int visitType) {
        this.visitType = visitType;
    }
}
