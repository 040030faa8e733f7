package com.zalnomex.payment;

import com.facebook.react.modules.network.NetworkInterceptorCreator;

/**
 * Gives RN requests the same token handling as native calls.
 */
public class TokenInterceptorCreator implements NetworkInterceptorCreator {
    @Override
    public HttpInterceptor create() {
        return new TokenInterceptor();
    }
}
