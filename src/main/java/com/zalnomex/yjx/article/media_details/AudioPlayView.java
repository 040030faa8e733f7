/*
 * Custom LinearLayout that shows an audio player card with a title, animated cover, loading view,
 * play button, seek bar and elapsed and total time. It binds the playback service through
 * AudioPlayHelper when built and unbinds when detached. It reacts to PlayStateListener callbacks
 * by setting its own playState and redrawing the button and cover through updatePlayButton().
 * While playState is STATE_PLAYING, a Handler message re-posts itself every second to refresh the
 * bar and time from the PlayerControl received in onPrepared. Taps on the cover or the view switch
 * the host Activity's window into and out of fullscreen.
 */
package com.zalnomex.yjx.article.media_details;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.user.personal.Callback;

import java.util.Locale;

public class AudioPlayView extends LinearLayout implements View.OnClickListener, AudioPlayContract.PlayStateListener {

    /**
     * The only message the progress loop uses; removing it on detach ends the loop.
     */
    private static final int MSG_PROGRESS = 1001;
    private String audioName;
    private TextView nameView;
    private ImageView coverView;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private LinearLayout loadingView;
    private ImageView playButton;
    private SeekBar seekBar;
    /**
     * View-local playState codes that share no values with the service's constants of the same
     * names; COMPLETED is 6 here and 7 there.
     */
    private static final int STATE_PLAYING = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_COMPLETED = 6;

    protected static final int STATE_LOADING = 1;
    protected static final int STATE_READY = 2;
    protected static final int STATE_ERROR = 3;
    protected int playState;

    private Callback playRecordCallback;

    /**
     * Buffered amount in seek bar units (0 to 1000), applied at the next progress tick.
     */
    protected int secondaryProgress;
    protected AudioPlayContract.PlayerControl playbackController;
    boolean isFullscreen = false;

    public AudioPlayView(Context context) {
        super(context);
        initViews();
    }

