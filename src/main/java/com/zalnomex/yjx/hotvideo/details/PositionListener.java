/*
 * Callback that reports a new integer position to whoever registered it.
 */
package com.zalnomex.yjx.hotvideo.details;

public interface PositionListener {

    void onPositionChanged(final int position);
}
