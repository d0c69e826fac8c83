/*
 * Maps the OrderRequestPromotionProductChoice model onto a Realm table with six columns: two
 * required longs, a nullable long, a nullable string, a string list and a long list. Each proxy
 * instance is bound to one row through ProxyState. newProxyInstance fills that state from a
 * thread-local object context before construction, and the realmGet$/realmSet$ overrides then read
 * and write the row through the column keys held in the nested ColumnInfo. Static helpers bring
 * data in from JSON objects, JSON streams or unmanaged models (copy, insert, insertOrUpdate) and
 * take it back out as detached unmanaged copies. Identity caches supplied by the caller keep a
 * source object that appears several times from being written more than once in a single call
 * chain.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestPromotionProductChoice;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * Subclass of the model whose overridden accessors send every field to a stored row instead of
 * Java fields. Managed instances are made by newProxyInstance, while the static helpers turn
 * unmanaged models into rows and rows back into unmanaged models.
 */
@SuppressWarnings("all")
public class com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestPromotionProductChoiceRealmProxy extends OrderRequestPromotionProductChoice
    implements RealmObjectProxy {

    /**
     * Holds the table column key for each of the six persisted fields. The keys are looked up by
     * name once per schema, so the accessors index the row directly on each call without resolving
     * names.
     */
    public static final class OrderRequestPromotionProductChoiceColumnInfo extends ColumnInfo {
        public long _createdOnColKey;
        public long _maxAgeColKey;
        public long IDColKey;
        public long modeColKey;
        public long adjustColKey;
        public long defaultsColKey;

        public OrderRequestPromotionProductChoiceColumnInfo(OsSchemaInfo schemaInfo) {
            // The base is sized for six columns, matching the six addColumnDetails calls below.
            // Adding a persisted field needs a new count, a new key field, a lookup here and a
            // line in copy.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrderRequestPromotionProductChoice");
            // Each call pairs the Java field name with its stored column name and returns that
            // column's key. For example, _createdOn is stored as createdOn and ID is stored as id.
            this._createdOnColKey = addColumnDetails("_createdOn", "createdOn", objectSchemaInfo);
            this._maxAgeColKey = addColumnDetails("_maxAge", "maxAge", objectSchemaInfo);
            this.IDColKey = addColumnDetails("ID", "id", objectSchemaInfo);
            this.modeColKey = addColumnDetails("mode", "mode", objectSchemaInfo);
            this.adjustColKey = addColumnDetails("adjust", "adjust", objectSchemaInfo);
            this.defaultsColKey = addColumnDetails("defaults", "defaults", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base handles the mutability flag, and the
         * six keys are then copied across field by field.
         */
        public OrderRequestPromotionProductChoiceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new OrderRequestPromotionProductChoiceColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrderRequestPromotionProductChoiceColumnInfo src = (OrderRequestPromotionProductChoiceColumnInfo) rawSrc;
            final OrderRequestPromotionProductChoiceColumnInfo dst = (OrderRequestPromotionProductChoiceColumnInfo) rawDst;
            dst._createdOnColKey = src._createdOnColKey;
            dst._maxAgeColKey = src._maxAgeColKey;
            dst.IDColKey = src.IDColKey;
            dst.modeColKey = src.modeColKey;
            dst.adjustColKey = src.adjustColKey;
            dst.defaultsColKey = src.defaultsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by every getExpectedObjectSchemaInfo
     * call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext binds this proxy,
     * so no accessor can run before that.
     */
    private OrderRequestPromotionProductChoiceColumnInfo columnInfo;
    private ProxyState<OrderRequestPromotionProductChoice> proxyState;
    /**
     * Lazily created wrappers over the stored lists. They are cached so repeated getter calls
     * return the same RealmList instance instead of wrapping the list again each time.
     */
    private RealmList<String> adjustRealmList;
    private RealmList<Long> defaultsRealmList;

    /**
     * proxyState must already be set when this runs, so realm$injectObjectContext has to have run
     * first with the context that newProxyInstance prepares. Marking construction finished
     * switches every setter from default-value mode to direct row writes.
     */
    public com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestPromotionProductChoiceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderRequestPromotionProductChoiceColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<OrderRequestPromotionProductChoice>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public long realmGet$_createdOn() {
        // Checks the realm before touching the row, so a read through an unusable realm throws
        // instead of returning stale data.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo._createdOnColKey);
    }

    @Override
    public void realmSet$_createdOn(long value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo._createdOnColKey, value);
            return;
        }

        // Construction-time path. With acceptDefaultValue false, as newProxyInstance sets it,
        // nothing is stored.
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo._createdOnColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public long realmGet$_maxAge() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo._maxAgeColKey);
    }

    @Override
    public void realmSet$_maxAge(long value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo._maxAgeColKey, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo._maxAgeColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public Long realmGet$ID() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.IDColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.IDColKey);
    }

    @Override
    public void realmSet$ID(Long value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.IDColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.IDColKey, value);
            }
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.IDColKey, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public String realmGet$mode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.modeColKey);
    }

    @Override
    public void realmSet$mode(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.modeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.modeColKey, value);
            }
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.modeColKey, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public RealmList<String> realmGet$adjust() {
        proxyState.getRealm$realm().checkIfValid();
        if (adjustRealmList != null) {
            return adjustRealmList;
        }
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.adjustColKey, RealmFieldType.STRING_LIST);
        adjustRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
        return adjustRealmList;
    }

    @Override
    public void realmSet$adjust(RealmList<String> value) {
        // During construction the value is ignored when defaults are not accepted, or when
        // "adjust" is in the exclude set. The exclude set holds the names that
        // createOrUpdateUsingJsonObject passes when the JSON supplies that list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("adjust")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.adjustColKey, RealmFieldType.STRING_LIST);
        // Clearing first is what turns the loop into a replacement. Without it, each assignment
        // would add to the entries already stored.
        osList.removeAll();
        if (value == null) {
            return;
        }
        Iterator<String> it;
        it = value.iterator();
        while (it.hasNext()) {
            String linkedObject = it.next();
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    @Override
    public RealmList<Long> realmGet$defaults() {
        proxyState.getRealm$realm().checkIfValid();
        if (defaultsRealmList != null) {
            return defaultsRealmList;
        }
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.defaultsColKey, RealmFieldType.INTEGER_LIST);
        defaultsRealmList = new RealmList<Long>(Long.class, osList, proxyState.getRealm$realm());
        return defaultsRealmList;
    }

    @Override
    public void realmSet$defaults(RealmList<Long> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("defaults")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.defaultsColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        Iterator<Long> it;
        it = value.iterator();
        while (it.hasNext()) {
            Long linkedObject = it.next();
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addLong(linkedObject);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the model's expected schema: not embedded, with room for six persisted
        // properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OrderRequestPromotionProductChoice", false, 6, 0);
        // The three trailing flags are primary key, indexed and required. _createdOn and _maxAge
        // are required, which matches their primitive long accessors and the JSON readers
        // rejecting null for them.
        builder.addPersistedProperty("_createdOn", "createdOn", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("_maxAge", "maxAge", RealmFieldType.INTEGER, false, false, true);
        // ID and mode are not required, so their cells may hold null. No property here is a
        // primary key or indexed.
        builder.addPersistedProperty("ID", "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "mode", RealmFieldType.STRING, false, false, false);
        // Value-list properties whose required flag is false, so their elements may be null. This
        // matches the addNull branches used when filling them.
        builder.addPersistedValueListProperty("", "adjust", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("", "defaults", RealmFieldType.INTEGER_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema by building a fresh ColumnInfo.
     */
    public static OrderRequestPromotionProductChoiceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderRequestPromotionProductChoiceColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "OrderRequestPromotionProductChoice";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OrderRequestPromotionProductChoice";
    }

    /**
     * Creates a new managed object first, then applies only the keys that are present in the JSON,
     * leaving absent fields as they were created. The JSON keys are the Java field names, for
     * example "ID" and not the stored "id".
     */
    public static OrderRequestPromotionProductChoice createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Lists named in the JSON are passed as excluded fields at creation, so construction-time
        // list values do not fill lists that the JSON will set.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("adjust")) {
            excludeFields.add("adjust");
        }
        if (json.has("defaults")) {
            excludeFields.add("defaults");
        }
        OrderRequestPromotionProductChoice obj = realm.createObjectInternal(OrderRequestPromotionProductChoice.class, true, excludeFields);

        if (json.has("_createdOn")) {
            // A JSON null for a required column is rejected with IllegalArgumentException. A
            // missing key is not an error.
            if (json.isNull("_createdOn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_createdOn' to null.");
            } else {
                obj.realmSet$_createdOn(json.getLong("_createdOn"));
            }
        }
        if (json.has("_maxAge")) {
            if (json.isNull("_maxAge")) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_maxAge' to null.");
            } else {
                obj.realmSet$_maxAge(json.getLong("_maxAge"));
            }
        }
        if (json.has("ID")) {
            // ID is nullable, so a JSON null clears the field instead of throwing.
            if (json.isNull("ID")) {
                obj.realmSet$ID(null);
            } else {
                obj.realmSet$ID(json.getLong("ID"));
            }
        }
        if (json.has("mode")) {
            if (json.isNull("mode")) {
                obj.realmSet$mode(null);
            } else {
                obj.realmSet$mode(json.getString("mode"));
            }
        }
        // Both lists are filled by ProxyUtils from the same JSON object, with the update flag
        // passed through.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$adjust(), json, "adjust", update);
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$defaults(), json, "defaults", update);
        return obj;
    }

    @TargetApi(11)
    public static OrderRequestPromotionProductChoice createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        OrderRequestPromotionProductChoice obj = new OrderRequestPromotionProductChoice();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_createdOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is left past this
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_createdOn' to null.");
                } else {
                    obj.realmSet$_createdOn(reader.nextLong());
                }
            } else if (name.equals("_maxAge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_maxAge' to null.");
                } else {
                    obj.realmSet$_maxAge(reader.nextLong());
                }
            } else if (name.equals("ID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$ID(null);
                } else {
                    obj.realmSet$ID(reader.nextLong());
                }
            } else if (name.equals("mode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mode(null);
                } else {
                    obj.realmSet$mode(reader.nextString());
                }
            } else if (name.equals("adjust")) {
                obj.realmSet$adjust(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("defaults")) {
                obj.realmSet$defaults(ProxyUtils.createRealmListWithJsonStream(Long.class, reader));
            } else {
                // Unrecognised names have their values skipped, so extra JSON fields do not break
                // parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The whole unmanaged object is written in one step once reader.endObject has closed the
        // JSON object.
        return realm.copyToRealm(obj);
    }

    /**
     * A live object already managed by a realm at the same path is returned as is, and one managed
     * on another thread is rejected. Frozen objects skip both checks and are copied. A source
     * already in the cache returns its earlier copy.
     */
    public static OrderRequestPromotionProductChoice copyOrUpdate(Realm realm, OrderRequestPromotionProductChoiceColumnInfo columnInfo, OrderRequestPromotionProductChoice object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Thread is checked before path, so a same-path object from another thread is
                // still rejected.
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
            return (OrderRequestPromotionProductChoice) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all six field values into an OsObjectBuilder, creates the row in one step and wraps
     * it in a new proxy. A source object found in the cache returns its existing copy, so no
     * second row is made for it.
     */
    public static OrderRequestPromotionProductChoice copy(Realm realm, OrderRequestPromotionProductChoiceColumnInfo columnInfo, OrderRequestPromotionProductChoice newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderRequestPromotionProductChoice) cachedRealmObject;
        }

        Table table = realm.getTable(OrderRequestPromotionProductChoice.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo._createdOnColKey, newObject.realmGet$_createdOn());
        builder.addInteger(columnInfo._maxAgeColKey, newObject.realmGet$_maxAge());
        builder.addInteger(columnInfo.IDColKey, newObject.realmGet$ID());
        builder.addString(columnInfo.modeColKey, newObject.realmGet$mode());
        builder.addStringList(columnInfo.adjustColKey, newObject.realmGet$adjust());
        builder.addLongList(columnInfo.defaultsColKey, newObject.realmGet$defaults());

        // Create the managed object and remember it in the cache
        com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestPromotionProductChoiceRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // The cache is keyed by source object, so later references to the same source within this
        // copy operation reuse this proxy.
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Writes the object into a new row through native setters and returns the row's object key. An
     * object already managed by a realm at the same path only returns its existing key, and no row
     * is created.
     */
    public static long insert(Realm realm, OrderRequestPromotionProductChoice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrderRequestPromotionProductChoice.class);
        long tableNativePtr = table.getNativePtr();
        OrderRequestPromotionProductChoiceColumnInfo columnInfo = (OrderRequestPromotionProductChoiceColumnInfo) realm.getSchema().getColumnInfo(OrderRequestPromotionProductChoice.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before any field is written, keyed by the source object.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);
        // A null ID or mode is not written, so the new row keeps whatever value the column was
        // created with.
        Number n = object.realmGet$ID();
        if (n != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.IDColKey, objKey, n.longValue(), false);
        }
        String realmGet$mode = object.realmGet$mode();
        if (realmGet$mode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modeColKey, objKey, realmGet$mode, false);
        }

        RealmList<String> adjustList = object.realmGet$adjust();
        // A null list adds nothing. Otherwise elements are appended in order, with null elements
        // stored as null entries.
        if (adjustList != null) {
            OsList adjustOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.adjustColKey);
            for (String adjustItem : adjustList) {
                if (adjustItem == null) {
                    adjustOsList.addNull();
                } else {
                    adjustOsList.addString(adjustItem);
                }
            }
        }

        RealmList<Long> defaultsList = object.realmGet$defaults();
        if (defaultsList != null) {
            OsList defaultsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.defaultsColKey);
            for (Long defaultsItem : defaultsList) {
                if (defaultsItem == null) {
                    defaultsOsList.addNull();
                } else {
                    defaultsOsList.addLong(defaultsItem.longValue());
                }
            }
        }
        return objKey;
    }

    /**
     * Batch form of insert that fetches the table and column info once for all objects. Objects
     * already in the cache are skipped, so an iterator yielding a, b, a creates two rows.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OrderRequestPromotionProductChoice.class);
        long tableNativePtr = table.getNativePtr();
        OrderRequestPromotionProductChoiceColumnInfo columnInfo = (OrderRequestPromotionProductChoiceColumnInfo) realm.getSchema().getColumnInfo(OrderRequestPromotionProductChoice.class);
        OrderRequestPromotionProductChoice object = null;
        while (objects.hasNext()) {
            object = (OrderRequestPromotionProductChoice) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed at the same path has its existing key recorded, so
                    // any later duplicate of it is skipped too.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);
            Number n = object.realmGet$ID();
            if (n != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.IDColKey, objKey, n.longValue(), false);
            }
            String realmGet$mode = object.realmGet$mode();
            if (realmGet$mode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modeColKey, objKey, realmGet$mode, false);
            }

            RealmList<String> adjustList = object.realmGet$adjust();
            if (adjustList != null) {
                OsList adjustOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.adjustColKey);
                for (String adjustItem : adjustList) {
                    if (adjustItem == null) {
                        adjustOsList.addNull();
                    } else {
                        adjustOsList.addString(adjustItem);
                    }
                }
            }

            RealmList<Long> defaultsList = object.realmGet$defaults();
            if (defaultsList != null) {
                OsList defaultsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.defaultsColKey);
                for (Long defaultsItem : defaultsList) {
                    if (defaultsItem == null) {
                        defaultsOsList.addNull();
                    } else {
                        defaultsOsList.addLong(defaultsItem.longValue());
                    }
                }
            }
        }
    }

    /**
     * Like insert, but every column is written explicitly: a null ID or mode is stored as null,
     * and both lists are cleared before filling, so a null model list ends empty. Unless the
     * object is already managed at the same path, each call creates a new row through createRow.
     */
    public static long insertOrUpdate(Realm realm, OrderRequestPromotionProductChoice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrderRequestPromotionProductChoice.class);
        long tableNativePtr = table.getNativePtr();
        OrderRequestPromotionProductChoiceColumnInfo columnInfo = (OrderRequestPromotionProductChoiceColumnInfo) realm.getSchema().getColumnInfo(OrderRequestPromotionProductChoice.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);
        Number n = object.realmGet$ID();
        if (n != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.IDColKey, objKey, n.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IDColKey, objKey, false);
        }
        String realmGet$mode = object.realmGet$mode();
        if (realmGet$mode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modeColKey, objKey, realmGet$mode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modeColKey, objKey, false);
        }

        // removeAll runs before the null check on the model list, so the stored list is emptied
        // even when the model's list is null.
        OsList adjustOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.adjustColKey);
        adjustOsList.removeAll();
        RealmList<String> adjustList = object.realmGet$adjust();
        if (adjustList != null) {
            for (String adjustItem : adjustList) {
                if (adjustItem == null) {
                    adjustOsList.addNull();
                } else {
                    adjustOsList.addString(adjustItem);
                }
            }
        }

        OsList defaultsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.defaultsColKey);
        defaultsOsList.removeAll();
        RealmList<Long> defaultsList = object.realmGet$defaults();
        if (defaultsList != null) {
            for (Long defaultsItem : defaultsList) {
                if (defaultsItem == null) {
                    defaultsOsList.addNull();
                } else {
                    defaultsOsList.addLong(defaultsItem.longValue());
                }
            }
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table and column-info lookup. Objects already in
     * the cache are skipped, and managed same-path objects record their existing key instead of
     * getting a new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OrderRequestPromotionProductChoice.class);
        long tableNativePtr = table.getNativePtr();
        OrderRequestPromotionProductChoiceColumnInfo columnInfo = (OrderRequestPromotionProductChoiceColumnInfo) realm.getSchema().getColumnInfo(OrderRequestPromotionProductChoice.class);
        OrderRequestPromotionProductChoice object = null;
        while (objects.hasNext()) {
            object = (OrderRequestPromotionProductChoice) objects.next();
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
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);
            Number n = object.realmGet$ID();
            if (n != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.IDColKey, objKey, n.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.IDColKey, objKey, false);
            }
            String realmGet$mode = object.realmGet$mode();
            if (realmGet$mode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modeColKey, objKey, realmGet$mode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.modeColKey, objKey, false);
            }

            OsList adjustOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.adjustColKey);
            adjustOsList.removeAll();
            RealmList<String> adjustList = object.realmGet$adjust();
            if (adjustList != null) {
                for (String adjustItem : adjustList) {
                    if (adjustItem == null) {
                        adjustOsList.addNull();
                    } else {
                        adjustOsList.addString(adjustItem);
                    }
                }
            }

            OsList defaultsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.defaultsColKey);
            defaultsOsList.removeAll();
            RealmList<Long> defaultsList = object.realmGet$defaults();
            if (defaultsList != null) {
                for (Long defaultsItem : defaultsList) {
                    if (defaultsItem == null) {
                        defaultsOsList.addNull();
                    } else {
                        defaultsOsList.addLong(defaultsItem.longValue());
                    }
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy of a managed object, or null past maxDepth or for null input. The
     * cache maps each source to its copy and the smallest depth at which that copy was filled.
     */
    public static OrderRequestPromotionProductChoice createDetachedCopy(OrderRequestPromotionProductChoice realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: currentDepth 1 with maxDepth 0 returns null, while currentDepth 0 with maxDepth
        // 0 still copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrderRequestPromotionProductChoice unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OrderRequestPromotionProductChoice();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OrderRequestPromotionProductChoice) cachedObject.object;
            }
            // The existing instance is refilled and minDepth is lowered. For example, a copy
            // cached at depth 2 and met again at depth 1 is refilled with minDepth set to 1; met
            // again at depth 3, it is returned unchanged.
            unmanagedObject = (OrderRequestPromotionProductChoice) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The cast requires realmObject to be a managed proxy; an unmanaged model here would throw
        // ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$_createdOn(realmObject.realmGet$_createdOn());
        unmanagedObject.realmSet$_maxAge(realmObject.realmGet$_maxAge());
        unmanagedObject.realmSet$ID(realmObject.realmGet$ID());
        unmanagedObject.realmSet$mode(realmObject.realmGet$mode());
        // Fresh unmanaged RealmLists receive the elements, so the detached copy holds its own
        // values and is not backed by the stored lists.
        unmanagedObject.realmSet$adjust(new RealmList<String>());
        unmanagedObject.realmGet$adjust().addAll(realmObject.realmGet$adjust());
        unmanagedObject.realmSet$defaults(new RealmList<Long>());
        unmanagedObject.realmGet$defaults().addAll(realmObject.realmGet$defaults());
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is set with
     * acceptDefaultValue false and no excluded fields, so setter calls made during construction
     * store nothing.
     */
    public static com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestPromotionProductChoiceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row,
            realm.getSchema().getColumnInfo(OrderRequestPromotionProductChoice.class),
            false, Collections.<String>emptyList());
        com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestPromotionProductChoiceRealmProxy obj = new com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestPromotionProductChoiceRealmProxy();
        // Clearing the context means a later construction on this thread cannot pick up this realm
        // and row by mistake.
        objectContext.clear();
        return obj;
    }
}
