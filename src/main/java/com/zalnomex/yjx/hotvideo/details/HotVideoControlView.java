/*
 * Extends the shared media control view with a cover image, shown before the first playback, and
 * with its own play and pause icons. isFirst is the shared state: while it is true, taps are
 * swallowed and the cover stays up. The first onStart swaps the cover for the controls and clears
 * isFirst. The host wires in three things: a play button listener fired on every play or pause
 * toggle, a click listener for the cross-screen button, and a callback notified each time playback
 * starts.
 */
package com.zalnomex.yjx.hotvideo.details;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.live.player.YjxMediaControlView;
import com.zalnomex.yjx.user.personal.Callback;

public class HotVideoControlView extends YjxMediaControlView
{
    private       RelativeLayout    controlsLayout;
    private       RelativeLayout    coverLayout;
    private       ImageView         coverImage;
    private       ImageView         crossScreenButton;
    /**
     * True until playback starts for the first time, or until it is reset through setIsFirst.
     */
    private boolean isFirst = true;
    PlayButtonListener playButtonListener;
    /**
     * Cover height over width. A 1080 pixel wide screen gives a 607 pixel high cover, since 1080 ×
     * 0.5625 = 607.5 and the cast truncates it.
     */
    private static double VIDEO_ASPECT_RATIO = 0.5625;
    private static final String TAG = "HotVideoControlView";
    private Callback playRecordCallback;

    public void setIsFirst(boolean isFirst){
        this.isFirst = isFirst;
    }

    public boolean isPlaying() {
        return playerControl.isPlaying();

    }


    public HotVideoControlView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public HotVideoControlView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public HotVideoControlView(Context context)
    {
        this(context, null);
    }


    @Override
    protected void initViews()
    {
        super.initViews();

        coverLayout = (RelativeLayout) findViewById(R.id.layout_video_cover);
        controlsLayout = (RelativeLayout) findViewById(R.id.media_controller_controls_buttons);
        coverImage = (ImageView) findViewById(R.id.video_cover);


        crossScreenButton = (ImageView) findViewById(R.id.iv_cross_screen);

        controlsLayout.setVisibility(View.GONE);


        // The cover is visible from the start, so the image shows before any controls.
        coverLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // While isFirst is set, a lifted finger is consumed so taps do not reach the base control
        // handling before playback begins. All other actions still pass through.
        if(event.getAction() == MotionEvent.ACTION_UP && isFirst){
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void updatePlayPauseIcon()
    {
        // Both buttons must exist before any icon is set; if either is missing, nothing changes.
        if (playPauseButton != null && tvPlayButton != null)
        {
            // A missing player counts as paused, so the play icons are shown.
            if (playerControl != null && playerControl.isPlaying())
            {
                playPauseButton.setImageResource(R.mipmap.icon_hotvideo_pause);
                tvPlayButton.setImageResource(R.mipmap.icon_hotvideo_pause);
            }
            else
            {
                playPauseButton.setImageResource(R.mipmap.icon_hotvideo_play);
                tvPlayButton.setImageResource(R.mipmap.icon_play_center);
            }
        }
    }

    @Override
    public void togglePlayPause()
    {
        super.togglePlayPause();
        // Fired on every toggle, whether the result is play or pause.
        if(playButtonListener != null)
            playButtonListener.onPlayClicked();
    }

    /**
     * Brings the controls in line with a player that is already running: the loading and error
     * views are hidden, the play icon follows the player and the default controls show.
     */
    public void resetState()
    {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        updatePlayPauseIcon();
        showDefault();
    }

    public void setCrossScreen(int resId)
    {
        crossScreenButton.setImageResource(resId);
    }

    public void setVideoCover(String coverUrl)
    {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)this.getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = (int) (width * VIDEO_ASPECT_RATIO);
        Glide.with(getContext()).load(coverUrl).override(width, height).centerCrop().into(coverImage);
    }

    public void setCoverVisible(boolean visible)
    {
        if (visible)
        {
            controlsLayout.setVisibility(View.GONE);
            coverLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            controlsLayout.setVisibility(View.VISIBLE);
            coverLayout.setVisibility(View.GONE);
        }
    }

    public void setOnScreenListener(OnClickListener listener)
    {
        // A null listener is ignored, which leaves any earlier listener in place.
        if (crossScreenButton != null && listener != null)
            crossScreenButton.setOnClickListener(listener);
    }

    public void setOnPlayButtonListener(PlayButtonListener playButtonListener)
    {
        this.playButtonListener = playButtonListener;
    }

    public void setPlayRecordCallBack(Callback callBack)
    {
        playRecordCallback = callBack;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Only the first start swaps the cover for the controls; later starts leave visibility as
        // it is.
        disableButtons();

        if(playRecordCallback != null)
            playRecordCallback.onResult(null);
    }

    private void disableButtons()
    {
            // Runs its body once. Clearing isFirst also stops onTouchEvent from swallowing taps.
            if (isFirst)
            {
                coverLayout.setVisibility(View.GONE);
                controlsLayout.setVisibility(View.VISIBLE);
                tvPlayButton.setVisibility(View.GONE);
                isFirst = false;
            }
    }

    public  interface PlayButtonListener{
        void onPlayClicked();
    }


}
