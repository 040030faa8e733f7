package com.zalnomex.payment;

import com.welrevo.mvpbase.third_party.push.PushMessage;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * 存放消息推送.
 * </p>
 */
public class PushMessageStore extends BaseBannerCache {
    private PushMessageStore() {

    }

    private static volatile PushMessageStore instance;

    public static PushMessageStore getInstance() {
        if (instance == null) {
            synchronized (PushMessageStore.class) {
                if (instance == null) {
                    instance = new PushMessageStore();
                }
            }
        }
        return instance;
    }

    @Override
    protected boolean checkData(Object info) {
        return save((List<PushMessage>) info);
    }

    @Override
    protected Object fetchData() {
		return getAll();
	}

    protected boolean save(List<PushMessage> data) {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.ˉ();
            realm.ʻ((Iterable<? extends RealmModel>) data);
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
    protected boolean isTransient() {
        return false;
    }

    @Override
    protected boolean clear() {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.ˉ();
            realm.ʽ(PushMessage.class);
            realm.ˊ();
        } catch (Exception e) {
            Logger2.log(e);
            return false;
        } finally {
            IoUtils.close(realm);
        }
        return true;
    }

    protected List<PushMessage> getAll() {
        Realm realm = null;
        List<PushMessage> data = null;
        try {
            realm = RealmManager.getRealm();
            RealmResults<PushMessage> result = realm.ʼ(PushMessage.class)
                    .ʻ(PushMessage.MSG_SENT_TIME, Sort.DESCENDING);
            data = realm.ʽ(result);
        } catch (Throwable e) {
            Logger2.log(e);
        } finally {
            IoUtils.close(realm);
        }
        return data;
    }

    /**
     * 根据id和阅读状态获取消息,按时间降序排列
     * @param id         消息id
     * @param hasBeenRead 是否已读
     */
    public List<PushMessage> getMessages(String id, boolean hasBeenRead) {
        Realm realm = null;
        List<PushMessage> data = null;
        try {
            realm = RealmManager.getRealm();
            RealmQuery<PushMessage> realmQuery = realm.ʼ(PushMessage.class);
            if (id != null) {
                realmQuery.ʻ(PushMessage.MSG_ID, id);
            }
            realmQuery.ʻ(PushMessage.MSG_HAS_READ, hasBeenRead);
            data = realm.ʽ(realmQuery.ʻ(PushMessage.MSG_SENT_TIME, Sort.DESCENDING));
        } catch (Throwable e) {
            Logger2.log(e);
        } finally {
            IoUtils.close(realm);
        }
        return data;
    }

    /**
     * 设置消息的阅读状态
     * @param id      消息的Id
     * @param read    是否已读
     */
    public void markAsRead(String id, boolean read) {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.ˉ();
            RealmQuery<PushMessage> realmQuery = realm.ʼ(PushMessage.class);
            if (id != null) {
                realmQuery.ʻ(PushMessage.MSG_ID, id);
            }
            RealmResults<PushMessage> realmResults = realmQuery.ˉ();
            Iterator<PushMessage> iterator = realmResults.iterator();
            while (iterator.hasNext()) {
                PushMessage temp = iterator.next();
                temp.setMsgHasRead(read);
            }
            realm.ˊ();
        } catch (Throwable e) {
            Logger2.log(e);
        } finally {
            IoUtils.close(realm);
        }
    }


}
