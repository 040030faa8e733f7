/*
 * A bound Android service that owns one MediaPlayer at a time and tracks its lifecycle in an
 * integer state field. openVideo and openVideoInternal tear down any old player, build a new one
 * wired to the internal listener fields, and prepare it asynchronously. Those internal listeners
 * update state and handle retries, then forward to the external listeners set through the setters.
 * Start, pause and the position and duration queries check isInPlaybackState first, so they do
 * nothing until preparation completes. Clients reach the instance through LocalBinder, and the
 * player is released in onDestroy.
 */
package com.zalnomex.yjx.live.player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;

import com.zalnomex.payment.Logger2;

import java.io.IOException;

public class YjxMediaServer extends Service implements MediaControl {

    /**
     * State codes are only compared for equality. PREPARED, PAUSED, STOPPED and PLAYING are the
     * playback states that gate most player calls.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_PLAYING = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_STOPPED = 10;
    private static final int STATE_COMPLETED = 7;
    private static final int STATE_RESET = 6;
    private static final int STATE_ERROR = -1;

    /**
     * Limits consecutive reloads after network errors. A successful prepare resets the count, and
     * so does opening a different Uri object.
     */
    private static final int MAX_RETRY_COUNT = 3;


    private MediaPlayer mediaPlayer;

    private int state = STATE_IDLE;

    private Uri videoUri;

    /**
     * Millisecond position to seek to on the next start(). The value 0 means none, so a resume
     * point of exactly 0 is not applied.
     */
    private long resumePosition;

    private MediaPlayer.OnPreparedListener preparedListener;

    private MediaPlayer.OnCompletionListener completionListener;

    private MediaPlayer.OnErrorListener errorListener;

    private MediaPlayer.OnSeekCompleteListener seekCompleteListener;

    private MediaPlayer.OnBufferingUpdateListener bufferingListener;

    private MediaPlayer.OnInfoListener infoListener;

    private MediaPlayer.OnVideoSizeChangedListener videoSizeListener;

    private PlayStateListener playStateListener;

    /**
     * Counts reopens of the same Uri since the last successful prepare. Example: IO errors with no
     * prepare in between reopen at counts 1, 2 and 3, and on the fourth error retryPlayback sees 3
     * and gives up.
     */
    private int retryCount = 0;

