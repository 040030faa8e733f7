/*
 * Defines the article data operations the app calls: categories, cached or direct article lists,
 * detail, episodes, comments, likes and status updates. Each returns an Observable except
 * loadCategories, which only starts a fetch and returns nothing.
 */
package com.zalnomex.yjx.data.article;

import rx.Observable;

import java.util.List;

public interface ArticleRepository {
    Observable<List<ArticleCategory>> getCategories();


    void loadCategories();

    Observable<List<Article>> getArticles(String parentId, int position, int pageSize, boolean refresh);

    /***
     * 没有加入分类，不一定正确，
     */
    Observable<List<Article>> getArticlesFromNetwork(String title, int position, int pageSize, boolean go);

    Observable<ArticleDetail> getArticleDetail(String articleId);

    Observable<List<Episode>> getEpisodes(String articleId);

    Observable<Object> recordPlay(int actionType, String newsId);

    /**
     * ArticleRepositoryImpl forwards the second parameter as the API's targetType, not as a
     * position.
     */
    Observable<List<Comment>> getComments(String newsId, String position, String nextPage, String pageSize);

    Observable<Boolean> setArticleAgreed(String newsId);

    Observable<OperationResult> setCommentAgreeState(String commentId, String newsId);

    Observable<Void> likeComment(String commentId, String newsId);

    Observable<Comment> addComment(String commentText, String articleId, String parentId, int type);

    Observable<Void> updateArticleStatus(String articleId);

}
