// Stand-in for com.kevin.crop.view.TransformImageView (crop library, not served by a registry): an
// ImageView that loads a bitmap from a Uri and shows it through a matrix that callers move and
// scale. The listener hears when the image is loaded or fails and each scale change.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class TransformImageView extends ImageView {

    private static final int MAX_BITMAP_SIDE = 2048;

    protected final Matrix currentImageMatrix = new Matrix();
    protected Bitmap bitmap;
    protected TransformImageListener transformImageListener;

    public TransformImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.transformImageListener = listener;
    }

    /**
     * Decodes the image (sampled down so no side exceeds 2048 px) and shows it; the listener hears
     * onLoadComplete once the view has placed it.
     */
    public void setImageUri(@NonNull Uri imageUri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = getContext().getContentResolver().openInputStream(imageUri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) in.close();
        }
        int sample = 1;
        while (options.outWidth / sample > MAX_BITMAP_SIDE || options.outHeight / sample > MAX_BITMAP_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = getContext().getContentResolver().openInputStream(imageUri);
        Bitmap decoded;
        try {
            decoded = BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) in.close();
        }
        if (decoded == null) {
            throw new IllegalArgumentException("Cannot decode image: " + imageUri);
        }
        bitmap = decoded;
        setImageBitmap(decoded);
        post(new Runnable() {
            @Override
            public void run() {
                onImageLaidOut();
                if (transformImageListener != null) {
                    transformImageListener.onLoadComplete();
                }
            }
        });
    }

    /**
     * Places the freshly loaded image; subclasses fit it to their crop bounds.
     */
    protected void onImageLaidOut() {
        setImageMatrix(currentImageMatrix);
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        currentImageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(currentImageMatrix);
            if (transformImageListener != null) {
                transformImageListener.onScale(getCurrentScale());
            }
        }
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            currentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(currentImageMatrix);
        }
    }

    public interface TransformImageListener {
        void onRotate(float currentAngle);

        void onScale(float currentScale);

        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);
    }
}
