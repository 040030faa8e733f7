/*
 * Crops an image from the intent's input Uri in an oval, scale-only crop view, writes the result
 * as a JPEG to the output Uri, and then hands that Uri to the portrait presenter for upload.
 * onCreate binds the views, then initViews fetches the crop and overlay views and reads the
 * intent; the save button drives cropAndSave. A failure at any stage sets result code 96 with the
 * throwable and closes the screen. A successful crop first sets RESULT_OK with the file Uri, and
 * showPortrait later replaces that with the uploaded portrait URL before finishing.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.kevin.crop.UCrop;
import com.kevin.crop.view.GestureCropImageView;
import com.kevin.crop.view.OverlayView;
import com.kevin.crop.view.TransformImageView;
import com.kevin.crop.view.UCropView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.payment.R;
import com.zalnomex.payment.IoUtils;
import com.zalnomex.payment.ServiceFactory;

import java.io.OutputStream;

/**
 * 图片剪裁页面
 */
public class CropActivity extends BaseActivity implements PortraitContract.View {
    private static final String TAG = "CropActivity";

    /**
     * Extra key under which showPortrait returns the uploaded portrait URL.
     */
    private static final String EXTRA_PORTRAIT_URL = "PORTRAITURL";

    /**
     * These two are not bound by ButterKnife; they are taken from mUCropView in initViews, so they
     * stay null until then.
     */
    GestureCropImageView cropImageView;
    OverlayView overlayView;

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.weixin_act_ucrop) UCropView mUCropView;
    @BindView(R.id.crop_act_save_fab)
    FloatingActionButton mSaveFab;

    /**
     * Set from the intent in handleIntent, and the file that cropAndSave writes to.
     */
    private Uri outputUri;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The order matters: setupCropView needs cropImageView and overlayView, which are fetched just
     * before it.
     */
    protected void initViews() {
        tvTitle.setText(getString(R.string.photoCrop));

        // Setup view
        cropImageView = mUCropView.getCropImageView();
        overlayView = mUCropView.getOverlayView();

        setupCropView();
        setupListeners();

    }

    @OnClick(R.id.iv_back)
    void goBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        // ButterKnife.bind must come before initViews, which dereferences tvTitle and mUCropView.
        ButterKnife.bind(this);
        initViews();
    }

    private void setupCropView() {
        cropImageView.setScaleEnabled(true);
        // Users can zoom but not rotate, and the overlay below shows an oval dimmed frame without
        // grid lines.
        cropImageView.setRotateEnabled(false);

        overlayView.setDimmedColor(Color.parseColor("#AA000000"));
        overlayView.setOvalDimmedLayer(true);
        overlayView.setShowCropFrame(true);
        overlayView.setShowCropGrid(false);

        Intent intent = getIntent();
        handleIntent(intent);
    }

    private void handleIntent(Intent intent){
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

        // Both Uris are required. finish() only schedules closing, so the aspect-ratio and size
        // extras below are still read after an error.
        if(inputUri != null && outputUri != null){
            try {
                cropImageView.setImageUri(inputUri);
            } catch (Exception e) {
                setResultError(e);
                finish();
            }
        }else{
            setResultError(new NullPointerException("Both input and output Uri must be specified"));
            finish();
        }
        this.outputUri =  outputUri;

        boolean aspectRatioSet = intent.getBooleanExtra(UCrop.EXTRA_ASPECT_RATIO_SET, false);
        if(aspectRatioSet) {
            float AspectRatioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
            float AspectRatioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);

            // The ratio is X divided by Y, so 4 and 3 give about 1.333; a missing or non-positive
            // side passes 0 instead.
            if (AspectRatioX > 0 && AspectRatioY > 0) {
                cropImageView.setTargetAspectRatio(AspectRatioX / AspectRatioY);
            } else {
                cropImageView.setTargetAspectRatio(0);
            }
        }

        boolean maxSizeSet= intent.getBooleanExtra(UCrop.EXTRA_MAX_SIZE_SET, false);
        if(maxSizeSet) {
            int maxSizeX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
            int maxSizeY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
            // A size limit is applied only when both sides are positive; otherwise a warning is
            // logged and no limit is set.
            if (maxSizeX > 0 && maxSizeY > 0) {
                cropImageView.setMaxResultImageSizeX(maxSizeX);
                cropImageView.setMaxResultImageSizeY(maxSizeY);
            }else{
                Log.w(TAG, "EXTRA_MAX_SIZE_X and EXTRA_MAX_SIZE_Y must be greater than 0");
            }
        }
    }

    protected void setupListeners() {
        cropImageView.setTransformImageListener(transformListener);

        mSaveFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSave();
            }
        });
    }

    /**
     * Only two callbacks act: onLoadComplete fades the crop view in, and the exception variant
     * records the error and closes the screen. The angle and scale callbacks do nothing.
     */
    private TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {

        }

        @Override
        public void onScale(float currentScale) {

        }

        @Override
        public void onLoadComplete() {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.crop_fade_in);
            fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The view becomes visible as the fade starts, so it fades in rather than
                    // appearing abruptly at the end.
                    mUCropView.setVisibility(View.VISIBLE);
                    cropImageView.setImageToWrapCropBounds();
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mUCropView.startAnimation(fadeInAnimation);
        }


        @Override
        public void onLoadFailure(@NonNull Exception e) {
            setResultError(e);
            finish();
        }
    };

    private void cropAndSave() {
        OutputStream outputStream = null;
        try {
            Bitmap croppedBitmap = cropImageView.cropImage();

            // A null bitmap records an error result but does not finish, so the user stays on the
            // screen.
            if (croppedBitmap == null) {
                setResultError(new NullPointerException("CropImageView.cropImage() returned null."));
                return;
            }

            outputStream = getContentResolver().openOutputStream(outputUri);
            // Saved as a JPEG at quality 85; the bitmap is recycled straight after and must not be
            // used again.
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
            croppedBitmap.recycle();

            // RESULT_OK with the file Uri is set before the upload starts, so it remains the
            // result if the activity closes before showPortrait overwrites it with the URL.
            setResultOk(outputUri, cropImageView.getTargetAspectRatio());
            ((PortraitContract.Presenter)getPresenter()).uploadPortrait(outputUri);
        }catch (Exception ex){
            setResultError(ex);
            finish();
        }finally {
            // Runs on every path, including the null-bitmap return and the case where the stream
            // was never opened.
            IoUtils.closeQuietly(outputStream);
        }
    }


    private void setResultOk(Uri outputUri, float cropAspectRatio) {
        setResult(RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri)
                .putExtra("com.kevin.crop.CropAspectRatio", cropAspectRatio));
    }

    private void setResultError(Throwable throwable) {

        // Errors use result code 96, distinct from RESULT_OK, with the throwable in the
        // com.kevin.crop.Error extra.
        setResult(96, new Intent()
                .putExtra("com.kevin.crop.Error", throwable));
    }

    @NonNull
    public PortraitContract.Presenter newPresenter() {
        return new PortraitPresenter(ServiceFactory.createUploadPortraitUseCase());
    }

    private void setPortraitResult(String url) {
        Intent data = new Intent();
        data.putExtra(EXTRA_PORTRAIT_URL, url);
        setResult(RESULT_OK, data);
    }

    /**
     * Called once the upload completes: replaces the result with the portrait URL, hides the
     * loading indicator and closes the screen.
     */
    @Override
    public void showPortrait(String portraitUrl) {
        setPortraitResult(portraitUrl);
        hideProgress();
        finish();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
