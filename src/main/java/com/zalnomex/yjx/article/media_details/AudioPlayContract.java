/*
 * Declares the playback events a screen receives, the PlayerControl it can use to drive playback,
 * and the methods a player exposes. AudioPlayHelper implements PlayerControl and passes itself to
 * onPrepared.
 */
package com.zalnomex.yjx.article.media_details;

public interface AudioPlayContract
{
    interface PlayStateListener
    {
        void onStarted();
        void onError(String errMsg);
        void onPrepared(PlayerControl player);
        void onBufferingUpdate(int percent);
        void onPaused();
        void onResumed();
        void onCompleted();
    }

    interface PlayerControl
    {
        /**
         * AudioPlayHelper passes autoPlay to the service's load, so false loads the source without
         * starting it.
         */
        void play(String url, boolean autoPlay);

        void pause();

        void resume();

        void stop();

        int getCurrentPosition();

        long getDuration();

        boolean isPlaying();
    }

    void play();

    void pause();

    void release();

    int getCurrentPosition();

    boolean isPlaying();

    boolean isInPlayableState();

    boolean isPaused();

    boolean isBuffering();

    long getDuration();

}
