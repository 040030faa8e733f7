package com.zalnomex.yjx.forum.topic.pop_menu;

/**
 * The topic or comment a pop menu acts on, with the forum it belongs to.
 */
public class PopMenuRequest {
    private final String id;
    private final String channelId;

    public PopMenuRequest(String id, String channelId) {
        this.id = id;
        this.channelId = channelId;
    }

    public String getId() {
        return id;
    }

    public String getChannelId() {
        return channelId;
    }
}
