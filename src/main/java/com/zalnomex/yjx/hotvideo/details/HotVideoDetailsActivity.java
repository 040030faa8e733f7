/*
 * Hosts the video details screen: an embedded player on top, a details fragment below and a share
 * button in the title bar. The fragment reports data through playRecordListener. Video details set
 * the cover and enable sharing, a saved watch record or a chosen episode is played, and an episode
 * list starts its first item. Playback runs on the shared YjxPlayer singleton: controlView is
 * added to it as an event listener and removed again in onDestroy. For logged-in users the
 * presenter deletes the watch history entry of whatever is played.
 */
package com.zalnomex.yjx.hotvideo.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnomex.yjx.data.hotvideo.HotVideoDetails;
import com.zalnomex.yjx.data.hotvideo.HotVideoEpisode;
import com.zalnomex.yjx.hotvideo.history.DeleteHistoryItemContract;
import com.zalnomex.yjx.hotvideo.history.DeleteHistoryItemPresenter;
import com.zalnomex.yjx.live.player.VideoPlayerView;
import com.zalnomex.yjx.live.player.YjxPlayer;
import com.zalnomex.yjx.user.personal.Callback;

import java.util.List;

public class HotVideoDetailsActivity extends BaseActivity<DeleteHistoryItemContract.View2, DeleteHistoryItemContract.Presenter>
                                    implements DeleteHistoryItemContract.View2
{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_right)
    ImageView ivRight;

    @BindView(R.id.frame_details)
    FrameLayout frameDescEpisode;//下面展示选集的view
    /**
     * Found with findViewById in initPlayer; ButterKnife does not bind it.
     */
    VideoPlayerView videoPlayerView;

    HotVideoControlView controlView;//播放器的的controlView这个是个麻烦的存在，需要通过设置callback，listener，才能实现

    /**
     * Read from the launch intent. It is passed to the details fragment and used as the history
     * key when the play button is pressed.
     */
    private String                                videoId;
    private String                                hotVideoUrl;
    private HotVideoDetailsFragment               detailsFragment;
    /**
     * Set once the fragment reports video details; sharing needs it.
     */
    private HotVideoDetails                       details;
    /**
     * The episode played last; sharing uses its url.
     */
    private HotVideoEpisode                          currentEpisode;

    /**
     * Extra name under which the cross-screen activity receives whether playback was running.
     */
    private static final String   KEY_IS_PLAYING    = "isPlaying";
    /**
     * Request code whose OK result carries a chosen episode under "episodeSelect".
     */
    private final int REQUEST_EPISODE_SELECT = 186;
    private final int REQUEST_CROSS_SCREEN   = 184;          //全屏请求码


    @NonNull
    @Override
    public DeleteHistoryItemContract.Presenter createPresenter()
    {
       return newPresenter();
    }


    public static Intent newIntent(Context context, String videoId, String videoUrl)
    {
        return new Intent(context, HotVideoDetailsActivity.class)
                .putExtra("videoId", videoId)
                .putExtra("hotVideoUrl", videoUrl);
    }

    /*********************************生命周期相关**************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotvideo_details);
        ButterKnife.bind(this);

        // Order matters. ButterKnife must bind before initPlayer sets the title views, and the
        // extras must be read before initFragment passes videoId on.
        readIntentExtras();
        initPlayer();
        initFragment();
    }


    @OnClick({R.id.iv_back, R.id.iv_title_right})
    void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_title_right:
                // Sharing is skipped until both details and an episode are known, since share
                // dereferences both.
                if(details != null && currentEpisode != null)
                    share();
                break;

            default:
                break;

        }
    }

    private void initPlayer()
    {
        videoPlayerView = (VideoPlayerView) findViewById(R.id.video_player_view);//播放容器view
        controlView = (HotVideoControlView) findViewById(R.id.media_controller);//播放器的controlView
        // The player is a process-wide instance, so this view only attaches to it.
        videoPlayerView.setPlayer(YjxPlayer.getInstance());//设置播放器
        videoPlayerView.setFullScreen(false);
        tvTitle.setText(getString(R.string.tv_details));
        tvTitle.setTextColor(getResources().getColor(R.color.middle_blue));
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.share_black);

    }

    private void readIntentExtras()
    {
        videoId = getIntent().getStringExtra("videoId");
        hotVideoUrl = getIntent().getStringExtra("hotVideoUrl");
    }

    @Override
    public Context getActivityContext()
    {
        return this;
    }



    private void initFragment()
    {
        detailsFragment = HotVideoDetailsFragment.newInstance();//视频详情
        // The callback is set before the fragment is added, so no report from it is missed.
        detailsFragment.setCallback(playRecordListener);//callback用于获取播放记录（播放新视频时）
        detailsFragment.setVideoId(videoId);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_details, detailsFragment)
                .show(detailsFragment)
                .commit();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored only for the episode select request code.
        if(resultCode ==  RESULT_OK || requestCode != REQUEST_EPISODE_SELECT)
        {
            switch (requestCode)
            {
                case REQUEST_EPISODE_SELECT:
                    handleEpisodeSelect(requestCode, resultCode, data);
                    break;
                default:
                    // Every other request code, the cross-screen one included, is handed to
                    // UMShareAPI, which completes share flows.
                    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    private void handleEpisodeSelect(int requestCode, int resultCode, Intent data)
    {
        // A result without this extra leaves the current episode and playback untouched.
        if(data.hasExtra("episodeSelect"))
        {
            currentEpisode = (HotVideoEpisode) data.getSerializableExtra("episodeSelect");
            playEpisodeUrl(currentEpisode.getUrl());//播放新的视频
            // Forwarded so the fragment receives the same episode result.
            detailsFragment.onActivityResult(requestCode, resultCode, data);
            //删除该视频的播放记录
            if(AccountStore.getInstance().getAccount() != null)
                getPresenter().deleteItem(currentEpisode.getCommunityId());
        }
    }

    /**
     * 点击界面后台获取到播放记录时触发该回调
     */
    Callback playRecordListener = new Callback()
    {
        @Override
        public void onResult(Object response)
        {
            // One callback carries three kinds of response, told apart by type. Anything else is
            // ignored.
            if(response instanceof HotVideoDetails)
            {
                //播放器设置视频封面
                controlView.setVideoCover(((HotVideoDetails) response).getVideoImage());
                details = (HotVideoDetails) response;
            }
            if(response instanceof HotVideoEpisode)
            {
                //播放记录
                currentEpisode = (HotVideoEpisode) response;
                // Plays the saved record without calling startPlayback. Only the list branch wires
                // the cross-screen and play button listeners.
                playEpisodeUrl(currentEpisode.getUrl());
                //删除播放记录
                if(AccountStore.getInstance().getAccount() != null)
                    getPresenter().deleteItem(((HotVideoEpisode) response).getCommunityId());
            }
            if(response instanceof List)
            {
                // Assumes the list is not empty; an empty list throws. The first episode becomes
                // the current one, so sharing works once details are also known.
                startPlayback(((List<HotVideoEpisode>) response).get(0).getUrl());
                currentEpisode = ((List<HotVideoEpisode>) response).get(0);
            }
        }
    };


    private void startPlayback(String url)
    {
        // Opens the source with false here, whereas playEpisodeUrl opens it with true.
        YjxPlayer.getInstance().openSource(url, false);
        controlView.setOnScreenListener(crossScreenClickListener);
        controlView.setOnPlayButtonListener(playButtonListener);
        // Lets the control view follow player events. onDestroy removes it again, so the singleton
        // does not keep this activity's view.
        YjxPlayer.getInstance().addEventListener(controlView);
    }


    View.OnClickListener crossScreenClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Intent intent = new Intent(HotVideoDetailsActivity.this, HotVideoPlayCrossActivity.class);
            // Tells the full-screen activity whether playback was running at the moment of the
            // tap.
            intent.putExtra(KEY_IS_PLAYING, controlView.isPlaying());
            startActivityForResult(intent, REQUEST_CROSS_SCREEN);
        }
    };

    /**
     * 点击播放按钮时触发该回调。
     */
    HotVideoControlView.PlayButtonListener playButtonListener = new HotVideoControlView.PlayButtonListener()
    {
        @Override
        public void onPlayClicked()
        {

            // Deletes history by the video id, not the episode id, and only for a logged-in
            // account.
            if(AccountStore.getInstance().getAccount() != null)
                getPresenter().deleteItem(videoId);
        }
    };

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        videoPlayerView.release();//播放器view一定要notify activity or fragemnt 的destory
        // Without this, the shared player would keep calling a control view whose activity is
        // gone.
        YjxPlayer.getInstance().removeEventListener(controlView);
    }


    private void playEpisodeUrl(String url)
    {
        // Hides the cover and shows the controls before the new source opens.
        controlView.setCoverVisible(false);
        YjxPlayer.getInstance().openSource(url, true);
    }

    @NonNull
    public DeleteHistoryItemContract.Presenter newPresenter()
    {
        return new DeleteHistoryItemPresenter(ServiceFactory.createDeleteHistoryItemUseCase());
    }

    @Override
    public void onHistoryChanged()
    {

    }


    private UMShareListener shareListener = new UMShareListener()
    {
        @Override
        public void onStart(SHARE_MEDIA platform)
        {
        }

        @Override
        public void onResult(SHARE_MEDIA platform)
        {
            Logger2.log("plat", "platform"+platform);
            // Logs the platform, then shows a short success toast.
            Toast.makeText(HotVideoDetailsActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t)
        {
            Toast.makeText(HotVideoDetailsActivity.this,"分享失败",Toast.LENGTH_SHORT).show();
            // The throwable may be null, so its message is logged only when present.
            if(t!=null){
                Logger2.log("throw","throw:"+t.getMessage());
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HotVideoDetailsActivity.this,"分享取消",Toast.LENGTH_SHORT).show();
        }
    };
    /**分享*/
    private void share()  {
        // Built from the current episode's url and from the brief and title in details. Both
        // objects are non-null here because onClick checks them.
        UMVideo image = new UMVideo(currentEpisode.getUrl());
        image.setDescription(details.getItemBrief());//描述  视频描述
        image.setTitle(details.getItemTittle());//当前分享对象的标题 视频名称
        // The app launcher icon is used as the share thumbnail.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);//设置分享图标
        UMImage thumb = new UMImage(this, bmp);
        image.setThumb(thumb);
        // Offers five platforms, and every outcome is reported to shareListener.
        new ShareAction(this).withMedia(image)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();

    }
}
