/*
 * Defines the playback contract that YjxMediaServer implements, plus two nested interfaces:
 * PlayerControl, the reduced command set that YjxPlayer hands to listeners, and
 * PlayerEventListener, through which YjxPlayer reports readiness, load errors, buffering and start
 * or pause changes.
 */
package com.zalnomex.yjx.live.player;

import android.view.SurfaceHolder;

public interface MediaControl {
    void start();
    boolean setDisplay(SurfaceHolder surface);
    void setMuted(boolean muted);

    void stop();

    /**
     * The bookmark is in milliseconds; YjxMediaServer narrows it to int before seeking.
     */
    void seekTo(long bookmark);


    void pause();

    int getCurrentPosition();

    boolean isPlaying();

    boolean isInPlaybackState();

    boolean isPaused();

    boolean isStopped();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    interface PlayerControl {

        void start();

        void setMuted(boolean muted);

        void reload();

        void seekTo(long bookmark);

        void pause();


        int getCurrentPosition();

        long getDuration();

        boolean isPlaying();
    }

    interface PlayerEventListener {

        void onPlaybackReady(PlayerControl player);

        void onLoadError(String msg);

        void onNotReady();

        void onBufferingUpdate(int i);

        void onStart();

        void onPause();
    }
}
