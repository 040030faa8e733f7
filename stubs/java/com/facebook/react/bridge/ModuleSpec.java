// Stand-in for the React Native runtime (com.facebook.react, not runnable here: it needs its native
// code and a JavaScript engine): only the members the app calls, with no JavaScript behind them.
package com.facebook.react.bridge;

import javax.inject.Provider;

/** A native module type and the provider that builds it when it is first needed. */
public class ModuleSpec {
    private final Class<? extends NativeModule> type;
    private final Provider<? extends NativeModule> provider;

    public ModuleSpec(Class<? extends NativeModule> type, Provider<? extends NativeModule> provider) {
        this.type = type;
        this.provider = provider;
    }

    public Class<? extends NativeModule> getType() {
        return type;
    }

    public Provider<? extends NativeModule> getProvider() {
        return provider;
    }
}
