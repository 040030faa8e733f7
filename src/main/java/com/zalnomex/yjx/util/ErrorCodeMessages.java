/*
 * Turns a server error response into the message text shown to the user. The response's code
 * string is matched exactly against a fixed table of known codes, and each match yields a fixed
 * message written in Chinese. Any code not in the table falls back to the response's own semantic
 * text, so the table only overrides the server's wording for the codes it lists. The class holds
 * no state, and the single static method can be called from anywhere without setup or ordering.
 */
package com.zalnomex.yjx.util;

import com.welrevo.mvpbase.data.ServerErrorResponse;

/**
 * Stateless holder for the lookup; all behaviour lives in the static method, so it is never
 * instantiated to be used.
 */
public class ErrorCodeMessages {

    /**
     * Takes the response and reads its code once for the switch. If the code is in the table, the
     * fixed message for that case is returned. Otherwise the text comes from getSemantic. A null
     * response fails at getCode. A null code makes the String switch throw a NullPointerException,
     * because Java switches on strings do not handle null. The result is whatever string the
     * matching branch assigns.
     */
    public static String getErrorMessage(ServerErrorResponse response) {
        // Each branch, including default, assigns msg before breaking. That is what lets the
        // compiler accept the single return at the end without an initial value; removing the
        // default branch would break that guarantee.
        String msg;
        // A String switch compares by hashCode and then equals, so matching is exact and
        // case-sensitive with no trimming. For example, "handled.order.NotRule" yields the
        // "already handled" message, while "HANDLED.order.NotRule" or a value with a trailing
        // space goes to default and returns the server semantic. Java rejects duplicate case
        // labels at compile time, so a code can appear only once even though many codes share the
        // same message text.
        switch (response.getCode()) {
            // Keys are dotted strings. Most have an identifier, a domain such as USER, order, user
            // or oilOrder, and then a category such as NotRule, NotFound, InvalidParameter,
            // MissingParameter or ServiceUnavailable. The whole string must match, so the same
            // identifier with a different suffix is a separate entry.
            case "CARD_IS_NOT_EXIST.USER.NotRule":
                msg = "信息卡账号不正确";
                break;
            case "CARD_IS_BINDED.USER.NotRule":
                msg = "信息卡已被绑定";
                break;
            case "INVALID_VERIFY.USER.NotRule":
                msg = "验证码验证失败";
                break;
            case "USER_ACCOUNT_NOT_FOUND.USER.NotFound":
                msg = "用户账号不存在或异常";
                break;
            case "DRIVERLICENSE_NOT_AUTHENTICATION.USER.NotFound":
                msg = "驾驶证未认证";
                break;
            case "USER_DRIVERLICENSE_BINDED_ERROR.USER.NotRule":
                msg = "用户驾驶证信息绑定异常";
                break;
            case "DRIVERlINCENSE_NOT_BIND.USER.NotRule":
                msg = "驾驶证未绑定";
                break;
            case "DRIVERLICENSE.USER.NotFound":
                msg = "信息卡号与手机号不匹配";
                break;
            case "INFOCARD_NOT_BIND.USER.NotRule":
                msg = "信息卡账号未绑定";
                break;
            case "CAR_INFO_NOT_EXIST.USER.NotFound":
                msg = "车辆信息不存在";
                break;
            case "VEHICLE_REACH_UPPER_LIMIT.USER.NotRule":
                msg = "绑定车辆到达上限";
                break;
            case "CAR_ALREADY_ADD.USER.NotRule":
                msg = "该车辆已添加";
                break;


            // Entries here and below are independent of one another. Order only affects
            // readability, never which branch runs, because each case ends in break except the
            // shared pair near the end.
            case "USER_CAR_INFO_NOT_EXIST.USER.NotRule":
                msg = "用户车辆信息数据不存在";
                break;
            case "EACH_ACCOUNT_CAN_ONLY_AUTHENTICATE_ONE_CAR.USER.NotRule":
                msg = "每个用户只能认证一辆车";
                break;
            case "CAR_IS_ALREADY_BINDED.USER.NotRule":
                msg = "车辆已被认证";
                break;
            // The order-domain codes use lower camel case for the identifier and lower-case
            // "order" for the domain, unlike the upper-case USER codes above. New keys must copy
            // the exact casing the server sends.
            case "awardedAndPaid.order.NotRule":
                msg = "该违法已裁决已缴费";
                break;
            case "awardedNot610.order.NotRule":
                msg = "已裁决未缴费处理机关非610";
                break;
            case "awardedPass14days.order.NotRule":
                msg = "已裁决未缴费，裁决时间已超过14天";
                break;
            case "beyondSelfHelp.order.NotRule":
                msg = "违法行为超出自助处理范围";
                break;
            case "cashier.order.ServiceUnavailable":
                msg = "订单已添加，申请付款失败";
                break;
            case "driverLicense.order.NotFound":
                msg = "查询驾驶证不存在";
                break;
            case "driverLicenseError.order.NotRule":
                msg = "驾驶证有误";
                break;
            case "driverLicenseGreaterThan11.order.NotRule":
                msg = "驾驶证记分大于11分";
                break;
            case "driverLicenseNotBinding.order.NotRule":
                msg = "驾驶证未绑定";
                break;
            case "driverLicenseStateError.order.NotRule":
                // The message text is kept exactly as given, including its list of letter-coded
                // licence states. Editing it changes only what the user sees, not any logic.
                msg = "驾驶证状态是或是含有B-超分C转出E-撤销F-吊销G-注销J-停止使用K-扣押L-锁";
                break;
            case "errorTime.order.NotRule":
                msg = "每日6：00至23：00提供在线违法裁决缴费服务，请您稍后再试";
                break;
            case "greaterThan200.order.NotRule":
                msg = "单个违法罚款大于200元";
                break;
            case "greaterThan6.order.NotRule":
                msg = "单个违法扣分大于6分";
                break;
            case "handled.order.NotRule":
                msg = "该违法已处理";
                break;
            case "illegal.order.NotFound":
                msg = "查询违法不存在";
                break;
            case "illegalTimeBeforeCertificateTime.order.NotRule":
                msg = "违法时间早于领证日期";
                break;
            case "mishandled.order.NotRule":
                msg = "违法不能处理";
                break;
            // This key has only two segments, with no category suffix. A response coded
            // "moneyEqualZero.order.NotRule" would therefore not match and would fall to default.
            case "moneyEqualZero.order":
                msg = "单个违法罚款金额为0元，请到交管部门处理";
                break;
            case "oneCycleCanHandle24Points.order.NotRule":
                msg = "每一个驾驶证一个计分周期内最高不得累计超过24分";
                break;
            case "oneCycleCanHandle3Cars.order.NotRule":
                msg = "每一 驾驶证在一个记分周期内仅可处理3辆机动车";
                break;
            case "openId.order.NotFound":
                msg = "根据token_id查询publicOpenId，不存在";
                break;
            case "order.order.NotFound":
                msg = "根据serialNumber查询单个订单，未查到";
                break;
            case "order.order.NotRule":
                msg = "查询单个订单出现异常";
                break;
            case "orderPersistError.order.NotRule":
                msg = "添加订单失败，请稍后再试";
                break;
            case "orders.order.NotFound":
                msg = "根据token_id查询订单，订单为空";
                break;
            case "orders.order.NotRule":
                msg = "根据token_id查询订单列表出现异常";
                break;
            case "othersPaid.order.NotRule":
                msg = "该违法别人已付款，正在处理";
                break;
            case "paid.order.NotRule":
                msg = "该违法已付款，正在处理";
                break;
            case "payTypeNotCorrect.order.NotRule":
                msg = "付款类型参数值错误";
                break;
            case "quasiDrivingModelNotConfirm.order.NotRule":
                msg = "驾驶证准驾车型和当前处理车辆的车型不符";
                break;
            case "reachLimit.order.NotRule":
                msg = "交警限制，今日违法处理数量到达上限！";
                break;
            case "stateNotCorrect.order.NotRule":
                msg = "该订单不能删除";
                break;
            case "thisAndBeforeGreaterThan11.order.NotRule":
                msg = "本次+驾驶证 累计大于11分";
                break;
            case "user.order.ServiceUnavailable":
                msg = "服务不可用";
                break;
            // The next few keys have shorter or longer shapes, such as two segments or an extra
            // AUTHAPP segment. Each is still matched as one whole string, so the shape must be
            // reproduced exactly.
            case "USER_NOT_CHANNEL_ADMIN.NotRule":
                msg = "你不是该频道管理员";
                break;
            case "USER_ACCOUNT_TYPE_ERROR.AUTHAPP.USER.NotRule":
                msg = "账户类型不合法";
                break;
            case "phone.NotRule":
                msg = "手机号码不合法";
                break;
            case "unauthorized.user.NotRule":
                msg = "未授权";
                break;
            case "accountInfo.user.NotFound":
                msg = "用户信息不存在";
                break;


            // The same identifier paired with a different category is a different key with its own
            // message. This one ends in NotRule, and the entry further down ending in NotFound
            // maps to different text.
            case "DRIVERLICENSE_INFO_ERROR.USER.NotRule":
                msg = "驾驶证号或姓名不正确";
                break;
            case "USER_ACCOUNT_INFO_ERROR.USER.NotRule":
                msg = "用户账号错误";
                break;
            case "DRIVERLICENSE__IS_BINDED.USER.NotRule":
                msg = "该驾驶证已被绑定";
                break;
            case "thirdAccountBinded.user.NotRule":
                msg = "第三方账号已被绑定";
                break;
            case "mobileRegisted.user.NotRule":
                msg = "手机号已被注册";
                break;
            case "password.user.InvalidParameter":
                msg = "密码不正确";
                break;
            case "account.InvalidParameter":
                msg = "账号信息不存在";
                break;
            case "msgInvalid.user.NotRule":
                msg = "验证码不正确";
                break;
            case "thirdAccountNotBinded.user.NotRule":
                msg = "第三方账号未绑定注册";
                break;
            case "accountInfoNotExist.user.NotFound":
                msg = "账号信息不存在";
                break;
            case "repeatedRegister.user.NotRule":
                msg = "该手机号已注册";
                break;
            case "oilOrders.oilOrder.NotFound":
                msg = "未获取到相关数据";
                break;
            case "registerSuccessLoginFail.user.NotRule":
                msg = "注册成功登录失败";
                break;
            case "oldPwdError.user.NotRule":
                msg = "旧密码错误";
                break;
            case "accessTokenNotExist.user.MissingParameter":
                msg = "登录信息已过期";
                break;
            case "unauthorized.user.NotFound":
                msg = "用户信息不存在";
                break;
            case "accountThirdPartyProfile.user.NotFound":
                msg = "用户信息不存在";
                break;
            case "merchantInfo.user.NotFound":
                msg = "商户信息不存在";
                break;

            // Another key without a category suffix; only the exact two-part string matches.
            case "sexInvalid.user":
                msg = "非法性别";
                break;
            case "uploadIoError.user.NotRule":
                msg = "上传图片出现异常";
                break;
            case "imgFormatNotAllowed.user.InvalidParameter":
                msg = "图片格式非法,只允许jpg/png图片";
                break;
            case "uploadError.user.NotRule":
                msg = "上传图片失败";
                break;
            // Several distinct codes map to the same text, for example both application-failure
            // codes here. Changing one entry's message does not affect the others that share its
            // wording.
            case "respCcbDataCheckError.user.InvalidParameter":
                msg = "信息卡申请失败";
                break;
            case "respCcbApplyInfoCardFail.user.NotFound":
                msg = "信息卡申请失败";
                break;
            case "respCcbApplyInfoNotExist.user.NotFound":
                msg = "申请信息不存在";
                break;
            case "couponListNotExist.user.NotFound":
                msg = "用户卡券信息不存在";
                break;
            case "couponDetail.user.NotFound":
                msg = "卡券详情信息不存在";
                break;
            case "visitType.user.MissingParameter":
                msg = "接口调用失败";
                break;
            case "visitType.user.InvalidParameter":
                msg = "接口调用来源无效";
                break;
            case "alias.user.InvalidParameter":
                msg = "设备识别号参数无效";
                break;
            case "account.user.MissingParameter":
                msg = "账号参数缺失";
                break;
            case "msgVerifyCode.user.MissingParameter":
                msg = "短信验证码参数缺失";
                break;
            case "msgVerifyId.user.MissingParameter":
                msg = "短信验证码Id无效";
                break;
            case "plateFormType.user.MissingParameter":
                msg = "第三方平台类型类型缺失";
                break;
            case "plateFormType.user.InvalidParameter":
                msg = "第三方平台类型类型无效";
                break;
            case "openid.user.MissingParameter":
                msg = "openid参数缺失";
                break;
            case "account.user.InvalidParameter":
                msg = "账号信息不存在";
                break;
            // Keys with just an identifier and a category and no domain segment, like this one,
            // are matched the same way as the longer keys.
            case "Channel.NotFound":
                msg = "查询频道不存在";
                break;
            case "DRIVERLICENSE_INFO_ERROR.USER.NotFound":
                msg = "驾驶证不存在";
                break;

            case "plateNumber.NotFound":
                msg = "车辆信息有误";
                break;
            case "engineNumber.InvalidParameter":
                msg = "发动机号有误";
                break;
            case "goods.oilOrder.NotFound":
                msg = "查询商品不存在, 请购买其他商品";
                break;
            case "underStock.oilOrder.NotRule":
                msg = "当前油券已售完，请选择其他面额购买";
                break;
            case "cannotCancel.inspectionOrder.NotRule":
                msg = "订单已取消";
                break;
            case "cannotUse.inspectionOrder.NotRule":
                msg = "订单已使用";
                break;
            case "notYourOrder.inspectionOrder.NotRule":
                msg = "不是你的订单（请不要操作别人的订单哦）";
                break;
            case "plateNumberOrType.InvalidParameter":
                msg = "车牌号码有误，请检查后重新输入";
                break;
            case "sendRecord.OilCouponSecKill.items.NotFound":
                msg = "还没有赠送记录哦~";
                break;
            case "oil.item.NotFound":
                msg = "还没有订单哦~";
                break;
            case "oilCoupons_Not_found.NotFound":
                msg = "油券不存在，请联系客服~";
                break;
            case "oilCoupons_have_used.NotRule":
                msg = "部分油券已被使用，不能赠送~";
                break;
            case "onceADay.oilOrder.NotRule":
                msg = "该促销本账号一天只能购买一次";
                break;
            case "outOfStock.oilOrder.NotRule":
                msg = "该促销今天已售完";
                break;
            case "timesLimited.oilOrder.NotRule":
                msg = "该促销已达购买上限";
                break;
            case "notBeginOrFinished.oilOrder.NotRule":
                msg = "秒杀未开始或已结束";
                break;

            // Blank lines separate small groups of entries. They have no effect on matching.
            case "REAL_NAME_AUTHENTICATION_INVALID.AUTHAPP.USER.NotRule":
                msg = "手机实名信息与驾驶证不符";
                break;

            case "DRIVERLICENSE_NOT_EXIST.USER.NotRule":
                msg = "姓名与驾驶证号不匹配，请重新输入";
                break;

            case "DRIVERLICENSE_IS_BINDED.AUTHAPP.USER.NotRule":
                msg = "该驾驶证已被其他账号认证，若有疑问，请拨打客服电话4001234567";
                break;

            case "driverLicense.NotRule":
                msg = "驾驶证号输入有误";
                break;
            case "accountId.user.NotRule":
                msg = "账号信息不合法";
                break;
            case "address.user.NotFound":
                msg = "地址信息不存在";
                break;
            // These two keys differ only in their middle segment, one having "UESR" and the other
            // none. Both must be present to cover both exact strings, and both give the same text.
            case "DRIVERLICENSE_NOT_AUTHENTICATION.UESR.NotFound":
                msg = "驾驶证认证信息不存在";
                break;
            case "DRIVERLICENSE_NOT_AUTHENTICATION.NotFound":
                msg = "驾驶证认证信息不存在";
                break;
            case "merchantInfoList.user.NotFound":
                msg = "商户列表信息不存在";
                break;
            // The key's first segment here is Chinese text rather than an ASCII identifier.
            // Matching is still a plain exact string comparison, so the characters must be
            // identical, including their Unicode code points.
            case "未授权.NotRule":
                msg = "未授权";
                break;
            case "imgSizeNotAllowed.user.NotRule":
                msg = "图片过大";
                break;
            case "验证码错误.NotRule":
                msg = "验证码错误";
                break;

            case "verifyInvalid.user.NotRule":
                msg = "验证码错误";
                break;
            case "accountInfoNotExist.user.NotRule":
                msg = "账号信息不存在";
                break;
            case "userInfo.minAppUser.NotFound":
                msg = "用户信息不存在";
                break;
            case "realNameAuthServiceUnavailable.NotRule":
                msg = "手机实名认证服务不可用";
                break;
            case "DRIVERLICENSE_NOT_EXIST.USER.AUTH.NotRule":
                msg = "驾驶证信息不存在";
                break;
            case "frequency.message.NotRule":
                msg = "每个手机号一分钟发一次, 一天发十条";
                break;
            case "CAR_INFO.NotFound":
                msg = "车辆信息不存在";
                break;
            case "addresses.user.NotFound":
                msg = "地址不存在";
                break;
            // This case returns the server semantic, just as default would. Listing it explicitly
            // documents the code and keeps the server's wording, while still allowing a fixed
            // message to be added here later without touching default.
            case "haveNotPay.oilOrder":
                msg = response.getSemantic();
                break;
            // Two labels share one body, since the first has no break. Either code, the
            // Chinese-text key or "messageIds.NotFound", yields the same "message does not exist"
            // text.
            case "消息不存在.NotFound":
            case "messageIds.NotFound":
                msg = "消息不存在";
                break;
            // Fallback for every code not listed above. The result is exactly what getSemantic
            // returns for this response, with no change.
            default:
                msg = response.getSemantic();
                break;
        }
        // Single exit point. The value is the fixed message from a matching case, or the server
        // semantic from the default and "haveNotPay.oilOrder" branches.
        return msg;
    }

}
