package com.zalnomex.yjx.data.hotvideo;

import io.realm.internal.Keep;

import java.util.List;

/**
 * One page of the hot video list; content holds the videos.
 */
@Keep
public class HotVideoListResponse {
    private List<HotVideo> content;

    public List<HotVideo> getContent() {
        return content;
    }

    public void setContent(List<HotVideo> content) {
        this.content = content;
    }
}
