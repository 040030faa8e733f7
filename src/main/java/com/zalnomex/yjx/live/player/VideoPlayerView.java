/*
 * A SurfaceView that shows a PlayerBridge's video and resizes itself to fit it. setPlayer binds
 * the player, subscribes to its size changes and adds the player's surface callback, and release
 * undoes those steps. Attaching to or detaching from the window resumes or suspends a bound
 * player. When a non-zero video size is reported, the view either keeps its current bounds in
 * full-screen mode or shrinks to the largest box with the video's aspect ratio.
 */
package com.zalnomex.yjx.live.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.zalnomex.payment.Logger2;

public class VideoPlayerView extends SurfaceView implements MediaPlayer.OnVideoSizeChangedListener {

    private static final String TAG = "VideoPlayerView";

    private PlayerBridge player;

    private int videoWidth;

    private int videoHeight;

    private boolean fullScreen = false;

    private SurfaceHolder.Callback surfaceCallback;

    ClickListener clickListener;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * A null player is ignored; a new one replaces the field without unbinding the previous player
     * or removing its callback, which only release does.
     */
    public void setPlayer(PlayerBridge player) {
        if (player != null) {
            this.player = player;
            player.bind(getContext());
            this.player.setOnVideoSizeChangedListener(this);
            surfaceCallback = player.getSurfaceCallback();
            if (surfaceCallback != null) {
                getHolder().addCallback(surfaceCallback);
            }
        }
    }

    public void release() {
        // Teardown runs only while a player is bound, so a second release call does nothing.
        if (player != null) {
            player.unbind(getContext());
            player.setOnVideoSizeChangedListener(null);
            player = null;
            if (surfaceCallback != null) {
                getHolder().removeCallback(surfaceCallback);
                surfaceCallback = null;
            }
        }
    }


    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        Logger2.d("=== onVideoSizeChanged ===: " + width + "x" + height);

        if (mp != null) {
            // Dimensions are read back from the MediaPlayer rather than the callback arguments,
            // and a zero in either leaves the layout untouched.
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            if (videoWidth != 0 && videoHeight != 0) {
                updateVideoLayout();
            }
        }
    }

    private void updateVideoLayout() {
        android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        int windowWidth = getWidth();
        int windowHeight = getHeight();

        if (videoWidth > 0 && videoHeight > 0) {
            // Full screen keeps the view's current width and height, ignoring the video's ratio.
            if (fullScreen) {
                lp.width = windowWidth;
                lp.height = getHeight();
            } else {
                // fit the video inside the view while keeping its aspect ratio
                float videoAspectRatio = ((float) videoWidth) / videoHeight;
                float windowAspectRatio = ((float) windowWidth) / windowHeight;
                // Example: for a 1080x1920 view (ratio 0.5625) and a 1280x720 video (1.78), the
                // view is narrower, so width stays 1080 and height becomes 1080 / (1280/720) =
                // 607.5, truncated to 607.
                if (windowAspectRatio < videoAspectRatio) {
                    lp.width = windowWidth;
                    lp.height = (int) (windowWidth / videoAspectRatio);
                } else {
                    lp.width = (int) (windowHeight * videoAspectRatio);
                    lp.height = windowHeight;
                }
            }

            Logger2.d("=== VideoPlayView setVideoScalingMode ===" + "width:" + lp.width + "height:" + lp.height);
            setLayoutParams(lp);
            // The surface buffer is fixed at the video's pixel size, and the view's layout size
            // scales it on screen.
            getHolder().setFixedSize(videoWidth, videoHeight);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (player != null) {
            player.suspend();
        }
    }

    public void setOnPlayButtonListener(ClickListener listener) {
        clickListener = listener;
    }

    public interface ClickListener {
        void onPlayButtonClick();
    }

}
