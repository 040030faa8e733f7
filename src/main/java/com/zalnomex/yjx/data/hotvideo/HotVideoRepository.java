/*
 * Declares the hot video data operations as RxJava 1 Observables. They cover listing, paging and
 * searching videos, reading, posting and praising comments, loading details and episodes, and
 * recording, deleting and clearing watch history.
 */
package com.zalnomex.yjx.data.hotvideo;

import rx.Observable;

import java.util.List;

public interface HotVideoRepository {
    Observable<List<HotVideoTop3>> getHotVideoTop3();

    Observable<List<HotVideo>> getHotVideoList(int page, int pageSize);

    Observable<List<SearchVideo>> searchHotVideo(String title);

    Observable<List<HotVideoComment>> getHotVideoComments(String videoId, int page, int pageSize);

    /**
     * Calls whose body is not used are typed Observable<Object>, so callers only react to success
     * or error.
     */
    Observable<Object> addComment(String videoId, String comment);

    Observable<List<HotVideo>> getWatchHistory();

    Observable<Object> deleteWatchHistoryItem(String videoId);

    Observable<Object> cleanWatchHistory();

    Observable<HotVideoDetails> getHotVideoDetails(String videoId);

    Observable<List<HotVideoEpisode>> getHotVideoEpisodes(String id);

    Observable<Object> praiseComment(String commentId);

    Observable<Object> recordWatchHistory(String videoId);
}