    /**
     * Kept from the last open so retries reuse it and onPrepared can decide whether to start.
     */
    private boolean autoPlay = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns a new binder on each bind, and every one hands back this same service instance.
        return new LocalBinder();
    }


    /**
     * Reopens the current Uri and schedules a seek back to the old position. The position is read
     * before openVideo because reopening moves the state to PREPARING, after which
     * getCurrentPosition returns 0. Returns false when the retry limit is reached, which leaves
     * the error to the normal path.
     */
    private boolean retryPlayback() {
        long breakpoint = getCurrentPosition();
        boolean retry = false;
        Logger2.debug("=== 正在重新加载视频uri:%s, retry:%d, breakpoint:%d===",videoUri.toString(),retryCount,breakpoint);
        if (videoUri == null || retryCount >= MAX_RETRY_COUNT) {
            return retry;
        }
        openVideo(videoUri, autoPlay);
        // Applied by start() once the new player runs. For example, a breakpoint of 42000 ms
        // becomes a seek to 42000 right after playback restarts.
        resumePosition = breakpoint;
        return true;
    }

    /**
     * Always rebuilds the player, even for the Uri that is already playing.
     */
    public void openVideo(Uri videoUri, boolean autoPlay) {
        openVideoInternal(videoUri, autoPlay,true);
    }

    /**
     * A null Uri is always ignored. With reset false, a Uri equal to the current one is also
     * ignored while the player is in a playback state.
     */
    public void openVideoInternal(Uri videoUri, boolean autoPlay,boolean reset) {
        if (videoUri == null
                || (!reset
                    && videoUri.equals(this.videoUri)
                    && isInPlaybackState())) {
            return;
        }
        this.autoPlay = autoPlay;
        try {
            // Only one MediaPlayer exists at a time, so the old one is reset and released before
            // its replacement is created.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            pauseMusicPlayback();
            // Compares references. retryPlayback passes the stored field back in, so its reopen
            // counts as a retry, while a newly parsed Uri resets the count even when its text is
            // the same.
            if (this.videoUri == videoUri) {
                retryCount++;
            } else {
                this.videoUri = videoUri;
                retryCount = 0;
            }
            state = STATE_IDLE;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(internalVideoSizeListener);
            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
            mediaPlayer.setOnInfoListener(internalInfoListener);
            mediaPlayer.setOnSeekCompleteListener(internalSeekCompleteListener);

            if (this.videoUri != null) {
                Logger2.debug("=== load %s===", this.videoUri);
                mediaPlayer.setDataSource(this.videoUri.toString());
                state = STATE_LOADING;
            }
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Until onPrepared moves the state on, isInPlaybackState is false, so start, pause and
            // the position queries do nothing.
            state = STATE_PREPARING;
            mediaPlayer.prepareAsync();

        } catch (IOException ex) {
            Logger2.error("=== Unable to open content: %s===", ex, this.videoUri);
            // Sends open failures down the same error path. An extra of 0 is neither IO nor
            // timeout, so no retry happens: the state becomes ERROR and the external listener is
            // told.
            internalErrorListener.onError(mediaPlayer, -1, 0);
        }
    }

    /**
     * Broadcasts the music-service pause command so other audio stops before the video loads.
     */
    private void pauseMusicPlayback() {
        Intent intent = new Intent("com.android.music.musicservicecommand");
        intent.putExtra("command", "pause");
        sendBroadcast(intent);
    }


    /**
     * The external listeners set below are only called from the internal listeners, after those
     * have updated state. Each setter replaces any earlier listener.
     */
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }


    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        this.bufferingListener = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }

    public void setPlayStateListener(PlayStateListener listener) {
        this.playStateListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        this.videoSizeListener = listener;
    }


    /**
     * Marks the player prepared and clears the retry count before notifying the client. A client
     * that calls start() or getDuration() from its callback therefore already sees a playback
     * state.
     */
    MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            Logger2.info("=== onPrepared ===");

            state = STATE_PREPARED;
            retryCount = 0;

            if (preparedListener != null) {
                preparedListener.onPrepared(YjxMediaServer.this.mediaPlayer);
            }

            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();

            // Auto-start needs autoPlay and a non-zero video size. A stream reporting 0x0 at
            // prepare time waits in PAUSED for an explicit start().
            if (videoWidth != 0 && videoHeight != 0 && autoPlay) {
                start();
            }else{
                // Using PAUSED rather than PREPARED here is also what lets getVideoWidth and
                // getVideoHeight report real sizes.
                state = STATE_PAUSED;
            }
        }
    };

    MediaPlayer.OnVideoSizeChangedListener internalVideoSizeListener = new MediaPlayer.OnVideoSizeChangedListener() {

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            Logger2.debug("=== onVideoSizeChanged: %s, x: %s ===", width, height);
            if (videoSizeListener != null) {
                videoSizeListener.onVideoSizeChanged(mp, width, height);
            }
        }
    };

    private MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            Logger2.debug("=== onCompletion ===");

            state = STATE_COMPLETED;

            if (completionListener != null) {
                completionListener.onCompletion(YjxMediaServer.this.mediaPlayer);
            }
        }
    };

    /**
     * Returns true if a retry absorbed the error or the external listener reports it handled. A
     * false return lets MediaPlayer go on to its completion callback.
     */
    private MediaPlayer.OnErrorListener internalErrorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            Logger2.debug("=== Error: %s, %s ===", what, extra);
            boolean handled = false;
            // network errors get a few reloads before being reported
            if (extra == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                handled = retryPlayback();
            }
            // Only an error that was not retried enters ERROR. That state is outside the playback
            // states, so later commands do nothing until a new open.
            if (handled != true) {
                state = STATE_ERROR;
                handled = (errorListener != null ? errorListener.onError(YjxMediaServer.this.mediaPlayer, what, extra) : false) || handled;
            }
            return handled;
        }
    };

    private MediaPlayer.OnBufferingUpdateListener internalBufferingListener = new MediaPlayer.OnBufferingUpdateListener() {

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
            if (bufferingListener != null) {
                bufferingListener.onBufferingUpdate(mediaPlayer, i);
            }
        }
    };

    /**
     * Always reports the info event as handled, whether or not a client listener is set.
     */
    private MediaPlayer.OnInfoListener internalInfoListener = new MediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            Logger2.debug("=== onInfo: %s, %s ===", what, extra);
            if (infoListener != null) {
                infoListener.onInfo(mediaPlayer, what, extra);
            }
            return true;
        }
    };

    private MediaPlayer.OnSeekCompleteListener internalSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {

        @Override
        public void onSeekComplete(MediaPlayer mediaPlayer) {
            Logger2.debug("=== onSeekComplete ===");

            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete(mediaPlayer);
            }
        }
    };


    @Override
    public void start() {
        Logger2.debug("=== YjxMediaServer   start play ===");
        // Ignored before prepare, after an error and after completion, since COMPLETED is not a
        // playback state.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            state = STATE_PLAYING;
            if (playStateListener != null) {
                playStateListener.onStart();
            }
            // The pending resume point is applied after start and then cleared, so later starts,
            // such as after a stop, continue from the current position.
            if (resumePosition != 0) {
                seekTo(resumePosition);
                resumePosition = 0;
            }
        }
    }

    @Override
    public void stop() {
        // The pause listener fires first, then the state becomes STOPPED if the player is in a
        // playback state. STOPPED is still a playback state, so start() can resume from it.
        pause();
        if (isInPlaybackState()) {
            state = STATE_STOPPED;
        }
    }

    @Override
    public void pause() {
        // State changes only if the player is actually playing. Pausing in PREPARED leaves it
        // PREPARED, and no onPause fires.
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                state = STATE_PAUSED;
                if (playStateListener != null) {
                    playStateListener.onPause();
                }
            }
        }
    }

    @Override
    public int getCurrentPosition() {
        // Returns milliseconds, or 0 whenever there is no prepared player.
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        // The int from MediaPlayer is widened to long. Any failure is logged and reported as 0.
        int duration = 0;
        try {
            duration = isInPlaybackState() ? mediaPlayer.getDuration() : 0;
        } catch (Throwable e) {
            Logger2.error(e);
        }
        return duration;
    }


    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public boolean isInPlaybackState() {
        return (state == STATE_PREPARED
                || state == STATE_PAUSED
                || state == STATE_STOPPED
                || state == STATE_PLAYING);
    }

    @Override
    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    @Override
    public boolean isStopped() {
        return state == STATE_STOPPED;
    }

    @Override
    public void setMuted(boolean muted) {
        // Works in any state, even during preparation, as long as a player object exists. The
        // volume is set to 0 or full on both channels.
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(muted ? 0 : 1, muted ? 0 : 1);
        }
    }

    @Override
    public void seekTo(long bookmark) {
        if (mediaPlayer != null) {
            // The value is narrowed to int milliseconds for MediaPlayer. The call is not gated on
            // state, so a seek made during preparation goes straight to the player.
            mediaPlayer.seekTo((int) bookmark);
        }
    }

    @Override
    public boolean setDisplay(SurfaceHolder surfaceHolder) {
        // Returns false when no player exists yet; YjxPlayer applies the surface again after
        // opening a source.
        boolean setup = false;
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(surfaceHolder);
                setup = true;
            }
        } catch (Exception ex) {
            Logger2.error(ex);
        }
        return setup;
    }

    /**
     * Leaves the state unchanged when there is no player.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            state = STATE_IDLE;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.debug("=== YjxMediaServer onDestroy ===");
        release();
    }

    @Override
    public int getVideoHeight() {
        // Reports 0 unless the state is PAUSED, which includes while playing or stopped.
        return mediaPlayer == null || !isPaused() ? 0 : mediaPlayer.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer == null || !isPaused() ? 0 : mediaPlayer.getVideoWidth();
    }

    /**
     * Binder for in-process clients, which cast it to reach this instance directly.
     */
    public class LocalBinder extends Binder {
        public YjxMediaServer getService() {
            return YjxMediaServer.this;
        }
    }

    /**
     * Start and pause notifications, fired from start() and pause() after the state changes.
     */
    interface PlayStateListener {

        void onStart();

        void onPause();

    }
}
