package com.zalnomex.yjx.data.user;

import android.content.Context;
import android.net.Uri;

import com.welrevo.mvpbase.third_party.push.PushMessage;
import rx.Observable;
import com.zalnomex.yjx.user.personal.personaldata.ProvinceModel;

import ezy.boost.update.UpdateInfo;

import java.util.List;

/**
 * 用户Service
 */
public interface UserService {

    /**
     * 获取登录信息
     */
    Observable<Account> getAccount();

    /**
     * 登录
     * @param requestValue 请求参数对象
     */
    Observable<Account> login(LoginRequestValue requestValue);

    /**
     * 密码登录
     * @param requestValue 请求参数对象
     */
    Observable<Account> loginByPwd(LoginByPwdRequestValue requestValue);

    /**
     * 登录
     * @param uri 请求参数对象
     */
    Observable<Account> loginWithUri(Uri uri);


    /**
     * 注册
     * @param requestValue 请求参数对象
     */
    Observable<Void> register(RegisterRequestValue requestValue);

    /**
     * 设置密码
     * @param requestValue 请求参数对象
     */
    Observable<Void> setPassword(PasswordSetRequestValue requestValue);

    /**
     * 退出登录
     */
    Observable<Object> logout();


    /**
     * 更新性别
     */
    Observable<Void> updateSex(int sex);


    /**
     * 更新昵称
     */
    Observable<Void> updateNickName(String nickName);

    /**
     * 更新地址
     */
    Observable<Void> updateAddress(String address);


    /**
     * 获取版本信息
     */
    Observable<UpdateInfo> getVersionInfo(String platform, String version);


    /**
     * 获取推送的消息
     */
    Observable<List<PushMessage>> getPushMessages(boolean fresh);


    /**
     * 获取推送的消息
     */
    Observable<List<PushMessage>> getPushMessages(String channelId, boolean fresh);


    /**
     * 删除多条消息
     */
    Observable<Void> deleteMessages(List<String> ids);


    /**
     * 获取用户车
     */
    Observable<List<UserCar>> getUserCars(boolean fresh);


    /**
     * 获取地址
     */
    Observable<List<ProvinceModel>> getAddressList();


    /**
     * 获取缓存大小
     */
    Observable<String> getCacheSize(Context context);


    /**
     * 获取缓存路径
     */
    Observable<String> getCachePath(Context context);
}
