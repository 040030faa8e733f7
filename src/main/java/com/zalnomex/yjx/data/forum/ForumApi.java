package com.zalnomex.yjx.data.forum;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit endpoints of the forum: forums (channels), their topics and the replies (commends)
 * under a topic. actionType is 1 to agree or follow and 2 to cancel.
 */
public interface ForumApi {

    @GET("api/v1/community/forum/list")
    Observable<List<Forum>> getForums(@Query("nextPage") int page, @Query("pageSize") int pageSize);

    @GET("api/v1/community/forum/recommend")
    Observable<List<Forum>> getRecommendForums();

    @GET("api/v1/community/forum/mine")
    Observable<List<Forum>> getMyForums();

    @GET("api/v1/community/forum/follow")
    Observable<List<Forum>> getFollowForums();

    @GET("api/v1/community/forum/search")
    Observable<List<Forum>> searchForums(@Query("keyword") String keyword, @Query("nextPage") int page,
                                         @Query("pageSize") int pageSize);

    @GET("api/v1/community/forum/{channelId}")
    Observable<Forum> getForumDetail(@Path("channelId") String forumId);

    @FormUrlEncoded
    @POST("api/v1/community/forum/follow")
    Observable<JsonObject> followForum(@Field("channelId") String forumId, @Field("actionType") int actionType);

    @GET("api/v1/community/topic/hot")
    Observable<List<Topic>> getHotTopics();

    @GET("api/v1/community/topic/list")
    Observable<List<Topic>> getTopics(@Query("channelId") String forumId, @Query("nextPage") int page,
                                      @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/v1/community/topic/agree")
    Observable<JsonObject> agreeTopic(@Field("topicId") String topicId, @Field("actionType") int actionType);

    @FormUrlEncoded
    @POST("api/v1/community/topic/delete")
    Observable<JsonObject> deleteTopic(@Field("topicId") String topicId, @Field("channelId") String forumId);

    @FormUrlEncoded
    @POST("api/v1/community/topic/report")
    Observable<JsonObject> reportTopic(@Field("topicId") String topicId, @Field("channelId") String forumId);

    /**
     * Uploads a topic's photo or video; answers {"result": url}.
     */
    @Multipart
    @POST("api/v1/community/upload")
    Observable<JsonObject> uploadFile(@Part MultipartBody.Part filePart);

    /**
     * JSON body: channelId, contentJson, and topicImage (a list of urls) or topicVideoUrl.
     */
    @POST("api/v1/community/topic/add")
    Observable<Topic> sendTopic(@Body RequestBody body);

    @GET("api/v1/community/commend/list")
    Observable<List<Commend>> getCommends(@Query("topicId") String topicId, @Query("nextPage") int page,
                                          @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/v1/community/commend/add")
    Observable<Commend> addCommend(@Field("topicId") String topicId, @Field("content") String content);

    /**
     * Answers {"agree": true|false}, the reply's new liked state.
     */
    @FormUrlEncoded
    @POST("api/v1/community/commend/agree")
    Observable<JsonObject> toggleCommendLike(@Field("commendId") String commendId);

    @FormUrlEncoded
    @POST("api/v1/community/commend/delete")
    Observable<JsonObject> deleteCommend(@Field("commendId") String commendId);

    @FormUrlEncoded
    @POST("api/v1/community/commend/report")
    Observable<JsonObject> reportCommend(@Field("commendId") String commendId);
}
