/*
 * Supplies the delete stream used by WatchHistoryPresenter.deleteItem: the HistoryItemValidator
 * request's item id goes to HotVideoRepository.deleteWatchHistoryItem, and the presenter has
 * already run checkInput on that request before subscribing.
 */
package com.zalnomex.yjx.hotvideo.history;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.hotvideo.HistoryItemValidator;
import com.zalnomex.yjx.data.hotvideo.HotVideoRepository;

public class RemoveHistoryItemUseCase extends BasePresenter<HistoryItemValidator>{

    private HotVideoRepository dataSource;

    public RemoveHistoryItemUseCase(HotVideoRepository dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    protected Observable createObservable(HistoryItemValidator request) {
        return dataSource.deleteWatchHistoryItem(request.getItemId());
    }
}
