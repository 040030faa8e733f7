/*
 * Draws a video player's control overlay and drives a MediaControl.PlayerControl from it, through
 * a play/pause button, a second play button, a progress bar that can be dragged when it is a
 * SeekBar, time labels, a title, a back button and a retry button. The player reports in through
 * the PlayerEventListener callbacks, which switch between a loading, an error and a prepared
 * layout; the control object is handed over in onPlaybackReady. Once the state is prepared, show()
 * makes the controls visible and starts a handler loop that refreshes progress about once a second
 * until hide() runs. hide() can be triggered by a delayed MSG_HIDE message, a tap or a key.
 * Showing clears fullscreen flags on the host Activity's window, and hiding adds them back.
 */
package com.zalnomex.yjx.live.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;

import java.util.Locale;

/**
 * 封装的player控制器View, 包括播放/暂停按钮, 视频播放进度条等.
 */
public class YjxMediaControlView extends RelativeLayout implements MediaControl.PlayerEventListener {
    /**
     * How long the controls stay visible after most interactions before MSG_HIDE hides them.
     */
    protected static final int DEFAULT_TIMEOUT_MS = 3000;
    /**
     * Message codes for the handler: MSG_HIDE hides the controls, and MSG_PROGRESS refreshes
     * progress and reschedules itself while the controls are showing.
     */
    protected static final int MSG_HIDE = 1;
    protected static final int MSG_PROGRESS = 2;

    /**
     * 播放控制器不可用/准备中状态
     */
    protected static final int STATE_LOADING = 0x11;
    /**
     * 播放控制器可用状态（可显示）
     * 不代表播放状态, 即使视频正在播放或者已暂停, 都要是此状态
     */
    protected static final int STATE_PREPARED = 0x12;
    /**
     * 控制器加载失败状态
     */
    protected static final int STATE_ERROR = 0x13;


    protected View loadingView;
    protected View controlsView;
    protected View errorView;
    private float touchDownY;
    private Runnable seekRunnable;
    /**
     * Starts at 0, which matches none of the STATE_ constants, so show() does nothing until
     * onPlaybackReady sets STATE_PREPARED.
     */
    protected int playerState;

    protected MediaControl.PlayerControl playerControl;

    protected boolean showing;
    /**
     * True while the user drags the seek bar; it pauses progress refreshes so the dragged position
     * is not overwritten.
     */
    protected boolean seeking;
    private boolean touchHeld;
    private boolean touchMoved;

    protected HiddenListener hiddenListener;
    protected ShownListener shownListener;

    protected ImageButton playPauseButton;
    protected ImageView tvPlayButton;
    protected ProgressBar progressBar;

    protected TextView titleView;
    protected TextView totalTimeView;
    protected TextView currentTimeView;

    protected View backButton;

    protected String title;

    /**
     * Last duration read from the player in updateProgress. Seek positions are computed from it,
     * so it is 0 and every seek goes to 0 until one progress refresh has run.
     */
    protected long duration;
    private float touchDownX;
    /**
     * Buffered amount on the bar's 0 to 1000 scale, set by onBufferingUpdate and drawn as
     * secondary progress on each refresh.
     */
    protected int bufferPercent;

    protected final int layoutId;

    public YjxMediaControlView(Context context) {
        this(context, null);
    }

