/*
 * Reports analytics events to TCAgent. Every public helper funnels into trackEvent, which caps the
 * event label before sending. Links are tracked in one of two ways. An in-app "android-app" link
 * uses its parsed "path" parameter as the event name and all its parameters as attributes. Any
 * other URL goes under the fixed yjx_url event, with the URL as the label. The plate-number
 * helpers build the event name by appending a fixed suffix to the plate.
 */
package com.zalnomex.yjx.util;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;
import com.zalnomex.payment.UrlParser;

import java.util.Map;

/**
 * 事件跟踪
 */
public class EventTracker {

    /**
     * Event name used for every link that does not start with "android-app". The suffixes are
     * appended to a plate number to form per-plate event names.
     */
    private static final String URL_KEY = "yjx_url";
    private static final String QUERY_ILLEGAL_SUFFIX = "_QueryIllegalClick";
    private static final String ADD_CAR_SUFFIX = "_AddCarClick";

    public static final String HOME_HEAD_LINES_CLICK = "homePage_HeadLinesClick";
    public static final String IMMEDIATELY_DEAL_CLICK = "immediatelyDealClick";
    public static final String ILLEGAL_DRIVER_LICENSE_CERTIFY = "illegalDriverLicenseCertify";
    public static final String ILLEGAL_DRIVER_LICENSE_CERTIFY_CANCEL = "illegalDriverLicenseCertifyCancel";
    public static final String DELETE_CAR_CLICK = "deleteCarClick";
    public static final String ILLEGAL_QUERY_MORE_CLICK = "illegal_QueryMoreClick";
    public static final String CHECK_CAR_HANDLE_CLICK = "checkCarHandleClick";
    public static final String INSURANCE_RENEWAL_CLICK = "insuranceRenewalClick";
    public static final String ILLEGAL_QUERY_CLICK = "illegal_QueryClick";
    public static final String QUERY_BUTTON_CLICK = "queryButtonClick";
    public static final String QUERY_AND_ADD_CAR_BUTTON_CLICK = "queryAndAddCarButtonClick";
    public static final String ILLEGAL_QUERY_DRIVER_LICENSE_CLICK = "illegal_QueryDriverLicenseClick";
    public static final String ILLEGAL_CHECK_CAR_CLICK = "illegal_checkCarClick";
    public static final String ILLEGAL_INSURANCE_CLICK = "illegal_insuranceClick";
    public static final String ILLEGAL_CAR_VALUATION_CLICK = "illegal_carValuationClick";
    public static final String MY_ILLEGAL_LIST_CLICK = "my_illegalListClick";
    public static final String MY_GIFT_LIST_CLICK = "my_giftListClick";
    public static final String MY_CHECK_CAR_CLICK = "my_checkCarClick";
    public static final String MY_OIL_CARD_ORDER_LIST_CLICK = "my_oilCardOrderListClick";
    public static final String MY_CAR_LIST_CLICK = "my_myCarListClick";
    public static final String MY_DRIVER_LICENSE_CLICK = "my_myDriverLicenseClick";
    public static final String MY_COUPON_LIST_CLICK = "my_mycouponListClick";
    public static final String MY_OIL_CARD_LIST_CLICK = "my_myOilCardListClick";
    public static final String MY_OIL_CARD_ORDER_LIST_OIL_CARD_LIST_CLICK = "my_oilCardOrderList_myOilCardListClick";
    public static final String MY_USER_INFORMATION_CLICK = "my_userInfomationClick";

    public static final String GO_TO_MAKE_APPOINTMENT_CLICK = "goToMakeAppointmentClick";


    /**
     * When eventLabel is longer than 60 characters, only its last 60 are kept. Example: a
     * 75-character label becomes substring(15, 75). Null and shorter labels pass through
     * unchanged.
     */
    public static void trackEvent(Context context, String label, String eventLabel, Map<String, String> attributes) {
        // Label只取后60个字符
        TCAgent.onEvent(context, label,
                eventLabel != null && eventLabel.length()>60? eventLabel.substring(eventLabel.length()-60,eventLabel.length()): eventLabel,
                attributes);
    }

    /**
     * A null url records nothing. For an "android-app" link, the event name is the "path"
     * parameter, which is null if the link lacks it. The whole parameter map is sent as attributes
     * with no label. Other URLs are sent as the label and are cut to their last 60 characters by
     * trackEvent.
     */
    public static void trackLink(Context context, String url) {
        if (url != null) {
            if (url.startsWith("android-app")) {
                Map<String, String> params = UrlParser.parseParams(url);
                trackEvent(context, params.get("path"), null, params);
            } else {
                trackEvent(context, URL_KEY, url, null);
            }
        }
    }

    /**
     * Example: plate "A123" gives the event name "A123_QueryIllegalClick", with no label or
     * attributes. trackAddCar does the same with "_AddCarClick".
     */
    public static void trackQueryIllegal(Context context, String plateNumber) {
        trackEvent(context, plateNumber + QUERY_ILLEGAL_SUFFIX, null, null);
    }

    public static void trackAddCar(Context context, String plateNumber) {
        trackEvent(context, plateNumber + ADD_CAR_SUFFIX, null, null);
    }

}
