package com.zalnomex.yjx.data.article;

import com.zalnomex.payment.CacheExpiry;
import com.zalnomex.payment.CacheKey;
import com.zalnomex.payment.CacheStrategy;
import com.zalnomex.payment.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 文章列表的缓存提供者
 */
public interface ArticleCacheProvider {

    /**
     * 缓存文章列表,有效期 5 分钟
     *
     * @param articles       数据源
     * @param key            缓存key
     * @param strategy       缓存策略
     */
    @CacheExpiry(duration = 5, unit = TimeUnit.MINUTES)
    Observable<List<Article>> provideArticles(Observable<List<Article>> articles,
        CacheKey key,
        CacheStrategy strategy);
}
