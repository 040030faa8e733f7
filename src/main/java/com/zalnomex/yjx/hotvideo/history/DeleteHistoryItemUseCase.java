/*
 * Supplies the Observable for the delete-item use case by passing the request's value, which is
 * the item id that DeleteHistoryItemPresenter put into it, to
 * HotVideoRepository.recordWatchHistory; the emissions reach that presenter's subscriber.
 */
package com.zalnomex.yjx.hotvideo.history;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.hotvideo.HotVideoRepository;
import com.zalnomex.yjx.data.hotvideo.ServerResponseValidator;

public class DeleteHistoryItemUseCase extends BasePresenter<ServerResponseValidator>{

    private HotVideoRepository dataSource;

    public DeleteHistoryItemUseCase(HotVideoRepository dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    protected Observable createObservable(ServerResponseValidator request) {
        return dataSource.recordWatchHistory(request.getValue());
    }
}