    public YjxMediaControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YjxMediaControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YjxMediaControlView,
                defStyleAttr, 0);
        // Attribute index 0 of the YjxMediaControlView styleable picks the layout to inflate;
        // without it view_video_media_control is used.
        layoutId = a.getResourceId(0, R.layout.view_video_media_control);
        a.recycle();

        initViews();
    }

    /**
     * Inflates the controller layout and binds its child views.
     */
    protected void initViews() {
        // Inflates the layout into this view. Most children are looked up and checked for null,
        // but loadingView, controlsView and errorView are used without checks in the state
        // callbacks, show() and hide(), so any layout used must contain them.
        inflate(getContext(), layoutId, this);

        playPauseButton = (ImageButton) findViewById(R.id.media_controller_play_pause);
        tvPlayButton = (ImageView) findViewById(R.id.media_controller_tv_play);
        loadingView = findViewById(R.id.loading_view);
        controlsView = findViewById(R.id.media_controller_controls);
        errorView = findViewById(R.id.error_view);
        if (playPauseButton != null) {
            Logger2.d("=== 绑定播放事件 ===");
            playPauseButton.setOnClickListener(clickListener);
        }
        if (tvPlayButton != null) {
            tvPlayButton.setOnClickListener(clickListener);
        }
        // progressBar
        progressBar = (ProgressBar) findViewById(R.id.media_controller_seekbar);
        if (progressBar != null) {
            if (progressBar instanceof SeekBar) {
                SeekBar seeker = (SeekBar) progressBar;
                seeker.setOnSeekBarChangeListener(seekListener);
                // The seek bar listener is set only if the view is a real SeekBar. A plain
                // ProgressBar only shows progress.
                seeker.setThumbOffset(1);
            }
            // The bar works in per mille of the duration (0 to 1000), independent of the video
            // length; seek and progress math both divide or multiply by 1000.
            progressBar.setMax(1000);
        }

        // time labels
        totalTimeView = (TextView) findViewById(R.id.media_controller_time_total);
        currentTimeView = (TextView) findViewById(R.id.media_controller_time_current);

        // title of video
        titleView = (TextView) findViewById(R.id.media_controller_title);
        if (titleView != null) {
            titleView.setText(title);
        }

        backButton = findViewById(R.id.media_controller_back);

        // retry
        View retryView = findViewById(R.id.retry_btn);
        if (retryView != null) {
            retryView.setOnClickListener(clickListener);
        }
    }

    /**
     * Shared by both play buttons and the retry button, and dispatches on the clicked view's id.
     */
    private View.OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.media_controller_play_pause:
                case R.id.media_controller_tv_play:
                    togglePlayPause();
                    break;
                case R.id.retry_btn:
                    onRetryClicked();
                    break;
            }
        }
    };

    /**
     * Loading布局中重试Btn点击响应.
     */
    private void onRetryClicked() {
        if (playerControl != null) {
            playerControl.reload();
        } else {
            // No player is handed over before a first load succeeds: the shared player reloads.
            YjxPlayer.getInstance().reload();
        }
    }

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            seeking = true;
            // Keeps the controls up for an hour while dragging, so they cannot auto-hide mid-drag;
            // release resets this to the default timeout.
            show(3600000);
            // Stops progress refreshes so the bar is not moved back to the playing position during
            // the drag.
            handler.removeMessages(MSG_PROGRESS);
            if (playerControl != null) {
                // Audio is muted for the whole drag, because intermediate seeks play short bits of
                // audio; onStopTrackingTouch unmutes.
                playerControl.setMuted(true);
            }
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (!fromUser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }

            // Maps bar units to milliseconds: with duration 120000 ms and progress 250, the new
            // position is 120000 * 250 / 1000 = 30000 ms, shown as 00:30.
            long newPosition = (duration * progress) / 1000L;
            String time = formatTime(newPosition);

            if (seeking) {
                // Debounces seeks: each change cancels the pending seek and schedules a new one
                // 200 ms later, so during a fast drag only the position held for 200 ms is sought.
                handler.removeCallbacks(seekRunnable);
                seekRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (playerControl != null) {
                            playerControl.seekTo(newPosition);
                        }
                    }
                };
                handler.postDelayed(seekRunnable, 200);
            }
            if (currentTimeView != null)
                currentTimeView.setText(time);
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // The final position is sought directly on release, because the delayed runnable may
            // not have fired yet. A runnable still pending is cancelled first.
            handler.removeCallbacks(seekRunnable);
            if (seeking && playerControl != null) {
                // Same per mille to millisecond mapping as onProgressChanged, using the bar's
                // final position.
                long newPosition = (duration * bar.getProgress()) / 1000L;
                playerControl.seekTo(newPosition);
            }
            seeking = false;
            show(DEFAULT_TIMEOUT_MS);

            // show() just queued an immediate MSG_PROGRESS. Removing it and resending it a second
            // later keeps the dragged position on the bar for a moment instead of redrawing it at
            // once from getCurrentPosition.
            handler.removeMessages(MSG_PROGRESS);

            // 更新Muted状态
            if (playerControl != null) {
                playerControl.setMuted(false);
            }

            handler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
        }
    };

    /**
     * Formats a time in milliseconds as mm:ss, or hh:mm:ss when it reaches an hour.
     */
    private static String formatTime(long timeMs) {
        // Rounds to the nearest whole second: 59500 ms gives 59.5 + 0.5 = 60 s, shown as 01:00.
        int totalSeconds = (int) ((timeMs / 1000.0) + 0.5);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The hours field appears only from one hour up: 3725000 ms is 3725 s, which gives 1 h, 2
        // min and 5 s, or "01:02:05", while 125000 ms gives "02:05".
        return hours > 0 ?
                String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds) :
                String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public void setVideoBackListener(OnClickListener listener) {
        if (backButton != null) {
            backButton.setOnClickListener(listener);
        }
    }

    /**
     * Shows the controller with the default timeout.
     */
    public void showDefault() {
        show(DEFAULT_TIMEOUT_MS);
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(this.title);
        }
    }

    private void disableButtons() {
        if (playPauseButton != null) {
            playPauseButton.setEnabled(false);
        }
        if (tvPlayButton != null) {
            tvPlayButton.setEnabled(false);
        }
    }

    /**
     * Show controller on screen.
     *
     * @param timeout milliseconds until the controller hides, 0 to keep it shown
     */
    public void show(int timeout) {
        Logger2.d("=== MediaControl Show ===");
        // Only the prepared state can show the controls; while loading or after an error the call
        // is logged and ignored.
        if (playerState != STATE_PREPARED) {
            Logger2.w("=== 当前状态%s, 不显示控制条===", playerState);
            return;
        }
        if (!showing) {
            // The shown listener fires only on a change from hidden to shown, not on repeated
            // calls that merely extend the timeout.
            controlsView.setVisibility(VISIBLE);
            showing = true;
            if (shownListener != null) {
                shownListener.onShown();
            }
        }
        updatePlayPauseIcon();
        // Refreshes progress at once; the handler then keeps rescheduling MSG_PROGRESS for as long
        // as the controls stay showing.
        handler.sendEmptyMessage(MSG_PROGRESS);

        // A timeout of 0 schedules no hide; a hide that was already pending stays in place. Any
        // other value replaces the pending hide, so each call restarts the countdown.
        if (timeout != 0) {
            handler.removeMessages(MSG_HIDE);
            handler.sendMessageDelayed(handler.obtainMessage(MSG_HIDE), timeout);
        }

        // The host window leaves fullscreen while the controls are visible. getContext() must be
        // an Activity, because the cast in clearWindowFlags fails otherwise.
        clearWindowFlags();
    }

    /**
     * @return true if controller is currently showing
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * Hide controller from screen
     */
    @SuppressLint("InlinedApi")
    public void hide() {
        if (showing) {
            try {
                handler.removeMessages(MSG_PROGRESS);
                // Removing MSG_PROGRESS stops the refresh loop; a later show() starts it again.
                controlsView.setVisibility(GONE);
            } catch (IllegalArgumentException e) {
                Logger2.d("MediaController already removed");
            }
            showing = false;
            if (hiddenListener != null)
                hiddenListener.onHidden();
        }
        // Runs even when the controls were already hidden, so the window is put back into
        // fullscreen on every call.
        addWindowFlags();
    }

    /**
     * Sets the shown listener. This listener is called immediately after the controller is
     * shown.
     *
     * @param listener shown listener
     */
    public void setOnShownListener(ShownListener listener) {
        shownListener = listener;
    }

    /**
     * Sets the hidden listener. This listener is called immediately after the controller is
     * hidden.
     *
     * @param listener hidden listener
     */
    public void setOnHiddenListener(HiddenListener listener) {
        hiddenListener = listener;
    }

    /**
     * Runs on the thread whose Looper was current when this view was created. MSG_PROGRESS keeps
     * rescheduling itself only while the controls are showing and no drag is in progress;
     * otherwise the loop stops until show() sends a new message.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long pos;
            switch (msg.what) {
                case MSG_HIDE:
                    hide();
                    break;
                case MSG_PROGRESS:
                    pos = updateProgress();
                    if (!seeking && showing) {
                        msg = obtainMessage(MSG_PROGRESS);
                        // Aligns the next refresh with the next whole second of playback: at
                        // position 12340 ms the delay is 1000 - 340 = 660 ms. When updateProgress
                        // returns 0 (no player or seeking), the delay is a full second.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                        updatePlayPauseIcon();
                    }
                    break;
            }
        }
    };

    private long updateProgress() {
        long position = 0;
        // Without a player, or during a drag, nothing is updated and 0 is returned, which the
        // handler uses only for its delay.
        if (playerControl == null || seeking) {
            return position;
        }

        position = playerControl.getCurrentPosition();
        long duration = playerControl.getDuration();
        if (progressBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                progressBar.setProgress((int) pos);
                progressBar.setSecondaryProgress(bufferPercent);
            }
        }
        // The field is updated even when the duration is 0 or negative, and seek math in the drag
        // listener reads this cached value.
        this.duration = duration;

        if (totalTimeView != null)
            totalTimeView.setText(formatTime(this.duration));
        if (currentTimeView != null)
            currentTimeView.setText(formatTime(position));

        return position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchMoved = false;
                touchHeld = false;
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // touchMoved and touchHeld are reset on each press. On release, the controls are
                // shown if they are hidden or if either flag is set; otherwise a plain tap on
                // visible controls hides them.
                if (!showing || touchMoved || touchHeld) {
                    show(DEFAULT_TIMEOUT_MS);
                } else {
                    hide();
                }
                break;
            default:
                break;
        }
        // Always consumes the event so this view keeps getting the rest of the gesture, including
        // ACTION_UP.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only the first down event of a press toggles playback. Key-up and auto-repeat events of
        // these keys fall through to the default branch, which just extends the timeout.
        boolean noRepeat = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
        if (noRepeat && (
                keyCode == KeyEvent.KEYCODE_HEADSETHOOK ||
                        keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
                        keyCode == KeyEvent.KEYCODE_SPACE)) {
            togglePlayPause();
            show(DEFAULT_TIMEOUT_MS);
            if (playPauseButton != null)
                playPauseButton.requestFocus();
            if (tvPlayButton != null)
                tvPlayButton.requestFocus();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            // 没有Stop状态了, 暂停就是stop
            if (playerControl != null) {
                // Stop has no action or repeat check, so both its down and up events pause and are
                // consumed.
                playerControl.pause();
                updatePlayPauseIcon();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK ||
                keyCode == KeyEvent.KEYCODE_MENU) {
            hide();
            // Menu is consumed here, while Back is hidden and then still passed on, so the host
            // can handle it too.
            return keyCode == KeyEvent.KEYCODE_MENU || super.dispatchKeyEvent(event);
        }

        // Any other key keeps the controls visible for the default timeout before normal dispatch.
        show(DEFAULT_TIMEOUT_MS);
        return super.dispatchKeyEvent(event);
    }

    protected void updatePlayPauseIcon() {
        if (playerControl != null && playerControl.isPlaying()) {
            if (playPauseButton != null)
                playPauseButton.setImageResource(R.drawable.ic_pause_circle_filled_white);
            if (tvPlayButton != null)
                tvPlayButton.setImageResource(R.drawable.ic_pause_circle_filled_black);
        } else {
            if (playPauseButton != null)
                playPauseButton.setImageResource(R.drawable.ic_play_circle_filled_white);
            if (tvPlayButton != null)
                tvPlayButton.setImageResource(R.drawable.ic_play_circle_filled_black);
        }
    }

    public void togglePlayPause() {
        // Toggling before onPlaybackReady has handed over a player switches the view to its error
        // layout.
        if (playerControl == null) {
            onLoadError("播放器加载失败");
            return;
        }
        Logger2.d("=== doPauseResume ===");
        if (playerControl.isPlaying()) {
            playerControl.pause();
            Logger2.d("=== pause ===");
        } else {
            playerControl.start();
            Logger2.d("=== start ===");
        }
        show(DEFAULT_TIMEOUT_MS);
        updatePlayPauseIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (playPauseButton != null) {
            playPauseButton.setEnabled(enabled);
        }
        if (tvPlayButton != null) {
            tvPlayButton.setEnabled(enabled);
        }
        if (progressBar != null) {
            progressBar.setEnabled(enabled);
        }
        // This runs after the enable loop, so both play buttons end disabled when enabled is
        // false.
        if (!enabled) {
            disableButtons();
        }
        super.setEnabled(enabled);
    }

    @Override
    public void onNotReady() {
        Logger2.d("=== MediaControl onLoad===");
        // Shows only the loading layout. show() is refused until onPlaybackReady, because the
        // state no longer equals STATE_PREPARED.
        playerState = STATE_LOADING;
        loadingView.setVisibility(VISIBLE);
        controlsView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    @Override
    public void onLoadError(String description) {
        Logger2.e(description);
        // Shows only the error layout, whose retry button goes to onRetryClicked. show() is
        // refused from here on.
        playerState = STATE_ERROR;
        errorView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        controlsView.setVisibility(GONE);
    }

    @Override
    public void onPlaybackReady(MediaControl.PlayerControl playerControl) {
        Logger2.d("=== MediaControl onPrepared===");
        playerState = STATE_PREPARED;
        this.playerControl = playerControl;

        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        controlsView.setVisibility(VISIBLE);
        // DEFAULT_TIMEOUT_MS * 1200 is 3000 * 1200 = 3600000 ms, so the controls stay up for an
        // hour after preparation unless a tap, key or later show() replaces the timeout.
        show(DEFAULT_TIMEOUT_MS * 1200);
    }

    /**
     * Scales the percent to the bar's 0 to 1000 range: 37 percent becomes 370, drawn on the next
     * progress refresh.
     */
    @Override
    public void onBufferingUpdate(int percent) {
        // 100 to 1000
        bufferPercent = percent * 10;
    }

    @Override
    public void onStart() {
        show(DEFAULT_TIMEOUT_MS);
    }

    @Override
    public void onPause() {
        show(DEFAULT_TIMEOUT_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending hide and progress messages so the handler does not act on this view after
        // it has left the window.
        if (handler != null) {
            //去掉定时器
            handler.removeMessages(MSG_PROGRESS);
            handler.removeMessages(MSG_HIDE);
        }
    }

    /**
     * Puts the host Activity's window into fullscreen layout while the controls are hidden; show()
     * clears fullscreen and layout in screen, but FLAG_LAYOUT_NO_LIMITS added here stays set.
     */
    private void addWindowFlags() {
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void clearWindowFlags() {
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts in fullscreen when attached, matching the initial hidden state of the controls.
        addWindowFlags();
    }

    /**
     * The Interface HiddenListener is to notify the user that the controller is hidden
     */
    public interface HiddenListener {

        /**
         * On hidden.
         */
        void onHidden();
    }

    /**
     * The Interface ShownListener is to notify the user that the controller is being shown
     */
    public interface ShownListener {

        /**
         * On shown.
         */
        void onShown();
    }
}
