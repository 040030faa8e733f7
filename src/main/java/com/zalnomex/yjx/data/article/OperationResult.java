/*
 * Pairs a success flag with a message string. setCommentAgreeState fills the message with the
 * comment id, not with text for display.
 */
package com.zalnomex.yjx.data.article;

public class OperationResult {
    private String message;
    private boolean success;

    public OperationResult() {
    }

    public OperationResult(String message, boolean success) {
        this.message = message;
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
