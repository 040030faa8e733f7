/*
 * Declares the Retrofit endpoints for the article module: channel categories, paged article lists,
 * article detail and media episodes, comments, and like and status updates. Each method returns an
 * RxJava 1 Observable, so a request is sent only once a subscriber attaches. ArticleRepositoryImpl
 * and ArticleCategoryRepository call these methods and add caching, response mapping and error
 * conversion around the raw responses.
 */
package com.zalnomex.yjx.data.article;

import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import rx.Observable;
import com.zalnomex.yjx.data.BasePageResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ArticleApi {

    /**
     * Returns the whole channel list in one response, with no paging; ArticleCategoryRepository
     * uses it as the last source after memory and preferences.
     */
    @GET("api/v1/community/channel/noauth/query")
    Observable<List<ArticleCategory>> getArticleCategories();

    /**
     * 添加评论
     *
     * @param body VO：MediaType.parse("application/json; charset=utf-8")
     *             内容：{“newsId”:”09d5dbb3-66da-4e88-bb63-e99952d09620”,
     *             “parentId”:”0”,”targetType”:”1”,”content”:”笨笨的评论”}
     * @return 评论的内容
     */
    @HTTP(path = "api/v1/community/newsComment/add",
            method = "POST", hasBody = true)
    Observable<Comment> addComment(@Body RequestBody body);

    /**
     * Retrofit substitutes newsId into the {newsId} path segment, and it rejects a null value for
     * a path parameter.
     */
    @GET("api/v1/community/newsInfo/noauth/find/{newsId}/newsId")
    Observable<ArticleDetail> getArticleDetail(@Path("newsId") String newsId);

    @POST("api/v1/community/newsInfo/noauth/updateNewsInfo")
    Observable<Void> updateArticleStatus(@Query("actionType") String actionType, @Query("newsId") String newsId);

    /**
     * nextPage and pageSize are sent as integers. ArticleRepositoryImpl passes the list start
     * offset as nextPage, and an empty string for whichever of searchText or channelId it is not
     * filtering on.
     */
    @GET("api/v1/community/newsInfo/noauth/list")
    Observable<ArticleList> getArticleList(@Query("searchText") String searchText,
                                           @Query(value = "channelId") String channelId,
                                           @Query("nextPage") int nextPage, @Query("pageSize") int pageSize);

    /***
     * @param actionType 1 : agree ; 2: cancel
     */
    @POST("api/v1/community/newsComment/addCommentAgree")
    Observable<JsonObject> likeComment(@Query("commentId") String commentId,
                                       @Query("actionType") String actionType,
                                       @Query("newsId") String newsId);

    /**
     * @param findById   nwsId
     * @param targetType 列表（0:栏目1:新闻 2:评论回复）
     * @param nextPage   第几页
     * @param pageSize   每页数量
     */
    @GET("api/v1/community/newsComment/noauth/list")
    Observable<BasePageResponse<List<Comment>>> getComments(@Query("findById") String findById,
                                                            @Query("targetType") String targetType,
                                                            @Query("nextPage") String nextPage,
                                                            @Query("pageSize") String pageSize);

    @GET("api/v1/community/newsMediaInfo/noauth/find/{newsId}/newsId")
    Observable<List<Episode>> getEpisodes(@Path("newsId") String newsId);

    /***
     * @param actionType 1 : agree ; 2: cancel
     */
    @POST("api/v1/community/newsInfo/addNewsAgree")
    Observable<JsonObject> addArticleAgree(@Query("actionType") String actionType,
                                           @Query("newsId") String newsId);

    /**
     * The argument named newsId is sent as the newsMediaId query parameter.
     */
    @POST("api/v1/community/newsMediaInfo/noauth/updateNewsMediaInfo")
    Observable<Object> updateMediaInfo(@Query("actionType") int actionType,
        @Query("newsMediaId") String newsId);
}
