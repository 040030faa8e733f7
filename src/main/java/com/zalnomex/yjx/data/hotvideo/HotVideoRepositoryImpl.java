/*
 * Implements HotVideoRepository on top of the Retrofit HotVideoService. Each method logs its name
 * through Logger2 and returns the service Observable, some reshaped with map. Paged list and
 * comment responses are unwrapped to their content list, and the top list is cut to at most three
 * items. Search, video list and watch history go through ErrorTransformer with a DataLoadException
 * subclass chosen per call. The other calls pass service errors through unchanged.
 */
package com.zalnomex.yjx.data.hotvideo;

import com.zalnomex.payment.Logger2;
import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.payment.ErrorTransformer;
import com.zalnomex.yjx.data.BasePageResponse;
import com.zalnomex.yjx.hotvideo.history.HistoryException;

import java.util.List;

public class HotVideoRepositoryImpl implements HotVideoRepository {
    /**
     * Supplied once by the constructor and shared by every call.
     */
    private HotVideoService service;

    public HotVideoRepositoryImpl(HotVideoService service) {
        this.service = service;
    }

    @Override
    public Observable<List<SearchVideo>> searchHotVideo(String tittle) {
        Logger2.log("=== searchHotVideo ===");
        // Search wraps errors with a HistoryException instance rather than the hot video factory
        // used by the list call.
        return service.searchHotVideo(tittle).compose(ErrorTransformer.<List<SearchVideo>>create(new HistoryException()));
    }

    @Override
    public Observable<List<HotVideoTop3>> getHotVideoTop3() {
        Logger2.log("=== getHotVideoTop3 ===");
        // The raw Func1 leaves the element type unchecked. The cast inside call fails with
        // ClassCastException at emission if the value is not a List.
        return service.getHotVideoTop3().map(new Func1() {
            @Override
            public Object call(Object o) {
                return limitTop3((List) o);
            }

            public List<HotVideoTop3> limitTop3(List<HotVideoTop3> hotVideoTop3s) {
                // With 5 items, subList(0, 3) gives items 0, 1 and 2 as a view backed by the
                // original list. With 3 or fewer items, the list is returned as is.
                if (hotVideoTop3s.size() > 3) {
                    return hotVideoTop3s.subList(0, 3);
                } else {
                    return hotVideoTop3s;
                }
            }
        });
    }

    @Override
    public Observable<List<HotVideo>> getHotVideoList(int page, int pageSize) {
        Logger2.log("=== getHotVideoList ===");
        return service.getHotVideoList(page, pageSize).map(new Func1() {
            @Override
            public Object call(Object o) {
                return extractVideos((HotVideoListResponse) o);
            }

            public List<HotVideo> extractVideos(HotVideoListResponse hotVideoListResponse) {
                // Calling size() here needs getContent() to be non-null.
                Logger2.log("===hotVideoListResponse.getContent().size()：%s ===", hotVideoListResponse.getContent().size());
                return hotVideoListResponse.getContent();
            }
        }).compose(ErrorTransformer.<List<HotVideo>>create(new HotVideoEmptyFactory()));
    }

    @Override
    public Observable<List<HotVideo>> getWatchHistory() {
        Logger2.log("=== getWatchHistory ===");
        return service.getWatchHistory().compose(ErrorTransformer.<List<HotVideo>>create(new WatchHistoryEmptyFactory()));
    }

    @Override
    public Observable<Object> deleteWatchHistoryItem(String videoId) {
        Logger2.log("=== deleteWatchHistoryItem ===");
        // There is no ErrorTransformer here, so service errors reach the subscriber unchanged.
        return service.deleteWatchHistoryItem(videoId);
    }

    @Override
    public Observable<Object> cleanWatchHistory() {
        Logger2.log("=== cleanWatchHistory ===");
        return service.cleanWatchHistory();
    }

    @Override
    public Observable<HotVideoDetails> getHotVideoDetails(String videoId) {
        Logger2.log("=== getHotVideoDetails ===");
        return service.getHotVideoDetails(videoId);
    }

    @Override
    public Observable<List<HotVideoEpisode>> getHotVideoEpisodes(String videoId) {
        Logger2.log("=== getHotVideoEpisode ===");
        return service.getHotVideoEpisodes(videoId);
    }

    @Override
    public Observable<List<HotVideoComment>> getHotVideoComments(String videoId, int page, int pageSize) {
        Logger2.log("=== getHotVideoComment ===");
        return service.getHotVideoComments(videoId, page, pageSize).map(new Func1() {
            @Override
            public Object call(Object o) {
                // Returns the page's content as is, with no size limit.
                return extractComments((BasePageResponse) o);
            }

            public List<HotVideoComment> extractComments(BasePageResponse<List<HotVideoComment>> listBasePageResponse) {
                return listBasePageResponse.getContent();
            }
        });
    }

    @Override
    public Observable<Object> addComment(String videoId, String comment) {
        Logger2.log("=== commentVideo ===");
        return service.addComment(videoId, comment);
    }

    @Override
    public Observable<Object> praiseComment(String commentId) {
        Logger2.log("=== praiseComment ===");
        // The shared agree-or-report endpoint is called with type "1", the only type value this
        // class sends.
        String type = "1";
        return service.agreeOrReportComment(commentId, type);
    }

    @Override
    public Observable<Object> recordWatchHistory(String videoId) {
        Logger2.log("=== recordWatchHistory ===");
        return service.recordWatchHistory(videoId);
    }
}
