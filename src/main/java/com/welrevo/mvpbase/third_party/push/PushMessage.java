package com.welrevo.mvpbase.third_party.push;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.Keep;

/**
 * One push message: parsed by Gson from the push payload, kept in Realm (PushMessageStore) and
 * passed in intents. Two messages with the same msgId are equal.
 */
@Keep
public class PushMessage extends RealmObject implements Serializable {
    /** Field names, for Realm queries. */
    public static final String MSG_ID = "msgId";
    public static final String MSG_SENT_TIME = "msgSentTime";
    public static final String MSG_HAS_READ = "msgHasRead";

    @PrimaryKey
    private String msgId;
    private int msgType;
    private String msgContent;
    private String msgScheme;
    private long msgSentTime;
    private boolean msgHasRead;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgScheme() {
        return msgScheme;
    }

    public void setMsgScheme(String msgScheme) {
        this.msgScheme = msgScheme;
    }

    public long getMsgSentTime() {
        return msgSentTime;
    }

    public void setMsgSentTime(long msgSentTime) {
        this.msgSentTime = msgSentTime;
    }

    public boolean isMsgHasRead() {
        return msgHasRead;
    }

    public void setMsgHasRead(boolean msgHasRead) {
        this.msgHasRead = msgHasRead;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PushMessage)) return false;
        PushMessage that = (PushMessage) o;
        return msgId != null ? msgId.equals(that.msgId) : that.msgId == null;
    }

    @Override
    public int hashCode() {
        return msgId != null ? msgId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PushMessage{msgId='" + msgId + "', msgType=" + msgType + ", msgContent='" + msgContent
                + "', msgScheme='" + msgScheme + "', msgSentTime=" + msgSentTime + ", msgHasRead=" + msgHasRead + '}';
    }
}
