/*
 * Process-wide singleton that starts a background refresh of the option buttons through the
 * repository. When the fetched list is saved, it records success and sends a local broadcast so
 * screens can reload.
 */
package com.zalnomex.yjx.data.homeoptionbtn;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zalnomex.payment.ApiProvider;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.payment.SchedulerProvider;

public class HomeOptionBtnLoader {

    /**
     * Static but set in the constructor, so it exists only after getInstance has run once.
     */
    private static HomeOptionBtnRepository repository;

    private static HomeOptionBtnLoader INSTANCE;

    /**
     * Starts as LOAD_FAIL and moves to LOAD_SUCCESS only after a successful save.
     */
    private static LoadState loadState = LoadState.LOAD_FAIL;

    public static final String ACTION_LOAD_STATUS = "load_status";

    private Context context;

    /**
     * The context of the first call is kept for the life of the process; the contexts passed in
     * later calls are ignored.
     */
    public static HomeOptionBtnLoader getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (HomeOptionBtnLoader.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HomeOptionBtnLoader(context);
                }
            }
        }
        return INSTANCE;
    }

    private HomeOptionBtnLoader(Context context) {
        this.context = context;
        repository = ApiProvider.createHomeOptionRepository();
    }

    public void load() {
        // subscribeOn moves the request off the calling thread; the callbacks are not switched
        // back to the main thread.
        repository.loadAndSave()
                .subscribeOn(SchedulerProvider.getInstance().getScheduler())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.logError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((Boolean) o);
                    }

                    public void handleResult(Boolean success) {
                        // A false result, meaning the save failed, changes nothing and sends no
                        // broadcast; errors left after all retries are only logged.
                        if (success) {
                            updateLoadState(LoadState.LOAD_SUCCESS);
                        }
                    }
                });
    }

    private void updateLoadState(LoadState state) {
        if (state.equals(LoadState.LOAD_SUCCESS)) {
            loadState = LoadState.LOAD_SUCCESS;
        } else {
            loadState = LoadState.LOAD_FAIL;
        }
        // The intent carries only the action and no extra data.
        Intent intent = new Intent();
        intent.setAction(ACTION_LOAD_STATUS);
        if (context != null) {
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(intent);
        }
    }

    public enum LoadState {
        LOADING, LOAD_SUCCESS, LOAD_FAIL
    }
}
