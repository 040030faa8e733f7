/*
 * Takes the schema from version 4 to 5 by adding a brandImageUrl string field to the existing
 * UserCar class.
 */
package com.zalnomex.payment;

import io.realm.RealmSchema;

public class UserCarMigration implements RealmMigrationStep {
    @Override
    public long migrate(RealmSchema realm) throws Throwable {
        realm.get("UserCar").addField("brandImageUrl", String.class);
        return 5;
    }
}
