// Stand-in for com.kevin.crop.view.UCropView (crop library, not served by a registry): a frame that
// holds the gesture crop image view and the overlay on top of it, and keeps the overlay's crop
// rectangle in step with the image view's.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {

    private GestureCropImageView cropImageView;
    private OverlayView overlayView;

    public UCropView(Context context) {
        super(context);
        init();
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        cropImageView = new GestureCropImageView(getContext());
        overlayView = new OverlayView(getContext());
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropImageView.setCropBoundsChangeListener(new CropImageView.OnCropBoundsChangeListener() {
            @Override
            public void onCropBoundsChanged(RectF cropRect) {
                overlayView.setCropRect(cropRect);
            }
        });
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
