/*
 * Caches a single Account in the Realm database as a singleton built on BaseBannerCache, with the
 * checkData and fetchData hooks routed to save and getAccount. Each operation opens its own Realm
 * through RealmManager and closes it in a finally block. save replaces the whole stored record,
 * while the two profile-count updaters edit the stored record in place inside one transaction.
 */
package com.zalnomex.payment;


import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import com.zalnomex.yjx.data.user.Account;

import io.realm.Realm;
import io.realm.RealmResults;

public class AccountStore extends BaseBannerCache {
    private AccountStore() {

    }

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile AccountStore instance;

    public static AccountStore getInstance() {
        if(instance == null) {
            synchronized (AccountStore.class) {
                if(instance == null) {
                    instance = new AccountStore();
                }
            }
        }
        return instance;
    }

    @Override
    protected boolean checkData(Object info) {
        return save((Account) info);
    }

	@Override
	public Object fetchData() {
		return getAccount();
	}

	public boolean save(Account data) {
		Realm realm = null;
		try {
			realm = RealmManager.getRealm();
			realm.beginTransaction();
			// Every stored Account is deleted before the copy, so at most one row exists and
			// getAccount's first result is the record just saved.
			realm.delete(Account.class);
			realm.copyToRealm(data);
			realm.commitTransaction();
		} catch (Throwable e) {
			Logger2.log(e);
			return false;
		} finally {
			IoUtils.close(realm);
			// This runs in finally, so listeners are told of a change even when the write failed
			// and false is returned.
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
			realm.delete(Account.class);
			realm.commitTransaction();
		} catch (Exception e) {
			Logger2.log(e);
			return false;
		} finally {
			IoUtils.close(realm);
			notifyDataChanged();
		}
		return true;
	}

	public Account getAccount() {
		Realm realm = null;
		Account data = null;
		try {
			realm = RealmManager.getRealm();
			RealmResults<Account> result = realm.where(Account.class).findAll();
			if (result != null && result.size() > 0) {
				// copyFromRealm detaches the object, so it stays readable after the Realm is
				// closed below. Null is returned when no row exists or when the read throws.
				data = realm.copyFromRealm(result.get(0));
			}
		} catch (Throwable e) {
			Logger2.log(e);
		} finally {
			IoUtils.close(realm);
		}
		return data;
	}

	/**
	 * Emits the stored account (kept in memory after the first read), or completes empty when none
	 * is stored.
	 */
	public Observable<Account> getAccountObservable() {
		return Observable.defer(new Func0<Observable<Account>>() {
			@Override
			public Observable<Account> call() {
				Account account = (Account) load();
				return account == null ? Observable.<Account>empty() : Observable.just(account);
			}
		});
	}

	/**
	 * 更新 Account 的司机行驶证信息
	 * @param exist 是否存在司机行驶证信息
	 */
    public void updateDriverLicenseProfile(final boolean exist) {
        update(new Func1<Account, Account>() {
            @Override
            public Account call(Account account) {
                account.setUserDriverLicenseProfileCount(exist ? 1 : 0);
                return account;
            }
        });
    }


	/**
	 * 更新 Account 的车辆信息数量
	 * @param increaseVehicleCount 增加或者减少车辆信息数量
	 */
	public void updateVehicleProfileCount(final boolean increaseVehicleCount) {
        update(new Func1<Account, Account>() {
            @Override
            public Account call(Account account) {
                int vehicleCount = account.getUserVehicleProfileCount();
                // Example: a count of 0 that is decremented gives -1, which the next line clamps
                // back to 0. A count of 2 that is incremented gives 3.
                vehicleCount = increaseVehicleCount ? vehicleCount+1 : vehicleCount-1;
				vehicleCount = vehicleCount < 0 ? 0 : vehicleCount;
				account.setUserVehicleProfileCount(vehicleCount);
                return account;
            }
        });
	}

    private void update(final Func1<Account, Account> resultMapper) {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.beginTransaction();
            // The result is a managed object read while a write transaction is open, so setters
            // called by the mapper write straight into the stored row.
            Account account = realm.where(Account.class).findFirst();
            if (account != null) {
                account = resultMapper.call(account);
                // commit change.
                notifyDataChanged();
                realm.commitTransaction();
            } else {
            	// With no stored account there is nothing to change, so the open transaction is
            	// cancelled instead of committed.
            	realm.cancelTransaction();
			}
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(realm);
        }
    }
}
