/*
 * Supplies the notice list as an Rx stream for the auto-scroll presenter.
 */
package com.zalnomex.yjx.home.notice;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.CarRepository;
import com.zalnomex.yjx.data.car_server.Notice;

import java.util.List;

public class NoticePresenter extends BasePresenter<BasePresenter.InputValidator> {
    private CarRepository repository;

    public NoticePresenter(CarRepository repository) {
        super();
        this.repository = repository;
    }

    @Override
    protected Observable<List<Notice>> createObservable(BasePresenter.InputValidator presenterInput) {
        return repository.getNotices();
    }
}
