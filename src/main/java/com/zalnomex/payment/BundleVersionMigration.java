/*
 * Adds the BundleVersion class, made of string fields, an isUnzip flag and an int downloadStatus
 * with no primary key, and reports version 4. RealmManager runs this step from version 2 or 3.
 */
package com.zalnomex.payment;

import io.realm.RealmSchema;

public class BundleVersionMigration implements RealmMigrationStep {
    @Override
    public long migrate(RealmSchema realm) throws Throwable {
        realm.create("BundleVersion")
                .addField("id", String.class)
                .addField("downloadUrl", String.class)
                .addField("version", String.class)
                .addField("sourceVersion", String.class)
                .addField("downloadPath", String.class)
                .addField("isUnzip", Boolean.TYPE)
                .addField("downloadStatus", int.class);
        return 4;
    }
}
