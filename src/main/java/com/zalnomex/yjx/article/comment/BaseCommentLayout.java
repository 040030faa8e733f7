/*
 * Comment input bar for an article: a text field, a send button, and like and share controls,
 * backed by a CommentPresenter. The host supplies a CommentSendCallback, which gives the article
 * id and share media and receives each sent comment; without it, send, share and like do nothing.
 * An optional EditLayerListener is shown when the field gains focus and hidden after a comment is
 * sent. A reply target set through setReplyTarget goes with the next comment and is dropped when
 * the keyboard is hidden while the field is empty.
 */
package com.zalnomex.yjx.article.comment;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;
import com.welrevo.mvpbase.ComponentProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMWeb;
import rx.functions.Action1;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.article.comment.CommentContract.CommentPresenter;
import com.zalnomex.yjx.article.comment.CommentContract.CommentSendCallback;
import com.zalnomex.yjx.article.comment.CommentContract.CommentView;
import com.zalnomex.yjx.article.comment.CommentContract.EditLayerListener;
import com.zalnomex.yjx.data.article.Comment;

/**
 * 评论输入控件
 */
public abstract class BaseCommentLayout
        extends MvpLinearLayout<CommentView, CommentPresenter>
        implements CommentView {

    @BindView(R.id.comment_edit)
    EditText commentEdit;

    @BindView(R.id.like_icon)
    ImageView likeIcon;

    @BindView(R.id.handle_layout)
    LinearLayout handleLayout;

    @BindView(R.id.like_layout)
    LinearLayout likeLayout;

    @BindView(R.id.send_btn)
    Button sendBtn;

    private CommentSendCallback sendCallback;
    /**
     * Null means a plain comment; a non-null id makes CommentParams build a reply.
     */
    private String replyTargetId;
    /**
     * Receives every toast and progress call, since this layout only forwards them.
     */
    private MessageView messageDelegate;
    private EditLayerListener editLayerListener;

    public BaseCommentLayout(Context context) {
        this(context, null);
    }

    public BaseCommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        messageDelegate = ComponentProvider.createPresentationHelper(getContext());
        inflate(getContext(), R.layout.view_commend_layout, this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because it touches the bound views; it sets the
        // starting state of the send button and the handle layout.
        updateSendButton(!StringUtils.isEmpty(commentEdit.getText().toString()));
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text swaps the like and share handle for the send button, and
                // clearing the text swaps them back.
                updateSendButton(s != null && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        commentEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus opens the edit layer; losing focus does not close it here.
                if (editLayerListener != null && hasFocus) {
                    editLayerListener.showEditLayer();
                }
            }
        });

        // Like clicks go through ClickThrottle with 2000 before each one reaches toggleLike.
        ClickThrottle.debounceClicks(likeLayout, 2000).subscribe(new Action1() {
            @Override
            public void call(Object v) {
                onLikeClick((Void) v);
            }

            public void onLikeClick(Void v) {
                toggleLike();
            }
        });
    }

    // 输入框获取焦点
    public void focusCommentInput(Activity activity) {
        commentEdit.setFocusable(true);
        commentEdit.setFocusableInTouchMode(true);
        commentEdit.requestFocus();
        // Forces the soft keyboard open for the activity window, in addition to focusing the
        // field.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void updateSendButton(boolean show) {
        if (show) {
            handleLayout.setVisibility(View.GONE);
            sendBtn.setVisibility(View.VISIBLE);
        } else {
            handleLayout.setVisibility(View.VISIBLE);
            sendBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void setReplyTarget(String replyToId, String replyToName) {
        // A new target clears any draft and changes the hint. Asking again for the current target,
        // or passing a null id, keeps the text and only refocuses the field.
        if (replyToId != null && !replyToId.equals(replyTargetId)) {
            this.commentEdit.setText("");
            this.commentEdit.setHint(getContext().getString(R.string.format_reply_hint, replyToName));
            this.replyTargetId = replyToId;
        }
        if (this.commentEdit != null) {
            this.commentEdit.requestFocus();
        }
    }

    @Override
    public void setLiked(boolean liked) {
        likeIcon.setSelected(liked);
    }

    @Override
    public void showNewComment(Comment comment) {
        // Order matters: the host is told first, then clearing the text fires the text watcher,
        // which swaps the send button back for the handle.
        if (sendCallback != null) {
            sendCallback.onCommentSent(comment);
        }
        if (commentEdit != null) {
            commentEdit.setText(null);
        }
        if (editLayerListener != null) {
            editLayerListener.hideEditLayer();
        }
    }

    public void setSendCallback(CommentSendCallback sendCallback) {
        this.sendCallback = sendCallback;
    }

    public void setEditLayerShowAndHideListener(EditLayerListener listener) {
        this.editLayerListener = listener;
    }

    @OnClick({R.id.send_btn, R.id.share_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_btn:
                sendComment();
                break;
            case R.id.share_layout:
                shareComment();
                break;
        }
    }

    // 点击发表评论
    private void sendComment() {
        // The article id comes from the callback, so with no callback nothing is sent.
        // replyTargetId goes as is; for example, null produces a TYPE_COMMENT request.
        if (sendCallback != null) {
            getPresenter().sendComment(
                    this.commentEdit.getText().toString(),
                    this.sendCallback.getArticleId(),
                    this.replyTargetId);
        }
    }

    // 分享
    private void shareComment() {
        if (this.sendCallback != null) {
            UMWeb shareMedia = this.sendCallback.getShareMedia();
            // ShareAction needs an Activity, so with any other context the share panel is not
            // opened.
            if (getContext() instanceof Activity) {
                new ShareAction((Activity) getContext()).withMedia(shareMedia)
                        .setDisplayList(SHARE_MEDIA.SINA,
                                SHARE_MEDIA.QQ,
                                SHARE_MEDIA.QZONE,
                                SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                // The share is reported when sharing starts, before its outcome is
                                // known; errors and cancels are only logged, and onResult does
                                // nothing.
                                getPresenter().shareArticle(sendCallback.getArticleId());
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                Logger2.e("=== 分享失败 ===", throwable);
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                Logger2.i("=== 分享被用户取消 ===");
                            }
                        }).open();
            }
        }
    }

    // 点赞
    protected void toggleLike() {
        if (this.sendCallback != null) {
            getPresenter().likeArticle(this.sendCallback.getArticleId());
            // The icon flips at once; when the like request succeeds, the presenter sets it again
            // from the returned value, so the icon ends at that value.
            setLiked(!likeIcon.isSelected());
        }
    }

    @Override
    public void showToast(String msg) {
        messageDelegate.showToast(msg);
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void showToast(int msgRes) {
        messageDelegate.showToast(msgRes);
    }

    @Override
    public void showProgress(int messageRes) {
        messageDelegate.showProgress(messageRes);
    }

    @Override
    public void showProgress(String message) {
        messageDelegate.showProgress(message);
    }

    @Override
    public void showTitledProgress(String title, String message) {
        messageDelegate.showTitledProgress(title, message);
    }

    @Override
    public void showProgress(String title, String message, View headerView) {
        messageDelegate.showProgress(title, message, headerView);
    }

    @Override
    public void hideProgress() {
        messageDelegate.hideProgress();
    }

    @Override
    public void hideKeyboard() {
        // With an empty field the reply is dropped: the target is cleared and the default hint
        // restored, so the next send is a plain comment. A non-empty draft keeps its reply target.
        if(commentEdit != null && commentEdit.getText().length() == 0
                ) {
            replyTargetId = null;
            commentEdit.setHint(R.string.commend_hint);
        }
        // Hiding the keyboard and clearing focus are wrapped, so a failure is printed and not
        // thrown to the caller.
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
            if(commentEdit != null) {
                commentEdit.clearFocus();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Shows the keyboard for the comment field only; it does not request focus.
            imm.showSoftInput(commentEdit, 0);
        }
    }

}
