package com.welrevo.mvpbase.presentation.lce;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * Pull-to-refresh header of the LCE screens: the library's classic header (arrow, text and last
 * update time), which is also the frame's PtrUIHandler.
 */
public class RefreshHeader extends PtrClassicDefaultHeader {

    public RefreshHeader(Context context) {
        super(context);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
