/*
 * Gives React Native networking the same debugMode-gated body logging interceptor that the app's
 * own HTTP client uses.
 */
package com.zalnomex.payment;


import okhttp3.Interceptor;
import com.facebook.react.modules.network.NetworkInterceptorCreator;

public class LoggingInterceptorCreator implements NetworkInterceptorCreator {
    @Override
    public Interceptor create() {
        return ApiProvider.createLoggingInterceptor();
    }
}
