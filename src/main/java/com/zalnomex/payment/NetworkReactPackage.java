/*
 * Swaps React Native's stock networking module for one built with the app's own interceptors, so
 * requests from JavaScript get the stored token header, the same login and 401 account handling,
 * and the same logging as native requests; they do not pass the backend rewrite. getNativeModules
 * takes the parent's module list and replaces its NetworkingModule entry with a spec whose
 * provider builds the module lazily.
 */
package com.zalnomex.payment;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.network.NetworkInterceptorCreator;
import com.facebook.react.modules.network.NetworkingModule;
import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class NetworkReactPackage extends MainReactPackage {
    @Override
    public List<ModuleSpec> getNativeModules(final ReactApplicationContext reactContext) {
        return replaceNetworkingModule(reactContext, super.getNativeModules(reactContext));
    }

    private List<ModuleSpec> replaceNetworkingModule(final ReactApplicationContext reactContext, List<ModuleSpec> moduleSpecs) {
        // Works on a copy so the parent's list is left as it was; only the first NetworkingModule
        // entry is replaced, and with none the copy comes back unchanged.
        List<ModuleSpec> result = new ArrayList<ModuleSpec>(moduleSpecs);
        for (int i = 0; i < result.size(); i++) {
            ModuleSpec spec = result.get(i);
            if (spec.getType().equals(NetworkingModule.class)) {
                result.set(i, createNetworkingModuleSpec(reactContext));
                break;
            }
        }
        return result;
    }

    private ModuleSpec createNetworkingModuleSpec(final ReactApplicationContext reactContext) {
        return new ModuleSpec(NetworkingModule.class, new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                // Runs when React Native asks for the module, building a new interceptor list each
                // time.
                return new NetworkingModule(reactContext, createNetworkInterceptors());
            }
        });
    }

    private List<NetworkInterceptorCreator> createNetworkInterceptors() {
        // The capacity is only a sizing hint; the order puts the token interceptor before the
        // logger.
        List<NetworkInterceptorCreator> interceptors = new ArrayList<NetworkInterceptorCreator>(4);
        interceptors.add(new TokenInterceptorCreator());
        interceptors.add(new LoggingInterceptorCreator());
        return interceptors;
    }
}
