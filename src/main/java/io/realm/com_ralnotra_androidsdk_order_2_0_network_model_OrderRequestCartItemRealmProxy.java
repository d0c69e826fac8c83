/*
 * Maps OrderRequestCartItem onto a database table row. The nested column-info class resolves a
 * column key for each of the nine persisted fields from the schema, and every realmGet$/realmSet$
 * override reads or writes the bound row through proxyState instead of Java fields.
 * newProxyInstance binds a proxy by filling the thread-local BaseRealm.objectContext, constructing
 * the proxy while that context is set so realm$injectObjectContext can copy it, and then clearing
 * the context. The static helpers move unmanaged objects into the database either through proxies
 * (copyOrUpdate, copy) or through direct native table writes (insert, insertOrUpdate); an identity
 * cache makes an object reached twice, or through a cycle, map to one row. createDetachedCopy goes
 * the other way, building unmanaged copies bounded by a depth limit, while both JSON entry points
 * throw.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;

import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartItem;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestReference;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsMap;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy that backs OrderRequestCartItem with a database row.
 */
public class com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartItemRealmProxy extends OrderRequestCartItem
    implements RealmObjectProxy {

    /**
     * Holds the table column key of each persisted field, resolved once from the schema, so the
     * accessors and the static insert and copy helpers can address columns by key instead of
     * looking names up on every access.
     */
    public static final class OrderRequestCartItemColumnInfo extends ColumnInfo {
        /**
         * Each key below is filled by addColumnDetails in the schema constructor and transferred
         * one by one in copy(ColumnInfo, ColumnInfo); a field added to the model needs an entry in
         * both places.
         */
        public long _createdOnColKey;
        public long _maxAgeColKey;
        public long referenceColKey;
        public long quantityColKey;
        public long IDColKey;
        public long customizationsColKey;
        public long choicesColKey;
        public long nameColKey;
        public long uniqueItemIDColKey;

        /**
         * Registers each field of the "OrderRequestCartItem" object schema. The first argument is
         * the Java field name and the second the name stored in the table, so field ID is stored
         * as column "id", _createdOn as "createdOn" and uniqueItemID as "uniqueItemId".
         */
        public OrderRequestCartItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 passed here matches the nine addColumnDetails calls below and the property
            // count given to the builder in createExpectedObjectSchemaInfo, so the three must
            // change together.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrderRequestCartItem");
            this._createdOnColKey = this.addColumnDetails("_createdOn", "createdOn", objectSchemaInfo);
            this._maxAgeColKey = this.addColumnDetails("_maxAge", "maxAge", objectSchemaInfo);
            this.referenceColKey = this.addColumnDetails("reference", "reference", objectSchemaInfo);
            this.quantityColKey = this.addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.IDColKey = this.addColumnDetails("ID", "id", objectSchemaInfo);
            this.customizationsColKey = this.addColumnDetails("customizations", "customizations", objectSchemaInfo);
            this.choicesColKey = this.addColumnDetails("choices", "choices", objectSchemaInfo);
            this.nameColKey = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.uniqueItemIDColKey = this.addColumnDetails("uniqueItemID", "uniqueItemId", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base constructor takes over the shared state
         * and the mutable flag, then copy(src, this) transfers the nine column keys.
         */
        public OrderRequestCartItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column-info object with the same keys and the requested mutability,
         * leaving this instance unchanged.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new OrderRequestCartItemColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so column info of another model type fails with
         * ClassCastException instead of copying mismatched keys.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrderRequestCartItemColumnInfo src = (OrderRequestCartItemColumnInfo) rawSrc;
            final OrderRequestCartItemColumnInfo dst = (OrderRequestCartItemColumnInfo) rawDst;
            // A key left out of this list would stay at the Java default of 0 in the destination,
            // so every key field has to appear here.
            dst._createdOnColKey = src._createdOnColKey;
            dst._maxAgeColKey = src._maxAgeColKey;
            dst.referenceColKey = src.referenceColKey;
            dst.quantityColKey = src.quantityColKey;
            dst.IDColKey = src.IDColKey;
            dst.customizationsColKey = src.customizationsColKey;
            dst.choicesColKey = src.choicesColKey;
            dst.nameColKey = src.nameColKey;
            dst.uniqueItemIDColKey = src.uniqueItemIDColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext binds this proxy; every accessor dereferences it,
     * as it does proxyState.
     */
    private OrderRequestCartItemColumnInfo columnInfo;
    private ProxyState<OrderRequestCartItem> proxyState;
    /**
     * Lazily built wrapper around the row's integer map column, kept so repeated
     * realmGet$customizations calls return the same dictionary instance.
     */
    private RealmDictionary<Integer> customizationsRealmDictionary;
    /**
     * Lazily built wrapper around the row's link map column, reused by realmGet$choices in the
     * same way.
     */
    private RealmDictionary<com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> choicesRealmDictionary;

    /**
     * This constructor dereferences proxyState, so realm$injectObjectContext must already have
     * bound it from the context that newProxyInstance set. After construction is marked finished,
     * setters go through the checked row path instead of the construction path.
     */
    public com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info, default-value flag and excluded fields that
     * newProxyInstance placed in the thread-local context.
     */
    @Override
    public void realm$injectObjectContext() {
        // A proxy that is already bound keeps its first binding, which makes a repeated call a
        // no-op.
        if (this.proxyState != null) {
            return;
        }

        // The context only holds meaningful values between objectContext.set and
        // objectContext.clear in newProxyInstance, so injection has to happen while the proxy is
        // being constructed there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderRequestCartItemColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<OrderRequestCartItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings steer the construction path of the setters. With acceptDefaultValue
        // false, every setter returns at once during construction, and excludeFields lets the
        // choices, customizations and reference setters skip a named field. newProxyInstance
        // passes false and an empty list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * ID is a nullable integer column. A null cell gives back null, while any other cell comes
     * back as its stored long, boxed.
     */
    @Override
    public Long realmGet$ID() {
        // The Realm instance is validated before any row access; every getter and the
        // non-construction setter path start this way.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.IDColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.IDColKey);
    }

    /**
     * Setters have two paths. While the proxy is under construction they write through the table
     * with the trailing flag set to true, and only when acceptDefaultValue allows it. Otherwise
     * they validate the Realm and write through the row.
     */
    @Override
    public void realmSet$ID(Long value) {
        // On the construction path the write uses the row's object key and table directly instead
        // of the row's own checked setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.IDColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the cell instead of storing 0, which keeps null distinguishable
        // from a real zero id.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IDColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.IDColKey, value);
        }
    }

    /**
     * _createdOn is declared required in the schema, so it is read as a primitive with no null
     * check.
     */
    @Override
    public long realmGet$_createdOn() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo._createdOnColKey);
    }

    /**
     * Same two-path scheme as realmSet$ID; there is no null branch because the argument is a
     * primitive long.
     */
    @Override
    public void realmSet$_createdOn(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo._createdOnColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo._createdOnColKey, value);
    }

    /**
     * Like _createdOn, _maxAge is a required integer column and is read without a null check.
     */
    @Override
    public long realmGet$_maxAge() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo._maxAgeColKey);
    }

    /**
     * Mirrors realmSet$_createdOn for the _maxAge column: a construction write only when defaults
     * are accepted, otherwise a validated row write.
     */
    @Override
    public void realmSet$_maxAge(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo._maxAgeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo._maxAgeColKey, value);
    }

    /**
     * Returns the cached dictionary when one exists. Otherwise it wraps the row's link map in a
     * managed RealmDictionary of OrderRequestCartChoices and keeps it for later calls.
     */
    @Override
    public RealmDictionary<com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> realmGet$choices() {
        proxyState.getRealm$realm().checkIfValid();
        if (choicesRealmDictionary != null) {
            return choicesRealmDictionary;
        }
        OsMap osMap = proxyState.getRow$realm().getModelMap(columnInfo.choicesColKey);
        choicesRealmDictionary = new RealmDictionary<com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices>(proxyState.getRealm$realm(), osMap, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices.class);
        return choicesRealmDictionary;
    }

    /**
     * Replaces the whole choices map with the entries of the given dictionary.
     */
    @Override
    public void realmSet$choices(RealmDictionary<com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> dictionary) {
        // The construction path only prepares the argument and then falls through to the shared
        // write below, unlike the scalar setters, which return after writing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("choices")) {
                return;
            }
            // An unmanaged dictionary is rebuilt so that each non-null value that is not yet
            // managed is first copied in with copyToRealmOrUpdate. Null and managed values pass
            // through as they are. Example: {"a": unmanaged X, "b": null} becomes {"a": managed
            // copy of X, "b": null}.
            if (dictionary != null && !dictionary.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmDictionary<com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> original = dictionary;
                // A new dictionary is filled instead of editing the caller's, so the caller's
                // unmanaged dictionary keeps its original entries.
                dictionary = new RealmDictionary<com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices>();

                for (Map.Entry<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> entry : original.entrySet()) {
                    String key = entry.getKey();
                    com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices item = entry.getValue();
                    if (item == null || RealmObject.isManaged(item)) {
                        dictionary.put(key, item);
                    }
                    else {
                        dictionary.put(key, realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both paths meet here. A null dictionary returns after validation and leaves the stored
        // map as it was instead of clearing it.
        proxyState.getRealm$realm().checkIfValid();
        OsMap osMap = proxyState.getRow$realm().getModelMap(columnInfo.choicesColKey);
        if (dictionary == null) {
            return;
        }
        // Clearing first gives replace semantics: a stored map {"a", "b"} set to {"b"} ends up
        // holding only "b".
        osMap.clear();
        for (Map.Entry<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> entry: dictionary.entrySet()) {
            String key = entry.getKey();
            com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices value = entry.getValue();
            if (value != null) {
                // Only the object key of the value's row is stored as the link, so the value has
                // to be a managed proxy. checkValidObject runs before the cast that assumes this.
                proxyState.checkValidObject(value);
                osMap.putRow(key, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            } else {
                // A null value keeps its key with a null link instead of dropping the entry.
                osMap.put(key, null);
            }
        }
    }

    /**
     * The map is opened as STRING_TO_INTEGER_MAP, matching the type declared for customizations in
     * createExpectedObjectSchemaInfo, and the wrapper is cached like choices.
     */
    @Override
    public RealmDictionary<Integer> realmGet$customizations() {
        proxyState.getRealm$realm().checkIfValid();
        if (customizationsRealmDictionary != null) {
            return customizationsRealmDictionary;
        }
        OsMap osMap = proxyState.getRow$realm().getValueMap(columnInfo.customizationsColKey, RealmFieldType.STRING_TO_INTEGER_MAP);
        customizationsRealmDictionary = new RealmDictionary<Integer>(proxyState.getRealm$realm(), osMap, Integer.class);
        return customizationsRealmDictionary;
    }

    /**
     * Unlike realmSet$choices, no copy step is needed because the values are plain Integers.
     * During construction the setter only honours acceptDefaultValue and the excluded-field list.
     */
    @Override
    public void realmSet$customizations(RealmDictionary<Integer> dictionary) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("customizations")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsMap osMap = proxyState.getRow$realm().getValueMap(columnInfo.customizationsColKey, RealmFieldType.STRING_TO_INTEGER_MAP);
        // A null dictionary leaves the stored map untouched, as in realmSet$choices.
        if (dictionary == null) {
            return;
        }
        // Cleared before refilling, so the result holds exactly the given entries, including keys
        // that map to null.
        osMap.clear();
        for (Map.Entry<String, Integer> entry: dictionary.entrySet()) {
            String key = entry.getKey();
            Integer value = entry.getValue();
            osMap.put(key, (Integer) value);
        }
    }

    /**
     * name is a nullable string column; a null cell comes back as null.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Same two-path scheme as realmSet$ID, with null clearing the string cell.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    /**
     * quantity is stored as a long and narrowed back with an int cast. Values written through
     * realmSet$quantity come from an Integer, so they round-trip exactly.
     */
    @Override
    public Integer realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.quantityColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.quantityColKey);
    }

    /**
     * Same two-path scheme as realmSet$ID; the Integer is widened to long for storage.
     */
    @Override
    public void realmSet$quantity(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.quantityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.quantityColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.quantityColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.quantityColKey, value);
        }
    }

    /**
     * An empty link gives null. Otherwise the linked object key is turned into an
     * OrderRequestReference proxy through the Realm, with default values not accepted and no
     * fields excluded.
     */
    @Override
    public OrderRequestReference realmGet$reference() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.referenceColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(OrderRequestReference.class, proxyState.getRow$realm().getLink(columnInfo.referenceColKey), false, Collections.<String>emptyList());
    }

    /**
     * The Realm is cast up front because the construction path may need copyToRealm to bring an
     * unmanaged reference into the database.
     */
    @Override
    public void realmSet$reference(OrderRequestReference value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the reference is written only when "reference" is not excluded.
            // An unmanaged value is first copied in with copyToRealm, whereas realmSet$choices
            // uses copyToRealmOrUpdate for its values.
            if (!proxyState.getExcludeFields$realm().contains("reference")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    // A null reference clears the link instead of pointing at a row.
                    row.nullifyLink(columnInfo.referenceColKey);
                } else {
                    // The stored link is the value's object key, so the value is checked before
                    // the cast to RealmObjectProxy.
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.referenceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        // Outside construction no copy is made, so the value has to be a managed object already;
        // it is checked before its key is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.referenceColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.referenceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * uniqueItemID is a nullable string column read directly from the row.
     */
    @Override
    public String realmGet$uniqueItemID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uniqueItemIDColKey);
    }

    /**
     * Same two-path scheme as realmSet$name, targeting the uniqueItemID column.
     */
    @Override
    public void realmSet$uniqueItemID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uniqueItemIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.uniqueItemIDColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uniqueItemIDColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.uniqueItemIDColKey, value);
        }
    }

    /**
     * Declares the schema this class expects: class "OrderRequestCartItem", nine persisted
     * properties and no computed ones. The first argument of each property is left empty where the
     * stored name equals the field name and is set only where they differ, as for _createdOn
     * stored as createdOn.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OrderRequestCartItem", false, 9, 0);
        // The last flag marks a column required. Only _createdOn and _maxAge set it, which is why
        // their accessors use primitives and never handle null.
        builder.addPersistedProperty("_createdOn", "createdOn", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("_maxAge", "maxAge", RealmFieldType.INTEGER, false, false, true);
        // reference is a single link to the OrderRequestReference table.
        builder.addPersistedLinkProperty("", "reference", RealmFieldType.OBJECT, "OrderRequestReference");
        builder.addPersistedProperty("", "quantity", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("ID", "id", RealmFieldType.INTEGER, false, false, false);

        // customizations maps strings to integers, and choices maps strings to links into the
        // OrderRequestCartChoices table.
        builder.addPersistedMapProperty("", "customizations", RealmFieldType.STRING_TO_INTEGER_MAP, false);
        builder.addPersistedLinkProperty("", "choices", RealmFieldType.STRING_TO_LINK_MAP, "OrderRequestCartChoices");

        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("uniqueItemID", "uniqueItemId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Every caller gets the same instance built at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds new column info by resolving keys against the given schema.
     */
    public static OrderRequestCartItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderRequestCartItemColumnInfo(schemaInfo);
    }

    /**
     * The name returned here matches the schema class name and the ClassNameHelper constant.
     */
    public static String getSimpleClassName() {
        return "OrderRequestCartItem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OrderRequestCartItem";
    }

    /**
     * Throws UnsupportedOperationException for any input, including the update case, because the
     * model holds dictionary properties; no row is created.
     */
    @SuppressWarnings("cast")
    public static OrderRequestCartItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        throw new UnsupportedOperationException("Creation of RealmModels from JSON containing RealmDictionary properties is not supported yet.");
    }

    /**
     * The streaming variant throws the same UnsupportedOperationException without reading from the
     * reader.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static OrderRequestCartItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        throw new UnsupportedOperationException("Creation of RealmModels from JSON containing RealmDictionary properties is not supported yet.");
    }

    /**
     * A live proxy already stored in a Realm at the same path is returned as is. A proxy belonging
     * to a Realm on another thread is rejected. Anything else, frozen proxies included, is
     * resolved through the cache or copied.
     */
    @SuppressWarnings("cast")
    public static OrderRequestCartItem copyOrUpdate(Realm realm, OrderRequestCartItemColumnInfo columnInfo, OrderRequestCartItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)cachedRealmObject).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but a different thread still throws.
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
        // The cache maps each source object to its managed copy within this copy operation, so an
        // object reached twice, for example through a shared reference, maps to a single row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderRequestCartItem) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds the row in three steps: scalar and integer-dictionary values go into one builder, the
     * row is created and cached, and only then are the reference and the choices links resolved.
     */
    public static OrderRequestCartItem copy(Realm realm, OrderRequestCartItemColumnInfo columnInfo, OrderRequestCartItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderRequestCartItem) cachedRealmObject;
        }

        Table table = realm.getTable(OrderRequestCartItem.class);
        // The builder collects values and writes them all when createNewObject runs; flags are
        // passed through to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo._createdOnColKey, newObject.realmGet$_createdOn());
        builder.addInteger(columnInfo._maxAgeColKey, newObject.realmGet$_maxAge());
        // quantity and ID may be null and are handed to the builder as boxed values.
        builder.addInteger(columnInfo.quantityColKey, newObject.realmGet$quantity());
        builder.addInteger(columnInfo.IDColKey, newObject.realmGet$ID());

        // customizations can be written with the scalar fields because its values are integers
        // with no links to resolve.
        builder.addIntegerValueDictionary(columnInfo.customizationsColKey, newObject.realmGet$customizations());

        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
        builder.addString(columnInfo.uniqueItemIDColKey, newObject.realmGet$uniqueItemID());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, this entry makes copy and copyOrUpdate return
        // realmObjectCopy when the same source turns up again.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        OrderRequestReference referenceObj = newObject.realmGet$reference();
        // The copy has finished construction, so realmSet$reference takes the row path, which
        // needs a managed value. That is why the reference is first taken from the cache or copied
        // with the OrderRequestReference proxy's copyOrUpdate.
        if (referenceObj == null) {
            realmObjectCopy.realmSet$reference(null);
        } else {
            OrderRequestReference cachereference = (OrderRequestReference) cache.get(referenceObj);
            if (cachereference != null) {
                realmObjectCopy.realmSet$reference(cachereference);
            } else {
                // The referenced class's column info is fetched from the schema and cast to its
                // own type, and update, cache and flags are passed through so nested copies share
                // the same identity cache.
                realmObjectCopy.realmSet$reference(com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.copyOrUpdate(realm, (com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.OrderRequestReferenceColumnInfo) realm.getSchema().getColumnInfo(OrderRequestReference.class), referenceObj, update, cache, flags));
            }
        }
        // A null source map leaves the new row's choices as they are. Otherwise the target map is
        // cleared and every entry is resolved from the cache, kept as null, or copied through the
        // OrderRequestCartChoices proxy's copyOrUpdate.
        RealmMap<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> choiceslist = newObject.realmGet$choices();
        if (choiceslist != null) {
            RealmMap<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> choicesRealmList = realmObjectCopy.realmGet$choices();
            choicesRealmList.clear();
            for (Map.Entry<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> entry : choiceslist.entrySet()) {
                String key = entry.getKey();
                com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices choicesItem = entry.getValue();
                com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices cachechoices = (com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices) cache.get(choicesItem);
                // A cached managed copy is reused, so two keys pointing at the same source object
                // link to one row.
                if (cachechoices != null) {
                    choicesRealmList.put(key, cachechoices);
                } else {
                    if (choicesItem == null) {
                        choicesRealmList.put(key, null);
                    } else {
                        choicesRealmList.put(key, com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartChoicesRealmProxy.copyOrUpdate(realm, (com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartChoicesRealmProxy.OrderRequestCartChoicesColumnInfo) realm.getSchema().getColumnInfo(com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices.class), choicesItem, update, cache, flags));
                    }
                }
            }
        }

        return realmObjectCopy;
    }
    /**
     * Writes one object with native table calls and returns its object key, without building a
     * proxy for the new row. A live proxy already stored at the same path returns its existing key
     * and writes nothing.
     */
    public static long insert(Realm realm, OrderRequestCartItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrderRequestCartItem.class);
        long tableNativePtr = table.getNativePtr();
        final OrderRequestCartItemColumnInfo columnInfo = (OrderRequestCartItemColumnInfo) realm.getSchema().getColumnInfo(OrderRequestCartItem.class);
        long objKey = OsObject.createRow(table);
        // The new key is cached before any field is written, so a reference cycle that leads back
        // to this object reuses the key instead of inserting again.
        cache.put(object, objKey);
        // The required integers are always written. The nullable fields below are written only
        // when non-null, otherwise the new row keeps its initial cell. The trailing false is the
        // flag that the construction-path setters pass as true.
        Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);
        OrderRequestReference referenceObj = object.realmGet$reference();
        // A reference not yet in the cache is inserted recursively through the
        // OrderRequestReference proxy's insert, and the returned key becomes the link.
        if (referenceObj != null) {
            Long cacheoneToOneInsertIndex = cache.get(referenceObj);
            if (cacheoneToOneInsertIndex == null) {
                cacheoneToOneInsertIndex = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.insert(realm, referenceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.referenceColKey, objKey, cacheoneToOneInsertIndex, false);
        }
        Number quantity = object.realmGet$quantity();
        if (quantity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.quantityColKey, objKey, quantity.longValue(), false);
        }
        Number iD = object.realmGet$ID();
        if (iD != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.IDColKey, objKey, iD.longValue(), false);
        }

        RealmMap<String, Integer> customizationsMap = object.realmGet$customizations();
        if (customizationsMap != null) {
            // The map is opened on an unchecked row for the key just created, and entries are only
            // added; nothing is cleared because the row was made above.
            OsMap customizationsOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.customizationsColKey);
            for (Map.Entry<String, Integer> entry : customizationsMap.entrySet()) {
                String key = entry.getKey();
                Integer value = entry.getValue();
                customizationsOsMap.put((String) key, value);
            }
        }

        RealmMap<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> choicesMap = object.realmGet$choices();
        if (choicesMap != null) {
            OsMap choicesOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.choicesColKey);
            for (Map.Entry<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> entry : choicesMap.entrySet()) {
                String key = entry.getKey();
                com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices value = entry.getValue();
                // Null choice values stay as keys with null; other values are looked up in the
                // cache or inserted recursively, and their key is stored with putRow.
                if (value == null) {
                    choicesOsMap.put((String) key, null);
                } else {
                    Long cacheItemIndexvalue = cache.get(value);
                    if (cacheItemIndexvalue == null) {
                        cacheItemIndexvalue = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartChoicesRealmProxy.insert(realm, value, cache);
                    }
                    choicesOsMap.putRow((String) key, cacheItemIndexvalue);
                }
            }
        }

        // Both strings are set only when non-null, matching the scalar handling above.
        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, name, false);
        }
        String uniqueItemID = object.realmGet$uniqueItemID();
        if (uniqueItemID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueItemIDColKey, objKey, uniqueItemID, false);
        }
        return objKey;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole iterator, then inserts
     * each object with the same steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OrderRequestCartItem.class);
        long tableNativePtr = table.getNativePtr();
        OrderRequestCartItemColumnInfo columnInfo = (OrderRequestCartItemColumnInfo) realm.getSchema().getColumnInfo(OrderRequestCartItem.class);
        OrderRequestCartItem object = null;
        while (objects.hasNext()) {
            object = (OrderRequestCartItem) objects.next();
            // Objects already in the cache are skipped, whether they repeat in the iterator or
            // were inserted earlier as references of another object.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                // A live proxy already stored at this path is recorded with its existing key and
                // skipped, so later references to it link to that row.
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // The key is cached before fields are written, so cycles back to this object resolve
            // to this row.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);
            OrderRequestReference referenceObj = object.realmGet$reference();
            if (referenceObj != null) {
                Long cacheoneToOneInsertIndex = cache.get(referenceObj);
                if (cacheoneToOneInsertIndex == null) {
                    cacheoneToOneInsertIndex = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.insert(realm, referenceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.referenceColKey, objKey, cacheoneToOneInsertIndex, false);
            }
            Number quantity = object.realmGet$quantity();
            if (quantity != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.quantityColKey, objKey, quantity.longValue(), false);
            }
            Number iD = object.realmGet$ID();
            if (iD != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.IDColKey, objKey, iD.longValue(), false);
            }

            RealmMap<String, Integer> customizationsMap = object.realmGet$customizations();
            if (customizationsMap != null) {
                OsMap customizationsOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.customizationsColKey);
                for (Map.Entry<String, Integer> entry : customizationsMap.entrySet()) {
                    String key = entry.getKey();
                    Integer value = entry.getValue();
                    customizationsOsMap.put((String) key, value);
                }
            }

            RealmMap<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> choicesMap = object.realmGet$choices();
            if (choicesMap != null) {
                OsMap choicesOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.choicesColKey);
                for (Map.Entry<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> entry : choicesMap.entrySet()) {
                    String key = entry.getKey();
                    com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices value = entry.getValue();
                    if (value == null) {
                        choicesOsMap.put((String) key, null);
                    } else {
                        Long cacheItemIndexvalue = cache.get(value);
                        if (cacheItemIndexvalue == null) {
                            cacheItemIndexvalue = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartChoicesRealmProxy.insert(realm, value, cache);
                        }
                        choicesOsMap.putRow((String) key, cacheItemIndexvalue);
                    }
                }
            }

            String name = object.realmGet$name();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, name, false);
            }
            String uniqueItemID = object.realmGet$uniqueItemID();
            if (uniqueItemID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uniqueItemIDColKey, objKey, uniqueItemID, false);
            }
        }
    }

    /**
     * Follows the same flow as insert, but nested objects go through insertOrUpdate of their
     * proxies, and every nullable field and the reference is written explicitly, with null stored
     * as a null cell or an empty link instead of being left as it was. The row itself comes from
     * OsObject.createRow.
     */
    public static long insertOrUpdate(Realm realm, OrderRequestCartItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrderRequestCartItem.class);
        long tableNativePtr = table.getNativePtr();
        final OrderRequestCartItemColumnInfo columnInfo = (OrderRequestCartItemColumnInfo) realm.getSchema().getColumnInfo(OrderRequestCartItem.class);
        long objKey = OsObject.createRow(table);
        // As in insert, the key is cached before any nested call so that cycles reuse it.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);
        OrderRequestReference referenceObj = object.realmGet$reference();
        if (referenceObj != null) {
            Long cacheoneToOneInsertIndex = cache.get(referenceObj);
            if (cacheoneToOneInsertIndex == null) {
                cacheoneToOneInsertIndex = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.insertOrUpdate(realm, referenceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.referenceColKey, objKey, cacheoneToOneInsertIndex, false);
        } else {
            // A null reference clears the link explicitly; insert simply skipped this case.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.referenceColKey, objKey);
        }
        Number quantity = object.realmGet$quantity();
        if (quantity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.quantityColKey, objKey, quantity.longValue(), false);
        } else {
            // A null quantity is written as a null cell instead of being skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityColKey, objKey, false);
        }
        Number iD = object.realmGet$ID();
        if (iD != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.IDColKey, objKey, iD.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IDColKey, objKey, false);
        }

        // Maps are handled as in insert: the entries are added to the map of the just-created row
        // without a clear.
        RealmMap<String, Integer> customizationsMap = object.realmGet$customizations();
        if (customizationsMap != null) {
            OsMap customizationsOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.customizationsColKey);
            for (Map.Entry<String, Integer> entry : customizationsMap.entrySet()) {
                String key = entry.getKey();
                Integer value = entry.getValue();
                customizationsOsMap.put((String) key, value);
            }
        }

        RealmMap<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> choicesMap = object.realmGet$choices();
        if (choicesMap != null) {
            OsMap choicesOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.choicesColKey);
            for (Map.Entry<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> entry : choicesMap.entrySet()) {
                String key = entry.getKey();
                com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices value = entry.getValue();
                if (value == null) {
                    choicesOsMap.put((String) key, null);
                } else {
                    // Cached keys are reused; otherwise the choice value goes through
                    // insertOrUpdate, which gives it the same null-writing rules.
                    Long cacheItemIndexvalue = cache.get(value);
                    if (cacheItemIndexvalue == null) {
                        cacheItemIndexvalue = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartChoicesRealmProxy.insertOrUpdate(realm, value, cache);
                    }
                    choicesOsMap.putRow((String) key, cacheItemIndexvalue);
                }
            }
        }

        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, name, false);
        } else {
            // Null strings are written as null cells, matching the explicit handling of the other
            // nullable fields.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String uniqueItemID = object.realmGet$uniqueItemID();
        if (uniqueItemID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueItemIDColKey, objKey, uniqueItemID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uniqueItemIDColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: shared table lookups once, then per object the cache and
     * same-path skips of the batch insert followed by the explicit null writes of the single
     * insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OrderRequestCartItem.class);
        long tableNativePtr = table.getNativePtr();
        OrderRequestCartItemColumnInfo columnInfo = (OrderRequestCartItemColumnInfo) realm.getSchema().getColumnInfo(OrderRequestCartItem.class);
        OrderRequestCartItem object = null;
        while (objects.hasNext()) {
            object = (OrderRequestCartItem) objects.next();
            // Duplicates, and objects already reached as references, are skipped because the cache
            // already holds their key.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Caching the new key right away lets later objects in the iterator, and references
            // inside this object, link to it.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);
            OrderRequestReference referenceObj = object.realmGet$reference();
            if (referenceObj != null) {
                Long cacheoneToOneInsertIndex = cache.get(referenceObj);
                if (cacheoneToOneInsertIndex == null) {
                    cacheoneToOneInsertIndex = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.insertOrUpdate(realm, referenceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.referenceColKey, objKey, cacheoneToOneInsertIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.referenceColKey, objKey);
            }
            Number quantity = object.realmGet$quantity();
            if (quantity != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.quantityColKey, objKey, quantity.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.quantityColKey, objKey, false);
            }
            Number iD = object.realmGet$ID();
            if (iD != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.IDColKey, objKey, iD.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.IDColKey, objKey, false);
            }

            RealmMap<String, Integer> customizationsMap = object.realmGet$customizations();
            if (customizationsMap != null) {
                OsMap customizationsOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.customizationsColKey);
                for (Map.Entry<String, Integer> entry : customizationsMap.entrySet()) {
                    String key = entry.getKey();
                    Integer value = entry.getValue();
                    customizationsOsMap.put((String) key, value);
                }
            }

            RealmMap<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> choicesMap = object.realmGet$choices();
            if (choicesMap != null) {
                OsMap choicesOsMap = new OsMap(table.getUncheckedRow(objKey), columnInfo.choicesColKey);
                for (Map.Entry<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> entry : choicesMap.entrySet()) {
                    String key = entry.getKey();
                    com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices value = entry.getValue();
                    if (value == null) {
                        choicesOsMap.put((String) key, null);
                    } else {
                        Long cacheItemIndexvalue = cache.get(value);
                        if (cacheItemIndexvalue == null) {
                            cacheItemIndexvalue = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartChoicesRealmProxy.insertOrUpdate(realm, value, cache);
                        }
                        choicesOsMap.putRow((String) key, cacheItemIndexvalue);
                    }
                }
            }

            String name = object.realmGet$name();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            String uniqueItemID = object.realmGet$uniqueItemID();
            if (uniqueItemID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uniqueItemIDColKey, objKey, uniqueItemID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uniqueItemIDColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged OrderRequestCartItem from a managed one, following links only down to
     * maxDepth. The cache maps each managed object to CacheData holding the copy and the
     * shallowest depth it was filled at, so shared objects come back as one copy.
     */
    public static OrderRequestCartItem createDetachedCopy(OrderRequestCartItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Both a depth past the limit and a null input give null, which is how references beyond
        // maxDepth become null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrderRequestCartItem unmanagedObject;
        // The first visit creates the copy and caches it before the fields are filled, so a cycle
        // back to this object returns the copy in progress.
        if (cachedObject == null) {
            unmanagedObject = new OrderRequestCartItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth, the cached copy is returned as it
                // is. Reached at a smaller depth, the same instance is refilled with more nested
                // data. Example: with maxDepth 2, an object first met at depth 2 has null choices;
                // met again at depth 1, it is refilled with choices detached at depth 2.
                return (OrderRequestCartItem) cachedObject.object;
            }
            unmanagedObject = (OrderRequestCartItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$_createdOn(realmObject.realmGet$_createdOn());
        unmanagedObject.realmSet$_maxAge(realmObject.realmGet$_maxAge());
        // The reference is detached one level deeper. At currentDepth == maxDepth the nested call
        // receives a depth past the limit and returns null, so the copy's reference becomes null.
        unmanagedObject.realmSet$reference(com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestReferenceRealmProxy.createDetachedCopy(realmObject.realmGet$reference(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$quantity(realmObject.realmGet$quantity());
        unmanagedObject.realmSet$ID(realmObject.realmGet$ID());

        //customization
        unmanagedObject.realmSet$customizations(new RealmDictionary<Integer>());
        // The dictionary set just above is read back and filled, and customizations are copied in
        // full at every depth because their values are integers, not objects.
        RealmMap<String, Integer> unmanagedCustomizationsList = unmanagedObject.realmGet$customizations();
        RealmMap<String, Integer> managedCustomizationsList = realmObject.realmGet$customizations();
        for (Map.Entry<String, Integer> entry : managedCustomizationsList.entrySet()) {
            unmanagedCustomizationsList.put(entry.getKey(), entry.getValue());
        }

        // End of object hierarchy check
        if (currentDepth == maxDepth) {
            // At the depth limit choices is set to null, not to an empty dictionary.
            unmanagedObject.realmSet$choices(null);
        } else {
            RealmDictionary<com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> unmanagedChoicesList = new RealmDictionary<com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices>();
            // The new dictionary is attached before it is filled, and each choice is detached at
            // currentDepth + 1 through the OrderRequestCartChoices proxy, sharing the same cache.
            unmanagedObject.realmSet$choices(unmanagedChoicesList);
            RealmMap<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> managedChoicesList = realmObject.realmGet$choices();
            for (Map.Entry<String, com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices> entry : managedChoicesList.entrySet()) {
                unmanagedChoicesList.put(entry.getKey(), com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartChoicesRealmProxy.createDetachedCopy(entry.getValue(), currentDepth + 1, maxDepth, cache));
            }
        }
        // The scalar strings are copied last, after the nested structures.
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$uniqueItemID(realmObject.realmGet$uniqueItemID());

        return unmanagedObject;
    }

    /**
     * Creates a proxy bound to the given row. It puts the Realm, the row, this class's column
     * info, acceptDefaultValue false and an empty excluded-field list into the thread-local
     * context, constructs the proxy while they are set, and then clears them.
     */
    public static com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // With acceptDefaultValue false, any setter called during construction returns without
        // writing, so field defaults cannot overwrite data already stored in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OrderRequestCartItem.class), false, Collections.<String>emptyList());
        com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartItemRealmProxy obj = new com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartItemRealmProxy();
        // Clearing right after construction keeps this row from being picked up by another object
        // constructed later on the same thread.
        objectContext.clear();
        return obj;
    }
}
