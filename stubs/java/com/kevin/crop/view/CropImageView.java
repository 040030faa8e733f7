// Stand-in for com.kevin.crop.view.CropImageView (crop library, not served by a registry): keeps a
// crop rectangle of the target aspect ratio centred in the view, keeps the image covering it, and
// cuts the part of the bitmap under it, scaled down to the maximum result size.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CropImageView extends TransformImageView {

    private static final float PADDING_FRACTION = 0.08f;

    private final RectF cropRect = new RectF();
    private float targetAspectRatio;
    private int maxResultImageSizeX;
    private int maxResultImageSizeY;
    private OnCropBoundsChangeListener cropBoundsChangeListener;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 0 means the image's own aspect ratio.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        updateCropRect();
    }

    public float getTargetAspectRatio() {
        if (targetAspectRatio > 0) return targetAspectRatio;
        if (bitmap != null && bitmap.getHeight() > 0) return (float) bitmap.getWidth() / bitmap.getHeight();
        return 1f;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    void setCropBoundsChangeListener(OnCropBoundsChangeListener listener) {
        this.cropBoundsChangeListener = listener;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect();
        if (bitmap != null) {
            onImageLaidOut();
        }
    }

    private void updateCropRect() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) return;
        float ratio = getTargetAspectRatio();
        float availW = w * (1 - 2 * PADDING_FRACTION);
        float availH = h * (1 - 2 * PADDING_FRACTION);
        float cropW = availW;
        float cropH = cropW / ratio;
        if (cropH > availH) {
            cropH = availH;
            cropW = cropH * ratio;
        }
        cropRect.set((w - cropW) / 2, (h - cropH) / 2, (w + cropW) / 2, (h + cropH) / 2);
        if (cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onCropBoundsChanged(cropRect);
        }
    }

    /**
     * Scales the image so it just covers the crop rectangle and centres it there.
     */
    @Override
    protected void onImageLaidOut() {
        updateCropRect();
        if (bitmap == null || cropRect.isEmpty()) {
            super.onImageLaidOut();
            return;
        }
        float scale = minScale();
        currentImageMatrix.reset();
        currentImageMatrix.postScale(scale, scale);
        currentImageMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2,
                cropRect.centerY() - bitmap.getHeight() * scale / 2);
        setImageMatrix(currentImageMatrix);
    }

    private float minScale() {
        return Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
    }

    /**
     * Moves and scales the image back so that it covers the whole crop rectangle.
     */
    public void setImageToWrapCropBounds() {
        if (bitmap == null || cropRect.isEmpty()) return;
        float scale = getCurrentScale();
        float min = minScale();
        if (scale < min) {
            postScale(min / scale, cropRect.centerX(), cropRect.centerY());
        }
        RectF bounds = imageBounds();
        float dx = 0;
        float dy = 0;
        if (bounds.left > cropRect.left) dx = cropRect.left - bounds.left;
        else if (bounds.right < cropRect.right) dx = cropRect.right - bounds.right;
        if (bounds.top > cropRect.top) dy = cropRect.top - bounds.top;
        else if (bounds.bottom < cropRect.bottom) dy = cropRect.bottom - bounds.bottom;
        postTranslate(dx, dy);
    }

    private RectF imageBounds() {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        currentImageMatrix.mapRect(bounds);
        return bounds;
    }

    /**
     * The part of the image under the crop rectangle, at most maxResultImageSizeX by
     * maxResultImageSizeY when those are set; null when no image is loaded.
     */
    public Bitmap cropImage() {
        if (bitmap == null || cropRect.isEmpty()) return null;
        setImageToWrapCropBounds();
        Matrix inverse = new Matrix();
        if (!currentImageMatrix.invert(inverse)) return null;
        RectF src = new RectF(cropRect);
        inverse.mapRect(src);
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int right = Math.min(bitmap.getWidth(), Math.round(src.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(src.bottom));
        if (right <= left || bottom <= top) return null;
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        if (cropped == bitmap) {
            // the whole picture: createBitmap gave the shown bitmap itself, and the caller recycles what it gets
            cropped = bitmap.copy(bitmap.getConfig(), false);
        }
        if (maxResultImageSizeX > 0 && maxResultImageSizeY > 0
                && (cropped.getWidth() > maxResultImageSizeX || cropped.getHeight() > maxResultImageSizeY)) {
            float factor = Math.min((float) maxResultImageSizeX / cropped.getWidth(),
                    (float) maxResultImageSizeY / cropped.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * factor)),
                    Math.max(1, Math.round(cropped.getHeight() * factor)), true);
            if (scaled != cropped) cropped.recycle();
            cropped = scaled;
        }
        return cropped;
    }

    interface OnCropBoundsChangeListener {
        void onCropBoundsChanged(RectF cropRect);
    }
}
