/*
 * Caches the user's car list in Realm as a singleton built on BaseBannerCache: checkData saves a
 * list and fetchData reads every stored car. Saving replaces the whole set, and both save and
 * clear notify listeners from their finally blocks. Each method opens its own Realm through
 * RealmManager and closes it before returning.
 */
package com.zalnomex.payment;

import com.zalnomex.yjx.data.user.UserCar;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * <p>
 * 更新{@link UserCar}缓存.
 * </p>
 */
public class UserCarStore extends BaseBannerCache {
    private UserCarStore() {

    }

    private static volatile UserCarStore instance;

    public static UserCarStore getInstance() {
        if (instance == null) {
            synchronized (UserCarStore.class) {
                if (instance == null) {
                    instance = new UserCarStore();
                }
            }
        }
        return instance;
    }

    @Override
    protected boolean checkData(Object info) {
        return save((List<UserCar>) info);
    }

	@Override
	protected Object fetchData() {
		return getAll();
	}

    public boolean save(List<UserCar> data) {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.beginTransaction();
            // All cars are deleted before the copy, in the same transaction, so cars absent from
            // the new list are gone afterwards and an empty list leaves the store empty.
            realm.delete(UserCar.class);
            realm.copyToRealm(data);
            realm.commitTransaction();
        } catch (Throwable e) {
            Logger2.log(e);
            return false;
        } finally {
            IoUtils.close(realm);
            // This runs in finally, so listeners hear of a change even when the write failed and
            // false is returned.
            notifyDataChanged();
        }
        return true;
    }

    @Override
    public boolean clear() {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.beginTransaction();
            realm.delete(UserCar.class);
            realm.commitTransaction();
        } catch (Throwable e) {
            Logger2.log(e);
            return false;
        } finally {
            IoUtils.close(realm);
            notifyDataChanged();
        }
        return true;
    }

    protected List<UserCar> getAll() {
        Realm realm = null;
        List<UserCar> data = null;
        try {
            realm = RealmManager.getRealm();
            RealmResults<UserCar> result = realm.where(UserCar.class).findAll();
            // The copies are detached, so they stay usable after close. An empty store gives an
            // empty list, and null means the read threw.
            data = realm.copyFromRealm(result);
        } catch (Throwable e) {
            Logger2.log(e);
        } finally {
            IoUtils.close(realm);
        }
        return data;
    }

    /**
     * Emits the stored cars (null when reading failed).
     */
    public Observable<List<UserCar>> loadUserCars() {
        return Observable.fromCallable(new Callable<List<UserCar>>() {
            @Override
            @SuppressWarnings("unchecked")
            public List<UserCar> call() {
                return (List<UserCar>) load();
            }
        });
    }

}
