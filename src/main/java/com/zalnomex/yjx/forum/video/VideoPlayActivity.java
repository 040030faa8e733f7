package com.zalnomex.yjx.forum.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.zalnomex.yjx.R;

/**
 * Plays a topic's video, or a picked video before it is posted. In edit mode a delete button
 * closes the screen with RESULT_OK, which tells the caller to drop the video. In confirm mode (a
 * clip just recorded) the same button reads "use" and RESULT_OK tells the caller to keep it.
 */
public class VideoPlayActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_COVER = "cover";
    private static final String EXTRA_EDIT = "edit";
    private static final String EXTRA_CONFIRM = "confirm";

    public static Intent createIntent(Context context, String url, String coverUrl, boolean edit) {
        return new Intent(context, VideoPlayActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_COVER, coverUrl)
                .putExtra(EXTRA_EDIT, edit);
    }

    public static Intent createIntent(Context context, String url, String coverUrl, boolean edit, boolean confirm) {
        return createIntent(context, url, coverUrl, edit).putExtra(EXTRA_CONFIRM, confirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        final ImageView cover = (ImageView) findViewById(R.id.video_cover);
        final VideoView videoView = (VideoView) findViewById(R.id.video_view);
        String url = getIntent().getStringExtra(EXTRA_URL);
        String coverUrl = getIntent().getStringExtra(EXTRA_COVER);
        if (coverUrl != null) {
            Glide.with(this).load(coverUrl).into(cover);
        }
        if (url != null) {
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoURI(Uri.parse(url));
            videoView.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(android.media.MediaPlayer mp) {
                    cover.setVisibility(View.GONE);
                    videoView.start();
                }
            });
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View delete = findViewById(R.id.delete);
        delete.setVisibility(getIntent().getBooleanExtra(EXTRA_EDIT, false) ? View.VISIBLE : View.GONE);
        if (getIntent().getBooleanExtra(EXTRA_CONFIRM, false)) ((android.widget.TextView) delete).setText(R.string.video_use);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
