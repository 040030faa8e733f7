package com.zalnomex.payment;

import io.realm.RealmSchema;

public class BundleVersionMigration implements RealmMigrationStep {
    @Override
    public long migrate(RealmSchema realm) throws Throwable {
        realm.ʼ("BundleVersion")
                .ʻ("id", String.class)
                .ʻ("downloadUrl", String.class)
                .ʻ("version", String.class)
                .ʻ("sourceVersion", String.class)
                .ʻ("downloadPath", String.class)
                .ʻ("isUnzip", Boolean.TYPE)
                .ʻ("downloadStatus", int.class);
        return 4;
    }
}
