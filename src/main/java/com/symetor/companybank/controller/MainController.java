package com.symetor.companybank.controller;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.symetor.companybank.constant.HostAddress;
import com.symetor.companybank.entity.CCBUrlReq;
import com.symetor.companybank.entity.FileUploadEntity;
import com.symetor.companybank.entity.SecurityReq;
import com.symetor.companybank.entity.SecurityReqBody;
import com.symetor.companybank.utils.JsonUtils;
import com.symetor.companybank.utils.LoadingDialogUtils;
import com.zalnomex.payment.ApiProvider;
import com.zalnomex.payment.HttpResponse;
import com.zalnomex.payment.ResultCallback;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls of the company-bank service over the app's shared HTTP client; each shows the loading dialog,
 * which the screen's callback dismisses, and answers on the main thread with the response body.
 */
public class MainController {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static MainController instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized MainController getInstance() {
        if (instance == null) {
            instance = new MainController();
        }
        return instance;
    }

    /** Asks for the bank page of the user; the user id is also kept as the form posted to that page. */
    public void getCCBUrl(Context context, CCBUrlReq req, ResultCallback<String> callback) {
        String userId = req.userId == null ? "" : req.userId;
        HostAddress.params = "userId=" + Uri.encode(userId);
        LoadingDialogUtils.getInstance().showLoading(context);
        Request request = new Request.Builder().url(HostAddress.CCB_URL)
                .post(new FormBody.Builder().add("userId", userId).build())
                .build();
        enqueue(request, callback);
    }

    public void postSecurity(Context context, SecurityReq req, SecurityReqBody body, ResultCallback<String> callback) {
        LoadingDialogUtils.getInstance().showLoading(context);
        Map<String, Object> message = new LinkedHashMap<String, Object>();
        message.put("head", req);
        message.put("body", body);
        Request request = new Request.Builder().url(HostAddress.SECURITY_URL)
                .post(RequestBody.create(JSON, JsonUtils.toJson(message)))
                .build();
        enqueue(request, callback);
    }

    /** Sends the picture with the upload form fields and the cookies the bank page has set. */
    public void uploadFiles(CookieStore cookieStore, File file, FileUploadEntity entity, ResultCallback<String> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addPart(body, "USERID", entity.USERID);
        addPart(body, "BRANCHID", entity.BRANCHID);
        addPart(body, "TXCODE", entity.TXCODE);
        addPart(body, "File_Nm", entity.File_Nm);
        addPart(body, "File_Date", entity.File_Date);
        addPart(body, "CCB_IBSVersion", entity.CCB_IBSVersion);
        addPart(body, "ACTION", entity.ACTION);
        body.addFormDataPart("file", entity.File_Nm, RequestBody.create(MediaType.parse("image/jpeg"), file));
        StringBuilder cookies = new StringBuilder();
        for (Cookie cookie : cookieStore.getCookies()) {
            if (cookies.length() > 0) {
                cookies.append("; ");
            }
            cookies.append(cookie.getName()).append('=').append(cookie.getValue());
        }
        Request.Builder request = new Request.Builder().url(HostAddress.UPLOAD_URL).post(body.build());
        if (cookies.length() > 0) {
            request.header("Cookie", cookies.toString());
        }
        enqueue(request.build(), callback);
    }

    private static void addPart(MultipartBody.Builder body, String name, String value) {
        body.addFormDataPart(name, value == null ? "" : value);
    }

    private void enqueue(final Request request, final ResultCallback<String> callback) {
        ApiProvider.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String text = response.body() != null ? response.body().string() : null;
                response.close();
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (code >= 200 && code < 300) {
                            callback.onSuccess(new HttpResponse<String>(code, text));
                        } else {
                            callback.onFailure(request, "HTTP " + code + (text == null ? "" : ": " + text));
                        }
                    }
                });
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
