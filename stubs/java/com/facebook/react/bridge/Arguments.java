// Stand-in for the React Native runtime (com.facebook.react, not runnable here: it needs its native
// code and a JavaScript engine): only the members the app calls, with no JavaScript behind them.
package com.facebook.react.bridge;

import java.util.HashMap;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    private static class JavaOnlyMap extends HashMap<String, Object> implements WritableMap {
        @Override
        public void putString(String key, String value) {
            put(key, value);
        }
    }
}
