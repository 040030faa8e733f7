package com.zalnomex.yjx.data.forum;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * Forwards to ForumApi; the yes/no calls give the server's result ("TRUE" or "FALSE"), and files go
 * to the forum's own upload endpoint.
 */
public class ForumRepositoryImpl implements ForumRepository {

    private static final int ACTION_DO = 1;
    private static final int ACTION_UNDO = 2;

    private final ForumApi api;

    public ForumRepositoryImpl(ForumApi api) {
        this.api = api;
    }

    private static final Func1<JsonObject, Boolean> ACCEPTED = new Func1<JsonObject, Boolean>() {
        @Override
        public Boolean call(JsonObject jsonObject) {
            return "TRUE".equals(jsonObject.get("result").getAsString());
        }
    };

    @Override
    public Observable<List<Forum>> getForums(int page, int pageSize) {
        return api.getForums(page, pageSize);
    }

    @Override
    public Observable<List<Forum>> getRecommendForums() {
        return api.getRecommendForums();
    }

    @Override
    public Observable<List<Forum>> getMyForums() {
        return api.getMyForums();
    }

    @Override
    public Observable<List<Forum>> getFollowForums() {
        return api.getFollowForums();
    }

    @Override
    public Observable<List<Forum>> searchForums(String keyword, int page, int pageSize) {
        return api.searchForums(keyword, page, pageSize);
    }

    @Override
    public Observable<Forum> getForumDetail(String forumId) {
        return api.getForumDetail(forumId);
    }

    @Override
    public Observable<Boolean> followForum(String forumId) {
        return api.followForum(forumId, ACTION_DO).map(ACCEPTED);
    }

    @Override
    public Observable<Boolean> unfollowForum(String forumId) {
        return api.followForum(forumId, ACTION_UNDO).map(ACCEPTED);
    }

    @Override
    public Observable<List<Topic>> getHotTopics() {
        return api.getHotTopics();
    }

    @Override
    public Observable<List<Topic>> getTopics(String forumId, int page, int pageSize) {
        return api.getTopics(forumId, page, pageSize);
    }

    @Override
    public Observable<Boolean> agreeTopic(String topicId) {
        return api.agreeTopic(topicId, ACTION_DO).map(ACCEPTED);
    }

    @Override
    public Observable<Boolean> cancelAgreeTopic(String topicId) {
        return api.agreeTopic(topicId, ACTION_UNDO).map(ACCEPTED);
    }

    @Override
    public Observable<Boolean> deleteTopic(String topicId, String forumId) {
        return api.deleteTopic(topicId, forumId).map(ACCEPTED);
    }

    @Override
    public Observable<Boolean> reportTopic(String topicId, String forumId) {
        return api.reportTopic(topicId, forumId).map(ACCEPTED);
    }

    @Override
    public Observable<String> uploadFile(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return api.uploadFile(MultipartBody.Part.createFormData("file", file.getName(), requestFile))
                .map(new Func1<JsonObject, String>() {
                    @Override
                    public String call(JsonObject jsonObject) {
                        return jsonObject.get("result").getAsString();
                    }
                });
    }

    @Override
    public Observable<Topic> sendTopic(String forumId, String content, int type, List<String> mediaUrls) {
        JsonObject object = new JsonObject();
        object.addProperty("channelId", forumId);
        object.addProperty("contentJson", content);
        if (type == Topic.TYPE_VIDEO && mediaUrls != null && !mediaUrls.isEmpty()) {
            object.addProperty("topicVideoUrl", mediaUrls.get(0));
        } else if (type == Topic.TYPE_IMAGE && mediaUrls != null) {
            JsonArray images = new JsonArray();
            for (String url : mediaUrls) {
                images.add(url);
            }
            object.add("topicImage", images);
        }
        return api.sendTopic(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString()));
    }

    @Override
    public Observable<List<Commend>> getCommends(String topicId, int page, int pageSize) {
        return api.getCommends(topicId, page, pageSize);
    }

    @Override
    public Observable<Commend> addCommend(String topicId, String content) {
        return api.addCommend(topicId, content);
    }

    @Override
    public Observable<Boolean> toggleCommendLike(String commendId) {
        return api.toggleCommendLike(commendId).map(new Func1<JsonObject, Boolean>() {
            @Override
            public Boolean call(JsonObject jsonObject) {
                return jsonObject.get("agree").getAsBoolean();
            }
        });
    }

    @Override
    public Observable<Boolean> deleteCommend(String commendId) {
        return api.deleteCommend(commendId).map(ACCEPTED);
    }

    @Override
    public Observable<Boolean> reportCommend(String commendId) {
        return api.reportCommend(commendId).map(ACCEPTED);
    }
}
