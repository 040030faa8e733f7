/*
 * Owns the single Realm configuration, at schema version 5 with a stepwise migration, and hands
 * out Realm instances to the store classes. The migration chains RealmMigrationStep objects from
 * the stored version up to 5. When it fails, getRealm deletes the database file and opens a fresh
 * one. Realm requires init to run before the first getRealm call.
 */
package com.zalnomex.payment;

import android.content.Context;

import com.welrevo.mvpbase.data.YjxLibraryModule;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmMigrationNeededException;

/**
 * 存放缓存
 */
public class RealmManager {

    public static volatile RealmConfiguration configuration;

    public static void init(Context context) {
        Realm.init(context);
        Realm.setDefaultConfiguration(getConfiguration());
    }

    public static RealmConfiguration getConfiguration() {
        // The configuration is built on first use and reused afterwards, so init and getRealm
        // share one configuration.
        if (configuration == null) {
            configuration = new RealmConfiguration.Builder()
                    .migration(createMigration())
                    .modules(Realm.getDefaultModule(), new YjxLibraryModule())
                    .schemaVersion(5)
                    .build();
        }
        return configuration;
    }

    private static RealmMigration createMigration() {
        return new RealmMigration() {
            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                try {
                    RealmSchema schema = realm.getSchema();
                    // each step returns the schema version it migrated to
                    while (oldVersion < newVersion) {
                        // Example: a version 1 file runs BannerAdMigration to reach 2,
                        // BundleVersionMigration to reach 4, then UserCarMigration to reach 5,
                        // where the loop stops.
                        RealmMigrationStep step = getMigrationStep((int) oldVersion);
                        oldVersion = step.migrate(schema);
                    }
                } catch (Throwable throwable) {
                    // Any failure, including the null step returned for version 0 or any unlisted
                    // version, is rethrown as the exception type that getRealm handles.
                    throw new RealmMigrationNeededException(realm.getPath(), throwable.getMessage());
                }
            }
        };
    }

    private static RealmMigrationStep getMigrationStep(int version) {
        RealmMigrationStep step = null;
        switch (version) {
            case 1:
                step = new BannerAdMigration();
                break;
            case 2:
            case 3:
                step = new BundleVersionMigration();
                break;
            case 4:
                step = new UserCarMigration();
                break;
            default:
                break;
        }
        return step;
    }

    public static Realm getRealm() {
        Realm realm;
        try {
            realm = Realm.getInstance(getConfiguration());
        } catch (RealmMigrationNeededException e) {
            Logger2.log(e);
            // Deleting the file discards all cached data, so the second getInstance opens an empty
            // database at the current schema.
            Realm.deleteRealm(getConfiguration());
            realm = Realm.getInstance(getConfiguration());
        }
        return realm;
    }
}
