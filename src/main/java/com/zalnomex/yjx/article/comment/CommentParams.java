/*
 * Request for sending a comment: holds the content, article id, reply target and type, and checks
 * that the content is not blank.
 */
package com.zalnomex.yjx.article.comment;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

public class CommentParams implements BasePresenter.InputValidator {

    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 3;

    private String content;
    private String articleId;
    private String replyToId;
    private int type;
    private int errorRes;

    public CommentParams(String content, String articleId, String replyToId) {
        this.content = content;
        this.articleId = articleId;
        this.replyToId = replyToId;
        // Type follows the reply target: a non-null replyToId gives TYPE_REPLY (3), and null gives
        // TYPE_COMMENT (1). A later setReplyToId does not change it.
        this.type = replyToId != null ? TYPE_REPLY : TYPE_COMMENT;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public void setErrorRes(int errorRes) {
        this.errorRes = errorRes;
    }

    @Override
    public boolean checkInput() {
        if(content != null) {
            // Trimming replaces the stored content, so after checkInput getContent returns the
            // trimmed text; for example, two spaces, hi and a space become just hi.
            content = content.trim();
        }
        // Null, empty and whitespace-only content all fail here and record the empty-comment
        // error; on success errorRes keeps its previous value, which is 0 unless set.
        if(TextUtils.isEmpty(content)) {
            errorRes = R.string.error_commend_empty;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return this.errorRes;
    }
    
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getReplyToId() {
        return replyToId;
    }

    public void setReplyToId(String replyToId) {
        this.replyToId = replyToId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
