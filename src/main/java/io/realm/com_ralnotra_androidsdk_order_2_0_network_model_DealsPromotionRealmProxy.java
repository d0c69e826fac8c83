/*
 * Maps the DealsPromotion model onto a Realm table of thirteen persisted columns and moves its
 * values between Java objects, JSON and the native store. DealsPromotionColumnInfo resolves each
 * field to a native column key once per schema. The proxy's getters and setters then read and
 * write the bound Row through those keys, using a ProxyState that realm$injectObjectContext fills
 * from the thread-local object context set by newProxyInstance. The static copy, insert and
 * insertOrUpdate paths write whole objects and follow the single link to OrderRequestReference
 * through that class's proxy, sharing an identity cache so that each source object becomes one
 * row. JSON enters through createOrUpdateUsingJsonObject or createUsingJsonStream, and
 * createDetachedCopy turns a managed object back into an unmanaged one up to a chosen depth.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ralnotra.androidsdk.order_2_0.network.model.DealsPromotion;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestReference;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model and overrides every realmGet$ and realmSet$ accessor so that reads and
 * writes go to a native row instead of the object itself. An instance only works once columnInfo
 * and proxyState have been set by realm$injectObjectContext.
 */
public class com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy extends DealsPromotion
    implements RealmObjectProxy {

    /**
     * Holds the native column key of each of the thirteen persisted fields, looked up by name in
     * the DealsPromotion schema. Every accessor and static writer in this class addresses the row
     * through these keys, so a new field needs a key field here, a line in the schema constructor
     * and a line in copy.
     */
    public static final class DealsPromotionColumnInfo extends ColumnInfo {
        /**
         * The Java field _createdOn is stored in a column named createdOn, as the second argument
         * to addColumnDetails shows; only this field and _maxAge use a stored name that differs
         * from the Java name.
         */
        public long _createdOnColKey;
        public long _maxAgeColKey;
        /**
         * Key of the link column that points at an OrderRequestReference row; it is read with
         * getLink and cleared with nullifyLink rather than setNull.
         */
        public long referenceColKey;
        /**
         * Key of the nullable integer column, read back as a boxed Long so that a null cell can be
         * reported.
         */
        public long priorityColKey;
        public long isActiveColKey;
        public long isApplicableColKey;
        public long isAutoAppliedColKey;
        public long promotionErrorDetailColKey;
        public long suggestiveSellColKey;
        public long updateCartColKey;
        public long additionalProductLookupColKey;
        public long additionalChoiceMenuLookupColKey;
        public long localizationsColKey;

        public DealsPromotionColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes the column count, thirteen, which matches the number of addColumnDetails
            // calls that follow.
            super(13);
            // The schema is looked up by the internal class name, which has to agree with
            // ClassNameHelper.INTERNAL_CLASS_NAME and with the name given to the schema builder,
            // or no matching object schema is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DealsPromotion");
            this._createdOnColKey = addColumnDetails("_createdOn", "createdOn", objectSchemaInfo);
            this._maxAgeColKey = addColumnDetails("_maxAge", "maxAge", objectSchemaInfo);
            this.referenceColKey = addColumnDetails("reference", "reference", objectSchemaInfo);
            this.priorityColKey = addColumnDetails("priority", "priority", objectSchemaInfo);
            this.isActiveColKey = addColumnDetails("isActive", "isActive", objectSchemaInfo);
            this.isApplicableColKey = addColumnDetails("isApplicable", "isApplicable", objectSchemaInfo);
            this.isAutoAppliedColKey = addColumnDetails("isAutoApplied", "isAutoApplied", objectSchemaInfo);
            this.promotionErrorDetailColKey = addColumnDetails("promotionErrorDetail", "promotionErrorDetail", objectSchemaInfo);
            this.suggestiveSellColKey = addColumnDetails("suggestiveSell", "suggestiveSell", objectSchemaInfo);
            this.updateCartColKey = addColumnDetails("updateCart", "updateCart", objectSchemaInfo);
            this.additionalProductLookupColKey = addColumnDetails("additionalProductLookup", "additionalProductLookup", objectSchemaInfo);
            this.additionalChoiceMenuLookupColKey = addColumnDetails("additionalChoiceMenuLookup", "additionalChoiceMenuLookup", objectSchemaInfo);
            this.localizationsColKey = addColumnDetails("localizations", "localizations", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info: the parent constructor takes over the shared state
         * and the mutable flag, then copy(src, this) transfers the thirteen keys. src must
         * therefore be a DealsPromotionColumnInfo, or the cast inside copy throws
         * ClassCastException.
         */
        public DealsPromotionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DealsPromotionColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DealsPromotionColumnInfo src = (DealsPromotionColumnInfo) rawSrc;
            final DealsPromotionColumnInfo dst = (DealsPromotionColumnInfo) rawDst;
            dst._createdOnColKey = src._createdOnColKey;
            dst._maxAgeColKey = src._maxAgeColKey;
            dst.referenceColKey = src.referenceColKey;
            dst.priorityColKey = src.priorityColKey;
            dst.isActiveColKey = src.isActiveColKey;
            dst.isApplicableColKey = src.isApplicableColKey;
            dst.isAutoAppliedColKey = src.isAutoAppliedColKey;
            dst.promotionErrorDetailColKey = src.promotionErrorDetailColKey;
            dst.suggestiveSellColKey = src.suggestiveSellColKey;
            dst.updateCartColKey = src.updateCartColKey;
            dst.additionalProductLookupColKey = src.additionalProductLookupColKey;
            dst.additionalChoiceMenuLookupColKey = src.additionalChoiceMenuLookupColKey;
            dst.localizationsColKey = src.localizationsColKey;
        }
    }

    /**
     * The table name under which DealsPromotion rows are stored, available as a constant without
     * building the schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DealsPromotion";
    }

    /**
     * Built once when the class loads and shared afterwards; it is never rebuilt.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Describes the expected table, with room for thirteen persisted properties and no computed
     * ones. In each addPersistedProperty call the first two strings are the Java name and the
     * stored name, an empty Java name meaning both are the same. The three booleans mark primary
     * key, indexed and required. Only _createdOn and _maxAge are required, and no column is a
     * primary key or indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DealsPromotion", false, 13, 0);
        builder.addPersistedProperty("_createdOn", "createdOn", RealmFieldType.INTEGER, false, false, true);

        builder.addPersistedProperty("_maxAge", "maxAge", RealmFieldType.INTEGER, false, false, true);

        // The link column targets OrderRequestReference by its internal class name; an object link
        // is always nullable, so this call takes no required flag.
        builder.addPersistedLinkProperty("", "reference", RealmFieldType.OBJECT, "OrderRequestReference");
        // priority is an INTEGER that is not required, which is why its accessors use Long and
        // isNull instead of the primitive long used by the two required fields.
        builder.addPersistedProperty("", "priority", RealmFieldType.INTEGER, false, false, false);

        // isActive is declared as STRING rather than boolean, so whatever text is written comes
        // back unchanged; the same holds for the eight string columns below.
        builder.addPersistedProperty("", "isActive", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("", "isApplicable", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("", "isAutoApplied", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("", "promotionErrorDetail", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("", "suggestiveSell", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("", "updateCart", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("", "additionalProductLookup", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("", "additionalChoiceMenuLookup", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("", "localizations", RealmFieldType.STRING, false, false, false);

        return builder.build();
    }

    @SuppressWarnings("unused")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves a fresh set of keys against the given schema, so every schema gets its
     * own instance.
     */
    public static DealsPromotionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DealsPromotionColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name as ClassNameHelper.INTERNAL_CLASS_NAME; the two must stay equal.
     */
    public static String getSimpleClassName() {
        return "DealsPromotion";
    }

    private static final String NO_ALIAS = "";

    /**
     * Set only in realm$injectObjectContext and dereferenced by every accessor, so it stays null
     * until the context has been injected.
     */
    private DealsPromotionColumnInfo columnInfo;
    /**
     * Carries the Realm, the bound row, the default-value and exclusion settings, and the
     * under-construction flag that each setter tests first.
     */
    private ProxyState<DealsPromotion> proxyState;

    public com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy() {
        // Ends the construction phase, so later setter calls take the normal branch, which
        // validates the Realm and writes to the row directly instead of as default values.
        // proxyState must already be non-null when this line runs.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set up with this model's column info, as
        // newProxyInstance does.
        this.columnInfo = (DealsPromotionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DealsPromotion>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction write to the
        // row. newProxyInstance passes false, so such calls leave an existing row untouched.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded field names are consulted only by realmSet$reference, which lets a caller
        // keep the reference link from being set during construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$_createdOn() {
        // checkIfValid throws if the Realm has been closed or is used from the wrong thread. The
        // column is required, so the long is returned without a null test.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo._createdOnColKey);
    }

    @Override
    public void realmSet$_createdOn(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo._createdOnColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo._createdOnColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$_maxAge() {
        // Same pattern as realmGet$_createdOn: the maxAge column is required, so the stored long
        // is returned as is.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo._maxAgeColKey);
    }

    @Override
    public void realmSet$_maxAge(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo._maxAgeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo._maxAgeColKey, value);
    }

    /**
     * Reference
     */
    @Override
    @SuppressWarnings("cast")
    public OrderRequestReference realmGet$reference() {
        // An empty link yields null. Otherwise the Realm builds an OrderRequestReference proxy for
        // the linked object key, with defaults disabled and no excluded fields, so repeated calls
        // need not return the same Java instance.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.referenceColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(OrderRequestReference.class, proxyState.getRow$realm().getLink(columnInfo.referenceColKey), false, Collections.<String>emptyList());
    }

    /**
     * Reference
     */
    @Override
    public void realmSet$reference(OrderRequestReference value) {
        // The cast to Realm is needed for copyToRealm below.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skips the write when the caller excluded reference. createOrUpdateUsingJsonObject
            // does this when the JSON supplies that key itself, so no default link is set first
            // and then overwritten.
            if (proxyState.getExcludeFields$realm().contains("reference")) {
                return;
            }
            // Only during construction is an unmanaged value copied into this Realm first, giving
            // the link a real row to point at; outside construction the value goes straight to
            // checkValidObject.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.referenceColKey);
            } else {
                // checkValidObject rejects a value that is not managed or belongs to another Realm
                // before the object key is taken from the value's own proxy state.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.referenceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the link only; the OrderRequestReference row it pointed at stays in
        // its table.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.referenceColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.referenceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$priority() {
        proxyState.getRealm$realm().checkIfValid();
        // The nullable integer is tested with isNull first, because a long cannot represent a
        // missing value. A stored 5 comes back as Long 5, and a null cell comes back as null.
        if (proxyState.getRow$realm().isNull(columnInfo.priorityColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.priorityColKey);
    }

    @Override
    public void realmSet$priority(Long value) {
        // Null and non-null take different calls, setNull versus setLong, in both branches. The
        // Long is unboxed only when it is non-null, so a null argument never causes an unboxing
        // error here.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priorityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.priorityColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priorityColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.priorityColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$isActive() {
        // No separate null test is needed for this nullable text column; a null cell is returned
        // as null.
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.isActiveColKey);
    }

    @Override
    public void realmSet$isActive(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isActiveColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.isActiveColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isActiveColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.isActiveColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$isApplicable() {
        // Reads the nullable isApplicable text; like every getter here, it validates the Realm
        // before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.isApplicableColKey);
    }

    @Override
    public void realmSet$isApplicable(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isApplicableColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.isApplicableColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isApplicableColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.isApplicableColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$isAutoApplied() {
        // Returns the stored isAutoApplied text, or null when the cell holds null.
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.isAutoAppliedColKey);
    }

    @Override
    public void realmSet$isAutoApplied(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isAutoAppliedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.isAutoAppliedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isAutoAppliedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.isAutoAppliedColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$promotionErrorDetail() {
        // Reads promotionErrorDetail as stored, with no parsing or trimming of the text.
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.promotionErrorDetailColKey);
    }

    @Override
    public void realmSet$promotionErrorDetail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.promotionErrorDetailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.promotionErrorDetailColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.promotionErrorDetailColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.promotionErrorDetailColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$suggestiveSell() {
        // Returns the suggestiveSell text after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.suggestiveSellColKey);
    }

    @Override
    public void realmSet$suggestiveSell(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.suggestiveSellColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.suggestiveSellColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.suggestiveSellColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.suggestiveSellColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updateCart() {
        // Returns the updateCart text as it was stored.
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.updateCartColKey);
    }

    @Override
    public void realmSet$updateCart(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateCartColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.updateCartColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateCartColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updateCartColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$additionalProductLookup() {
        // Returns the additionalProductLookup text, or null when the cell holds null.
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.additionalProductLookupColKey);
    }

    @Override
    public void realmSet$additionalProductLookup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.additionalProductLookupColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.additionalProductLookupColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.additionalProductLookupColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.additionalProductLookupColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$additionalChoiceMenuLookup() {
        // Returns the additionalChoiceMenuLookup text after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.additionalChoiceMenuLookupColKey);
    }

    @Override
    public void realmSet$additionalChoiceMenuLookup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.additionalChoiceMenuLookupColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.additionalChoiceMenuLookupColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.additionalChoiceMenuLookupColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.additionalChoiceMenuLookupColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$localizations() {
        // Returns the localizations text as stored.
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.localizationsColKey);
    }

    @Override
    public void realmSet$localizations(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localizationsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.localizationsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localizationsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.localizationsColKey, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    public static DealsPromotion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The exclusion list is filled before the object exists. When the JSON carries reference,
        // that link is kept out of the defaults applied at creation and is set from the JSON below
        // instead.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("reference")) {
            excludeFields.add("reference");
        }
        // Creates a managed row with default values accepted, so fields missing from the JSON keep
        // whatever defaults are applied during construction. The update flag plays no part for
        // this object, which has no primary key, and is only passed on to the nested reference.
        DealsPromotion obj = realm.createObjectInternal(DealsPromotion.class, true, excludeFields);

        if (json.has("_createdOn")) {
            // A present but null key for a required field throws IllegalArgumentException, while
            // an absent key leaves the field as created. So an empty JSON object keeps the
            // defaults, but one with _createdOn set to null fails.
            if (json.isNull("_createdOn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_createdOn' to null.");
            } else {
                obj.realmSet$_createdOn((long) json.getLong("_createdOn"));
            }
        }
        if (json.has("_maxAge")) {
            if (json.isNull("_maxAge")) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_maxAge' to null.");
            } else {
                obj.realmSet$_maxAge((long) json.getLong("_maxAge"));
            }
        }
        // A null reference clears the link. A nested object is turned into an
        // OrderRequestReference by that class's own JSON method, with the same update flag, and
        // then linked through the setter.
        if (json.has("reference")) {
            if (json.isNull("reference")) {
                obj.realmSet$reference(null);
            } else {
                OrderRequestReference referenceObj = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("reference"), update);
                obj.realmSet$reference(referenceObj);
            }
        }
        // Nullable fields tell a null value, which clears the column, apart from a missing key,
        // which leaves it as created. getLong is used for priority and getString for the text
        // fields.
        if (json.has("priority")) {
            if (json.isNull("priority")) {
                obj.realmSet$priority(null);
            } else {
                obj.realmSet$priority((long) json.getLong("priority"));
            }
        }
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                obj.realmSet$isActive(null);
            } else {
                obj.realmSet$isActive((String) json.getString("isActive"));
            }
        }
        if (json.has("isApplicable")) {
            if (json.isNull("isApplicable")) {
                obj.realmSet$isApplicable(null);
            } else {
                obj.realmSet$isApplicable((String) json.getString("isApplicable"));
            }
        }
        if (json.has("isAutoApplied")) {
            if (json.isNull("isAutoApplied")) {
                obj.realmSet$isAutoApplied(null);
            } else {
                obj.realmSet$isAutoApplied((String) json.getString("isAutoApplied"));
            }
        }
        if (json.has("promotionErrorDetail")) {
            if (json.isNull("promotionErrorDetail")) {
                obj.realmSet$promotionErrorDetail(null);
            } else {
                obj.realmSet$promotionErrorDetail((String) json.getString("promotionErrorDetail"));
            }
        }
        if (json.has("suggestiveSell")) {
            if (json.isNull("suggestiveSell")) {
                obj.realmSet$suggestiveSell(null);
            } else {
                obj.realmSet$suggestiveSell((String) json.getString("suggestiveSell"));
            }
        }
        if (json.has("updateCart")) {
            if (json.isNull("updateCart")) {
                obj.realmSet$updateCart(null);
            } else {
                obj.realmSet$updateCart((String) json.getString("updateCart"));
            }
        }
        if (json.has("additionalProductLookup")) {
            if (json.isNull("additionalProductLookup")) {
                obj.realmSet$additionalProductLookup(null);
            } else {
                obj.realmSet$additionalProductLookup((String) json.getString("additionalProductLookup"));
            }
        }
        if (json.has("additionalChoiceMenuLookup")) {
            if (json.isNull("additionalChoiceMenuLookup")) {
                obj.realmSet$additionalChoiceMenuLookup(null);
            } else {
                obj.realmSet$additionalChoiceMenuLookup((String) json.getString("additionalChoiceMenuLookup"));
            }
        }
        if (json.has("localizations")) {
            if (json.isNull("localizations")) {
                obj.realmSet$localizations(null);
            } else {
                obj.realmSet$localizations((String) json.getString("localizations"));
            }
        }
        // Returns the managed object. The row was added by createObjectInternal, so the caller has
        // to be inside a write transaction.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static DealsPromotion createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject path, values are gathered on an unmanaged DealsPromotion, and
        // nothing reaches the Realm until copyToRealm at the end.
        final DealsPromotion obj = new DealsPromotion();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_createdOn")) {
                // peek is checked before reading so that a JSON null can be recognised. For the
                // two required fields the null token is consumed with skipValue before throwing,
                // leaving the reader past that value.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$_createdOn((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_createdOn' to null.");
                }
            } else if (name.equals("_maxAge")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$_maxAge((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_maxAge' to null.");
                }
            } else if (name.equals("reference")) {
                // A null reference token is consumed and the link is left empty. Any other value
                // is read from the same reader by the OrderRequestReference proxy, which consumes
                // that whole sub-object before the loop moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$reference(null);
                } else {
                    OrderRequestReference referenceObj = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$reference(referenceObj);
                }
            } else if (name.equals("priority")) {
                // priority accepts a JSON null, unlike the two required longs, and stores it as
                // null.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$priority((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    obj.realmSet$priority(null);
                }
            } else if (name.equals("isActive")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isActive((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$isActive(null);
                }
            } else if (name.equals("isApplicable")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isApplicable((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$isApplicable(null);
                }
            } else if (name.equals("isAutoApplied")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isAutoApplied((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$isAutoApplied(null);
                }
            } else if (name.equals("promotionErrorDetail")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$promotionErrorDetail((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$promotionErrorDetail(null);
                }
            } else if (name.equals("suggestiveSell")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$suggestiveSell((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$suggestiveSell(null);
                }
            } else if (name.equals("updateCart")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$updateCart((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$updateCart(null);
                }
            } else if (name.equals("additionalProductLookup")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$additionalProductLookup((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$additionalProductLookup(null);
                }
            } else if (name.equals("additionalChoiceMenuLookup")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$additionalChoiceMenuLookup((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$additionalChoiceMenuLookup(null);
                }
            } else if (name.equals("localizations")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$localizations((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$localizations(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra keys in the
                // stream are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the gathered values, including the reference, and returns the managed
        // object; the unmanaged obj is not used afterwards.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. It sets the thread-local context so that
     * realm$injectObjectContext can read it during construction, builds the proxy, and then clears
     * the context.
     */
    public static com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // No field names are excluded here, and the column info is taken from the Realm's schema,
        // not from a caller.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DealsPromotion.class), false, Collections.<String> emptyList());
        com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy obj = new com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy();
        // Clearing right after construction keeps this row from leaking into the next proxy built
        // on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is a live proxy of a Realm at the same path, since
     * nothing needs copying. A live proxy from another thread is refused with
     * IllegalArgumentException. Frozen objects skip these checks and are copied like unmanaged
     * ones. Otherwise a copy already made in the same operation is reused, and only then is a new
     * row created.
     */
    public static DealsPromotion copyOrUpdate(Realm realm, DealsPromotionColumnInfo columnInfo, DealsPromotion object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so an object of the same file
                // opened on another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DealsPromotion) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates one new row for the object: the scalar fields go in first through the builder, then
     * the row is wrapped and cached, then the link is set. The update flag is passed on to the
     * reference only, since this table has no primary key to match against.
     */
    public static DealsPromotion copy(Realm realm, DealsPromotionColumnInfo columnInfo, DealsPromotion newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache lookup for callers that reach copy without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DealsPromotion) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        Table table = realm.getTable(DealsPromotion.class);
        // The caller's flags are handed to the builder, which applies them when the object is
        // created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo._createdOnColKey, newObject.realmGet$_createdOn());
        builder.addInteger(columnInfo._maxAgeColKey, newObject.realmGet$_maxAge());
        // priority is passed as the boxed Long, so a null value reaches the builder as null.
        builder.addInteger(columnInfo.priorityColKey, newObject.realmGet$priority());
        builder.addString(columnInfo.isActiveColKey, newObject.realmGet$isActive());
        builder.addString(columnInfo.isApplicableColKey, newObject.realmGet$isApplicable());
        builder.addString(columnInfo.isAutoAppliedColKey, newObject.realmGet$isAutoApplied());
        builder.addString(columnInfo.promotionErrorDetailColKey, newObject.realmGet$promotionErrorDetail());
        builder.addString(columnInfo.suggestiveSellColKey, newObject.realmGet$suggestiveSell());
        builder.addString(columnInfo.updateCartColKey, newObject.realmGet$updateCart());
        builder.addString(columnInfo.additionalProductLookupColKey, newObject.realmGet$additionalProductLookup());
        builder.addString(columnInfo.additionalChoiceMenuLookupColKey, newObject.realmGet$additionalChoiceMenuLookup());
        builder.addString(columnInfo.localizationsColKey, newObject.realmGet$localizations());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the proxy with defaults disabled, so building the proxy writes
        // nothing to the new row.
        com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        OrderRequestReference referenceObj = newObject.realmGet$reference();
        // The link is set through the proxy setter after construction, so it passes
        // checkValidObject. A copy already cached in this operation is reused, which keeps two
        // promotions that share one reference pointing at a single copied row.
        if (referenceObj == null) {
            realmObjectCopy.realmSet$reference(null);
        } else {
            OrderRequestReference cachereference = (OrderRequestReference) cache.get(referenceObj);
            if (cachereference != null) {
                realmObjectCopy.realmSet$reference(cachereference);
            } else {
                // An uncached reference goes through its own copyOrUpdate with its own column
                // info, which returns it unchanged when it is already live in a Realm at this
                // path.
                realmObjectCopy.realmSet$reference(com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.copyOrUpdate(realm, (com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.OrderRequestReferenceColumnInfo) realm.getSchema().getColumnInfo(OrderRequestReference.class), referenceObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object into a new row with native setters and returns its object key. Unlike copy
     * it builds no proxy and skips null fields instead of writing nulls, so those columns keep the
     * new row's initial contents. An object already managed by this Realm returns its existing
     * key, and nothing is written or cached.
     */
    public static long insert(Realm realm, DealsPromotion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DealsPromotion.class);
        long tableNativePtr = table.getNativePtr();
        DealsPromotionColumnInfo columnInfo = (DealsPromotionColumnInfo) realm.getSchema().getColumnInfo(DealsPromotion.class);
        // The row is created and cached before the link is followed, so any path through the
        // reference that leads back to this object finds its key instead of inserting it again.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // The trailing false marks these as explicit values, not defaults. The required longs are
        // always written because their getters return primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);

        OrderRequestReference reference = object.realmGet$reference();
        // A null reference writes nothing, leaving the link empty. Otherwise a reference that was
        // already inserted is linked by its cached key, and a new one is inserted first through
        // its own proxy.
        if (reference != null) {
            Long referenceObjKey = cache.get(reference);
            if (referenceObjKey == null) {
                referenceObjKey = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.insert(realm, reference, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.referenceColKey, objKey, referenceObjKey, false);
        }

        Long priority = object.realmGet$priority();
        // A null priority is skipped rather than written, in contrast with insertOrUpdate.
        if (priority != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.priorityColKey, objKey, priority, false);
        }
        String realmGet$isActive = object.realmGet$isActive();
        // Each text column is written only when non-null; the same test repeats for the remaining
        // strings.
        if (realmGet$isActive != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isActiveColKey, objKey, realmGet$isActive, false);
        }
        String realmGet$isApplicable = object.realmGet$isApplicable();
        if (realmGet$isApplicable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isApplicableColKey, objKey, realmGet$isApplicable, false);
        }
        String realmGet$isAutoApplied = object.realmGet$isAutoApplied();
        if (realmGet$isAutoApplied != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isAutoAppliedColKey, objKey, realmGet$isAutoApplied, false);
        }
        String realmGet$promotionErrorDetail = object.realmGet$promotionErrorDetail();
        if (realmGet$promotionErrorDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promotionErrorDetailColKey, objKey, realmGet$promotionErrorDetail, false);
        }
        String realmGet$suggestiveSell = object.realmGet$suggestiveSell();
        if (realmGet$suggestiveSell != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.suggestiveSellColKey, objKey, realmGet$suggestiveSell, false);
        }
        String realmGet$updateCart = object.realmGet$updateCart();
        if (realmGet$updateCart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateCartColKey, objKey, realmGet$updateCart, false);
        }
        String realmGet$additionalProductLookup = object.realmGet$additionalProductLookup();
        if (realmGet$additionalProductLookup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.additionalProductLookupColKey, objKey, realmGet$additionalProductLookup, false);
        }
        String realmGet$additionalChoiceMenuLookup = object.realmGet$additionalChoiceMenuLookup();
        if (realmGet$additionalChoiceMenuLookup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.additionalChoiceMenuLookupColKey, objKey, realmGet$additionalChoiceMenuLookup, false);
        }
        String realmGet$localizations = object.realmGet$localizations();
        if (realmGet$localizations != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localizationsColKey, objKey, realmGet$localizations, false);
        }
        // The new row's object key, which a caller linking to this row can store.
        return objKey;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are fetched once for
     * the whole iterator. Objects already in the cache are skipped, whether they repeat in the
     * iterator or were reached earlier through another object's link. Objects already managed by
     * this Realm are only recorded with their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DealsPromotion.class);
        long tableNativePtr = table.getNativePtr();
        DealsPromotionColumnInfo columnInfo = (DealsPromotionColumnInfo) realm.getSchema().getColumnInfo(DealsPromotion.class);
        DealsPromotion object = null;
        while (objects.hasNext()) {
            object = (DealsPromotion) objects.next();
            // Without this skip, a duplicate in the iterator would get a second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Caching the existing key lets later links in the same batch point at the
                    // managed row instead of a new one.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here the steps match the single-object insert, with the row created and cached
            // before the link is followed.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);

            OrderRequestReference reference = object.realmGet$reference();
            if (reference != null) {
                // The cache is shared with the reference's own insert, so a reference met several
                // times in the batch is inserted once.
                Long referenceObjKey = cache.get(reference);
                if (referenceObjKey == null) {
                    referenceObjKey = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.insert(realm, reference, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.referenceColKey, objKey, referenceObjKey, false);
            }

            Long priority = object.realmGet$priority();
            if (priority != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.priorityColKey, objKey, priority, false);
            }
            String realmGet$isActive = object.realmGet$isActive();
            if (realmGet$isActive != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isActiveColKey, objKey, realmGet$isActive, false);
            }
            String realmGet$isApplicable = object.realmGet$isApplicable();
            if (realmGet$isApplicable != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isApplicableColKey, objKey, realmGet$isApplicable, false);
            }
            String realmGet$isAutoApplied = object.realmGet$isAutoApplied();
            if (realmGet$isAutoApplied != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isAutoAppliedColKey, objKey, realmGet$isAutoApplied, false);
            }
            String realmGet$promotionErrorDetail = object.realmGet$promotionErrorDetail();
            if (realmGet$promotionErrorDetail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.promotionErrorDetailColKey, objKey, realmGet$promotionErrorDetail, false);
            }
            String realmGet$suggestiveSell = object.realmGet$suggestiveSell();
            if (realmGet$suggestiveSell != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.suggestiveSellColKey, objKey, realmGet$suggestiveSell, false);
            }
            String realmGet$updateCart = object.realmGet$updateCart();
            if (realmGet$updateCart != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateCartColKey, objKey, realmGet$updateCart, false);
            }
            String realmGet$additionalProductLookup = object.realmGet$additionalProductLookup();
            if (realmGet$additionalProductLookup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.additionalProductLookupColKey, objKey, realmGet$additionalProductLookup, false);
            }
            String realmGet$additionalChoiceMenuLookup = object.realmGet$additionalChoiceMenuLookup();
            if (realmGet$additionalChoiceMenuLookup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.additionalChoiceMenuLookupColKey, objKey, realmGet$additionalChoiceMenuLookup, false);
            }
            String realmGet$localizations = object.realmGet$localizations();
            if (realmGet$localizations != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localizationsColKey, objKey, realmGet$localizations, false);
            }
        }
    }

    /**
     * Same as insert, except that references are inserted with insertOrUpdate, and missing values
     * are written as explicit nulls and an empty link instead of being skipped. With no primary
     * key in this table, every object not already managed by this Realm gets a new row, and no
     * existing row is updated.
     */
    public static long insertOrUpdate(Realm realm, DealsPromotion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DealsPromotion.class);
        long tableNativePtr = table.getNativePtr();
        DealsPromotionColumnInfo columnInfo = (DealsPromotionColumnInfo) realm.getSchema().getColumnInfo(DealsPromotion.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);

        OrderRequestReference reference = object.realmGet$reference();
        if (reference != null) {
            Long referenceObjKey = cache.get(reference);
            if (referenceObjKey == null) {
                referenceObjKey = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.insertOrUpdate(realm, reference, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.referenceColKey, objKey, referenceObjKey, false);
        } else {
            // A null reference clears the link explicitly with nativeNullifyLink.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.referenceColKey, objKey);
        }

        Long priority = object.realmGet$priority();
        if (priority != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.priorityColKey, objKey, priority, false);
        } else {
            // A null priority is written as an explicit null, so the cell ends up null whatever it
            // held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.priorityColKey, objKey, false);
        }
        String realmGet$isActive = object.realmGet$isActive();
        if (realmGet$isActive != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isActiveColKey, objKey, realmGet$isActive, false);
        } else {
            // The same explicit-null rule applies to each of the nine text columns below.
            Table.nativeSetNull(tableNativePtr, columnInfo.isActiveColKey, objKey, false);
        }
        String realmGet$isApplicable = object.realmGet$isApplicable();
        if (realmGet$isApplicable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isApplicableColKey, objKey, realmGet$isApplicable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isApplicableColKey, objKey, false);
        }
        String realmGet$isAutoApplied = object.realmGet$isAutoApplied();
        if (realmGet$isAutoApplied != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isAutoAppliedColKey, objKey, realmGet$isAutoApplied, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isAutoAppliedColKey, objKey, false);
        }
        String realmGet$promotionErrorDetail = object.realmGet$promotionErrorDetail();
        if (realmGet$promotionErrorDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promotionErrorDetailColKey, objKey, realmGet$promotionErrorDetail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.promotionErrorDetailColKey, objKey, false);
        }
        String realmGet$suggestiveSell = object.realmGet$suggestiveSell();
        if (realmGet$suggestiveSell != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.suggestiveSellColKey, objKey, realmGet$suggestiveSell, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.suggestiveSellColKey, objKey, false);
        }
        String realmGet$updateCart = object.realmGet$updateCart();
        if (realmGet$updateCart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateCartColKey, objKey, realmGet$updateCart, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateCartColKey, objKey, false);
        }
        String realmGet$additionalProductLookup = object.realmGet$additionalProductLookup();
        if (realmGet$additionalProductLookup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.additionalProductLookupColKey, objKey, realmGet$additionalProductLookup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.additionalProductLookupColKey, objKey, false);
        }
        String realmGet$additionalChoiceMenuLookup = object.realmGet$additionalChoiceMenuLookup();
        if (realmGet$additionalChoiceMenuLookup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.additionalChoiceMenuLookupColKey, objKey, realmGet$additionalChoiceMenuLookup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.additionalChoiceMenuLookupColKey, objKey, false);
        }
        String realmGet$localizations = object.realmGet$localizations();
        if (realmGet$localizations != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localizationsColKey, objKey, realmGet$localizations, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localizationsColKey, objKey, false);
        }
        // Returns the key of the row just created, the same way insert does.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-Realm short cut as the batch
     * insert, and with explicit nulls written for missing values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DealsPromotion.class);
        long tableNativePtr = table.getNativePtr();
        DealsPromotionColumnInfo columnInfo = (DealsPromotionColumnInfo) realm.getSchema().getColumnInfo(DealsPromotion.class);
        DealsPromotion object = null;
        while (objects.hasNext()) {
            object = (DealsPromotion) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Always a new row for an object that is neither cached nor managed here, since there
            // is no key to look up an existing one.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);

            OrderRequestReference reference = object.realmGet$reference();
            if (reference != null) {
                Long referenceObjKey = cache.get(reference);
                if (referenceObjKey == null) {
                    // References in the batch go through insertOrUpdate, sharing the cache so each
                    // reference row is written once.
                    referenceObjKey = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.insertOrUpdate(realm, reference, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.referenceColKey, objKey, referenceObjKey, false);
            } else {
                // The link is cleared explicitly when the object has no reference.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.referenceColKey, objKey);
            }

            Long priority = object.realmGet$priority();
            if (priority != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.priorityColKey, objKey, priority, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priorityColKey, objKey, false);
            }
            String realmGet$isActive = object.realmGet$isActive();
            if (realmGet$isActive != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isActiveColKey, objKey, realmGet$isActive, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isActiveColKey, objKey, false);
            }
            String realmGet$isApplicable = object.realmGet$isApplicable();
            if (realmGet$isApplicable != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isApplicableColKey, objKey, realmGet$isApplicable, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isApplicableColKey, objKey, false);
            }
            String realmGet$isAutoApplied = object.realmGet$isAutoApplied();
            if (realmGet$isAutoApplied != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isAutoAppliedColKey, objKey, realmGet$isAutoApplied, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isAutoAppliedColKey, objKey, false);
            }
            String realmGet$promotionErrorDetail = object.realmGet$promotionErrorDetail();
            if (realmGet$promotionErrorDetail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.promotionErrorDetailColKey, objKey, realmGet$promotionErrorDetail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.promotionErrorDetailColKey, objKey, false);
            }
            String realmGet$suggestiveSell = object.realmGet$suggestiveSell();
            if (realmGet$suggestiveSell != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.suggestiveSellColKey, objKey, realmGet$suggestiveSell, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.suggestiveSellColKey, objKey, false);
            }
            String realmGet$updateCart = object.realmGet$updateCart();
            if (realmGet$updateCart != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateCartColKey, objKey, realmGet$updateCart, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updateCartColKey, objKey, false);
            }
            String realmGet$additionalProductLookup = object.realmGet$additionalProductLookup();
            if (realmGet$additionalProductLookup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.additionalProductLookupColKey, objKey, realmGet$additionalProductLookup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.additionalProductLookupColKey, objKey, false);
            }
            String realmGet$additionalChoiceMenuLookup = object.realmGet$additionalChoiceMenuLookup();
            if (realmGet$additionalChoiceMenuLookup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.additionalChoiceMenuLookupColKey, objKey, realmGet$additionalChoiceMenuLookup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.additionalChoiceMenuLookupColKey, objKey, false);
            }
            String realmGet$localizations = object.realmGet$localizations();
            if (realmGet$localizations != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localizationsColKey, objKey, realmGet$localizations, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localizationsColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following the reference link one level deeper
     * on each nested call. With maxDepth 0 the scalars are copied, but the reference call starts
     * at depth 1, which is above 0, so the reference comes back null. The cache maps each managed
     * object to its copy and the shallowest depth at which it was filled.
     */
    public static DealsPromotion createDetachedCopy(DealsPromotion realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null object, or a call deeper than maxDepth, yields null; this is how the copy of the
        // reference chain stops.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DealsPromotion unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DealsPromotion();
            // The new copy is cached before its fields are filled, so a cycle through the
            // reference meets the cached copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DealsPromotion)cachedObject.object;
            }
            // Example: an object first filled at depth 2 and met again at depth 1 is filled again
            // from depth 1, so its reference is copied one level further than before. Met again at
            // depth 3, it is returned as is.
            unmanagedObject = (DealsPromotion) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalar fields are copied by value through the managed getters, each of which validates
        // the Realm before reading.
        unmanagedObject.realmSet$_createdOn(realmObject.realmGet$_createdOn());
        unmanagedObject.realmSet$_maxAge(realmObject.realmGet$_maxAge());

        // Deep copy of reference
        unmanagedObject.realmSet$reference(com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.createDetachedCopy(realmObject.realmGet$reference(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$priority(realmObject.realmGet$priority());
        unmanagedObject.realmSet$isActive(realmObject.realmGet$isActive());
        unmanagedObject.realmSet$isApplicable(realmObject.realmGet$isApplicable());
        unmanagedObject.realmSet$isAutoApplied(realmObject.realmGet$isAutoApplied());
        unmanagedObject.realmSet$promotionErrorDetail(realmObject.realmGet$promotionErrorDetail());
        unmanagedObject.realmSet$suggestiveSell(realmObject.realmGet$suggestiveSell());
        unmanagedObject.realmSet$updateCart(realmObject.realmGet$updateCart());
        unmanagedObject.realmSet$additionalProductLookup(realmObject.realmGet$additionalProductLookup());
        unmanagedObject.realmSet$additionalChoiceMenuLookup(realmObject.realmGet$additionalChoiceMenuLookup());
        unmanagedObject.realmSet$localizations(realmObject.realmGet$localizations());
        // Within one call tree, the same unmanaged instance is returned for every path that
        // reaches this managed object, so shared references stay shared in the copy.
        return unmanagedObject;
    }

}
