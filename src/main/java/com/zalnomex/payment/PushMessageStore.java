/*
 * Stores push messages in Realm behind a singleton built on BaseBannerCache: checkData saves a
 * list and fetchData reads all messages, newest first. Unlike the account and car stores, save
 * merges by primary key instead of replacing, save and clear do not call notifyDataChanged, and
 * isTransient reports false. The query, delete and read-state helpers each open a Realm through
 * RealmManager, work inside it and close it in finally, logging errors instead of throwing them.
 */
package com.zalnomex.payment;

import com.welrevo.mvpbase.third_party.push.PushMessage;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * <p>
 * 存放消息推送.
 * </p>
 */
public class PushMessageStore extends BaseBannerCache {
    private PushMessageStore() {

    }

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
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

    public boolean save(List<PushMessage> data) {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.beginTransaction();
            // copyToRealmOrUpdate overwrites messages whose primary key is already stored and
            // inserts the rest, so stored messages missing from data are kept.
            realm.copyToRealmOrUpdate(data);
            realm.commitTransaction();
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
    public boolean clear() {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.beginTransaction();
            // Deletes every message whatever its read state. On any exception, false is returned.
            realm.delete(PushMessage.class);
            realm.commitTransaction();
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
            RealmResults<PushMessage> result = realm.where(PushMessage.class)
                    .findAllSorted(PushMessage.MSG_SENT_TIME, Sort.DESCENDING);
            // The copies are detached, so they stay usable after close. The list is empty when
            // nothing is stored and null only when the query throws.
            data = realm.copyFromRealm(result);
        } catch (Throwable e) {
            Logger2.log(e);
        } finally {
            IoUtils.close(realm);
        }
        return data;
    }

    /**
     * Emits all stored messages, newest first (null when reading failed).
     */
    public Observable<List<PushMessage>> loadMessages() {
        return Observable.fromCallable(new Callable<List<PushMessage>>() {
            @Override
            @SuppressWarnings("unchecked")
            public List<PushMessage> call() {
                return (List<PushMessage>) load();
            }
        });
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
            RealmQuery<PushMessage> realmQuery = realm.where(PushMessage.class);
            // A null id drops the id filter, so every message with the given read state is
            // returned.
            if (id != null) {
                realmQuery.equalTo(PushMessage.MSG_ID, id);
            }
            realmQuery.equalTo(PushMessage.MSG_HAS_READ, hasBeenRead);
            // These results use the same newest-first order as getAll and are detached copies.
            data = realm.copyFromRealm(realmQuery.findAllSorted(PushMessage.MSG_SENT_TIME, Sort.DESCENDING));
        } catch (Throwable e) {
            Logger2.log(e);
        } finally {
            IoUtils.close(realm);
        }
        return data;
    }

    /**
     * 删除这些id的消息
     */
    public void delete(List<String> ids) {
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.beginTransaction();
            // All deletions share one transaction. An id with no match deletes nothing, and an
            // empty list commits an empty transaction.
            for (String id : ids) {
                realm.where(PushMessage.class).equalTo(PushMessage.MSG_ID, id).findAll().deleteAllFromRealm();
            }
            realm.commitTransaction();
        } catch (Throwable e) {
            Logger2.log(e);
        } finally {
            IoUtils.close(realm);
        }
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
            realm.beginTransaction();
            RealmQuery<PushMessage> realmQuery = realm.where(PushMessage.class);
            // As in getMessages, a null id selects every stored message, so markAsRead(null, true)
            // marks all of them as read.
            if (id != null) {
                realmQuery.equalTo(PushMessage.MSG_ID, id);
            }
            RealmResults<PushMessage> realmResults = realmQuery.findAll();
            Iterator<PushMessage> iterator = realmResults.iterator();
            while (iterator.hasNext()) {
                PushMessage temp = iterator.next();
                // Setting the field on managed results inside the transaction updates the stored
                // rows, which are written at commit.
                temp.setMsgHasRead(read);
            }
            realm.commitTransaction();
        } catch (Throwable e) {
            Logger2.log(e);
        } finally {
            IoUtils.close(realm);
        }
    }


}
