package com.zalnomex.yjx.data.article;

import io.rx_cache.LifeCache;
import io.rx_cache.DynamicKeyGroup;
import io.rx_cache.EvictDynamicKeyGroup;
import rx.Observable;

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
    @LifeCache(duration = 5, timeUnit = TimeUnit.MINUTES)
    Observable<List<Article>> provideArticles(Observable<List<Article>> articles,
        DynamicKeyGroup key,
        EvictDynamicKeyGroup strategy);
}
