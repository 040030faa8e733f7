/*
 * Binds the UserCar model to one row of the "UserCar" table in a Realm database. Each
 * realmGet$/realmSet$ accessor reads or writes one column through a ProxyState that holds the
 * Realm, the row and the column positions kept in UserCarColumnInfo. The static members describe
 * the expected schema: fourteen columns, ten nullable strings and four required integers, in one
 * fixed order. They also move data in and out of the database: from a JSONObject or a streaming
 * JsonReader, by copying an unmanaged object into a managed one, by writing rows directly through
 * native Table calls, and by making a detached unmanaged copy. A proxy must have its context
 * injected before any accessor is used, and equality and hashing identify it by Realm path, table
 * name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalnomex.yjx.data.user.UserCar;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides every accessor of UserCarRealmProxyInterface so that values live in the database row
 * that proxyState points at. This class keeps no Java-side copy of any field value. An instance is
 * usable only after injectObjectContext has filled proxyState and columnInfo.
 */
public class UserCarRealmProxy extends com.zalnomex.yjx.data.user.UserCar
    implements RealmObjectProxy, UserCarRealmProxyInterface {

    /**
     * Holds the column position of each persisted field, looked up once by property name, so
     * accessors and the static writers address a column without a name lookup per call. The
     * fourteen fields must cover exactly the properties declared in
     * createExpectedObjectSchemaInfo. A property added there without a matching field here has no
     * position to write through.
     */
    static final class UserCarColumnInfo extends ColumnInfo {
        long idIndex;
        long userIdIndex;
        long archiveNumberIndex;
        long engineNumberIndex;
        long plateNumberIndex;
        long publicOpenidIndex;
        long statusIndex;
        long updateTimeIndex;
        long createTimeIndex;
        long imageIdIndex;
        long brandIndex;
        long brandImageUrlIndex;
        long quoteIndex;
        long annualRerificationDateIndex;

        /**
         * Resolves every column of the "UserCar" object schema by name. super(14) sizes the base
         * for the fourteen columns registered below, and each addColumnDetails call returns the
         * position stored in the matching field. The positions come from the schema passed in, not
         * from the expected schema built by this class.
         */
        UserCarColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserCar");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", objectSchemaInfo);
            this.archiveNumberIndex = addColumnDetails("archiveNumber", objectSchemaInfo);
            this.engineNumberIndex = addColumnDetails("engineNumber", objectSchemaInfo);
            this.plateNumberIndex = addColumnDetails("plateNumber", objectSchemaInfo);
            this.publicOpenidIndex = addColumnDetails("publicOpenid", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", objectSchemaInfo);
            this.updateTimeIndex = addColumnDetails("updateTime", objectSchemaInfo);
            this.createTimeIndex = addColumnDetails("createTime", objectSchemaInfo);
            this.imageIdIndex = addColumnDetails("imageId", objectSchemaInfo);
            this.brandIndex = addColumnDetails("brand", objectSchemaInfo);
            this.brandImageUrlIndex = addColumnDetails("brandImageUrl", objectSchemaInfo);
            this.quoteIndex = addColumnDetails("quote", objectSchemaInfo);
            this.annualRerificationDateIndex = addColumnDetails("annualRerificationDate", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor takes over its own details and the mutable
         * flag. Then copy(src, this) transfers the fourteen index fields, which the base class
         * does not know about.
         */
        UserCarColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info carrying the same indices, mutable or not as asked, so a
         * caller can hold a copy separate from this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserCarColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be UserCarColumnInfo instances; any other ColumnInfo subtype fails
         * the casts with ClassCastException. Every index field must be listed here, or that field
         * stays at 0 in the copy and its accessors would address column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserCarColumnInfo src = (UserCarColumnInfo) rawSrc;
            final UserCarColumnInfo dst = (UserCarColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.archiveNumberIndex = src.archiveNumberIndex;
            dst.engineNumberIndex = src.engineNumberIndex;
            dst.plateNumberIndex = src.plateNumberIndex;
            dst.publicOpenidIndex = src.publicOpenidIndex;
            dst.statusIndex = src.statusIndex;
            dst.updateTimeIndex = src.updateTimeIndex;
            dst.createTimeIndex = src.createTimeIndex;
            dst.imageIdIndex = src.imageIdIndex;
            dst.brandIndex = src.brandIndex;
            dst.brandImageUrlIndex = src.brandImageUrlIndex;
            dst.quoteIndex = src.quoteIndex;
            dst.annualRerificationDateIndex = src.annualRerificationDateIndex;
        }
    }

    /**
     * Built once when the class loads. Static initializers run in source order, so this is ready
     * before the FIELD_NAMES block below runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Property names in the same order as the schema and the column info. Wrapped as unmodifiable
     * so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // Capacity 14 matches the fourteen names added below, so the list never needs to grow.
        List<String> fieldNames = new ArrayList<String>(14);
        fieldNames.add("id");
        fieldNames.add("userId");
        fieldNames.add("archiveNumber");
        fieldNames.add("engineNumber");
        fieldNames.add("plateNumber");
        fieldNames.add("publicOpenid");
        fieldNames.add("status");
        fieldNames.add("updateTime");
        fieldNames.add("createTime");
        fieldNames.add("imageId");
        fieldNames.add("brand");
        fieldNames.add("brandImageUrl");
        fieldNames.add("quote");
        fieldNames.add("annualRerificationDate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column positions for the Realm this proxy belongs to. Set only by injectObjectContext, so it
     * is null until that runs.
     */
    private UserCarColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags for this proxy. It is null until
     * injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<com.zalnomex.yjx.data.user.UserCar> proxyState;

    /**
     * Relies on proxyState being set before this body runs. The field has no initializer, so a
     * value assigned while the superclass constructor runs is kept. Marking construction finished
     * switches every setter from the default-value path to the ordinary checked row write.
     */
    UserCarRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context from the BaseRealm thread-local into this proxy:
     * Realm, row, column info, the default-value flag and the excluded fields. The early return
     * makes a second call do nothing, so the state is set once and is not overwritten by whatever
     * context the thread holds later.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for a UserCar object. A context holding
        // another model's column info fails here with ClassCastException.
        this.columnInfo = (UserCarColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.zalnomex.yjx.data.user.UserCar>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    /**
     * Reads the id column of this row. The column is nullable, so an empty cell comes back as
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // checkIfValid comes before the row read, so a read from a closed Realm or from the wrong
        // thread is rejected before the native row is touched.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.idIndex);
    }

    /**
     * Writes id along one of two paths: a default-value write while the object is still being
     * constructed, or a checked row write afterwards.
     */
    @Override
    public void realmSet$id(String value) {
        // While under construction, writes come from the object's own initialization. They are
        // dropped unless the Realm asked to accept default values, which leaves the column at its
        // table default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            // The row is written through its table, with the trailing true flagging the write as a
            // default value. No Realm validity check is made on this path.
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction, every write is checked against the Realm first. Null and non-null
        // take separate native calls because id is a nullable string column.
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.idIndex);
        } else {
            proxyState.getRow().setString(columnInfo.idIndex, value);
        }
    }

    /**
     * Reads userId from the row on every call. The cast to String changes nothing, since getString
     * already returns one.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.userIdIndex);
    }

    /**
     * Follows the same two paths as realmSet$id on the userId column. During construction it is a
     * default-flagged table write, or nothing when defaults are not accepted. Afterwards it is a
     * checked row write in which null clears the cell.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.userIdIndex);
        } else {
            proxyState.getRow().setString(columnInfo.userIdIndex, value);
        }
    }

    /**
     * No value is cached in this object. Each call reads the archiveNumber cell again, after the
     * same validity check as the other getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$archiveNumber() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.archiveNumberIndex);
    }

    /**
     * A null argument is legal because the column is nullable. On either path it becomes setNull
     * rather than setString.
     */
    @Override
    public void realmSet$archiveNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.archiveNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.archiveNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.archiveNumberIndex);
        } else {
            proxyState.getRow().setString(columnInfo.archiveNumberIndex, value);
        }
    }

    /**
     * Returns the engineNumber cell, or null when the cell is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$engineNumber() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.engineNumberIndex);
    }

    /**
     * The construction check must come first. On that path no Realm validity check runs, and the
     * early return keeps the checked write below from running a second time.
     */
    @Override
    public void realmSet$engineNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.engineNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.engineNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.engineNumberIndex);
        } else {
            proxyState.getRow().setString(columnInfo.engineNumberIndex, value);
        }
    }

    /**
     * Returns the plateNumber cell after the Realm check; an empty cell gives null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$plateNumber() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.plateNumberIndex);
    }

    /**
     * The value goes only to the plateNumber column of this proxy's row; this class keeps no
     * Java-side copy to keep in step.
     */
    @Override
    public void realmSet$plateNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.plateNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.plateNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.plateNumberIndex);
        } else {
            proxyState.getRow().setString(columnInfo.plateNumberIndex, value);
        }
    }

    /**
     * Returns the publicOpenid cell, or null when it is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$publicOpenid() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.publicOpenidIndex);
    }

    /**
     * When copy passes a null read from its source, this setter stores null on the publicOpenid
     * column, so nulls survive copying into a Realm.
     */
    @Override
    public void realmSet$publicOpenid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.publicOpenidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.publicOpenidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.publicOpenidIndex);
        } else {
            proxyState.getRow().setString(columnInfo.publicOpenidIndex, value);
        }
    }

    /**
     * Returns status as an int read from a long column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm().checkIfValid();
        // The column stores a long, and the cast keeps only its low 32 bits, so a stored
        // 4294967297 would read back as 1. Values written through realmSet$status start as an int
        // and so always fit.
        return (int) proxyState.getRow().getLong(columnInfo.statusIndex);
    }

    /**
     * status is a required integer column, so there is no null branch. The int is widened to long
     * for the native write on both paths.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.statusIndex, value);
    }

    /**
     * Returns the full 64-bit updateTime value; the cast to long does nothing.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$updateTime() {
        proxyState.getRealm().checkIfValid();
        return (long) proxyState.getRow().getLong(columnInfo.updateTimeIndex);
    }

    /**
     * Required long column: the whole value is written, and there is no null case because the
     * schema marks the column required.
     */
    @Override
    public void realmSet$updateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.updateTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.updateTimeIndex, value);
    }

    /**
     * Returns createTime from the row as a long, after the Realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$createTime() {
        proxyState.getRealm().checkIfValid();
        return (long) proxyState.getRow().getLong(columnInfo.createTimeIndex);
    }

    /**
     * Same required-integer pattern as updateTime. While under construction with defaults refused,
     * a value the model assigns is dropped and the column keeps its table default.
     */
    @Override
    public void realmSet$createTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.createTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.createTimeIndex, value);
    }

    /**
     * Returns the imageId cell, or null when it is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageId() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.imageIdIndex);
    }

    /**
     * With acceptDefaultValue false, as set up by copy, a value the model assigns during its own
     * construction never reaches the imageId column.
     */
    @Override
    public void realmSet$imageId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imageIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.imageIdIndex);
        } else {
            proxyState.getRow().setString(columnInfo.imageIdIndex, value);
        }
    }

    /**
     * Returns the brand cell after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$brand() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.brandIndex);
    }

    /**
     * After construction the write needs a valid Realm on this thread; a closed Realm makes
     * checkIfValid throw before anything is written.
     */
    @Override
    public void realmSet$brand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.brandIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.brandIndex);
        } else {
            proxyState.getRow().setString(columnInfo.brandIndex, value);
        }
    }

    /**
     * Returns the brandImageUrl cell, or null when it is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$brandImageUrl() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.brandImageUrlIndex);
    }

    /**
     * Stores the text exactly as given; this setter checks nothing about its content or form.
     */
    @Override
    public void realmSet$brandImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandImageUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.brandImageUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.brandImageUrlIndex);
        } else {
            proxyState.getRow().setString(columnInfo.brandImageUrlIndex, value);
        }
    }

    /**
     * Returns the quote cell, or null when it is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$quote() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.quoteIndex);
    }

    /**
     * Nullable string like the other text columns: null goes to setNull, and any other value,
     * including an empty string, goes to setString.
     */
    @Override
    public void realmSet$quote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.quoteIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.quoteIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.quoteIndex);
        } else {
            proxyState.getRow().setString(columnInfo.quoteIndex, value);
        }
    }

    /**
     * Returns annualRerificationDate as stored; a long column read without narrowing.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$annualRerificationDate() {
        proxyState.getRealm().checkIfValid();
        return (long) proxyState.getRow().getLong(columnInfo.annualRerificationDateIndex);
    }

    /**
     * Required integer column, so there is no null handling. The construction path writes with the
     * default flag, and the later path writes after the validity check.
     */
    @Override
    public void realmSet$annualRerificationDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.annualRerificationDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.annualRerificationDateIndex, value);
    }

    /**
     * Describes the table this proxy expects: class name "UserCar", with 14 persisted and 0
     * computed properties. For each property the three flags are primary key, indexed and
     * required. No column is a primary key or indexed; the ten string columns are nullable
     * (required false) and the four integer columns are required (true). Names and order must
     * agree with FIELD_NAMES and UserCarColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserCar", 14, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("archiveNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("engineNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("plateNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("publicOpenid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("updateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("imageId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("brand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("brandImageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("quote", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("annualRerificationDate", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single schema built at class load; every call gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column positions against the schema passed in. Each call creates a new
     * UserCarColumnInfo.
     */
    public static UserCarColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserCarColumnInfo(schemaInfo);
    }

    /**
     * Matches the class name given to the schema builder and the name UserCarColumnInfo uses to
     * find the object schema.
     */
    public static String getSimpleClassName() {
        return "UserCar";
    }

    /**
     * Returns the shared unmodifiable list; no copy is made.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed object first, then applies each key present in json through the proxy
     * setters. A key that is absent leaves the column as it stood after creation. A key present
     * with JSON null clears a string column but throws IllegalArgumentException for status,
     * updateTime, createTime and annualRerificationDate.
     */
    @SuppressWarnings("cast")
    public static com.zalnomex.yjx.data.user.UserCar createOrUpdateUsingJsonObject(Realm realm,
        JSONObject json, boolean update) throws JSONException {
        // The true lets model defaults be written while the object is constructed, and the empty
        // list excludes no field from that.
        final com.zalnomex.yjx.data.user.UserCar obj = realm.createObjectInternal(UserCar.class, true, Collections.<String> emptyList());
        final UserCarRealmProxyInterface objProxy = (UserCarRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("archiveNumber")) {
            if (json.isNull("archiveNumber")) {
                objProxy.realmSet$archiveNumber(null);
            } else {
                objProxy.realmSet$archiveNumber((String) json.getString("archiveNumber"));
            }
        }
        if (json.has("engineNumber")) {
            if (json.isNull("engineNumber")) {
                objProxy.realmSet$engineNumber(null);
            } else {
                objProxy.realmSet$engineNumber((String) json.getString("engineNumber"));
            }
        }
        if (json.has("plateNumber")) {
            if (json.isNull("plateNumber")) {
                objProxy.realmSet$plateNumber(null);
            } else {
                objProxy.realmSet$plateNumber((String) json.getString("plateNumber"));
            }
        }
        if (json.has("publicOpenid")) {
            if (json.isNull("publicOpenid")) {
                objProxy.realmSet$publicOpenid(null);
            } else {
                objProxy.realmSet$publicOpenid((String) json.getString("publicOpenid"));
            }
        }
        // Throwing here leaves the row created above in place, with the fields set so far. Undoing
        // them is left to the caller's transaction.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                // getInt converts the value to an int or throws JSONException when it cannot; the
                // extra cast changes nothing.
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
            } else {
                // getLong converts the value to a long or throws JSONException, for example on a
                // non-numeric string.
                objProxy.realmSet$updateTime((long) json.getLong("updateTime"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                objProxy.realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        if (json.has("imageId")) {
            if (json.isNull("imageId")) {
                objProxy.realmSet$imageId(null);
            } else {
                objProxy.realmSet$imageId((String) json.getString("imageId"));
            }
        }
        if (json.has("brand")) {
            if (json.isNull("brand")) {
                objProxy.realmSet$brand(null);
            } else {
                objProxy.realmSet$brand((String) json.getString("brand"));
            }
        }
        if (json.has("brandImageUrl")) {
            if (json.isNull("brandImageUrl")) {
                objProxy.realmSet$brandImageUrl(null);
            } else {
                objProxy.realmSet$brandImageUrl((String) json.getString("brandImageUrl"));
            }
        }
        if (json.has("quote")) {
            if (json.isNull("quote")) {
                objProxy.realmSet$quote(null);
            } else {
                objProxy.realmSet$quote((String) json.getString("quote"));
            }
        }
        if (json.has("annualRerificationDate")) {
            if (json.isNull("annualRerificationDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'annualRerificationDate' to null.");
            } else {
                objProxy.realmSet$annualRerificationDate((long) json.getLong("annualRerificationDate"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged UserCar, then hands it to copyToRealm, so no
     * row exists until the whole object has been read. Keys may come in any order, and a repeated
     * key calls its setter again after the earlier call. Because the object is still unmanaged
     * while it is filled, a JSON null on an integer field aborts before anything reaches the
     * Realm.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.zalnomex.yjx.data.user.UserCar createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.zalnomex.yjx.data.user.UserCar obj = new com.zalnomex.yjx.data.user.UserCar();
        final UserCarRealmProxyInterface objProxy = (UserCarRealmProxyInterface) obj;
        // beginObject requires the reader to stand at an object. Reading stops at its matching
        // end, so one element of a larger array can be read this way.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek chooses between nextString and null. A null token must still be consumed
                // with skipValue, or the next nextName call would meet the null instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("archiveNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$archiveNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$archiveNumber(null);
                }
            } else if (name.equals("engineNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$engineNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$engineNumber(null);
                }
            } else if (name.equals("plateNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$plateNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$plateNumber(null);
                }
            } else if (name.equals("publicOpenid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$publicOpenid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$publicOpenid(null);
                }
            } else if (name.equals("status")) {
                // skipValue consumes the null before throwing, so the reader stands past this
                // value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    // nextInt throws NumberFormatException when the token is not an int, for
                    // example 1.5 or 2147483648.
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
                } else {
                    // nextLong accepts any whole number in the long range; a fractional value
                    // makes it throw.
                    objProxy.realmSet$updateTime((long) reader.nextLong());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    objProxy.realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("imageId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageId(null);
                }
            } else if (name.equals("brand")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$brand((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$brand(null);
                }
            } else if (name.equals("brandImageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$brandImageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$brandImageUrl(null);
                }
            } else if (name.equals("quote")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$quote((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$quote(null);
                }
            } else if (name.equals("annualRerificationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'annualRerificationDate' to null.");
                } else {
                    objProxy.realmSet$annualRerificationDate((long) reader.nextLong());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra fields in the input are harmless.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the filled unmanaged object into the Realm, and the managed copy is
        // what this method returns.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when it is already managed by a Realm with the same path. Refuses
     * one managed on another thread, and otherwise copies it. The cache maps source objects to
     * their managed copies across one operation, so the same source met twice yields one row.
     */
    public static com.zalnomex.yjx.data.user.UserCar copyOrUpdate(Realm realm,
        com.zalnomex.yjx.data.user.UserCar object, boolean update, Map<RealmModel, RealmObjectProxy>
        cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).getProxyState().getRealm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm();
            // The thread check runs before the path check, so a managed object from another thread
            // is rejected even when it points at the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            // Same file and same thread means the object already lives in this Realm, and
            // returning it avoids a duplicate row. A managed object from a different file falls
            // through and is copied field by field.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied earlier in this operation returns that copy instead of creating
        // another row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zalnomex.yjx.data.user.UserCar) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row with default values refused, so each column starts at its table
     * default and is then overwritten from the source.
     */
    public static com.zalnomex.yjx.data.user.UserCar copy(Realm realm,
        com.zalnomex.yjx.data.user.UserCar newObject, boolean update, Map<RealmModel, RealmObjectProxy>
        cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zalnomex.yjx.data.user.UserCar) cachedRealmObject;
        } else {
            // The false passed here turns off default writes while the new proxy is constructed;
            // the empty list excludes no field.
            com.zalnomex.yjx.data.user.UserCar realmObject = realm.createObjectInternal(UserCar.class, false, Collections.<String>emptyList());
            // The cache entry is stored before any field is copied, so a later lookup of the same
            // source during this operation finds this copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            UserCarRealmProxyInterface realmObjectSource = (UserCarRealmProxyInterface) newObject;
            UserCarRealmProxyInterface realmObjectCopy = (UserCarRealmProxyInterface) realmObject;

            // Every source getter is read here. If the source is itself managed, each read runs
            // its own Realm validity check.
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$userId(realmObjectSource.realmGet$userId());
            realmObjectCopy.realmSet$archiveNumber(realmObjectSource.realmGet$archiveNumber());
            realmObjectCopy.realmSet$engineNumber(realmObjectSource.realmGet$engineNumber());
            realmObjectCopy.realmSet$plateNumber(realmObjectSource.realmGet$plateNumber());
            realmObjectCopy.realmSet$publicOpenid(realmObjectSource.realmGet$publicOpenid());
            // Integer values are primitives, so there is no null to carry over; whatever number
            // the source returns is written.
            realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
            realmObjectCopy.realmSet$updateTime(realmObjectSource.realmGet$updateTime());
            realmObjectCopy.realmSet$createTime(realmObjectSource.realmGet$createTime());
            realmObjectCopy.realmSet$imageId(realmObjectSource.realmGet$imageId());
            realmObjectCopy.realmSet$brand(realmObjectSource.realmGet$brand());
            realmObjectCopy.realmSet$brandImageUrl(realmObjectSource.realmGet$brandImageUrl());
            realmObjectCopy.realmSet$quote(realmObjectSource.realmGet$quote());
            realmObjectCopy.realmSet$annualRerificationDate(realmObjectSource.realmGet$annualRerificationDate());
            return realmObject;
        }
    }

    /**
     * Writes object straight into a new native row, bypassing the proxy setters, and returns the
     * row index. A managed object of this same Realm file is not copied: its existing row index is
     * returned and nothing is added to the cache.
     */
    public static long insert(Realm realm, com.zalnomex.yjx.data.user.UserCar object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).getProxyState().getRealm() != null
            && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().getRow().getIndex();
        }
        Table table = realm.getTable(com.zalnomex.yjx.data.user.UserCar.class);
        long tableNativePtr = table.getNativePtr();
        UserCarColumnInfo columnInfo = (UserCarColumnInfo) realm.getSchema().getColumnInfo(com.zalnomex.yjx.data.user.UserCar.class);
        // createRow appends an empty row. No column is a primary key, so no existing row is looked
        // up. The cache records the object with its row so callers can resolve it later.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$id = ((UserCarRealmProxyInterface) object).realmGet$id();
        // Null strings are skipped rather than written, because the fresh row already holds the
        // column default. The trailing false marks these as ordinary writes, not default ones.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$userId = ((UserCarRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        String realmGet$archiveNumber = ((UserCarRealmProxyInterface) object).realmGet$archiveNumber();
        if (realmGet$archiveNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.archiveNumberIndex, rowIndex, realmGet$archiveNumber, false);
        }
        String realmGet$engineNumber = ((UserCarRealmProxyInterface) object).realmGet$engineNumber();
        if (realmGet$engineNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.engineNumberIndex, rowIndex, realmGet$engineNumber, false);
        }
        String realmGet$plateNumber = ((UserCarRealmProxyInterface) object).realmGet$plateNumber();
        if (realmGet$plateNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plateNumberIndex, rowIndex, realmGet$plateNumber, false);
        }
        String realmGet$publicOpenid = ((UserCarRealmProxyInterface) object).realmGet$publicOpenid();
        if (realmGet$publicOpenid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicOpenidIndex, rowIndex, realmGet$publicOpenid, false);
        }
        // The integer columns are required and their values are primitives, so they are always
        // written, and a value of 0 is written explicitly too.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$updateTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$createTime(), false);
        String realmGet$imageId = ((UserCarRealmProxyInterface) object).realmGet$imageId();
        if (realmGet$imageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIdIndex, rowIndex, realmGet$imageId, false);
        }
        String realmGet$brand = ((UserCarRealmProxyInterface) object).realmGet$brand();
        if (realmGet$brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandIndex, rowIndex, realmGet$brand, false);
        }
        String realmGet$brandImageUrl = ((UserCarRealmProxyInterface) object).realmGet$brandImageUrl();
        if (realmGet$brandImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandImageUrlIndex, rowIndex, realmGet$brandImageUrl, false);
        }
        String realmGet$quote = ((UserCarRealmProxyInterface) object).realmGet$quote();
        if (realmGet$quote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quoteIndex, rowIndex, realmGet$quote, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.annualRerificationDateIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$annualRerificationDate(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are fetched once for
     * the whole iterator. Objects already in cache are skipped, including repeats earlier in the
     * same iterator, so each distinct object gets at most one row.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.zalnomex.yjx.data.user.UserCar.class);
        long tableNativePtr = table.getNativePtr();
        UserCarColumnInfo columnInfo = (UserCarColumnInfo) realm.getSchema().getColumnInfo(com.zalnomex.yjx.data.user.UserCar.class);
        com.zalnomex.yjx.data.user.UserCar object = null;
        while (objects.hasNext()) {
            // Every element must be a UserCar; any other model type fails here with
            // ClassCastException.
            object = (com.zalnomex.yjx.data.user.UserCar) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).getProxyState().getRealm() != null
                    && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is recorded with its existing row and is not
                    // inserted again; continue skips the field writes.
                    cache.put(object, ((RealmObjectProxy) object).getProxyState().getRow().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                // The cache entry is recorded before the fields are written, so this object is
                // skipped for the rest of the iterator.
                cache.put(object, rowIndex);
                String realmGet$id = ((UserCarRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$userId = ((UserCarRealmProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                }
                String realmGet$archiveNumber = ((UserCarRealmProxyInterface) object).realmGet$archiveNumber();
                if (realmGet$archiveNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.archiveNumberIndex, rowIndex, realmGet$archiveNumber, false);
                }
                String realmGet$engineNumber = ((UserCarRealmProxyInterface) object).realmGet$engineNumber();
                if (realmGet$engineNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.engineNumberIndex, rowIndex, realmGet$engineNumber, false);
                }
                String realmGet$plateNumber = ((UserCarRealmProxyInterface) object).realmGet$plateNumber();
                if (realmGet$plateNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plateNumberIndex, rowIndex, realmGet$plateNumber, false);
                }
                String realmGet$publicOpenid = ((UserCarRealmProxyInterface) object).realmGet$publicOpenid();
                if (realmGet$publicOpenid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicOpenidIndex, rowIndex, realmGet$publicOpenid, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$updateTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$createTime(), false);
                String realmGet$imageId = ((UserCarRealmProxyInterface) object).realmGet$imageId();
                if (realmGet$imageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageIdIndex, rowIndex, realmGet$imageId, false);
                }
                String realmGet$brand = ((UserCarRealmProxyInterface) object).realmGet$brand();
                if (realmGet$brand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandIndex, rowIndex, realmGet$brand, false);
                }
                String realmGet$brandImageUrl = ((UserCarRealmProxyInterface) object).realmGet$brandImageUrl();
                if (realmGet$brandImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandImageUrlIndex, rowIndex, realmGet$brandImageUrl, false);
                }
                String realmGet$quote = ((UserCarRealmProxyInterface) object).realmGet$quote();
                if (realmGet$quote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.quoteIndex, rowIndex, realmGet$quote, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.annualRerificationDateIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$annualRerificationDate(), false);
            }
        }
    }

    /**
     * Like insert, but each null string is written as an explicit null instead of being skipped.
     * No column is a primary key, so there is no existing row to match. A new row is created for
     * every object that is not already managed by this Realm, and the only difference from insert
     * lies in those null writes.
     */
    public static long insertOrUpdate(Realm realm, com.zalnomex.yjx.data.user.UserCar object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).getProxyState().getRealm() != null
            && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().getRow().getIndex();
        }
        Table table = realm.getTable(com.zalnomex.yjx.data.user.UserCar.class);
        long tableNativePtr = table.getNativePtr();
        UserCarColumnInfo columnInfo = (UserCarColumnInfo) realm.getSchema().getColumnInfo(com.zalnomex.yjx.data.user.UserCar.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$id = ((UserCarRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            // On a new row this null equals the nullable column's default, so the stored result
            // matches what insert produces. It is written explicitly all the same.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$userId = ((UserCarRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$archiveNumber = ((UserCarRealmProxyInterface) object).realmGet$archiveNumber();
        if (realmGet$archiveNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.archiveNumberIndex, rowIndex, realmGet$archiveNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.archiveNumberIndex, rowIndex, false);
        }
        String realmGet$engineNumber = ((UserCarRealmProxyInterface) object).realmGet$engineNumber();
        if (realmGet$engineNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.engineNumberIndex, rowIndex, realmGet$engineNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.engineNumberIndex, rowIndex, false);
        }
        String realmGet$plateNumber = ((UserCarRealmProxyInterface) object).realmGet$plateNumber();
        if (realmGet$plateNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plateNumberIndex, rowIndex, realmGet$plateNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plateNumberIndex, rowIndex, false);
        }
        String realmGet$publicOpenid = ((UserCarRealmProxyInterface) object).realmGet$publicOpenid();
        if (realmGet$publicOpenid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicOpenidIndex, rowIndex, realmGet$publicOpenid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicOpenidIndex, rowIndex, false);
        }
        // The required integer columns are written the same way as in insert; there is no null
        // case for them.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$updateTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$createTime(), false);
        String realmGet$imageId = ((UserCarRealmProxyInterface) object).realmGet$imageId();
        if (realmGet$imageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIdIndex, rowIndex, realmGet$imageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageIdIndex, rowIndex, false);
        }
        String realmGet$brand = ((UserCarRealmProxyInterface) object).realmGet$brand();
        if (realmGet$brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandIndex, rowIndex, realmGet$brand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandIndex, rowIndex, false);
        }
        String realmGet$brandImageUrl = ((UserCarRealmProxyInterface) object).realmGet$brandImageUrl();
        if (realmGet$brandImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandImageUrlIndex, rowIndex, realmGet$brandImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandImageUrlIndex, rowIndex, false);
        }
        String realmGet$quote = ((UserCarRealmProxyInterface) object).realmGet$quote();
        if (realmGet$quote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quoteIndex, rowIndex, realmGet$quote, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quoteIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.annualRerificationDateIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$annualRerificationDate(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-Realm rules as insertList. It
     * differs from insertList only by writing explicit nulls.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.zalnomex.yjx.data.user.UserCar.class);
        long tableNativePtr = table.getNativePtr();
        UserCarColumnInfo columnInfo = (UserCarColumnInfo) realm.getSchema().getColumnInfo(com.zalnomex.yjx.data.user.UserCar.class);
        com.zalnomex.yjx.data.user.UserCar object = null;
        while (objects.hasNext()) {
            object = (com.zalnomex.yjx.data.user.UserCar) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).getProxyState().getRealm() != null
                    && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
                    // An object already managed here keeps its row; recording it in the cache
                    // makes later repeats in the iterator skip too.
                    cache.put(object, ((RealmObjectProxy) object).getProxyState().getRow().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((UserCarRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    // The explicit null write mirrors insertOrUpdate for each nullable string
                    // column.
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$userId = ((UserCarRealmProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                String realmGet$archiveNumber = ((UserCarRealmProxyInterface) object).realmGet$archiveNumber();
                if (realmGet$archiveNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.archiveNumberIndex, rowIndex, realmGet$archiveNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.archiveNumberIndex, rowIndex, false);
                }
                String realmGet$engineNumber = ((UserCarRealmProxyInterface) object).realmGet$engineNumber();
                if (realmGet$engineNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.engineNumberIndex, rowIndex, realmGet$engineNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.engineNumberIndex, rowIndex, false);
                }
                String realmGet$plateNumber = ((UserCarRealmProxyInterface) object).realmGet$plateNumber();
                if (realmGet$plateNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plateNumberIndex, rowIndex, realmGet$plateNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.plateNumberIndex, rowIndex, false);
                }
                String realmGet$publicOpenid = ((UserCarRealmProxyInterface) object).realmGet$publicOpenid();
                if (realmGet$publicOpenid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicOpenidIndex, rowIndex, realmGet$publicOpenid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publicOpenidIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$updateTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$createTime(), false);
                String realmGet$imageId = ((UserCarRealmProxyInterface) object).realmGet$imageId();
                if (realmGet$imageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageIdIndex, rowIndex, realmGet$imageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageIdIndex, rowIndex, false);
                }
                String realmGet$brand = ((UserCarRealmProxyInterface) object).realmGet$brand();
                if (realmGet$brand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandIndex, rowIndex, realmGet$brand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandIndex, rowIndex, false);
                }
                String realmGet$brandImageUrl = ((UserCarRealmProxyInterface) object).realmGet$brandImageUrl();
                if (realmGet$brandImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandImageUrlIndex, rowIndex, realmGet$brandImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandImageUrlIndex, rowIndex, false);
                }
                String realmGet$quote = ((UserCarRealmProxyInterface) object).realmGet$quote();
                if (realmGet$quote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.quoteIndex, rowIndex, realmGet$quote, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quoteIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.annualRerificationDateIndex, rowIndex, ((UserCarRealmProxyInterface) object).realmGet$annualRerificationDate(), false);
            }
        }
    }

    /**
     * Makes an unmanaged UserCar holding the current values of realmObject, limited by depth. It
     * returns null when realmObject is null or currentDepth exceeds maxDepth: with maxDepth 0, a
     * call at depth 0 copies and a call at depth 1 returns null. The cache is keyed on the managed
     * source and remembers the shallowest depth at which its copy was made.
     */
    public static com.zalnomex.yjx.data.user.UserCar createDetachedCopy(com.zalnomex.yjx.data.user.UserCar realmObject,
        int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zalnomex.yjx.data.user.UserCar unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zalnomex.yjx.data.user.UserCar();
            // The cache entry is stored before the fields are filled, so a repeated encounter of
            // the same source finds this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The copy was already made at this depth or a shallower one, for example minDepth
                // 1 with currentDepth 3. It is returned as is, without being filled again.
                return (com.zalnomex.yjx.data.user.UserCar) cachedObject.object;
            }
            // Reached at a shallower depth than before, for example first copied at depth 2 and
            // now met at depth 1. The same object is reused, minDepth drops to 1, and every field
            // is copied again below.
            unmanagedObject = (com.zalnomex.yjx.data.user.UserCar) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        UserCarRealmProxyInterface unmanagedCopy = (UserCarRealmProxyInterface) unmanagedObject;
        UserCarRealmProxyInterface realmSource = (UserCarRealmProxyInterface) realmObject;
        // Each value is read through the managed getters, so realmObject's Realm must still be
        // valid on this thread while the copy is made.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$archiveNumber(realmSource.realmGet$archiveNumber());
        unmanagedCopy.realmSet$engineNumber(realmSource.realmGet$engineNumber());
        unmanagedCopy.realmSet$plateNumber(realmSource.realmGet$plateNumber());
        unmanagedCopy.realmSet$publicOpenid(realmSource.realmGet$publicOpenid());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$imageId(realmSource.realmGet$imageId());
        unmanagedCopy.realmSet$brand(realmSource.realmGet$brand());
        unmanagedCopy.realmSet$brandImageUrl(realmSource.realmGet$brandImageUrl());
        unmanagedCopy.realmSet$quote(realmSource.realmGet$quote());
        unmanagedCopy.realmSet$annualRerificationDate(realmSource.realmGet$annualRerificationDate());

        return unmanagedObject;
    }

    /**
     * Reads every column through the getters, so the text shows the row's current values. An
     * object that RealmObject.isValid rejects yields "Invalid object" instead of failing on the
     * first read. For example, id "a1" with the other strings null and the integers 0 gives
     * "UserCar = proxy[{id:a1},{userId:null},...,{annualRerificationDate:0}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserCar = proxy[");
        stringBuilder.append("{id:");
        // Each string getter is called twice, once to test and once to append; an empty cell
        // prints the text "null".
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{archiveNumber:");
        stringBuilder.append(realmGet$archiveNumber() != null ? realmGet$archiveNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{engineNumber:");
        stringBuilder.append(realmGet$engineNumber() != null ? realmGet$engineNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plateNumber:");
        stringBuilder.append(realmGet$plateNumber() != null ? realmGet$plateNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicOpenid:");
        stringBuilder.append(realmGet$publicOpenid() != null ? realmGet$publicOpenid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageId:");
        stringBuilder.append(realmGet$imageId() != null ? realmGet$imageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand:");
        stringBuilder.append(realmGet$brand() != null ? realmGet$brand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brandImageUrl:");
        stringBuilder.append(realmGet$brandImageUrl() != null ? realmGet$brandImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quote:");
        stringBuilder.append(realmGet$quote() != null ? realmGet$quote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{annualRerificationDate:");
        stringBuilder.append(realmGet$annualRerificationDate());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state to the static helpers. They use it to test whether an object already
     * belongs to a given Realm and to read its row index.
     */
    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index with the usual 17/31 scheme, the same
     * three values equals compares, so two proxies for one row hash alike. The row index is folded
     * to 32 bits by XORing in its high half: index 5 contributes 5, and index 4294967296
     * contributes 1. Column values do not enter the hash, so writing a field leaves it unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality means the same row: same Realm path, same table name and same row index. Two
     * separate proxy instances for one row are equal, while two rows holding identical values are
     * not. getClass must match exactly, so a plain unmanaged UserCar never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserCarRealmProxy aUserCar = (UserCarRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aUserCar.proxyState.getRealm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // path count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aUserCar.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once path and table match, the row index alone decides.
        if (proxyState.getRow().getIndex() != aUserCar.proxyState.getRow().getIndex()) return false;

        return true;
    }

}
