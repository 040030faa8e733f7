/*
 * Supplies the article channel list from three sources, tried in order: an in-memory list, a copy
 * saved through PreferenceStore under cacheKey, and the request on ArticleApi. A successful
 * network reply is written back to memory and to preferences through cacheCategories, so the next
 * fetch can be answered from memory. One shared instance is reached through getInstance, and
 * ArticleRepositoryImpl uses it to read categories and to store them.
 */
package com.zalnomex.yjx.data.article;

import com.zalnomex.payment.CategoryCache;
import com.zalnomex.payment.Logger2;
import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.yjx.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class ArticleCategoryRepository implements CategoryCache<List<ArticleCategory>> {
    private List<ArticleCategory> categories = new ArrayList<>();

    //备份
    public String cacheKey = "ArticleCategory";

    private ArticleApi api;

    private static ArticleCategoryRepository instance;

    public ArticleCategoryRepository(ArticleApi api) {
        this.api = api;
    }

    /**
     * The first call creates the instance with its api. Later calls return that same instance and
     * ignore the api they pass.
     */
    public static ArticleCategoryRepository getInstance(ArticleApi api) {
        if (instance == null) {
            instance = new ArticleCategoryRepository(api);
        }

        return instance;
    }

    @Override
    public void cacheCategories(List<ArticleCategory> list) {
        // The in-memory list is replaced only when the preference write reports success. It then
        // holds the caller's list instance itself, not a copy.
        if (PreferenceStore.getInstance().put(cacheKey, list)) {
            categories = list;
        }
    }

    @Override
    public void clearCategories() {
        if (PreferenceStore.getInstance().remove(cacheKey)) {
            categories.clear();
        }
    }

    @Override
    public Observable<List<ArticleCategory>> fetchCategories() {
        // concat subscribes to the sources in order and the filter drops empty lists. Only the
        // first non-empty list is emitted, and later layers are not queried after it.
        return Observable.concat(getCachedCategories(),
            getSavedCategories(),
            requestCategories())
            .filter(new Func1<List<ArticleCategory>, Boolean>() {
                @Override
                public Boolean call(List<ArticleCategory> list) {
                    if (list == null || list.isEmpty()) {
                        return false;
                    } else {
                        return true;
                    }
                }
            })
            .take(1)
            .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<ArticleCategory>>>() {
                // Any error in the chain, such as a failed request, is replaced by the default
                // category list. If all three sources yield empty lists without an error, the
                // stream completes with no item instead.
                @Override
                public Observable<? extends List<ArticleCategory>> call(Throwable throwable) {
                    return Observable.just(ArticleCategory.getDefaultList());
                }
            });
    }

    public Observable<List<ArticleCategory>> getCachedCategories() {
        return Observable.just(categories);
    }

    public Observable<List<ArticleCategory>> getSavedCategories() {
        // Observable.just evaluates its argument at once, so this preference read runs when
        // fetchCategories builds the chain, not when it is subscribed. An empty list is the
        // fallback when nothing is stored.
        return Observable.just(PreferenceStore.getInstance().get(cacheKey, new ArrayList<ArticleCategory>(0), ArticleCategory.class));
    }

    public Observable<List<ArticleCategory>> requestCategories() {
        return api.getArticleCategories().flatMap(new Func1<List<ArticleCategory>, Observable<List<ArticleCategory>>>() {
            @Override
            public Observable<List<ArticleCategory>> call(List<ArticleCategory> list) {
                // A null reply throws here; flatMap turns that into an error, and fetchCategories
                // then answers with the default list.
                for (ArticleCategory articleCategory : list) {
                    Logger2.logDebug("===  ArticleCategory: %s ===", articleCategory);
                }
                cacheCategories(list);
                return Observable.just(list);
            }
        });
    }
}
