/*
 * Fetches the code for one order from the repository and decodes it before it reaches subscribers.
 * createObservable asks OilCardRepository.getSearchCode for the order id. The map step then passes
 * the object's result field to ComUtils.aesDecrypt with decodeKey, stores the output as the code,
 * and stamps the order id on the same object.
 */
package com.zalnomex.yjx.oil_card.order;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.yjx.data.oil_card.OilCardCode;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;
import com.zalnomex.yjx.util.ComUtils;

public class GetOilCodeUseCase extends BasePresenter<OrderIdInput2> {
    private OilCardRepository repository;
    /**
     * Key handed to ComUtils.aesDecrypt for every code this use case decodes.
     */
    public static final String decodeKey = "YOUR_DECODE_KEY";

    public GetOilCodeUseCase(OilCardRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<OilCardCode> createObservable(OrderIdInput2 input) {
        return repository.getSearchCode(input.getOrderId())
                .map(new Func1<OilCardCode,OilCardCode>(){
                    @Override
                    public OilCardCode call(OilCardCode encodedCode) {
                        return decodeCode(encodedCode);
                    }

                    public OilCardCode decodeCode(OilCardCode encodedCode) {
                        // If decryption throws, the error is only logged and the same object still
                        // goes downstream; because setId comes after setCode, neither field is set
                        // in that case.
                        try {
                            encodedCode.setCode(ComUtils.aesDecrypt(decodeKey,encodedCode.getResult()));
                            encodedCode.setId(input.getOrderId());
                        }catch (Exception e){
                            Logger2.log(e);
                        }
                        return encodedCode;
                    }
                });
    }
}
