/*
 * Turns a failed HTTP call into an error-screen config, choosing by status code. For 400 and 404
 * the JSON error body is parsed into a ServerErrorResponse, and its text is replaced through
 * ErrorCodeMessages. The server's error code then picks an optional Runnable, which
 * DefaultErrorView runs from its retry action. Without such a Runnable, the retry action shows the
 * message in a toast instead. Order-rule codes do not show a dialog: they send a local broadcast
 * on ERROR_ORDER_CREATE_ACTION that carries one of the underscore constants below.
 */
package com.zalnomex.yjx.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welrevo.mvpbase.data.ServerErrorResponse;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.ContentIdProvider;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;

import java.nio.charset.Charset;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Error handler.
 */
public class ErrorHandler {

    /**
     * The action and the extra key are the same string. A receiver registers for the action and
     * then reads the extra under the key.
     */
    public static final String ERROR_ORDER_CREATE_ACTION = "error_order_create";
    public static final String ERROR_ORDER_CREATE_KEY = "error_order_create";

    /**
     * OrderErrorBroadcaster puts these values into the extra. Each one is the underscore form of a
     * dotted server code matched in getErrorAction, for example "onceADay.oilOrder.NotRule"
     * becomes ONCE_A_DAY_OIL_ORDER_NOT_RULE.
     */
    public static final String ONCE_A_DAY_OIL_ORDER_NOT_RULE = "onceADay_oilOrder_NotRule";
    public static final String TIMES_LIMITED_OIL_ORDER_NOT_RULE = "timesLimited_oilOrder_NotRule";
    public static final String OUT_OF_STOCK_OIL_ORDER_NOT_RULE = "outOfStock_oilOrder_NotRule";
    public static final String NOT_BEGIN_OR_FINISHED_OIL_ORDER_NOT_RULE = "notBeginOrFinished_oilOrder_NotRule";
    public static final String HAVE_NOT_PAY_OIL_ORDER = "haveNotPay_oilOrder";


    /**
     * A 401 gets the login-oriented view, with no body parsing. A 400 and a 404 differ only in the
     * fallback text passed to parseServerError. A 500 always uses fixed server-error text and has
     * no action. Any other code shows the exception's own message. Example: a 404 whose body is
     * not valid JSON gets the code "unknown error". That code matches no case, so the action is
     * null and retry toasts the not-found text.
     */
    static LceViewConfig createErrorView(Context context, HttpException e) {
        LceViewConfig config;
        switch (e.code()) {
            case 401:
                config = new UnauthorizedErrorView(context);
                break;
            case 400: {
                ServerErrorResponse response = parseServerError(e, context.getString(R.string.maintain_service));
                config = new DefaultErrorView(context, response.getSemantic(), getErrorAction(context, response));
                break;
            }
            case 404: {
                ServerErrorResponse response = parseServerError(e, context.getString(R.string.not_found));
                config = new DefaultErrorView(context, response.getSemantic(), getErrorAction(context, response));
                break;
            }
            case 500: {
                config = new DefaultErrorView(context, context.getString(R.string.error_server));
                break;
            }
            default:
                config = new DefaultErrorView(context, e.getMessage());
                break;
        }
        return config;
    }

    /**
     * Returns null when no case matches, and this includes the "unknown error" code that
     * parseServerError sets on failure. A null action makes DefaultErrorView fall back to a toast
     * of the message.
     */
    private static Runnable getErrorAction(Context context, ServerErrorResponse errorResponse) {
        Runnable error = null;
        switch (errorResponse.getCode()) {
            case "moreThan4Certificate.order.NotRule":
                error = new CarIllegalCertificateAction(context);
                break;
            case "CARD_IS_BINDED.USER.NotRule":
                error = new DriverLicenseBoundAction(context);

                break;
            case "CAR_IS_ALREADY_BINDED.USER.NotRule":
                error = new CarBoundByOtherAction(context);
                break;
            case "DRIVERLICENSE_NOT_AUTHENTICATION.UESR.NotFound":
                error = new DriverLicenseUnboundAction(context);
                break;
            case "onceADay.oilOrder.NotRule":
                error = new OrderErrorBroadcaster(context, ONCE_A_DAY_OIL_ORDER_NOT_RULE);
                break;
            case "timesLimited.oilOrder.NotRule":
                error = new OrderErrorBroadcaster(context, TIMES_LIMITED_OIL_ORDER_NOT_RULE);
                break;
            case "outOfStock.oilOrder.NotRule":
                error = new OrderErrorBroadcaster(context, OUT_OF_STOCK_OIL_ORDER_NOT_RULE);
                break;
            case "notBeginOrFinished.oilOrder.NotRule":
                error = new OrderErrorBroadcaster(context, NOT_BEGIN_OR_FINISHED_OIL_ORDER_NOT_RULE);
                break;
            case "haveNotPay.oilOrder":
                // This code only gets an action when the server sent non-empty semantic text,
                // because the dialog displays that text. Otherwise the action stays null.
                if (!TextUtils.isEmpty(errorResponse.getSemantic())) {
                    error = new OilCardUsedAction(context, errorResponse.getSemantic());
                }
                break;

            case "coupon_not_available.NotRule":
                error = new CouponUnavailableAction(context);
                break;
        }
        return error;
    }

    /**
     * The error body is read once here. Any failure falls into the catch: reading the body, bad
     * JSON, or Gson returning null (which then fails on setSemantic). The fallback message is s
     * when it is non-empty, and otherwise the exception's message.
     */
    private static ServerErrorResponse parseServerError(HttpException e, String s) {
        ServerErrorResponse response;
        try {
            response = new Gson().fromJson(e.response().errorBody().string(), ServerErrorResponse.class);
            response.setSemantic(ErrorCodeMessages.getErrorMessage(response));
        } catch (Exception error) {
            Logger2.logErrorMessage(error.getMessage());
            response = new ServerErrorResponse();
            response.setSemantic(TextUtils.isEmpty(s) ? e.getMessage() : s);
            response.setCode("unknown error");
        }
        return response;
    }


