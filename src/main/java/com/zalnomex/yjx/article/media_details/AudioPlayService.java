/*
 * Bound Android service that owns one MediaPlayer and plays one audio URI at a time. load() tears
 * down any earlier player, attaches the five internal listeners and starts an asynchronous
 * prepare. Those listeners update the shared state field, then forward to whichever outside
 * listener the setters stored. The state field gates every control call: play, pause, position and
 * duration touch the player only while isInPlayableState() holds, and otherwise do nothing or
 * return 0. Timeout and I/O errors are retried by reloading the same URI up to three times before
 * the error is passed on.
 */
package com.zalnomex.yjx.article.media_details;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zalnomex.payment.Logger2;

import java.io.IOException;

public class AudioPlayService extends Service implements AudioPlayContract {

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_SOURCE_SET = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_PLAYING = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_STOPPED = 6;
    private static final int STATE_COMPLETED = 7;
    private static final int STATE_BUFFERING = 10;

    private MediaPlayer mediaPlayer;
    private PlaybackCallback playbackCallback;
    private Uri mediaUri;
    /**
     * Stored by load() so the prepared callback knows whether to start playback, and reused when
     * retryLoad reloads.
     */
    private boolean autoPlay;
    /**
     * Written by load(), the internal listeners, play(), pause() and release(); every query method
     * reads it to decide whether the MediaPlayer may be touched.
     */
    private int state = STATE_IDLE;
    /**
     * Consecutive reloads of the same URI: load() raises it, a successful prepare clears it, and
     * retryLoad stops once it reaches 3.
     */
    private int retryCount = 0;

    /**
     * Same value as STATE_PREPARED, so the STATE_READY test in isInPlayableState() accepts a
     * freshly prepared player.
     */
    private static final int STATE_READY = 3;

    /**
     * One slot per event for an outside listener; each internal listener forwards only when its
     * slot is non-null, and a later setter call replaces the earlier listener.
     */
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnBufferingUpdateListener bufferingListener;
    private MediaPlayer.OnInfoListener infoListener;

    MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            Logger2.i("=== onPrepared ===");
            state = STATE_PREPARED;
            // A successful prepare restores the full retry budget for later failures.
            retryCount = 0;
            if (preparedListener != null) {
                preparedListener.onPrepared(AudioPlayService.this.mediaPlayer);
            }
            // Without autoplay the player is parked as paused, so isPaused() is true and a later
            // play() still passes the playable check.
            if (autoPlay) {
                play();
            } else {
                state = STATE_PAUSED;
            }
        }
    };

    private MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Logger2.d("=== onCompletion ===");
            // Completed still counts as playable, so play() can start the finished track again
            // without a reload.
            state = STATE_COMPLETED;
            if (completionListener != null) {
                completionListener.onCompletion(AudioPlayService.this.mediaPlayer);
            }
        }
    };

    private MediaPlayer.OnErrorListener internalErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Logger2.d("=== Error: %s, %s ===", what, extra);
            boolean handled = false;
            // Only these two extra codes are retried; any other code, including the extra of 0
            // that load() passes after an IOException, goes straight to the error state.
            if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                //加载超时
                handled = retryLoad();
            } else if (extra == MediaPlayer.MEDIA_ERROR_IO) {
                //io流读不到数据
                handled = retryLoad();
            }
            if (!handled) {
                state = STATE_ERROR;
                if (errorListener != null) {
                    handled = errorListener.onError(AudioPlayService.this.mediaPlayer, what, extra);
                }
            }
            // A retried error counts as handled; otherwise the outside listener's answer is
            // returned, or false when none is set.
            return handled;
        }
    };

    private MediaPlayer.OnBufferingUpdateListener internalBufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            Logger2.d("=== onBufferingUpdate: %s===", percent);
            if (bufferingListener != null) {
                bufferingListener.onBufferingUpdate(mp, percent);
            }
        }
    };

    private MediaPlayer.OnInfoListener internalInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            Logger2.d("=== onInfo: %s, %s ===", what, extra);
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && isInPlayableState()) {
                state = STATE_BUFFERING;
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && state == STATE_BUFFERING) {
                state = mp.isPlaying() ? STATE_PLAYING : STATE_PAUSED;
            }
            if (infoListener != null) {
                infoListener.onInfo(mp, what, extra);
            }
            // Reports every info event as handled, whatever the outside listener returns.
            return true;
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder on each bind, but every one hands back this same service instance.
        return new LocalBinder();
    }

    @Override
    public void play() {
        Logger2.d("=== YjxMediaServer   start play ===");
        // Calls made while preparing or after an error are dropped; a track loaded with
        // playWhenReady is started from the prepared callback instead.
        if (isInPlayableState()) {
            mediaPlayer.start();
            state = STATE_PLAYING;
            if (playbackCallback != null) {
                playbackCallback.onPlayStarted();
            }
        }
    }

    @Override
    public void pause() {
        if (isInPlayableState()) {
            // A player that is not running is left alone, so state and onPlayPaused change only on
            // a real pause.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                state = STATE_PAUSED;
                if (playbackCallback != null) {
                    playbackCallback.onPlayPaused();
                }
            }
        }
    }

    @Override
    public int getCurrentPosition() {
        // Stays 0 whenever the player may not be queried, for example while preparing or after an
        // error.
        int position = 0;
        if (isInPlayableState()) {
            position = mediaPlayer.getCurrentPosition();
        }
        return position;
    }

    @Override
    public boolean isPlaying() {
        return isInPlayableState() && mediaPlayer.isPlaying();
    }

    @Override
    public boolean isInPlayableState() {
        return state == STATE_READY || state == STATE_PAUSED || state == STATE_BUFFERING || state == STATE_PLAYING || state == STATE_COMPLETED;
    }

    @Override
    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    @Override
    public boolean isBuffering() {
        return state == STATE_BUFFERING;
    }


    @Override
    public long getDuration() {
        long duration = 0;
        // Any Throwable from the player is logged and yields 0; MediaPlayer itself may report -1
        // for a stream with no known duration.
        try {
            if (isInPlayableState()) {
                duration = mediaPlayer.getDuration();
            }
        } catch (Throwable e) {
            Logger2.e("=== getDuration error ===", e);
        }
        return duration;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        this.bufferingListener = onBufferingUpdateListener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        this.errorListener = onErrorListener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        this.preparedListener = onPreparedListener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.completionListener = onCompletionListener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {
        this.infoListener = onInfoListener;
    }

    public void setPlaybackCallback(PlaybackCallback playbackCallback) {
        this.playbackCallback = playbackCallback;
    }

    /**
     * Convenience form that always reloads, even when the same URI is already loaded.
     */
    public void load(Uri uri, boolean playWhenReady) {
        load(uri, playWhenReady,true);
    }

    public void load(Uri uri, boolean playWhenReady,boolean always) {
        if (uri == null) {
            return;
        }
        // With always false, asking again for the URI that is already loaded and playable is a
        // no-op, so playback is not restarted.
        if (!always && uri.equals(mediaUri) && isInPlayableState()) {
            return;
        }
        autoPlay = playWhenReady;
        try {
            // The old player is reset and released before a new one is made, so only one native
            // player exists at a time.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            //发送广播，通知其他的服务主动暂停播放
            sendPauseBroadcast();
            // Identity comparison: only the very Uri object already stored, which retryLoad
            // passes, counts as a retry; an equal but distinct Uri resets the count. Example: the
            // first load gives 0, each retryLoad adds one, and at 3 retryLoad refuses.
            if (mediaUri == uri) {
                retryCount++;
            } else {
                mediaUri = uri;
                retryCount = 0;
            }
            state = STATE_IDLE;
            mediaPlayer = new MediaPlayer();
            // Every internal listener is attached before prepareAsync, so the prepared or error
            // outcome cannot be missed.
            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
            mediaPlayer.setOnInfoListener(internalInfoListener);

            if (mediaUri != null) {
                Logger2.d("=== load %s===", mediaUri);
                String path = mediaUri.toString();
                mediaPlayer.setDataSource(path);
                state = STATE_SOURCE_SET;
            }

            state = STATE_PREPARING;
            // Returns at once; the outcome arrives later through internalPreparedListener or
            // internalErrorListener.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Logger2.e("=== Unable to open content: %s===", e, mediaUri);
            // An unopenable source takes the same error path with what=-1 and extra=0. Since 0 is
            // not a retried extra, this ends in STATE_ERROR and reaches the outside error
            // listener.
            internalErrorListener.onError(mediaPlayer, -1, 0);
        }
    }

    private void sendPauseBroadcast() {
        Intent intent = new Intent("com.android.music.musicservicecommand");
        intent.putExtra("command", "pause");
        sendBroadcast(intent);
    }

    private boolean retryLoad() {
        boolean handled;
        long currentPosition = getCurrentPosition();
        Logger2.d("=== 正在重新加载音频uri:%s, retry:%d ===", mediaUri.toString(), retryCount, currentPosition);
        // true tells the error listener the failure is absorbed by a reload; false sends it on to
        // the error state.
        if (mediaUri != null && retryCount < 3) {
            load(mediaUri, autoPlay);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void release() {
        // Returns to idle only if a player existed; a second call does nothing.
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
        release();
    }


    /**
     * play() fires onPlayStarted after a successful start(); pause() fires onPlayPaused only after
     * a real pause.
     */
    interface PlaybackCallback {
        void onPlayStarted();

        void onPlayPaused();
    }

    /**
     * Lets a client in the same process get the service object itself and call its methods
     * directly.
     */
    public class LocalBinder extends Binder {

        public AudioPlayService getService() {
            return AudioPlayService.this;
        }
    }
}
