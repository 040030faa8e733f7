// Stand-in for the React Native runtime (com.facebook.react, not runnable here: it needs its native
// code and a JavaScript engine): only the members the app calls, with no JavaScript behind them.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
