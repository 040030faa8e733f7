/*
 * Plays the video full screen in landscape on the shared YjxPlayer instance, with a
 * HotVideoControlView whose screen button closes the activity. The window feature, fullscreen flag
 * and orientation are set before super.onCreate and setContentView. setupPlayer attaches the
 * player to the view and registers the control view as a player event listener. onDestroy undoes
 * this by releasing the player view and removing that listener from the singleton.
 */
package com.zalnomex.yjx.hotvideo.details;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.live.player.VideoPlayerView;
import com.zalnomex.yjx.live.player.YjxPlayer;

public class HotVideoPlayCrossActivity extends Activity {
    private static final String PLAYING_KEY = "isPlaying";

    VideoPlayerView videoPlayerView;
    HotVideoControlView controlView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content is set, which is why it runs
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去除状态栏并全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 强制为横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotvideo_fullscreen);

        ButterKnife.bind(this);

        initViews();
        setupPlayer();
    }

    private void initViews() {
        videoPlayerView = (VideoPlayerView) findViewById(R.id.video_player_view);

        controlView = (HotVideoControlView) findViewById(R.id.media_controller);
        controlView.setCrossScreen(R.mipmap.hotvideo_screen_back);

        videoPlayerView.setFullScreen(true);
    }

    private void setupPlayer() {
        videoPlayerView.setPlayer(YjxPlayer.getInstance());
        YjxPlayer.getInstance().addEventListener(controlView);

        // In this screen the toggle leaves full screen simply by finishing the activity.
        controlView.setOnScreenListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        controlView.setIsFirst(false);
        controlView.resetState();
        controlView.setCoverVisible(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayerView != null) {
            videoPlayerView.release();
        }
        YjxPlayer.getInstance().removeEventListener(controlView);
    }
}
