/*
 * Hands React Native networking a new TokenInterceptor per call, so JavaScript requests get the
 * same token header and account handling.
 */
package com.zalnomex.payment;


import okhttp3.Interceptor;
import com.facebook.react.modules.network.NetworkInterceptorCreator;

public class TokenInterceptorCreator implements NetworkInterceptorCreator {
    @Override
    public Interceptor create() {
        return new TokenInterceptor();
    }
}
