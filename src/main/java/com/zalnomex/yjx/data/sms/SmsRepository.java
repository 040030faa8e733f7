package com.zalnomex.yjx.data.sms;

import rx.Observable;

/**
 * 短信验证码
 */

public interface SmsRepository {

    /**
     * 获取短信验证码
     *
     * @param phoneNumber 手机号
     * @param types       类型
     * @param autograph   签名
     */
    Observable<ObtainVerifyCode> sendVerifyCode(String phoneNumber, String types, String autograph);

}
