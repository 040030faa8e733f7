/*
 * Use case that fetches the whole panic-buy activity list from the repository; the request needs
 * no input, so the validator argument is ignored.
 */
package com.zalnomex.yjx.panic_buy;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.panic_buy.PanicBuyAct;
import com.zalnomex.yjx.data.panic_buy.PanicBuyRepository;

import java.util.List;

/**
 * 抢购列表
 */
public class PanicBuyListUseCase extends BasePresenter {

    private PanicBuyRepository repository;

    public PanicBuyListUseCase(PanicBuyRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<List<PanicBuyAct>> createObservable(BasePresenter.InputValidator data) {
        return repository.getPanicBuyList();
    }
}
