/*
 * Declares a success callback and a failure callback, each taking an untyped payload.
 */
package com.zalnomex.yjx.article.media_details;

public interface EpisodeListCallback {

    void onSuccess(Object data);

    void onFailure(Object error);
}
