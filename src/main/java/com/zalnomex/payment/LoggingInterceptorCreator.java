package com.zalnomex.payment;

import com.facebook.react.modules.network.NetworkInterceptorCreator;

/**
 * Lets RN networking log through ApiProvider's shared logger.
 */
public class LoggingInterceptorCreator implements NetworkInterceptorCreator {
    @Override
    public HttpInterceptor create() {
        return ApiProvider.createLoggingInterceptor();
    }
}
