package com.zalnomex.yjx;

import android.content.Context;

import com.zalnomex.yjx.data.forum.Topic;
import com.zalnomex.yjx.forum.commend.TopicDetailActivity;
import com.zalnomex.yjx.forum.follow.FollowForumActivity;
import com.zalnomex.yjx.forum.home.all.NewsForumActivity;
import com.zalnomex.yjx.forum.search.ForumSearchActivity;
import com.zalnomex.yjx.forum.topic.TopicActivity;
import com.zalnomex.yjx.forum.video.VideoPlayActivity;

/**
 * Opens the screens of the forum; the other screens of the app open through ActivityLauncher.
 */
public class Navigator {

    public static void openAllForum(Context context) {
        context.startActivity(NewsForumActivity.createIntent(context));
    }

    public static void openMyForum(Context context) {
        context.startActivity(FollowForumActivity.newIntent(context));
    }

    public static void openSearch(Context context) {
        context.startActivity(ForumSearchActivity.createIntent(context));
    }

    /**
     * One forum's topics. openForum and openChannel open the same screen.
     */
    public static void openForumDetail(Context context, String forumId) {
        context.startActivity(TopicActivity.newIntent(context, forumId));
    }

    public static void openForum(Context context, String forumId) {
        openForumDetail(context, forumId);
    }

    public static void openChannel(Context context, String forumId) {
        openForumDetail(context, forumId);
    }

    /**
     * A topic with its comments; with backForum the topic's forum opens when the detail closes.
     */
    public static void openTopic(Context context, Topic topic, boolean backForum) {
        context.startActivity(TopicDetailActivity.newIntent(context, topic, backForum));
    }

    /**
     * Plays a topic's video; playVideo does the same.
     */
    public static void openVideoPlayer(Context context, String url, String coverUrl) {
        context.startActivity(VideoPlayActivity.createIntent(context, url, coverUrl, false));
    }

    public static void playVideo(Context context, String url, String coverUrl) {
        openVideoPlayer(context, url, coverUrl);
    }
}
