/*
 * Contract whose canExit answers, as a boolean, whether leaving may proceed.
 */
package com.welrevo.mvpbase;

public interface ExitInterceptor {
    boolean canExit();
}
