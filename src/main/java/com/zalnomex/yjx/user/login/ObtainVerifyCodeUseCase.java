/*
 * SMS-code use case. createObservable takes the request value's phone number, type and autograph
 * and passes them, in that order, to the repository's sendVerifyCode.
 */
package com.zalnomex.yjx.user.login;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.sms.SmsRepository;

/**
 * 获取短信验证码用例
 */

public class ObtainVerifyCodeUseCase extends BasePresenter<ObtainVerifyCodeRequestValue> {

    private SmsRepository smsRepository;

    public ObtainVerifyCodeUseCase(SmsRepository smsRepository) {
        this.smsRepository = smsRepository;
    }

    @Override
    protected Observable createObservable(ObtainVerifyCodeRequestValue param) {
        return smsRepository.sendVerifyCode(param.getPhoneNo(), param.getType(), param.getAutograph());
    }
}
