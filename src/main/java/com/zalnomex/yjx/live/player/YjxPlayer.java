/*
 * A process-wide singleton that connects UI code to YjxMediaServer. It binds the service per
 * Context, keeps the requested source and the surfaces until the service connects, and forwards
 * playback commands to it. It registers itself as the server's MediaPlayer listeners and relays
 * events only to the most recently added PlayerEventListener. Surfaces come and go through one
 * shared SurfaceHolder.Callback: the newest holder becomes the display, and losing the last one
 * stops playback so a later surface can resume it. When the last bound Context unbinds, the server
 * reference and the singleton are dropped.
 */
package com.zalnomex.yjx.live.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.zalnomex.payment.Logger2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class YjxPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, PlayerBridge, MediaControl.PlayerControl {

    /**
     * Cleared by unbinding the last Context and by onServiceDisconnected, after which getInstance
     * creates a new object with empty state.
     */
    private static YjxPlayer instance;
    private ServiceConnection serviceConnection;
    /**
     * Null until onServiceConnected. Every forwarding method checks it, so commands before
     * connection are dropped, except that openSource keeps its values.
     */
    private YjxMediaServer mediaServer;
    /**
     * Live surfaces in creation order; the last element is the one handed to the server.
     */
    private List<SurfaceHolder> surfaceHolders;
    private String sourceUrl;
    private boolean autoPlay;
    /**
     * Only the last element receives event callbacks. Earlier listeners stay registered but hear
     * nothing until the later ones are removed.
     */
    private List<MediaControl.PlayerEventListener> eventListeners;
    private SurfaceHolder.Callback surfaceCallback;
    private MediaPlayer.OnVideoSizeChangedListener videoSizeListener;



    /**
     * Forwards the server's start and pause notifications to the newest event listener.
     */
    YjxMediaServer.PlayStateListener playStateListener = new YjxMediaServer.PlayStateListener() {
        @Override
        public void onStart() {

            if (getEventListeners().isEmpty()){
                return;
            }
            Logger2.debug("=== YjxPlayer onStart ===");
            getEventListeners().get(getEventListeners().size()-1).onStart();
        }

        @Override
        public void onPause() {

            if (getEventListeners().isEmpty()){
                return;
            }
            Logger2.debug("=== YjxPlayer onPause ===");
            getEventListeners().get(getEventListeners().size()-1).onPause();
        }
    };

    public static YjxPlayer getInstance() {
        if (instance == null) {
            synchronized (YjxPlayer.class) {
                if (instance == null) {
                    instance = new YjxPlayer();
                }
            }
        }
        return instance;
    }


    private YjxPlayer() {
    }

    /**
     * Keys are Context.toString() values, so binding the same Context twice counts once. The set
     * must empty for unbind to reset the singleton.
     */
    private Set<String> boundContexts = new HashSet<>();

    @Override
    public void bind(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, YjxMediaServer.class);
            context.bindService(intent,getServiceConnection(),Context.BIND_AUTO_CREATE);
            boundContexts.add(context.toString());
        }
    }

    @Override
    public void unbind(Context context) {
        if (context != null) {
            context.unbindService(getServiceConnection());
            boundContexts.remove(context.toString());
        }
        // Runs even for a null Context, so unbind(null) with nothing bound also drops the server
        // and the singleton.
        if (boundContexts.isEmpty()) {
            mediaServer = null;
            instance = null;
        }
    }


    private List<SurfaceHolder> getSurfaceHolders() {
        if (surfaceHolders == null) {
            surfaceHolders = new ArrayList<>();
        }
        return surfaceHolders;
    }

    private List<MediaControl.PlayerEventListener> getEventListeners() {
        if (eventListeners == null) {
            eventListeners = new ArrayList<>();
        }
        return eventListeners;
    }

    private ServiceConnection getServiceConnection() {
        if (serviceConnection == null) {
            Logger2.debug("=== get new service connection ===");
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Logger2.debug("=== onServiceConnected ===");
                    // The cast relies on the service running in this process and returning its
                    // LocalBinder.
                    YjxMediaServer.LocalBinder localBinder = (YjxMediaServer.LocalBinder) service;
                    mediaServer = localBinder.getService();
                    if (mediaServer != null) {
                        if (!TextUtils.isEmpty(sourceUrl)) {
                            // Uses reset false, so if the server is already playing an equal Uri,
                            // playback continues instead of restarting.
                            mediaServer.openVideoInternal(Uri.parse(sourceUrl), autoPlay,false);
                        }
                        if (!getSurfaceHolders().isEmpty()) {
                            mediaServer.setDisplay(surfaceHolders.get(surfaceHolders.size() - 1));
                        }
                        // Registering these replaces any listeners set by an earlier connection.
                        mediaServer.setOnBufferingUpdateListener(YjxPlayer.this);
                        mediaServer.setOnCompletionListener(YjxPlayer.this);
                        mediaServer.setOnErrorListener(YjxPlayer.this);
                        mediaServer.setOnPreparedListener(YjxPlayer.this);
                        mediaServer.setOnVideoSizeChangedListener(YjxPlayer.this);
                        mediaServer.setPlayStateListener(playStateListener);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Logger2.debug("=== onServiceDisconnected ===");
                    mediaServer = null;
                    // Also drops the singleton, so later getInstance calls start from scratch.
                    instance = null;
                }
            };
        }
        return serviceConnection;
    }

    /**
     * Tells the new listener at once whether playback is ready, so it need not wait for the next
     * prepare.
     */
    public void addEventListener(MediaControl.PlayerEventListener listener) {
        if (listener != null) {
            getEventListeners().add(listener);
            if (mediaServer != null && mediaServer.isInPlaybackState()) {
                listener.onPlaybackReady(this);
            } else {
                listener.onNotReady();
            }
        }
    }

    public void removeEventListener(MediaControl.PlayerEventListener listener) {
        if (listener != null) {
            getEventListeners().remove(listener);
        }
    }


    @Override
    public SurfaceHolder.Callback getSurfaceCallback() {
        // Created once and shared, so every surface registered with it feeds the same holder list.
        if (surfaceCallback == null){
            surfaceCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    Logger2.debug("=== YjxPlayer mSHCallback   surfaceChanged ===");
                }

                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    Logger2.debug("=== YjxPlayer mSHCallback   surfaceCreated ===");
                    if (holder != null) {
                        getSurfaceHolders().add(holder);
                        if (mediaServer != null) {
                            // The newest surface becomes the display, then any player that
                            // suspend() stopped is restarted.
                            mediaServer.setDisplay(surfaceHolders.get(surfaceHolders.size() - 1));
                            resume();
                        }
                    }
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    Logger2.debug("=== YjxPlayer mSHCallback   surfaceDestroyed ===");
                    if (holder != null) {
                        getSurfaceHolders().remove(holder);
                    }
                    // Losing the last surface puts a playing server in STOPPED, which resume()
                    // looks for when a surface returns. A paused server stays paused.
                    if (getSurfaceHolders().isEmpty()) {
                        suspend();
                    }

                }
            };
        }
        return surfaceCallback;
    }

    @Override
    public void resume() {
        // Only restarts playback that suspend() stopped; paused or unprepared players are left
        // alone.
        if (mediaServer != null && mediaServer.isStopped()) {
            mediaServer.start();
        }
    }

    @Override
    public void suspend() {
        if (mediaServer != null && surfaceHolders.isEmpty()) {
            if (mediaServer.isPlaying()) {
                mediaServer.stop();
            }
        }
    }


    /**
     * The values are stored even when the service is not connected yet, and onServiceConnected
     * opens them later. When connected, the player is always rebuilt, and the newest surface is
     * applied again because the new MediaPlayer has none.
     */
    public void openSource(String source, boolean autoPlay) {
        sourceUrl = source;
        this.autoPlay = autoPlay;
        if (mediaServer != null && !TextUtils.isEmpty(source)) {
            mediaServer.openVideo(Uri.parse(source),autoPlay);
            if (!getSurfaceHolders().isEmpty()) {
                mediaServer.setDisplay(surfaceHolders.get(surfaceHolders.size() - 1));
            }
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

        // The buffering percentage is passed unchanged to the newest listener.
        if (getEventListeners().isEmpty()){
            return;
        }
        getEventListeners().get(getEventListeners().size()-1).onBufferingUpdate(i);

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    /**
     * Always returns true, so the server counts the error as handled and MediaPlayer does not go
     * on to completion.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        if (getEventListeners().isEmpty()){
            return true;
        }
        Logger2.debug("=== YjxPlayer onError ===");
        // Listeners receive a fixed load-failure text rather than the error codes.
        getEventListeners().get(getEventListeners().size()-1).onLoadError("加载失败");
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Hands the listener this object as its PlayerControl.
        if (getEventListeners().isEmpty()){
            return;
        }
        getEventListeners().get(getEventListeners().size()-1).onPlaybackReady(this);
    }


    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

        if (videoSizeListener != null) {
            Logger2.debug("=== YjxPlayer onVideoSizeChanged  ===width:"+width+"*height："+height);
            videoSizeListener.onVideoSizeChanged(mp, width, height);
        }
    }

    @Override
    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        Logger2.debug("=== YjxPlayer setOnVideoSizeChangedListener  ===");
        videoSizeListener = listener;
        // Replays the current size to a newly set listener with a null MediaPlayer. The server
        // reports 0x0 unless it is paused.
        if (listener != null && mediaServer != null && mediaServer.isInPlaybackState()) {
            listener.onVideoSizeChanged(null, mediaServer.getVideoWidth(), mediaServer.getVideoHeight());
        }
    }


    @Override
    public void start() {
        if (mediaServer != null) {
            mediaServer.start();
        }

    }


    /**
     * Reopens the stored source with the stored autoPlay flag. Nothing opens when no source was
     * set or the service is not connected.
     */
    @Override
    public void reload() {
        openSource(sourceUrl, autoPlay);
    }

    @Override
    public void setMuted(boolean muted) {
        if (mediaServer != null) {
            mediaServer.setMuted(muted);
        }
    }

    @Override
    public void seekTo(long bookmark) {
        if (mediaServer != null) {
            mediaServer.seekTo(bookmark);
        }
    }

    @Override
    public void pause() {

        if (mediaServer != null) {
            mediaServer.pause();
        }
    }

    @Override
    public int getCurrentPosition() {
        return mediaServer != null ? mediaServer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaServer != null ? mediaServer.getDuration() : 0L;
    }

    @Override
    public boolean isPlaying() {
        return mediaServer != null && mediaServer.isPlaying();
    }


}