    /**
     * Built only through createErrorView, since the constructor is private. Both the empty action
     * and the retry action open the login screen, and retry first shows token_error as a long
     * toast. Each call to an action getter returns a new Runnable.
     */
    public static class UnauthorizedErrorView implements ContentIdProvider {
        private Context context;

        private UnauthorizedErrorView(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEmptyViewEnabled() {
            return true;
        }

        @Override
        public String getEmptyText() {
            return context.getString(R.string.token_error);
        }

        @Override
        public Runnable getEmptyAction() {
            return new Runnable() {
                @Override
                public void run() {
                    ActivityLauncher.openLogin(context);
                }
            };
        }

        @Override
        public String getContentId() {
            return "com.zalnomex.yjx.user.login";
        }

        @Override
        public boolean isErrorViewEnabled() {
            return true;
        }

        @Override
        public String getErrorText() {
            return context.getString(R.string.retry_login);
        }

        @Override
        public int getErrorIconRes() {
            return R.mipmap.avatar_robot_u;
        }

        @Override
        public Runnable getRetryAction() {
            return new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, context.getString(R.string.token_error), Toast.LENGTH_LONG).show();
                    ActivityLauncher.openLogin(context);
                }
            };
        }
    }


    /**
     * The empty view is disabled, so this config shows only the error view, with the generic retry
     * text and icon. message is what the retry toast shows when no specific action was given.
     */
    private static class DefaultErrorView implements LceViewConfig {

        private String message;
        private Context context;
        private Runnable retryAction;

        private DefaultErrorView(Context context, String message) {
            this(context, message, null);
        }

        private DefaultErrorView(Context context, String message, Runnable retryAction) {
            this.context = context;
            this.message = message;
            this.retryAction = retryAction;
        }

        @Override
        public boolean isEmptyViewEnabled() {
            return false;
        }

        @Override
        public String getEmptyText() {
            return message;
        }

        @Override
        public Runnable getEmptyAction() {
            return null;
        }

        @Override
        public boolean isErrorViewEnabled() {
            return true;
        }

        @Override
        public String getErrorText() {
            return context.getString(R.string.retry);
        }

        @Override
        public int getErrorIconRes() {
            return R.mipmap.avatar_robot_u;
        }

        @Override
        public Runnable getRetryAction() {
            // The returned Runnable is never null. A caller that checks getRetryAction() for null
            // will therefore always run it: either the mapped action, or a toast of the message.
            return new Runnable() {
                @Override
                public void run() {
                    if (retryAction != null) {
                        retryAction.run();
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }
                }
            };
        }
    }

    /**
     * This and the dialog actions below each keep the context they were built with. When run, they
     * log a warning and then open one DialogUtils dialog on that context.
     */
    private static class CarBoundByOtherAction implements Runnable {

        Context context;

        CarBoundByOtherAction(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            Logger2.logWarning("===  车辆已被其他用户绑定 ===");
            DialogUtils.showCarBoundByOther(context);
        }
    }

    private static class DriverLicenseBoundAction implements Runnable {

        Context context;

        DriverLicenseBoundAction(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            Logger2.logWarning("===  驾驶证已被绑定 ===");
            DialogUtils.showDriverLicenseBound(context);
        }
    }

    /**
     * message is the server's semantic text, and it is passed unchanged to the dialog.
     */
    private static class OilCardUsedAction implements Runnable {
        private String message;

        Context context;

        OilCardUsedAction(Context context, String message) {
            this.context = context;
            this.message = message;
        }

        @Override
        public void run() {
            Logger2.logWarning("===  已秒杀过该油卡 ===");
            DialogUtils.showOilCardUsed(context, message);
        }
    }

    private static class DriverLicenseUnboundAction implements Runnable {

        Context context;

        DriverLicenseUnboundAction(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            Logger2.logWarning("=== 驾驶证未绑定 ===");
            // The click handler opens the bind screen with the clicked view's context, not the
            // stored one.
            DialogUtils.showDriverLicenseUnbound(context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.openBindSafeCard(v.getContext());
                }
            });



        }
    }

    private static class CarIllegalCertificateAction implements Runnable {

        Context context;

        CarIllegalCertificateAction(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            DialogUtils.showCertificateDialog(context, R.string.car_illegal_certificate_error, null);
        }
    }


    /**
     * Uses LocalBroadcastManager, so only receivers registered in this app process get the intent.
     * errorMessage is one of the underscore constants, not user-facing text.
     */
    private static class OrderErrorBroadcaster implements Runnable {
        private Context context;
        private String errorMessage;

        public OrderErrorBroadcaster(Context context, String errorMessage) {
            this.context = context;
            this.errorMessage = errorMessage;
        }

        @Override
        public void run() {
            Intent intent = new Intent(ERROR_ORDER_CREATE_ACTION);
            intent.putExtra(ERROR_ORDER_CREATE_KEY, errorMessage);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    private static class CouponUnavailableAction implements Runnable {

        Context context;

        CouponUnavailableAction(Context context) {
            this.context = context;
        }

        /**
         * Shows a fixed short toast. It opens no dialog and sends no broadcast.
         */
        @Override
        public void run() {
            Toast.makeText(context, "优惠券使用不符合规则", Toast.LENGTH_SHORT).show();
        }
    }
}
