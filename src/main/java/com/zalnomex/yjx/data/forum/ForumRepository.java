package com.zalnomex.yjx.data.forum;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * Forum data: forums, their topics and the replies under a topic.
 */
public interface ForumRepository {

    Observable<List<Forum>> getForums(int page, int pageSize);

    Observable<List<Forum>> getRecommendForums();

    /**
     * Forums the user runs.
     */
    Observable<List<Forum>> getMyForums();

    Observable<List<Forum>> getFollowForums();

    Observable<List<Forum>> searchForums(String keyword, int page, int pageSize);

    /**
     * The forum with isFollow and isAdmin for the current user.
     */
    Observable<Forum> getForumDetail(String forumId);

    Observable<Boolean> followForum(String forumId);

    Observable<Boolean> unfollowForum(String forumId);

    Observable<List<Topic>> getHotTopics();

    Observable<List<Topic>> getTopics(String forumId, int page, int pageSize);

    Observable<Boolean> agreeTopic(String topicId);

    Observable<Boolean> cancelAgreeTopic(String topicId);

    Observable<Boolean> deleteTopic(String topicId, String forumId);

    Observable<Boolean> reportTopic(String topicId, String forumId);

    /**
     * Uploads a photo or video and gives its url.
     */
    Observable<String> uploadFile(File file);

    /**
     * type is Topic.TYPE_TEXT, TYPE_IMAGE or TYPE_VIDEO; mediaUrls are the uploaded images, or the
     * video as its only item.
     */
    Observable<Topic> sendTopic(String forumId, String content, int type, List<String> mediaUrls);

    Observable<List<Commend>> getCommends(String topicId, int page, int pageSize);

    Observable<Commend> addCommend(String topicId, String content);

    /**
     * Gives the reply's new liked state.
     */
    Observable<Boolean> toggleCommendLike(String commendId);

    Observable<Boolean> deleteCommend(String commendId);

    Observable<Boolean> reportCommend(String commendId);
}
