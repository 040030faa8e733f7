/*
 * Ties the shared player to component lifecycles through Context binding, a surface callback,
 * suspend and resume, and video-size reporting, as YjxPlayer does.
 */
package com.zalnomex.yjx.live.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

public interface PlayerBridge {
    void resume();
    void suspend();

    void bind(Context context);
    void unbind(Context context);

    SurfaceHolder.Callback getSurfaceCallback();

    void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener);

}
