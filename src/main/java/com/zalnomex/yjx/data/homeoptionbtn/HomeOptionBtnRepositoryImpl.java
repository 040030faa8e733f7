/*
 * Connects the icon-list service to the local data source: loadAndSave fetches, retries and stores
 * the list, while fetchList reads what was stored.
 */
package com.zalnomex.yjx.data.homeoptionbtn;

import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;

import java.util.List;

public class HomeOptionBtnRepositoryImpl implements HomeOptionBtnRepository {

    private final String PHONE_TYPE = "2";
    private HomeOptionBtnService service;
    private HomeOptionBtnDataSource dataSource;
    private final int MAX_RETRIES = 3;
    private final int RETRY_DELAY_MS = 10000;

    public HomeOptionBtnRepositoryImpl(HomeOptionBtnService service, HomeOptionBtnDataSource dataSource) {
        this.service = service;
        this.dataSource = dataSource;
    }

    @Override
    public Observable<List<HomeOptionBtn>> fetchList() {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emitList((Subscriber<? super List<HomeOptionBtn>>) o);
            }

            public void emitList(Subscriber<? super List<HomeOptionBtn>> subscriber) {
                List<HomeOptionBtn> datas = dataSource.getAll();
                // Falls back to the bundled defaults when nothing is stored, or when the read
                // failed and returned null.
                subscriber.onNext((datas == null || datas.size() == 0 ? dataSource.getDefaults() : datas));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> loadAndSave() {
        // With MAX_RETRIES 3 and RETRY_DELAY_MS 10000, a failing request is tried at most four
        // times, about 10 s apart, before the error reaches the subscriber.
        return service.fetchIconList(PHONE_TYPE, "3.2.5")
                .retryWhen(new RetryWithDelay(MAX_RETRIES, RETRY_DELAY_MS))
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return convert((List<HomeOptionBtn>) o);
                    }

                    public Boolean convert(List<HomeOptionBtn> instances) {
                        // Emits true only when the whole list has replaced the stored one.
                        return dataSource.saveAll(instances);
                    }
                });
    }
}