    public AudioPlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Created on the thread that builds the view, so handleMessage runs there. Each tick re-posts
     * itself 1000 ms later only while playState is STATE_PLAYING; in any other state the loop dies
     * until a new message is sent.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS && playState == STATE_PLAYING) {
                updateProgress();
                Message message = new Message();
                message.what = MSG_PROGRESS;
                progressHandler.sendMessageDelayed(message, 1000);
            }
        }
    };

    private void initViews() {
        isFullscreen = false;
        // The layout must be inflated into this view before the findViewById calls below can find
        // anything.
        inflate(getContext(), R.layout.view_audio_play, this);
        nameView = (TextView) findViewById(R.id.tv_audio_name);
        coverView = (ImageView) findViewById(R.id.audio_player);
        loadingView = (LinearLayout) findViewById(R.id.loading_view);
        // The loading view stays visible until a state callback leads to showCover(true).
        loadingView.setVisibility(VISIBLE);
        playButton = (ImageView) findViewById(R.id.iv_play_btn);
        playButton.setOnClickListener(this);
        // Each constructed view binds here; onDetachedFromWindow undoes it.
        AudioPlayHelper.getInstance().bindService(getContext());
        loadCoverGif();
        initSeekBar();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullscreen();
            }
        });
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
        if (nameView != null) {
            nameView.setText(audioName);
        }
    }


    public void initSeekBar() {
        seekBar = (SeekBar) findViewById(R.id.audio_seekbar);
        // A max of 1000 makes progress a per-mille of the duration, as computed in
        // updateProgress().
        seekBar.setMax(1000);
        currentTimeView = (TextView) findViewById(R.id.audio_time_current);
        totalTimeView = (TextView) findViewById(R.id.audio_time_total);
        seekBar.setThumbOffset(0);
        seekBar.setProgress(0);
        // Disabled so the user cannot drag it; the bar only displays progress.
        seekBar.setEnabled(false);
    }


    public void setUrl(String url) {
        AudioPlayHelper.getInstance().play(url);
    }

    public void playUrl(String url) {
        // setVisible(true, true) asks the cover drawable to restart its animation, and the bar is
        // zeroed before the new track is requested.
        if (coverView != null && coverView.getDrawable() != null) {
            coverView.getDrawable().setVisible(true, true);
        }
        seekBar.setProgress(0);
        AudioPlayHelper.getInstance().play(url,true);
    }

    /**
     * 加载coverGif，点击封面切换全屏
     */
    public void loadCoverGif() {
        Glide.with(getContext()).load(R.drawable.audio_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(coverView);
        coverView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullscreen();
            }
        });
    }

    private void toggleFullscreen() {
        // The flag flips after the window change, so it records the mode just applied.
        if (isFullscreen) {
            exitFullscreen();
        } else {
            enterFullscreen();
        }
        isFullscreen = !isFullscreen;
    }

    private void enterFullscreen() {
        // Window flags need an Activity; in any other context this does nothing.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    private void exitFullscreen() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_btn:
                togglePlayPause();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStarted() {
        // The loading state disables the play button and swaps the cover for the loading view.
        playState = STATE_LOADING;
        updatePlayButton();
    }

    @Override
    public void onError(String message) {
        playState = STATE_ERROR;
        updatePlayButton();
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // percent runs from 0 to 100 and is scaled to the 0–1000 bar, so 45 becomes 450; the bar
        // picks it up at the next progress tick, not here.
        secondaryProgress = percent * 10;
        updatePlayButton();
    }

    public void setPlayRecordCallBack(Callback callback) {
      // onPaused calls this callback without a null check, so it must be set before that event
      // arrives.
      this.playRecordCallback = callback;
    }

    @Override
    public void onPaused() {
        // Moving to STATE_PLAYING and posting one message starts the once-per-second progress
        // loop.
        playState = STATE_PLAYING;
        updatePlayButton();
        Message message = new Message();
        message.what = MSG_PROGRESS;
        progressHandler.sendMessage(message);
        playRecordCallback.onResult(null);
        // The cover drawable is cast to GifDrawable, so it must be the GIF that
        // loadCoverGif() loaded.
        if (coverView != null && coverView.getDrawable() != null) {
            ((GifDrawable) coverView.getDrawable()).start();
        }
    }

    @Override
    public void onResumed() {
        playState = STATE_PAUSED;
        updatePlayButton();
        if (coverView != null && coverView.getDrawable() != null) {
            ((GifDrawable) coverView.getDrawable()).stop();
        }
    }

    @Override
    public void onPrepared(AudioPlayContract.PlayerControl controller) {
        playState = STATE_READY;
        // Kept for the button and progress calls; until this callback arrives, play(), pause() and
        // updateProgress() have nothing to act on.
        playbackController = controller;
        if (totalTimeView != null) {
            // Duration is read only here; for example, formatTime turns 125400 ms into "02:05".
            totalTimeView.setText(formatTime(controller.getDuration()));
        }
        updatePlayButton();
        if (coverView != null && coverView.getDrawable() != null) {
            ((GifDrawable) coverView.getDrawable()).start();
        }
        AudioPlayHelper.getInstance().pause();
    }

    @Override
    public void onCompleted() {
        playState = STATE_COMPLETED;
        updatePlayButton();
        if (coverView != null && coverView.getDrawable() != null) {
            GifDrawable gifDrawable = (GifDrawable) coverView.getDrawable();
            gifDrawable.stop();
        }
    }

    public void play() {
        if (playbackController != null) {
            playbackController.pause();
        }
    }

    public void pause() {
        if (playbackController != null) {
            playbackController.resume();
        }
    }

    public void togglePlayPause() {
        // In STATE_LOADING or STATE_ERROR neither branch runs, so a tap is ignored.
        if (playState == STATE_COMPLETED || playState == STATE_READY || playState == STATE_PAUSED) {
            playbackController.pause();
        } else if (playState == STATE_PLAYING) {
            playbackController.resume();
        }
    }

    private void showCover(boolean show) {
        if (show) {
            loadingView.setVisibility(GONE);
            coverView.setVisibility(VISIBLE);
        } else {
            loadingView.setVisibility(VISIBLE);
            coverView.setVisibility(GONE);
        }
    }


    private void updatePlayButton() {
        // STATE_ERROR has no case, so an error leaves the button and cover as they were.
        switch (playState) {
            case STATE_LOADING:
                playButton.setClickable(false);
                playButton.setImageResource(R.mipmap.icon_media_play);
                showCover(false);
                break;
            case STATE_READY:
                playButton.setClickable(true);
                playButton.setImageResource(R.mipmap.icon_media_play);
                showCover(true);
                break;
            case STATE_PLAYING:
                playButton.setClickable(true);
                playButton.setImageResource(R.mipmap.icon_media_pause);
                showCover(true);
                break;
            case STATE_PAUSED:
                playButton.setClickable(true);
                playButton.setImageResource(R.mipmap.icon_media_play);
                showCover(true);
                break;
            case STATE_COMPLETED:
                playButton.setClickable(true);
                playButton.setImageResource(R.mipmap.icon_media_replay);
                showCover(true);
                break;
            default:
                break;
        }
    }

    private void updateProgress() {
        if (playbackController != null) {
            // Example: position 30000 ms of a 120000 ms track gives 1000*30000/120000 = 250 on the
            // bar. With no positive duration the bar is left alone, but the elapsed time still
            // updates.
            int currentPosition = playbackController.getCurrentPosition();
            long duration = playbackController.getDuration();
            if (seekBar != null) {
                if (duration > 0) {
                    // use long to avoid overflow
                    long pos = 1000L * currentPosition / duration;
                    seekBar.setProgress((int) pos);
                    seekBar.setSecondaryProgress(secondaryProgress);
                }
            }
            if (currentTimeView != null) {
                currentTimeView.setText(formatTime(currentPosition));
            }
        }
    }

    private static String formatTime(long time) {
        // Rounds to the nearest whole second: 59600 ms gives 60 s, shown as "01:00", while 3725000
        // ms gives "01:02:05" because the hour part appears only when non-zero.
        int sec = (int) (time / 1000.0 + 0.5);
        int second = sec % 60;
        int minute = sec / 60 % 60;
        int hour = sec / 3600;
        if (hour > 0) {
            // Locale.US keeps the digits ASCII whatever the device language.
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format(Locale.US, "%02d:%02d", minute, second);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the fullscreen flags on attach without touching isFullscreen.
        enterFullscreen();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the callbacks, unbinds the service and drops any pending progress tick, so nothing
        // updates a detached view.
        AudioPlayHelper.getInstance().removeListener(this);
        AudioPlayHelper.getInstance().unbindService(getContext());
        if (progressHandler != null) {
            progressHandler.removeMessages(MSG_PROGRESS);
        }
    }
}
