package com.zalnomex.yjx.data.hotvideo;

import io.realm.internal.Keep;

import java.io.Serializable;

/**
 * An episode of a hot video series: name and the video url to play. communityId is the id of the
 * video in the community (used to delete it from the watch history). Serializable because the
 * episode list and the chosen episode travel in intents.
 */
@Keep
public class HotVideoEpisode implements Serializable {
    private String name;
    private String url;
    private String communityId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }
}
