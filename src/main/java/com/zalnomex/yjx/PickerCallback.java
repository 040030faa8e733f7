package com.zalnomex.yjx;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * How the photo picker loads, pauses and clears its thumbnails; the screen that opens the picker
 * hands one in through PhotoPicker.init.
 */
public interface PickerCallback {
    void loadImage(Context context, File file, ImageView imageView, int width, int height);

    void pauseLoading();

    void resumeLoading();

    void clearImage(ImageView imageView);
}
