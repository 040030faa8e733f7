// Stand-in for the React Native runtime (com.facebook.react, not runnable here: it needs its native
// code and a JavaScript engine): only the members the app calls, with no JavaScript behind them.
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a module method that JavaScript may call. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {
}
