/*
 * Extends the LCE view configuration with a string identifier for the content.
 */
package com.welrevo.mvpbase.presentation.lce.view;

import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

public interface ContentIdProvider extends LceViewConfig {
    String getContentId();
}
