package com.dradalix.jsbrigetest.framcamera.stickercamera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the sticker screen's camera preview; its children fill it.
 */
public class CameraSourcePreview extends FrameLayout {

    public CameraSourcePreview(Context context) {
        super(context);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
