package com.zalnomex.yjx;

import com.zalnomex.payment.AccountStore;
import com.zalnomex.yjx.data.user.Account;

import rx.functions.Action1;

/**
 * Entry point of the older screens to the signed-in user: the account lives in AccountStore, as it
 * does for the current screens.
 */
public class DataManager {

    private static final DataManager INSTANCE = new DataManager();

    private final UserManager userManager = new UserManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public static class UserManager {

        /**
         * The store of the signed-in account; its getAccount() is null when nobody is signed in.
         */
        public AccountStore getProfileStore() {
            return AccountStore.getInstance();
        }

        /**
         * Hands the stored account to the callback; nothing is called when nobody is signed in.
         */
        public void requestAccount(Action1<? super Account> callback) {
            getProfileStore().getAccountObservable().subscribe(callback);
        }
    }
}
