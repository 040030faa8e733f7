/*
 * For each MallAuthInput, requests a mall token from AdRepository.getMallToken with the input's
 * app id and token id, and maps the response down to the token string.
 */
package com.zalnomex.payment;



import rx.functions.Func1;
import rx.Observable;
import com.zalnomex.yjx.data.ad.AdRepository;
import com.zalnomex.yjx.data.ad.MallAuthInput;
import com.zalnomex.yjx.data.ad.MallTokenResponse;

public class MallTokenLoader extends BasePresenter<MallAuthInput> {
    private AdRepository api;

    public MallTokenLoader(AdRepository api) {
        this.api = api;
    }

    @Override
    protected Observable<String> createObservable(MallAuthInput input) {
        return api.getMallToken(input.getAppId(), input.getTokenId())
                .map(new Func1<MallTokenResponse, String>() {
                    @Override
                    public String call(MallTokenResponse mallTokenResponse) {
                        // A null objData makes this throw, which RxJava's map turns into onError
                        // on the returned Observable.
                        return mallTokenResponse.getObjData().getToken();
                    }
                });
    }
}
