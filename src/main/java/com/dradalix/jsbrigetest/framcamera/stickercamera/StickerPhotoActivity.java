/*
 * Screen that inflates the sticker-photo layout, binds a camera preview and a graphic overlay to
 * its fields through ButterKnife, and sends taps on three buttons to one click handler, which
 * reads the id of the tapped view.
 */
package com.dradalix.jsbrigetest.framcamera.stickercamera;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradalix.jsbrigetest.R;
import com.dradalix.jsbrigetest.framcamera.stickercamera.ui.CameraSourcePreview;
import com.dradalix.jsbrigetest.framcamera.stickercamera.ui.GraphicOverlay;

public class StickerPhotoActivity extends AppCompatActivity {

    @BindView(R.id.camera_source_preview)
    public CameraSourcePreview mPreview;
    @BindView(R.id.graphic_overlay)
    public GraphicOverlay mOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_photo);
        // Binding must run after setContentView, because the views it looks up exist only once the
        // layout has been inflated.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.button, R.id.btn_sticker, R.id.flipButton})
    public void clickBtn(View v) {
        int id = v.getId();

    }

}
