/*
 * Keeps one shared bridge between screens and a bound AudioPlayService. A caller binds the service
 * with a Context, registers PlayStateListener objects and plays URLs. When the service connects,
 * the helper makes itself the service's buffering, error, completion and prepared listener and
 * installs a playback callback. Every event is passed only to the most recently added listener, so
 * the newest screen receives it. Control calls made before the connection is up find audioService
 * null and do nothing. Unbinding or a service disconnect clears the singleton, so the next
 * getInstance builds a new helper with no listeners.
 */
package com.zalnomex.yjx.article.media_details;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.zalnomex.payment.Logger2;
import com.zalnomex.yjx.article.media_details.AudioPlayContract.PlayStateListener;
import com.zalnomex.yjx.article.media_details.AudioPlayContract.PlayerControl;

import java.util.ArrayList;
import java.util.List;

public class AudioPlayHelper implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener
        , MediaPlayer.OnPreparedListener, PlayerControl
{
    private ServiceConnection serviceConnection;
    private AudioPlayService audioService;
    private String currentUrl;
    private static AudioPlayHelper instance;
    private List<PlayStateListener> listeners;

    /**
     * The double-checked lock creates the helper on first use, so threads racing on that first
     * call share one instance.
     */
    public static AudioPlayHelper getInstance()
    {
        if (instance == null)
        {
            synchronized (AudioPlayHelper.class)
            {
                if (instance == null)
                {
                    instance = new AudioPlayHelper();
                }
            }
        }

        return instance;
    }

    public AudioPlayHelper()
    {
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The connection object is cached,
     * so the later unbindService gets the same object that was bound here.
     */
    public void bindService(Context context)
    {
        if (context != null)
        {
            Intent intent = new Intent(context, AudioPlayService.class);
            context.bindService(intent, getServiceConnection(), Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Does nothing until onServiceConnected has set audioService. Clearing instance drops this
     * helper and its listeners from later getInstance calls.
     */
    public void unbindService(Context context)
    {
        if (audioService != null)
        {
            context.unbindService(getServiceConnection());
            audioService = null;
            instance = null;
        }
    }

    public void play(String url)
    {
        currentUrl = url;
        play(url, true);
    }

    @Override
    public void play(String url, boolean playNow)
    {
        currentUrl = url;
        Log.i("audioPlayService", "----------audioPlayService1:" + audioService + "-----------");
        // Before the service connects, the URL is stored but nothing is loaded.
        if (audioService != null)
        {
            audioService.load(Uri.parse(url), playNow);
        }
    }

    @Override
    public void pause()
    {
        if (audioService != null)
        {
            audioService.play();
        }
    }

    @Override
    public void resume()
    {
        if (audioService != null)
        {
            audioService.pause();
        }
    }

    @Override
    public void stop()
    {

    }

    @Override
    public int getCurrentPosition()
    {
        // Reports 0 while no service is connected, as getDuration does.
        return audioService != null ? audioService.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration()
    {
        return audioService != null ? audioService.getDuration() : 0;
    }

    @Override
    public boolean isPlaying()
    {
        return audioService == null ? false : audioService.isPlaying();
    }

    /**
     * The service calls this on start and pause, and each notice goes to the newest listener; with
     * no listeners nothing happens.
     */
    AudioPlayService.PlaybackCallback serviceCallback = new AudioPlayService.PlaybackCallback()
    {
        @Override
        public void onPlayStarted()
        {
            if (!getListeners().isEmpty())
            {
                getListeners().get(getListeners().size() - 1).onPaused();
            }
        }

        @Override
        public void onPlayPaused()
        {
            if (!getListeners().isEmpty())
            {
                getListeners().get(getListeners().size() - 1).onResumed();
            }
        }
    };

    /**
     * Created once and cached, because unbindService must receive the same ServiceConnection that
     * bindService used.
     */
    private ServiceConnection getServiceConnection()
    {
        if (serviceConnection == null)
        {
            Logger2.debug("=== get new service connection ===");
            serviceConnection = new ServiceConnection()
            {
                @Override
                public void onServiceConnected(ComponentName className, IBinder service)
                {
                    Logger2.debug("=== onServiceConnected ===");
                    // The cast only works for the in-process LocalBinder returned by
                    // AudioPlayService.
                    AudioPlayService.LocalBinder binder = (AudioPlayService.LocalBinder) service;
                    audioService = binder.getService();
                    if (audioService != null)
                    {
                        audioService.setOnBufferingUpdateListener(AudioPlayHelper.this);
                        audioService.setOnErrorListener(AudioPlayHelper.this);
                        audioService.setOnCompletionListener(AudioPlayHelper.this);
                        audioService.setOnPreparedListener(AudioPlayHelper.this);
                        audioService.setPlaybackCallback(serviceCallback);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName arg0)
                {
                    Logger2.debug("=== onServiceDisconnected ===");
                    // A disconnect, such as the service's process dying, drops the service
                    // reference and the singleton in the same way unbindService does.
                    audioService = null;
                    instance = null;
                }
            };
        }

        return serviceConnection;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent)
    {
        if (!getListeners().isEmpty())
        {
            getListeners().get(getListeners().size() - 1).onBufferingUpdate(percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        if (!getListeners().isEmpty())
        {
            getListeners().get(getListeners().size() - 1).onCompleted();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        if (!getListeners().isEmpty())
        {
            Logger2.debug("=== AudioPlayHelper onError ===");
            getListeners().get(getListeners().size() - 1).onError("加载失败");
        }

        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion. It returns true even when no listener is registered.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp)
    {
        if (!getListeners().isEmpty())
        {
            // The helper passes itself as the PlayerControl the listener will use.
            getListeners().get(getListeners().size() - 1).onPrepared(this);
        }
    }

    /**
     * The new listener goes to the end of the list and becomes the one that receives events. It is
     * told the current state at once: onPrepared if the service is connected and in a playable
     * state, otherwise onStarted. The same listener can be added twice.
     */
    public void addListener(PlayStateListener listener)
    {
        if (listener != null)
        {
            getListeners().add(listener);

            if (audioService != null && audioService.isInPlayableState())
            {
                listener.onPrepared(this);
            }
            else
            {
                listener.onStarted();
            }
        }
    }

    /**
     * ArrayList.remove drops only the first match. After that, the listener added before it
     * receives events again.
     */
    public void removeListener(PlayStateListener listener)
    {
        if (listener != null)
        {
            getListeners().remove(listener);
        }
    }

    /**
     * Created lazily, so the event callbacks can check isEmpty before any listener has been added.
     */
    private List<PlayStateListener> getListeners()
    {
        if (listeners == null)
        {
            listeners = new ArrayList<>();
        }

        return listeners;
    }
}
