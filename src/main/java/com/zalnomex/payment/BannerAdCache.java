/*
 * Stores banner ads in Realm behind a lazily created singleton. save replaces the banner at the
 * saved one's position, load returns the first stored banner, and loadBannerByPosition looks one
 * up by position. Each method opens its own Realm from RealmManager and closes it in finally. On
 * any Throwable it logs and returns false or null instead of throwing.
 */
package com.zalnomex.payment;

import com.zalnomex.yjx.data.ad.BannerAd;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * 本地化banner数据，并提供快速访问接口
 *   单例
 *   一次保存和读取一个幻灯横幅
 */
public class BannerAdCache extends BaseBannerCache<BannerAd>{

    @Override
    public boolean save(BannerAd data) {
        return replaceBanner(data);
    }

    @Override
    public BannerAd load() {
        return loadFirstBanner();
    }

    /**
     * volatile lets the double-checked lock publish a fully built instance to other threads, and
     * the second null check inside the lock stops two threads from both creating one.
     */
    private volatile static BannerAdCache INSTANCE;

    public static BannerAdCache getInstance(){
        if (INSTANCE ==null){
            synchronized (BannerAdCache.class){
                if (INSTANCE ==null){
                    INSTANCE = new BannerAdCache();
                }
            }
        }
        return INSTANCE;
    }

    private BannerAdCache(){}

    public boolean replaceBanner(BannerAd data) {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.beginTransaction();
            // Within one transaction, every banner with the new one's position is deleted before
            // the copy, so a successful save leaves one banner for that position;
            // copyToRealmOrUpdate also overwrites any object sharing its primary key.
            realm.where(BannerAd.class)
                    .equalTo("position", data.getPosition())
                    .findAll()
                    .deleteAllFromRealm();
            realm.copyToRealmOrUpdate(data);
            realm.commitTransaction();
            return true;
        } catch (Throwable tr) {
            Logger2.log(tr);
        } finally {
            IoUtils.close(realm);
        }
        return false;
    }

    @Override
    protected boolean clearBanners() {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.beginTransaction();
            realm.delete(BannerAd.class);
            realm.commitTransaction();
            return true;
        } catch (Throwable tr) {
            Logger2.log(tr);
        } finally {
            IoUtils.close(realm);
        }
        return false;
    }


    protected BannerAd loadFirstBanner() {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();

            RealmResults<BannerAd> result = realm.where(BannerAd.class).findAll();
            if (result != null && result.size() > 0) {
                // copyFromRealm detaches the object, so it stays readable after the Realm is
                // closed in finally. When several banners are stored, which one comes first
                // follows Realm's result order.
                return realm.copyFromRealm(result.get(0));
            }

            return null;

        } catch (Throwable tr) {
            Logger2.log(tr);
        } finally {
            IoUtils.close(realm);
        }

        return null;
    }

    /**
     * 根据位置读取横幅
     */
    public BannerAd loadBannerByPosition(int position) {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();

            RealmResults<BannerAd> result = realm.where(BannerAd.class)
                    .equalTo("position", position)
                    .findAll();
            if (result != null && result.size() > 0) {
                return realm.copyFromRealm(result.get(0));
            }

            return null;

        } catch (Throwable tr) {
            Logger2.log(tr);
        } finally {
            IoUtils.close(realm);
        }
        return null;
    }
}
