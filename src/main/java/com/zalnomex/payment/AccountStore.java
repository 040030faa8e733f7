package com.zalnomex.payment;

import com.zalnomex.yjx.data.user.Account;

import io.realm.Realm;
import io.realm.RealmResults;

public class AccountStore extends BaseBannerCache {
    private AccountStore() {

    }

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

	protected boolean save(Account data) {
		Realm realm = null;
		try {
			realm = RealmManager.getRealm();
			realm.ˉ();
			realm.ʽ(Account.class);
			realm.ʾ(data);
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
			realm.ʽ(Account.class);
			realm.ˊ();
		} catch (Exception e) {
			Logger2.log(e);
			return false;
		} finally {
			IoUtils.close(realm);
		}
		return true;
	}

	public Account getAccount() {
		Realm realm = null;
		Account data = null;
		try {
			realm = RealmManager.getRealm();
			RealmResults<Account> result = realm.ʼ(Account.class).ˉ();
			if (result != null && result.size() > 0) {
				data = realm.ʿ(result.get(0));
			}
		} catch (Throwable e) {
			Logger2.log(e);
		} finally {
			IoUtils.close(realm);
		}
		return data;
	}

	/**
	 * 更新 Account 的司机行驶证信息
	 * @param exist 是否存在司机行驶证信息
	 */
    public void updateDriverLicenseProfile(final boolean exist) {
        update(new ResultMapper<Account, Account>() {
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
        update(new ResultMapper<Account, Account>() {
            @Override
            public Account call(Account account) {
                int vehicleCount = account.getUserVehicleProfileCount();
                vehicleCount = increaseVehicleCount ? vehicleCount+1 : vehicleCount-1;
				vehicleCount = vehicleCount < 0 ? 0 : vehicleCount;
				account.setUserVehicleProfileCount(vehicleCount);
                return account;
            }
        });
	}

    private void update(final ResultMapper<Account, Account> resultMapper) {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.ˉ();
            Account account = realm.ʼ(Account.class).ˉ().ʻ();
            if (account != null) {
                account = resultMapper.call(account);
                // commit change.
                notifyDataChanged();
                realm.ˊ();
            } else {
            	realm.ˋ();
			}
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(realm);
        }
    }
}
