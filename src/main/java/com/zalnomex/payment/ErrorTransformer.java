package com.zalnomex.payment;

import java.util.Collection;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns an empty result (null or an empty collection) or a failed load into the given error,
 * usually a DataLoadException that knows its error view. A null error leaves the stream as it is.
 */
public final class ErrorTransformer {

    private ErrorTransformer() {
    }

    public static <T> Observable.Transformer<T, T> create(final Throwable error) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                if (error == null) {
                    return source;
                }
                return source
                        .flatMap(new Func1<T, Observable<T>>() {
                            @Override
                            public Observable<T> call(T result) {
                                boolean empty = result == null
                                        || result instanceof Collection && ((Collection) result).isEmpty();
                                return empty ? Observable.<T>error(error) : Observable.just(result);
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
                            @Override
                            public Observable<T> call(Throwable throwable) {
                                if (throwable != error) {
                                    Logger2.log(throwable);
                                }
                                return Observable.error(error);
                            }
                        });
            }
        };
    }
}
