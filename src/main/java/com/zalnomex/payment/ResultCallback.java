package com.zalnomex.payment;

import okhttp3.Request;

/**
 * Result of a company-bank service call, delivered on the main thread.
 */
public interface ResultCallback<T> {

    void onSuccess(HttpResponse<T> response);

    void onFailure(Request request, String message);
}
