/*
 * Implements ArticleRepository by delegating to ArticleApi and shaping each response for its
 * callers. Article lists for a channel pass through ArticleCacheProvider, keyed by start offset
 * and channel id, while title searches go straight to the network; both turn failures into
 * ArticleEmptyStateProvider errors. Category calls go to the shared ArticleCategoryRepository, and
 * like calls turn the server's JSON reply into a Boolean, an OperationResult or nothing.
 */
package com.zalnomex.yjx.data.article;

import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import io.rx_cache.DynamicKeyGroup;
import io.rx_cache.EvictDynamicKeyGroup;
import com.zalnomex.payment.ErrorTransformer;
import com.zalnomex.payment.Logger2;
import okhttp3.MediaType;
import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;
import com.zalnomex.yjx.data.BasePageResponse;

import java.util.List;

public class ArticleRepositoryImpl implements ArticleRepository {
    private ArticleApi api;
    private ArticleCacheProvider cache;

    public ArticleRepositoryImpl(ArticleApi api, ArticleCacheProvider cache) {
        this.api = api;
        this.cache = cache;
    }

    @Override
    public Observable<Comment> addComment(String commentText, String articleId, String parentId, int type) {
        // The JSON body carries content, newsId, parentId and targetType. targetType is written
        // from an int, so it goes out as a JSON number.
        JsonObject object = new JsonObject();
        object.addProperty("content", commentText);
        object.addProperty("newsId", articleId);
        object.addProperty("parentId", parentId);
        object.addProperty("targetType", type);

        return api.addComment(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            object.toString()));
    }

    @Override
    public Observable<List<ArticleCategory>> getCategories() {
        // Uses the shared instance, so categories stored by loadCategories are seen here.
        return ArticleCategoryRepository.getInstance(api).fetchCategories();
    }

    @Override
    public Observable<List<Article>> getArticles(String parentId, int start, int pageSize, boolean refresh) {
        // Each (start, parentId) pair is its own cache entry; for example, start 20 in channel "a"
        // never reuses the entry for start 0. refresh = true evicts the entry so the request is
        // made again; otherwise a stored list younger than five minutes is returned.
        DynamicKeyGroup key = new DynamicKeyGroup(start, parentId);
        return cache.provideArticles(fetchArticleList("", parentId, start, pageSize, refresh), key,
                new EvictDynamicKeyGroup(refresh))
            .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<Article>>>() {
                @Override
                public Observable<? extends List<Article>> call(Throwable throwable) {
                    // Any failure, from the network or the cache, becomes an
                    // ArticleEmptyStateProvider with showRefresh false, which enables the error
                    // view.
                    return Observable.error(new ArticleEmptyStateProvider(false));
                }
            });
    }

    @Override
    public Observable<List<Article>> getArticlesFromNetwork(String title, int start, int pageSize, boolean refresh) {
        // An empty channelId means the list is filtered only by title, and the result is not
        // cached.
        Observable<List<Article>> articleObservable = fetchArticleList(title, "", start, pageSize, refresh);
        return articleObservable.compose(
            ErrorTransformer.<List<Article>>create(new ArticleEmptyStateProvider(true)));
    }

    private Observable<List<Article>> fetchArticleList(String title, String parentId, int start, int pageSize,
        boolean refresh) {
        // Unwraps ArticleList to its content list. start is sent as the nextPage query value.
        Observable<List<Article>> articleObservable = api.getArticleList(title, parentId, start, pageSize)
            .map(new Func1<ArticleList, List<Article>>() {
                @Override
                public List<Article> call(ArticleList articleList) {
                    return articleList.getContent();
                }
            });

        return articleObservable;
    }

    @Override
    public Observable<Void> likeComment(String commentId, String newsId) {
        // Sends actionType "2" and maps any reply to null, so subscribers learn only of completion
        // or error.
        return api.likeComment(commentId, "2", newsId).map(new Func1<JsonObject, Void>() {
            @Override
            public Void call(JsonObject jsonObject) {
                return null;
            }
        });
    }

    @Override
    public Observable<OperationResult> setCommentAgreeState(final String commentId, String newsId) {
        return api.likeComment(commentId, "1", newsId)
            .map(new Func1<JsonObject, OperationResult>() {
                @Override
                public OperationResult call(JsonObject jsonObject) {
                    OperationResult result = new OperationResult();
                    result.setMessage(commentId);
                    // A reply with no result field throws here and reaches subscribers as an
                    // error. Any value other than the exact string TRUE, such as "true", counts as
                    // failure. The message holds the comment id, so callers can tell which comment
                    // the result belongs to.
                    result.setSuccess("TRUE".equals(jsonObject.get("result").getAsString()));
                    return result;
                }
            });
    }

    @Override
    public Observable<Boolean> setArticleAgreed(String newsId) {
        return api.addArticleAgree("1", newsId)
            .map(new Func1<JsonObject, Boolean>() {
                @Override
                public Boolean call(JsonObject jsonObject) {
                    // The same check as for comments: only the exact string TRUE yields true.
                    return "TRUE".equals(jsonObject.get("result").getAsString());
                }
            });
    }

    @Override
    public Observable<Void> updateArticleStatus(String articleId) {
        return api.updateArticleStatus("3", articleId);
    }

    @Override
    public Observable<List<Comment>> getComments(String newsId, String type, String nextPage, String pageSize) {
        // The error transformer is composed before the unwrapping map, so it sees the
        // BasePageResponse stream rather than the list.
        return api.getComments(newsId, type, nextPage, pageSize).
            compose(
                ErrorTransformer.<BasePageResponse<List<Comment>>>create(new CommentEmptyStateProvider()))
            .map(new Func1<BasePageResponse<List<Comment>>, List<Comment>>() {
                @Override
                public List<Comment> call(BasePageResponse<List<Comment>> listBasePageResponse) {
                    return listBasePageResponse.getContent();
                }
            });
    }

    @Override
    public Observable<List<Episode>> getEpisodes(String articleId) {
        return api.getEpisodes(articleId);
    }

    @Override
    public Observable<Object> recordPlay(final int actionType, String newsId) {
        Logger2.logDebug("=== recordPlay ===");

        return api
            .updateMediaInfo(actionType, newsId);
    }

    @Override
    public void loadCategories() {
        // Starts the request and returns at once. Errors are dropped in onError, and a successful
        // list is logged and stored in the shared ArticleCategoryRepository.
        Observable<List<ArticleCategory>> articleObservable = api.getArticleCategories();
        articleObservable.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                cacheAndLog((List<ArticleCategory>) o);
            }

            private void cacheAndLog(List<ArticleCategory> list) {
                for (ArticleCategory articleCategory : list) {
                    Logger2.logInfo("=== article :  %s ===", articleCategory);
                }
                ArticleCategoryRepository.getInstance(api).cacheCategories(list);
            }
        });
    }

    @Override
    public Observable<ArticleDetail> getArticleDetail(String articleId) {
        return api.getArticleDetail(articleId);
    }

}
