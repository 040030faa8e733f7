package com.zalnomex.payment;

import io.realm.FieldAttribute;
import io.realm.RealmSchema;

/**
 * 修改启动页 相关字段.
 */
public class BannerAdMigration implements RealmMigrationStep {
    @Override
    public long migrate(RealmSchema realm) throws Throwable {
        if (realm.ʻ("Launch") == null) {
            throw new Exception("realm version not support migrate");
        }

        realm.ʼ("BannerAd")
                .ʻ("id", String.class, FieldAttribute.PRIMARY_KEY)
                .ʻ("adUrl", String.class)
                .ʻ("placeholder", Integer.TYPE)
                .ʻ("createDate", Long.TYPE)
                .ʻ("isShow", Integer.TYPE)
                .ʻ("mustLogin", Integer.TYPE)
                .ʻ("position", Integer.TYPE)
                .ʻ("lastShowTime", Long.TYPE)
                .ʻ("url", String.class);

        realm.ʼ("HomeOptionBtn")
                .ʻ("id", String.class)
                .ʻ("imageUrl", String.class)
                .ʻ("name", String.class)
                .ʻ("setUser", String.class)
                .ʻ("url", String.class)
                .ʻ("createDate", long.class)
                .ʻ("position", Integer.TYPE)
                .ʻ("mustLogin", Integer.TYPE);

        if (realm.ʻ("PushMessage").ˆ("megId")) {
            realm.ʻ("PushMessage")
                    .ʼ("megId")
                    .ʻ("msgId", String.class, FieldAttribute.PRIMARY_KEY);
        }
        return 2;
    }
}
