/*
 * Screen that hosts a CommentLayout for writing a comment on an article or a reply to one comment.
 * onCreate binds the views and registers the activity with the layout as send callback, edit-layer
 * listener and general callback. Only then does it read the intent extras, because setReplyTarget
 * needs the bound layout. The overridden getters supply the article id and share content to
 * whatever holds this activity as a contract callback, and a tap on the edit layer finishes the
 * activity.
 */
package com.zalnomex.yjx.article.media_details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnomex.payment.ApiProvider;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.article.comment.CommentContract;
import com.zalnomex.yjx.article.comment.CommentLayout;
import com.zalnomex.yjx.data.article.Comment;

public class CommentActivity extends AppCompatActivity implements CommentContract.EditLayerListener, CommentContract.CommentSendCallback {
    @BindView(R.id.commend_input_layout)
    CommentLayout commentInputLayout;
    @BindView(R.id.edit_layer)
    View editLayer;

    private String articleId;
    private String replyCommentId;
    private String replyCommentName;
    private int mediaType;
    private static String REFRESH_ACTION = "data_refresh";
    /**
     * The mediaType values that buildShareText recognises.
     */
    private static int MEDIA_TYPE_VIDEO = 3;
    private static int MEDIA_TYPE_AUDIO = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        commentInputLayout.setSendCallback(this);
        commentInputLayout.setEditLayerShowAndHideListener(this);
        commentInputLayout.setSendCallback(this);
        readIntentExtras();
    }

    private void readIntentExtras() {
        articleId = getIntent().getStringExtra("replayArticleId");
        // Falls back to 2, the MEDIA_TYPE_AUDIO value, when the extra is missing.
        mediaType = getIntent().getIntExtra("mediaType",2);
        // Reply data is read only when both reply extras are present.
        if (getIntent().hasExtra("replayCommentId") && getIntent().hasExtra("replayCommentName")) {
            replyCommentId = getIntent().getStringExtra("replayCommentId");
            replyCommentName = getIntent().getStringExtra("replayCommentName");
            commentInputLayout.setReplyTarget(replyCommentId, replyCommentName);
        }
    }

    @Override
    public void showEditLayer() {
        // The layer is shown before the input so both appear together; hideEditLayer reverses both
        // steps.
        editLayer.setVisibility(View.VISIBLE);
        if (commentInputLayout != null) {
            commentInputLayout.showKeyboard();
        }
    }

    @Override
    public void hideEditLayer() {
        editLayer.setVisibility(View.GONE);
        if (commentInputLayout != null) {
            commentInputLayout.hideKeyboard();
        }
    }

    /**
     * 提交评论成功后发出刷新广播并关闭页面
     */
    @Override
    public void onCommentSent(Comment comment) {
        Intent intent = new Intent();
        intent.setAction(REFRESH_ACTION);
        LocalBroadcastManager.getInstance(CommentActivity.this).sendBroadcast(intent);
        finish();
    }

    @Override
    public String getArticleId() {
        return articleId;
    }

    @Override
    public com.umeng.socialize.media.UMWeb getShareMedia() {
        com.umeng.socialize.media.UMWeb media = new com.umeng.socialize.media.UMWeb(buildShareText());
        // The app's launcher icon becomes the image attached to the share media.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        media.setThumb(new com.umeng.socialize.media.UMImage(this, bitmap));
        return media;
    }

    @OnClick({R.id.edit_layer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_layer:
                finish();
                break;
        }
    }

    private String buildShareText() {
        // Joins the matching share URL prefix from ApiProvider with articleId; any type other than
        // the two constants yields an empty string.
        return mediaType == MEDIA_TYPE_AUDIO ? ApiProvider.videoShareUrl + articleId : mediaType == MEDIA_TYPE_VIDEO ? ApiProvider.audioShareUrl + articleId : "";
    }

}
