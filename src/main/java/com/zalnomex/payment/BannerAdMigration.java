/*
 * Moves the Realm schema from version 1 to 2. The Launch class must already exist; the step then
 * adds the BannerAd and HomeOptionBtn classes and replaces PushMessage's megId field with a msgId
 * primary key.
 */
package com.zalnomex.payment;

import io.realm.FieldAttribute;
import io.realm.RealmSchema;

/**
 * 修改启动页 相关字段.
 */
public class BannerAdMigration implements RealmMigrationStep {
    @Override
    public long migrate(RealmSchema realm) throws Throwable {
        // A schema without Launch counts as unsupported, and the exception ends the whole
        // migration in RealmManager.
        if (realm.get("Launch") == null) {
            throw new Exception("realm version not support migrate");
        }

        realm.create("BannerAd")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("adUrl", String.class)
                .addField("placeholder", Integer.TYPE)
                .addField("createDate", Long.TYPE)
                .addField("isShow", Integer.TYPE)
                .addField("mustLogin", Integer.TYPE)
                .addField("position", Integer.TYPE)
                .addField("lastShowTime", Long.TYPE)
                .addField("url", String.class);

        realm.create("HomeOptionBtn")
                .addField("id", String.class)
                .addField("imageUrl", String.class)
                .addField("name", String.class)
                .addField("setUser", String.class)
                .addField("url", String.class)
                .addField("createDate", long.class)
                .addField("position", Integer.TYPE)
                .addField("mustLogin", Integer.TYPE);

        // This runs only while the old field is present. Removing megId drops its stored values,
        // so msgId is not filled from them.
        if (realm.get("PushMessage").hasField("megId")) {
            realm.get("PushMessage")
                    .removeField("megId")
                    .addField("msgId", String.class, FieldAttribute.PRIMARY_KEY);
        }
        return 2;
    }
}
