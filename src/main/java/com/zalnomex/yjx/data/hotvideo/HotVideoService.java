/*
 * Retrofit interface for the community video API, returning RxJava 1 Observables. Paths are
 * relative to the Retrofit base URL. GET calls send their parameters as query strings, while POST
 * calls marked FormUrlEncoded send fields as a form body with an explicit UTF-8 content type.
 * Paged calls send the page number under the key nextPage together with pageSize.
 */
package com.zalnomex.yjx.data.hotvideo;

import rx.Observable;
import com.zalnomex.yjx.data.BasePageResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HotVideoService {
    @GET("api/v1/community/imageAndText/getShowHotTopVideo")
    Observable<List<HotVideoTop3>> getHotVideoTop3();

    @GET("api/v1/community/imageAndText/getHotVideo")
    Observable<HotVideoListResponse> getHotVideoList(@Query("nextPage") int page,
                                                     @Query("pageSize") int pageSize);

    /**
     * The query key is sent exactly as spelled, tittle.
     */
    @GET("api/v1/community/imageAndText/searchHotVideoTittle")
    Observable<List<SearchVideo>> searchHotVideo(@Query("tittle") String tittle);

    @GET("api/v1/community/comment/getCommentList")
    Observable<BasePageResponse<List<HotVideoComment>>> getHotVideoComments(
            @Query("videoOrTopicId")String videoId, @Query("nextPage") int page,
            @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("api/v1/community/comment/addVideoOrTopicComment")
    Observable<Object> addComment(@Field("videoOrTopicId")String videoId,
                                  @Field("content") String comment);

    @GET("api/v1/community/history/getMyHistory")
    Observable<List<HotVideo>> getWatchHistory();

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("api/v1/community/history/delMyHistory")
    Observable<Object> deleteWatchHistoryItem(@Field("videoId") String videoId);

    /**
     * type is sent as a string form field, and its value is chosen by the repository.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("api/v1/community/comment/commentAgreeOrReport")
    Observable<Object> agreeOrReportComment(@Field("commentId") String commentId,
                                            @Field("type")String type);

    /**
     * Not form-encoded and with no parameters. Retrofit sends this POST with an empty body, since
     * form-encoded methods must have at least one field.
     */
    @POST("api/v1/community/history/delAllMyHistory")
    Observable<Object> cleanWatchHistory();

    @GET("api/v1/community/imageAndText/getOneHotVideo")
    Observable<HotVideoDetails> getHotVideoDetails(@Query("id") String id);

    @GET("api/v1/community/video/getVideoSeries")
    Observable<List<HotVideoEpisode>> getHotVideoEpisodes(@Query("videoId") String id);

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("api/v1/community/history/saveMyHistory")
    Observable<Object> recordWatchHistory(@Field("videoId") String videoIdId);
}
