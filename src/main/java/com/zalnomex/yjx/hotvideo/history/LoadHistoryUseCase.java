/*
 * Supplies the stream for loading watch history by returning HotVideoRepository.getWatchHistory()
 * as a list of HotVideo, ignoring the PagingHolder request, so every load type and page makes the
 * same call.
 */
package com.zalnomex.yjx.hotvideo.history;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.hotvideo.HotVideo;
import com.zalnomex.yjx.data.hotvideo.HotVideoRepository;
import com.zalnomex.yjx.data.hotvideo.PagingHolder;

import java.util.List;

public class LoadHistoryUseCase extends BasePresenter<PagingHolder>{

    private HotVideoRepository dataSource;

    public LoadHistoryUseCase(HotVideoRepository dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    protected Observable<List<HotVideo>> createObservable(PagingHolder request) {
        return dataSource.getWatchHistory();
    }
}
