/*
 * One schema step: migrate edits the schema and returns the version it reached, which must be
 * higher than the starting version or RealmManager's loop cannot advance.
 */
package com.zalnomex.payment;

import io.realm.RealmSchema;

public interface RealmMigrationStep {
	long migrate(RealmSchema realm) throws Throwable;
}
