package com.zalnomex.payment;

import com.zalnomex.yjx.data.user.UserCar;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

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

    protected boolean save(List<UserCar> data) {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.ˉ();
            realm.ʽ(UserCar.class);
            realm.ʼ(data);
            realm.ˊ();
        } catch (Throwable e) {
            Logger2.log(e);
            return false;
        } finally {
            IoUtils.close(realm);
        }
        return true;
    }

    @Override
    protected boolean clear() {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.ˉ();
            realm.ʽ(UserCar.class);
            realm.ˊ();
        } catch (Throwable e) {
            Logger2.log(e);
            return false;
        } finally {
            IoUtils.close(realm);
        }
        return true;
    }

    protected List<UserCar> getAll() {
        Realm realm = null;
        List<UserCar> data = null;
        try {
            realm = RealmManager.getRealm();
            RealmResults<UserCar> result = realm.ʼ(UserCar.class).ˉ();
            data = realm.ʽ(result);
        } catch (Throwable e) {
            Logger2.log(e);
        } finally {
            IoUtils.close(realm);
        }
        return data;
    }

}
