/*
 * Contract for objects that can reload their content on request.
 */
package com.welrevo.mvpbase.presentation;

public interface Refreshable {
    void refresh();
}
