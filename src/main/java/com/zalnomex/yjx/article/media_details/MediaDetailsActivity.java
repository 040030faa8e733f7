/*
 * Plays one article's audio or video episodes and shows their description, like state, share
 * action and comments. The media type from the launching intent decides which player view is
 * built. The EpisodeView below the player loads the episode list and reports the first episode and
 * later picks through episodeSelectListener, which stores currentEpisode and feeds the player and
 * the description panel. currentEpisode must be set before getArticleId, sharing or share URL
 * building run. Comments come from an embedded list fragment when the is-comment extra is 0, and
 * they reload on resume, after a reply, and on a local broadcast once the editor has been opened.
 */
package com.zalnomex.yjx.article.media_details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalnomex.payment.AccountStore;
import rx.functions.Action1;
import com.zalnomex.payment.ApiProvider;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.article.comment.ClickThrottle;
import com.zalnomex.yjx.article.comment.CommentContract;
import com.zalnomex.yjx.article.comment.list.CommentListFragment;
import com.zalnomex.yjx.data.article.Episode;
import com.zalnomex.yjx.data.hotvideo.HotVideoDetails;
import com.zalnomex.yjx.user.personal.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MediaDetailsActivity extends BaseActivity<HotVideoDetailsContract.View2, HotVideoDetailsContract.Presenter>
                                  implements HotVideoDetailsContract.View2{
    private static String EXTRA_ARTICLE_ID = "article_id";
    private static String EXTRA_MEDIA_TYPE = "media_type";
    private static String EXTRA_MEDIA_TITLE = "media_title";
    private static String EXTRA_IS_COMMENT = "is_comment";
    /**
     * Values of the media type extra. Any other value builds no player, and the episode callback
     * then only stores the episode and, on first load, sets the description.
     */
    private static int MEDIA_TYPE_VIDEO = 2;
    private static int MEDIA_TYPE_AUDIO = 3;

    /**
     * Local broadcast action that reloads the comment list once the receiver has been registered.
     */
    private static String ACTION_DATA_REFRESH="data_refresh";
    @BindView(R.id.iv_left)
    ImageView btnLeft;

    @BindView(R.id.layout_player)
    RelativeLayout layoutPlayer;
    @BindView(R.id.media_desc)
    MediaInfoDescView mediaInfoDescView;
    @BindView(R.id.layout_episode)
    LinearLayout mediaEpisodeView;
    @BindView(R.id.commend_input_layout)
    RelativeLayout commentInputLayout;
    @BindView(R.id.edit_layer)
    View editLayer;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.like_layout)
    LinearLayout likeLayout;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.like_icon)
    ImageView likeIcon;

    private String articleId;
    private int mediaType;
    private String mediaTitle;
    /**
     * 0 shows the comment list and input bar; any other value hides the input bar and adds no
     * comment fragment.
     */
    private int isComment;
    private Episode currentEpisode;

    private AudioPlayView audioPlayView;
    private VideoPlayView videoPlayView;
    private EpisodeView episodeView;
    CommentListFragment commentFragment;
    private DataRefreshReceiver refreshReceiver;

    @NonNull
    @Override
    public HotVideoDetailsContract.Presenter createPresenter() {
        return buildPresenter();
    }

    public static Intent newIntent(Context context,String articleId,int mediaType,String mediaTitle,int isComment) {
        Intent intent = new Intent(context, MediaDetailsActivity.class);
        intent.putExtra(EXTRA_ARTICLE_ID, articleId);
        intent.putExtra(EXTRA_MEDIA_TYPE, mediaType);
        intent.putExtra(EXTRA_MEDIA_TITLE, mediaTitle);
        intent.putExtra(EXTRA_IS_COMMENT,isComment);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_detials);
        // Binding and reading the extras must come first, because the steps after them use the
        // bound views and mediaType.
        ButterKnife.bind(this);
        readIntentExtras();
        setupEpisodeView();
        setupComments();
    }
    private void readIntentExtras(){
        articleId=getIntent().getStringExtra(EXTRA_ARTICLE_ID);
        // A missing extra reads as 0, which matches neither media type.
        mediaType=getIntent().getIntExtra(EXTRA_MEDIA_TYPE,0);
        mediaTitle=getIntent().getStringExtra(EXTRA_MEDIA_TITLE);
        // A missing is-comment extra reads as 0, so comments are shown by default.
        isComment=getIntent().getIntExtra(EXTRA_IS_COMMENT,0);
    }

    private void setupEpisodeView(){
        // The player is created before episodeView, but its layout listener only runs at the first
        // layout pass, after onCreate has assigned episodeView.
        if (mediaType==MEDIA_TYPE_AUDIO){
            setupAudioPlayer();
        }else if (mediaType==MEDIA_TYPE_VIDEO){
            setupVideoPlayer();
        }

        episodeView= new EpisodeView(this,mediaType,episodeSelectListener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        episodeView.setLayoutParams(layoutParams);
        // The id must be set before the view is attached to the window, since attachment starts
        // the episode load that reads it.
        episodeView.setEpisodeId(articleId);
        mediaEpisodeView.addView(episodeView);
        episodeView.setLayoutParams(layoutParams);

        // Each emitted click is cast to Void and ignored; only the fact of a click matters, and
        // onLikeClicked does the work.
        ClickThrottle.debounceClicks(likeLayout,2000).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onLike((Void) o);
            }
            public void onLike(Void ignored){
                onLikeClicked();
            }
        });

    }

    private void setupVideoPlayer(){
        videoPlayView = new VideoPlayView(this);
        layoutPlayer.addView(videoPlayView);
        videoPlayView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass, so the dialog's anchor height tracks the player's
                // current height.
                episodeView.setPlayerViewHight(videoPlayView.getHeight());
            }
        });
    }

    private void setDescInfo(String title,String desc){
        mediaInfoDescView.setTitle(title);
        mediaInfoDescView.setDesc(desc);
    }
    private void setupAudioPlayer(){
        audioPlayView= new AudioPlayView(this);
        layoutPlayer.addView(audioPlayView);
        if (!StringUtils.isEmpty(mediaTitle)){
            audioPlayView.setAudioName(mediaTitle);
        }
        // Audio always uses this fixed heading; the episode's title is never shown for audio.
        mediaInfoDescView.setTitle("节目介绍");
        audioPlayView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                episodeView.setPlayerViewHight(audioPlayView.getHeight());
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.comment_edit, R.id.share_icon, R.id.edit_layer,R.id.share_layout,R.id.commend_input_layout})
    void onClick(View v) {
        // edit_layer and commend_input_layout are also bound to this handler but match no case, so
        // their clicks are consumed without effect.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.comment_edit:
                openCommentEditor();
                // The receiver is registered only once the editor has first been opened, so
                // broadcasts sent before that are not seen.
                registerRefreshReceiver();
                break;

            case R.id.share_icon:
            case R.id.share_layout:
                share();
                break;
        }
    }

    // onSuccess receives the first loaded episode, onFailure an episode picked later
    EpisodeListCallback episodeSelectListener = new EpisodeListCallback() {
        @Override
        public void onSuccess(Object o) {
            // onSuccess only prepares the player with the episode; playback is started by
            // onFailure, which handles later picks.
            if (o instanceof Episode) {
                currentEpisode = (Episode) o;
                mediaInfoDescView.setDesc(((Episode) o).getRemark());
                if (mediaType == MEDIA_TYPE_AUDIO && audioPlayView != null) {
                    audioPlayView.setUrl(((Episode) o).getFullUrl());
                    audioPlayView.setPlayRecordCallBack(loginCallback);
                    // For audio the description is set three times. The final text comes from
                    // showEpisodeDesc, which falls back to a stock string when the remark is
                    // empty, and the like icon takes the episode's agree flag.
                    AudioPlayHelper.getInstance().addListener(audioPlayView);
                    setDescInfo("节目介绍", ((Episode) o).getRemark());
                    showFavoriteState(((Episode) o).isUserAgree());
                    showEpisodeDesc((Episode) o);
                }
                if (mediaType == MEDIA_TYPE_VIDEO && videoPlayView != null) {
                    videoPlayView.setEpisode((Episode) o);
                    videoPlayView.setPlayRecordCallBack(loginCallback);
                    setDescInfo(((Episode) o).getTitle(), ((Episode) o).getRemark());
                }
            }
        }

        @Override
        public void onFailure(Object o) {
            // Unlike onSuccess, the object is cast without a type check, so it must be an Episode.
            currentEpisode = (Episode) o;
            if (mediaType==MEDIA_TYPE_AUDIO && audioPlayView != null) {
                audioPlayView.playUrl(((Episode) o).getFullUrl());
                setDescInfo("节目介绍", ((Episode) o).getRemark());
            }
            if (mediaType==MEDIA_TYPE_VIDEO && videoPlayView != null) {
                videoPlayView.playEpisode((Episode) o);
                setDescInfo(((Episode) o).getTitle(), ((Episode) o).getRemark());
            }
        }
    };

    @NonNull
    public HotVideoDetailsContract.Presenter buildPresenter() {
        return new VideoDetailsPresenter(ServiceFactory.createArticleCommentPresenter(), ServiceFactory.createShareUseCase(), ServiceFactory.createFavoriteInteractor());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showDetails(HotVideoDetails hotVideoDetails) {
        refreshVideoInfo();
    }

    @Override
    public String getTitle2() {
        // Returns the launching article id rather than a title.
        return articleId;
    }

    @Override
    public String getArticleId() {
        // Valid only after the first episode arrives; before that, currentEpisode is null and this
        // throws.
        return currentEpisode.getId();
    }

    private void refreshVideoInfo(){
    }

    private void setupComments() {
        if (isComment==0){
            commentFragment = CommentListFragment.newInstance(articleId);
            getSupportFragmentManager().beginTransaction().add(R.id.commend_list_fragment,commentFragment).show(commentFragment).commit();
            commentFragment.setReplyHandler(commentPostListener);
            commentFragment.setPersonalListener(new Callback() {
                @Override
                public void onResult(Object o) {
                    // The object is expected to be a Map whose first key is the comment id and
                    // whose value for that key is the author's name. Only that first entry is
                    // used, and an empty map throws.
                    Set keys = ((Map) o).keySet();
                    List<String> keys_li = new ArrayList<String>(keys);
                    Intent intent = new Intent(MediaDetailsActivity.this,CommentActivity.class);
                    intent.putExtra("mediaType",mediaType);
                    intent.putExtra("replayArticleId",articleId);
                    intent.putExtra("replayCommentId",keys_li.get(0));
                    intent.putExtra("replayCommentName",(String)((Map) o).get(keys_li.get(0)));
                    startActivity(intent);
                }
            });
        }else{
            commentInputLayout.setVisibility(View.GONE);
        }
    }

    public void refreshComments() {
        if (commentFragment != null) {
            commentFragment.loadData(true);
        }
    }

    CommentContract.ReplyTargetListener commentPostListener = new CommentContract.ReplyTargetListener() {
        @Override
        public void setReplyTarget(String id, String authorName) {
            // The reply target's id and name are ignored; any reply just reloads the comment list.
            refreshComments();
        }
    };

    Callback loginCallback = new Callback() {
        @Override
        public void onResult(Object o) {
            // Favoriting is requested only when an account is signed in; otherwise the callback
            // does nothing.
            if (AccountStore.getInstance().getAccount()!=null){
                getPresenter().favorite();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (isComment==0){
            // commentFragment is always set when isComment is 0, because setupComments runs in
            // onCreate. false is passed here, unlike the true used after a reply or a broadcast.
            commentFragment.loadData(false);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so its platform callbacks in share can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void openCommentEditor() {
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("mediaType",mediaType);
        intent.putExtra("replayArticleId",articleId);
        startActivity(intent);
    }

    public void registerRefreshReceiver(){
        // The null check keeps repeated editor openings from registering a second receiver.
        if (refreshReceiver==null){
            refreshReceiver = new DataRefreshReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_DATA_REFRESH);
            LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,intentFilter);
        }
    }

    public void unregisterRefreshReceiver(){
        if (refreshReceiver!=null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * Declared as an inner class so onReceive can reach the activity's commentFragment.
     */
    public class DataRefreshReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (commentFragment!=null){
                commentFragment.loadData(true);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterRefreshReceiver();
    }

    protected void onLikeClicked() {
        // The icon flips before the presenter call, so it shows the new state without waiting for
        // any reply.
        showFavoriteState(!likeIcon.isSelected());
        getPresenter().addComment(articleId);
    }

    private void showEpisodeDesc(Episode episode){
        if (!StringUtils.isEmpty(episode.getRemark())){
            mediaInfoDescView.setDesc(episode.getRemark());
        }else{
            mediaInfoDescView.setDesc(getResources().getString(R.string.article_desc_empty));
        }

    }

    @Override
    public void showFavoriteState(boolean isFavorite) {
        likeIcon.setSelected(isFavorite);
    }

    protected void share() {
        UMWeb media = buildShareMedia();
        new ShareAction(this)
                .withMedia(media)
                .setDisplayList(
                        SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA sharePlatform) {
                        // The share is reported to the presenter when sharing starts, not when it
                        // succeeds; onResult does nothing.
                        getPresenter().share(articleId);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA sharePlatform) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA sharePlatform, Throwable throwable) {
                        Logger2.error("=== 分享失败 ===",throwable);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA sharePlatform) {
                        Logger2.info("=== 分享被用户取消 ===");
                    }
                })
                .open();
    }

    public UMWeb buildShareMedia() {
        UMWeb media = new UMWeb(getShareUrl(mediaType));
        // Title and description come from the current episode, so sharing needs an episode loaded;
        // the thumbnail is the launcher icon.
        media.setDescription(currentEpisode.getRemark());
        media.setTitle(currentEpisode.getTitle());
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        UMImage thumb = new UMImage(this, logoBitmap);
        media.setThumb(thumb);
        return media;
    }

    private String getShareUrl(int mediaType){
        if (mediaType==MEDIA_TYPE_VIDEO){
            // The episode id is appended to the base URL for the type: for a video episode with id
            // "e1", the link is videoShareUrl followed by "e1".
            return ApiProvider.videoShareUrl+currentEpisode.getId();
        }else if (mediaType==MEDIA_TYPE_AUDIO){
            return ApiProvider.audioShareUrl+currentEpisode.getId();
        }
        // Other media types get an empty link.
        return "";
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (audioPlayView!=null){
            // Audio pauses whenever the activity stops; video playback is not touched here.
            audioPlayView.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (audioPlayView!=null){
            // onRestart runs only after a stop, so this resumes the audio paused in onStop and
            // never starts it on the first launch.
            audioPlayView.play();
        }
    }
}
