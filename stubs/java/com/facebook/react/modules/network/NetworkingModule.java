// Stand-in for the React Native runtime (com.facebook.react, not runnable here: it needs its native
// code and a JavaScript engine): only the members the app calls, with no JavaScript behind them.
package com.facebook.react.modules.network;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

/** The module behind JavaScript fetch: its client runs each creator's interceptor on every request. */
public final class NetworkingModule extends ReactContextBaseJavaModule {
    private final OkHttpClient client;

    public NetworkingModule(ReactApplicationContext reactContext, List<NetworkInterceptorCreator> creators) {
        super(reactContext);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (NetworkInterceptorCreator creator : creators) {
            builder.addNetworkInterceptor(creator.create());
        }
        client = builder.build();
    }

    public NetworkingModule(ReactApplicationContext reactContext) {
        this(reactContext, Collections.<NetworkInterceptorCreator>emptyList());
    }

    @Override
    public String getName() {
        return "Networking";
    }
}
