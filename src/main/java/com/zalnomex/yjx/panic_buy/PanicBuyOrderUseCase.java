/*
 * Use case behind OrderPresenterImpl.buy: it turns a goods id input into the repository's seckill
 * check, and the value or error that check emits decides whether the order screen opens.
 */
package com.zalnomex.yjx.panic_buy;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.panic_buy.PanicBuyGoodsIdInput;
import com.zalnomex.yjx.data.panic_buy.PanicBuyRepository;

public class PanicBuyOrderUseCase extends BasePresenter<PanicBuyGoodsIdInput> {

    PanicBuyRepository repository;

    public PanicBuyOrderUseCase(PanicBuyRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(PanicBuyGoodsIdInput data) {
        // Only the goods id is sent; the input has already passed checkInput in the presenter.
        return repository.judgeSecKill(data.getGoodsId());
    }
}
