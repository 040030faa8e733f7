/*
 * Builds an inline video panel that puts a VideoPlayerView and a HotVideoControlView around the
 * shared YjxPlayer singleton. setEpisode opens the episode's URL without starting it, shows its
 * cover and connects the control view's listeners. playEpisode hides the cover and opens the URL
 * with playback started. The player is attached to the view when the view is attached to the
 * window. When the view is detached, the control view's event listener is removed and the player
 * view is released. Tapping the screen area opens the full-screen activity for a result and passes
 * whether the video is playing.
 */
package com.zalnomex.yjx.article.media_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.article.Episode;
import com.zalnomex.yjx.hotvideo.details.HotVideoControlView;
import com.zalnomex.yjx.hotvideo.details.HotVideoPlayCrossActivity;
import com.zalnomex.yjx.live.player.VideoPlayerView;
import com.zalnomex.yjx.live.player.YjxPlayer;
import com.zalnomex.yjx.user.personal.Callback;

public class VideoPlayView extends LinearLayout
{

    private Context context;
    private VideoPlayerView playerView;
    private HotVideoControlView controlView;
    private Episode episode;
    private final int reservedCode = 186;
    boolean playing;
    /**
     * The request code the host Activity receives in onActivityResult when the full-screen
     * activity returns.
     */
    private final int playRequestCode = 184;
    private static final String PLAYING_KEY = "isPlaying";

    private Callback playRecordCallback;

    public VideoPlayView(Context context)
    {
        super(context);
        init(context);
    }

    public VideoPlayView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        this.context = context;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with a null root drops the layout root's own layout parameters, and addView
        // then gives the view default ones.
        LinearLayout view = (LinearLayout) layoutInflater.inflate(R.layout.view_video_play, null);
        playerView = (VideoPlayerView) view.findViewById(R.id.video_player_view);
        controlView = (HotVideoControlView) view.findViewById(R.id.media_controller);
        controlView.setCoverVisible(true);

        addView(view);
    }

    public void setEpisode(Episode episode)
    {
        this.episode = episode;
        // An empty URL skips playUrl, so the control view's click and player listeners are not
        // connected either.
        if (!TextUtils.isEmpty(episode.getFullUrl()))
        {
            playUrl(episode.getFullUrl());
        }

        if (!TextUtils.isEmpty(episode.getFullThumbnail()))
        {
            controlView.setVideoCover(episode.getFullThumbnail());
        }
    }

    public void playEpisode(Episode episode)
    {
        controlView.setCoverVisible(false);
        // The listeners are connected only by playUrl, so they are in place here only if
        // setEpisode has already run with a URL.
        YjxPlayer.getInstance().openSource(episode.getFullUrl(), true);
    }

    private void playUrl(String playUrl)
    {
        controlView.setCoverVisible(true);
        // The source opens with false, so it is loaded but does not start until the play control
        // is used.
        YjxPlayer.getInstance().openSource(playUrl, false);
        controlView.setOnScreenListener(screenClickListener);
        controlView.setOnPlayButtonListener(playButtonListener);
        YjxPlayer.getInstance().addEventListener(controlView);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The view is attached to the shared player in non-full-screen mode each time it returns
        // to a window.
        playerView.setPlayer(YjxPlayer.getInstance());
        playerView.setFullScreen(false);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Removing the listener stops the shared player from updating the controls of a view that
        // is no longer on screen.
        YjxPlayer.getInstance().removeEventListener(controlView);
        playerView.release();
    }

    View.OnClickListener screenClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Intent intent = new Intent(getContext(), HotVideoPlayCrossActivity.class);
            // The extra carries whether the video is playing, read under the key the full
            // screen activity expects.
            intent.putExtra(PLAYING_KEY, controlView.isPlaying());
            ((Activity) getContext()).startActivityForResult(intent, playRequestCode);
        }
    };

    HotVideoControlView.PlayButtonListener playButtonListener = new HotVideoControlView.PlayButtonListener()
    {
        @Override
        public void onPlayClicked()
        {
            if (AccountStore.getInstance().getAccount() != null)
            {
            }
        }
    };

    public void setPlayRecordCallBack(Callback callback)
    {
        playRecordCallback = callback;
        // The callback is kept in a field and also passed to the control view, which records
        // playback with it.
        controlView.setPlayRecordCallBack(callback);
    }

}
