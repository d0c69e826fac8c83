/*
 * Maps a Realm model of cached offer responses to a database table with six columns: two integers,
 * a required primary-key string urlHash, a required date, an optional string eTag and a list of
 * links to Offers rows. The nested ColumnInfo resolves column keys once per schema, and every
 * getter and setter goes through those keys and the row held in proxyState. Static methods bring
 * objects in from JSON objects, JSON streams and plain Java objects, either by building rows with
 * OsObjectBuilder or by writing native table cells directly. They also turn managed rows back into
 * plain objects to a chosen depth. Each of these paths hands the Offers list to the matching
 * Offers proxy method and threads an identity cache through it, so each source object is written
 * or copied only once per call.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ralnotra.androidsdk.order_2_0.network.mapper.RequestMapperOffers;
import com.ralnotra.androidsdk.order_2_0.network.model.Offers;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one row: reads and writes go straight to the row found through proxyState and
 * columnInfo, so every accessor needs realm$injectObjectContext to have run first.
 */
public class com_ralnotra_androidsdk_order_2_0_network_mapper_RequestMapperOffersRealmProxy extends RequestMapperOffers
    implements RealmObjectProxy {
/**
 * Column keys for one schema, resolved by name; copies are made when the schema is frozen or
 * handed to another Realm instance, so keys stay valid for that instance.
 */
public static final class RequestMapperOffersColumnInfo extends ColumnInfo {
    public long _createdOnColKey;
    public long _maxAgeColKey;
    public long urlHashColKey;
    public long _ttlColKey;
    public long eTagColKey;
    public long cachedResponseColKey;

    /**
     * Each addColumnDetails call maps the Java field name to the stored column name and returns
     * its key, so "_createdOn" is read from the column called "createdOn".
     */
    public RequestMapperOffersColumnInfo(OsSchemaInfo schemaInfo) {
        // Six is the column count, matching the six keys resolved below and the capacity given to
        // the schema builder.
        super(6);
        // The class name here must match the one in getExpectedObjectSchemaInfo and
        // getSimpleClassName, or the lookup finds no schema.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RequestMapperOffers");
        this._createdOnColKey = addColumnDetails("_createdOn", "createdOn", objectSchemaInfo);
        this._maxAgeColKey = addColumnDetails("_maxAge", "maxAge", objectSchemaInfo);
        this.urlHashColKey = addColumnDetails("urlHash", "urlHash", objectSchemaInfo);
        this._ttlColKey = addColumnDetails("_ttl", "ttl", objectSchemaInfo);
        this.eTagColKey = addColumnDetails("eTag", "eTag", objectSchemaInfo);
        this.cachedResponseColKey = addColumnDetails("cachedResponse", "cachedResponse", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean); the mutable flag decides whether the new info may
     * later be refreshed by copy(src, dst).
     */
    public RequestMapperOffersColumnInfo(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        copy(src, this);
    }

    @Override
    public final ColumnInfo copy(boolean mutable) {
        return new RequestMapperOffersColumnInfo(this, mutable);
    }

    /**
     * Both arguments must be this exact class, since the casts below throw ClassCastException for
     * any other ColumnInfo.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        final RequestMapperOffersColumnInfo src = (RequestMapperOffersColumnInfo) rawSrc;
        final RequestMapperOffersColumnInfo dst = (RequestMapperOffersColumnInfo) rawDst;
        dst._createdOnColKey = src._createdOnColKey;
        dst._maxAgeColKey = src._maxAgeColKey;
        dst.urlHashColKey = src.urlHashColKey;
        dst._ttlColKey = src._ttlColKey;
        dst.eTagColKey = src.eTagColKey;
        dst.cachedResponseColKey = src.cachedResponseColKey;
    }
}

/**
 * An empty public name marks a property whose Java name and stored name are the same.
 */
private static final String NO_ALIAS = "";
/**
 * Built once when the class loads and shared by every schema check for this model.
 */
private final static OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Capacity of six persisted and zero computed properties, which matches the six add calls
    // below; the false flag leaves the class as a normal top-level type.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RequestMapperOffers", false, 6, 0);
    // Arguments are public name, stored name, type, then primary-key, indexed and required flags;
    // the two integers and the date are required, so their setters reject null where nulls are
    // possible.
    builder.addPersistedProperty("_createdOn", "createdOn", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("_maxAge", "maxAge", RealmFieldType.INTEGER, false, false, true);
    // The only property flagged as primary key; realmSet$urlHash therefore refuses changes once
    // the row exists, and every lookup path below searches this column.
    builder.addPersistedProperty(NO_ALIAS, "urlHash", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("_ttl", "ttl", RealmFieldType.DATE, false, false, true);
    // eTag is the one string not flagged required, which is why its setters write a null cell
    // instead of throwing.
    builder.addPersistedProperty(NO_ALIAS, "eTag", RealmFieldType.STRING, false, false, false);
    // A list of links to the "Offers" table; the list lives in this row, while the linked Offers
    // rows are separate objects.
    builder.addPersistedLinkProperty(NO_ALIAS, "cachedResponse", RealmFieldType.LIST, "Offers");
    return builder.build();
}

public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
}

/**
 * Called once per schema by the Realm mediator; the result is what realm$injectObjectContext later
 * reads back through the object context.
 */
public static RequestMapperOffersColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RequestMapperOffersColumnInfo(schemaInfo);
}

/**
 * Holds the Realm, row, default-value flag and excluded fields; it stays null until
 * realm$injectObjectContext runs.
 */
private ProxyState<RequestMapperOffers> proxyState;
private RequestMapperOffersColumnInfo columnInfo;
/**
 * Lazily built wrapper around the native list, kept so repeated reads of cachedResponse return the
 * same RealmList instance.
 */
private RealmList<Offers> cachedResponseRealmList;

public com_ralnotra_androidsdk_order_2_0_network_mapper_RequestMapperOffersRealmProxy() {
    // proxyState is only assigned in realm$injectObjectContext, so that must already have run
    // here; after this line, setters write normally instead of taking the default-value path.
    proxyState.setConstructionFinished();
}

/**
 * Pulls the row and column info from the thread-local context that newProxyInstance and the
 * primary-key lookups set just before constructing a proxy.
 */
@Override
public void realm$injectObjectContext() {
    // Guards against a second call overwriting the state of a proxy that is already bound to a
    // row.
    if (this.proxyState != null) {
        return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (RequestMapperOffersColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // When false, setter calls made while the object is still under construction are dropped, so
    // field initializers in the model cannot overwrite the row's stored values.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
}

@Override
public long realmGet$_createdOn() {
    // checkIfValid throws if the Realm is closed or used from the wrong thread, before any native
    // read happens.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getLong(columnInfo._createdOnColKey);
}

@Override
public void realmSet$_createdOn(long value) {
    // Construction-time writes come from the model's field initializers; they are stored with the
    // default flag set to true, so the core treats them as defaults rather than explicit changes.
    if (proxyState.isUnderConstruction()) {
        // default value of the field was used and set initially.
        if (!proxyState.getAcceptDefaultValue$realm()) {
            // Default values are not wanted in this context, so the row keeps what it already
            // holds.
            return;
        }
        final Row row = proxyState.getRow$realm();
        row.getTable().setLong(columnInfo._createdOnColKey, row.getObjectKey(), value, true);
        return;
    }
    // Ordinary writes need an open Realm on the right thread; the core itself then rejects writes
    // made outside a transaction.
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo._createdOnColKey, value);
}

@Override
public long realmGet$_maxAge() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getLong(columnInfo._maxAgeColKey);
}

@Override
public void realmSet$_maxAge(long value) {
    if (proxyState.isUnderConstruction()) {
        // default value of the field was used and set initially.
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

@Override
public String realmGet$urlHash() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.urlHashColKey);
}

@Override
public void realmSet$urlHash(String value) {
    // During construction a primary-key write is ignored, since the row was already created with
    // its key.
    if (proxyState.isUnderConstruction()) {
        return;
    }
    // Primary keys cannot be changed after they are set.
    proxyState.getRealm$realm().checkIfValid();
    // After construction any write, even one repeating the same value, throws, because the primary
    // key identifies the row.
    throw new RealmException("Primary key field 'urlHash' cannot be changed after object was created.");
}

@Override
public Date realmGet$_ttl() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getDate(columnInfo._ttlColKey);
}

@Override
public void realmSet$_ttl(Date value) {
    if (proxyState.isUnderConstruction()) {
        // default value of the field was used and set initially.
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        final Row row = proxyState.getRow$realm();
        // _ttl is required in the schema, so null is rejected on both the construction path and
        // the normal path.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field '_ttl' to null.");
        }
        row.getTable().setDate(columnInfo._ttlColKey, row.getObjectKey(), value, true);
        return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field '_ttl' to null.");
    }
    proxyState.getRow$realm().setDate(columnInfo._ttlColKey, value);
}

@Override
public String realmGet$eTag() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.eTagColKey);
}

@Override
public void realmSet$eTag(String value) {
    if (proxyState.isUnderConstruction()) {
        // default value of the field was used and set initially.
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        // A null eTag becomes a null cell instead of an error, because the column is nullable.
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.eTagColKey, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.eTagColKey, row.getObjectKey(), value, true);
        return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.eTagColKey);
        return;
    }
    proxyState.getRow$realm().setString(columnInfo.eTagColKey, value);
}

@Override
@SuppressWarnings("cast")
public RealmList<Offers> realmGet$cachedResponse() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (cachedResponseRealmList != null) {
        return cachedResponseRealmList;
    } else {
        // getModelList gives the native list of links to Offers rows for this object.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.cachedResponseColKey);
        cachedResponseRealmList = new RealmList<Offers>(Offers.class, osList, proxyState.getRealm$realm());
        return cachedResponseRealmList;
    }
}

@Override
public void realmSet$cachedResponse(RealmList<Offers> value) {
    // During construction, an unmanaged list given as a default is first turned into managed
    // objects; the code then falls through to the shared list-writing step below.
    if (proxyState.isUnderConstruction()) {
        // default value of the field was used and set initially.
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        // Fields named in excludeFields are filled in later by the caller, for example from JSON,
        // so the default list must not be written here.
        if (proxyState.getExcludeFields$realm().contains("cachedResponse")) {
            return;
        }
        // Items that are null or already managed are kept as they are; each unmanaged item is
        // copied into the Realm so the list can hold its row key.
        if (value != null && !value.isManaged()) {
            final Realm realm = (Realm) proxyState.getRealm$realm();
            final RealmList<Offers> original = value;
            value = new RealmList<Offers>();
            for (Offers item : original) {
                if (item == null || RealmObject.isManaged(item)) {
                    value.add(item);
                } else {
                    value.add(realm.copyToRealm(item));
                }
            }
        }
    }

    // Every path below needs each element to be a managed proxy, because it reads the element's
    // row key through the proxy state.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.cachedResponseColKey);
    // A null value counts as zero elements; for example, null against a stored list of 2 takes the
    // branch that clears the list and then returns.
    final int objects = (value == null) ? 0 : value.size();
    final int current = (int)osList.size();
    // With equal sizes each slot is overwritten in place, so for 3 new items against 3 stored,
    // slots 0 to 2 get the new keys and no clear is needed, even when the source list is this same
    // stored list.
    if (objects == current && value != null) {
        // List may contain the same objects; update it
        for (int i = 0; i < objects; i++) {
            RealmModel linkedObject = value.get(i);
            // checkValidObject throws unless the element is a valid managed object from this same
            // Realm.
            proxyState.checkValidObject(linkedObject);
            osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    } else {
        // List contains different objects; delete everything and add all objects again
        osList.removeAll();
        // Unequal sizes, for example 2 new items against 3 stored, clear the list first and then
        // append every new key in order.
        if (value == null) {
            return;
        }
        for (int i = 0; i < objects; i++) {
            RealmModel linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }
}

@Override
@SuppressWarnings("cast")
public ProxyState<?> realmGet$proxyState() {
    return proxyState;
}

/**
 * With update true, an existing row that has the same urlHash is reused; otherwise a new row is
 * created with the key from the JSON. Then each field present in the JSON is applied, and absent
 * fields keep their current or default values.
 */
public static RequestMapperOffers createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(1);
    com_ralnotra_androidsdk_order_2_0_network_mapper_RequestMapperOffersRealmProxy obj = null;
    if (update) {
        Table table = realm.getTable(RequestMapperOffers.class);
        long pkColumnKey = ((RequestMapperOffersColumnInfo) realm.getSchema().getColumnInfo(RequestMapperOffers.class)).urlHashColKey;
        long rowIndex = Table.NO_MATCH;
        // A null or missing urlHash skips the search, so an update then falls through to creating
        // a new object.
        if (!json.isNull("urlHash")) {
            rowIndex = table.findFirstString(pkColumnKey, json.getString("urlHash"));
        }
        if (rowIndex != Table.NO_MATCH) {
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            try {
                // Defaults are turned off and no fields are excluded, so wrapping an existing row
                // never writes to it.
                objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RequestMapperOffers.class), false, Collections.<String> emptyList());
                obj = new com_ralnotra_androidsdk_order_2_0_network_mapper_RequestMapperOffersRealmProxy();
            } finally {
                // The context is thread-local and must be cleared even if construction throws, or
                // the next proxy built on this thread would pick up this row.
                objectContext.clear();
            }
        }
    }
    if (obj == null) {
        // Excluding cachedResponse keeps its default value out of the new row, because the list is
        // built from the JSON further down.
        if (json.has("cachedResponse")) {
            excludeFields.add("cachedResponse");
        }
        if (json.has("urlHash")) {
            // A present but null urlHash still creates an object, with a null primary key.
            if (json.isNull("urlHash")) {
                obj = (io.realm.com_ralnotra_androidsdk_order_2_0_network_mapper_RequestMapperOffersRealmProxy) realm.createObjectInternal(RequestMapperOffers.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_ralnotra_androidsdk_order_2_0_network_mapper_RequestMapperOffersRealmProxy) realm.createObjectInternal(RequestMapperOffers.class, json.getString("urlHash"), true, excludeFields);
            }
        } else {
            // Creating an object without a primary key is impossible, so a JSON object without
            // urlHash is rejected unless an update found a row first, which needs the key anyway.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'urlHash'.");
        }
    }

    // A JSON null for a required integer is an error instead of a silent zero.
    if (json.has("_createdOn")) {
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
    // A null _ttl reaches the setter, which throws because the column is required.
    if (json.has("_ttl")) {
        if (json.isNull("_ttl")) {
            obj.realmSet$_ttl(null);
        } else {
            // _ttl accepts either a string, parsed by JsonUtils.stringToDate, or a number taken as
            // milliseconds since the epoch; for example 1000 becomes one second after the epoch.
            Object timestamp = json.get("_ttl");
            if (timestamp instanceof String) {
                obj.realmSet$_ttl(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.realmSet$_ttl(new Date(json.getLong("_ttl")));
            }
        }
    }
    if (json.has("eTag")) {
        if (json.isNull("eTag")) {
            obj.realmSet$eTag(null);
        } else {
            obj.realmSet$eTag((String) json.getString("eTag"));
        }
    }
    // A non-null array replaces the whole list: it is cleared, then each element is created or
    // updated through the Offers proxy using the same update flag.
    if (json.has("cachedResponse")) {
        if (json.isNull("cachedResponse")) {
            obj.realmSet$cachedResponse(null);
        } else {
            // Clearing removes only the links; the previously linked Offers rows remain in their
            // table.
            obj.realmGet$cachedResponse().clear();
            JSONArray array = json.getJSONArray("cachedResponse");
            for (int i = 0; i < array.length(); i++) {
                Offers item = com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                obj.realmGet$cachedResponse().add(item);
            }
        }
    }
    return obj;
}

/**
 * Reads the stream into an unmanaged object and then inserts or updates it by primary key, so an
 * existing row with the same urlHash is always overwritten.
 */
@TargetApi(11)
@SuppressWarnings("cast")
public static RequestMapperOffers createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
    boolean foundPrimaryKey = false;
    // A plain model object, so the realmSet$ calls below go to the model class rather than to this
    // proxy's row writes.
    final RequestMapperOffers obj = new RequestMapperOffers();
    reader.beginObject();
    while (reader.hasNext()) {
        String name = reader.nextName();
        if (name.equals("_createdOn")) {
            // The null token is consumed before throwing, which leaves the reader at the next
            // name.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field '_createdOn' to null.");
            } else {
                obj.realmSet$_createdOn((long) reader.nextLong());
            }
        } else if (name.equals("_maxAge")) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field '_maxAge' to null.");
            } else {
                obj.realmSet$_maxAge((long) reader.nextLong());
            }
        } else if (name.equals("urlHash")) {
            // A null key still counts as found; only a missing urlHash name causes the error after
            // parsing.
            if (reader.peek() != JsonToken.NULL) {
                obj.realmSet$urlHash((String) reader.nextString());
            } else {
                reader.skipValue();
                obj.realmSet$urlHash(null);
            }
            foundPrimaryKey = true;
        } else if (name.equals("_ttl")) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                obj.realmSet$_ttl(null);
            } else if (reader.peek() == JsonToken.NUMBER) {
                // Numeric timestamps are milliseconds; a negative value such as -5 is read but
                // leaves _ttl untouched.
                long timestamp = reader.nextLong();
                if (timestamp > -1) {
                    obj.realmSet$_ttl(new Date(timestamp));
                }
            } else {
                obj.realmSet$_ttl(JsonUtils.stringToDate(reader.nextString()));
            }
        } else if (name.equals("eTag")) {
            if (reader.peek() != JsonToken.NULL) {
                obj.realmSet$eTag((String) reader.nextString());
            } else {
                reader.skipValue();
                obj.realmSet$eTag(null);
            }
        } else if (name.equals("cachedResponse")) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                obj.realmSet$cachedResponse(null);
            } else {
                // A fresh list is set first so each item read from the nested array can be
                // appended to it in stream order.
                obj.realmSet$cachedResponse(new RealmList<Offers>());
                reader.beginArray();
                while (reader.hasNext()) {
                    Offers item = com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmGet$cachedResponse().add(item);
                }
                reader.endArray();
            }
        } else {
            // Names this model does not know are skipped, with their whole value, nested or not.
            reader.skipValue();
        }
    }
    reader.endObject();
    // The check happens after the whole object is read, so the stream is already past the object
    // when this throws.
    if (!foundPrimaryKey) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'urlHash'.");
    }
    // Every field was read before this point, so the insert or update runs once on the complete
    // object, and the nested Offers are copied along with it.
    return realm.copyToRealmOrUpdate(obj);
}

/**
 * Returns a managed object for the given one: the same instance if it already lives in this Realm,
 * a cached result if this call already handled it, an existing row updated by primary key, or a
 * new copy.
 */
public static RequestMapperOffers copyOrUpdate(Realm realm, RequestMapperOffersColumnInfo columnInfo, RequestMapperOffers object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects are always copied, because they cannot be returned as live objects of this
    // Realm.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objectProxy = (RealmObjectProxy) object;
        if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            // Objects from a Realm open on another thread cannot be read here, so copying them is
            // refused.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object is already in this Realm, and nothing is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed results, so shared or cyclic references
    // inside one call resolve to a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
        return (RequestMapperOffers) cachedRealmObject;
    }

    com_ralnotra_androidsdk_order_2_0_network_mapper_RequestMapperOffersRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
        Table table = realm.getTable(RequestMapperOffers.class);
        long pkColumnKey = columnInfo.urlHashColKey;
        String value = object.realmGet$urlHash();
        // Looks up the row by urlHash; without a match, the update request turns into a plain
        // copy.
        long rowIndex = table.findFirstString(pkColumnKey, value);
        if (rowIndex == Table.NO_MATCH) {
            canUpdate = false;
        } else {
            try {
                objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                realmObject = new io.realm.com_ralnotra_androidsdk_order_2_0_network_mapper_RequestMapperOffersRealmProxy();
                // Caching before update runs lets nested references back to this source object
                // reuse this proxy.
                cache.put(object, realmObject);
            } finally {
                objectContext.clear();
            }
        }
    }
    // update writes onto the existing row; copy creates a new row and passes the original update
    // flag on to the nested Offers.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
}

/**
 * Creates a new row from a plain object; the caller must already have checked the primary key,
 * because the builder creates a row with whatever urlHash the object holds.
 */
public static RequestMapperOffers copy(Realm realm, RequestMapperOffersColumnInfo columnInfo, RequestMapperOffers newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A source object already copied in this call returns its earlier result instead of creating a
    // duplicate row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
        return (RequestMapperOffers) cachedRealmObject;
    }

    Table table = realm.getTable(RequestMapperOffers.class);
    // flags are passed to the builder, which uses them when deciding how to write each value.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo._createdOnColKey, newObject.realmGet$_createdOn());
    builder.addInteger(columnInfo._maxAgeColKey, newObject.realmGet$_maxAge());
    builder.addString(columnInfo.urlHashColKey, newObject.realmGet$urlHash());
    builder.addDate(columnInfo._ttlColKey, newObject.realmGet$_ttl());
    builder.addString(columnInfo.eTagColKey, newObject.realmGet$eTag());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    // The proxy is built with defaults turned off, so it does not write any initial values over
    // the fields just set.
    com_ralnotra_androidsdk_order_2_0_network_mapper_RequestMapperOffersRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // The cache entry must exist before the list is filled, so an Offers item that links back to
    // this object finds the new proxy instead of recursing without end.
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<Offers> cachedResponseList = newObject.realmGet$cachedResponse();
    // A null source list leaves the new row's list empty.
    if (cachedResponseList != null) {
        RealmList<Offers> cachedResponseRealmList = realmObjectCopy.realmGet$cachedResponse();
        cachedResponseRealmList.clear();
        for (int i = 0; i < cachedResponseList.size(); i++) {
            Offers cachedResponseItem = cachedResponseList.get(i);
            // Items already copied in this call are reused; any other item goes through the Offers
            // copyOrUpdate with the same update flag and cache.
            Offers cache_cachedResponse = (Offers) cache.get(cachedResponseItem);
            if (cache_cachedResponse != null) {
                cachedResponseRealmList.add(cache_cachedResponse);
            } else {
                cachedResponseRealmList.add(com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy.copyOrUpdate(realm, (com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy.OffersColumnInfo) realm.getSchema().getColumnInfo(Offers.class), cachedResponseItem, update, cache, flags));
            }
        }
    }

    // The returned proxy is the one stored in the cache, so later lookups in the same call get
    // this exact instance.
    return realmObjectCopy;
}

/**
 * Writes one object straight into the native table and returns its row key; it throws if a row
 * with the same urlHash already exists.
 */
public static long insert(Realm realm, RequestMapperOffers object, Map<RealmModel,Long> cache) {
    // An object already managed by this Realm is not written again; its existing row key is
    // returned as is.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(RequestMapperOffers.class);
    long tableNativePtr = table.getNativePtr();
    RequestMapperOffersColumnInfo columnInfo = (RequestMapperOffersColumnInfo) realm.getSchema().getColumnInfo(RequestMapperOffers.class);
    long pkColumnKey = columnInfo.urlHashColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.realmGet$urlHash();
    // A null key skips the search and goes straight to creating a row with a null primary key.
    if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
        // Plain insert never overwrites, so a key that is already present is an error.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The key is cached before the list is written, so Offers items that lead back here resolve to
    // this row.
    cache.put(object, rowIndex);
    // The final false writes these as explicit values, not defaults.
    Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, rowIndex, object.realmGet$_createdOn(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, rowIndex, object.realmGet$_maxAge(), false);
    Date realmGet$_ttl = object.realmGet$_ttl();
    // A null _ttl or eTag is simply not written, leaving whatever the newly created row already
    // holds.
    if (realmGet$_ttl != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo._ttlColKey, rowIndex, realmGet$_ttl.getTime(), false);
    }
    String realmGet$eTag = object.realmGet$eTag();
    if (realmGet$eTag != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.eTagColKey, rowIndex, realmGet$eTag, false);
    }

    // A null list writes nothing; otherwise each item's row key comes from the cache or from
    // inserting it through the Offers proxy, and the key is appended.
    RealmList<Offers> cachedResponseList = object.realmGet$cachedResponse();
    if (cachedResponseList != null) {
        OsList cachedResponseOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cachedResponseColKey);
        for (Offers cachedResponseItem : cachedResponseList) {
            Long cacheitemIndexcachedResponse = cache.get(cachedResponseItem);
            if (cacheitemIndexcachedResponse == null) {
                cacheitemIndexcachedResponse = com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy.insert(realm, cachedResponseItem, cache);
            }
            cachedResponseOsList.addRow(cacheitemIndexcachedResponse);
        }
    }

    return rowIndex;
}

/**
 * Bulk form of insert: each object in the iterator goes through the same steps, and the shared
 * cache carries row keys between objects so shared Offers items are inserted once.
 */
public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RequestMapperOffers.class);
    long tableNativePtr = table.getNativePtr();
    RequestMapperOffersColumnInfo columnInfo = (RequestMapperOffersColumnInfo) realm.getSchema().getColumnInfo(RequestMapperOffers.class);
    long pkColumnKey = columnInfo.urlHashColKey;
    RequestMapperOffers object = null;
    while (objects.hasNext()) {
        object = (RequestMapperOffers) objects.next();
        // An object met earlier in this batch, either as a top-level object or as a list item, is
        // not written again.
        if(cache.containsKey(object)) {
            continue;
        }
        // Objects already in this Realm are only recorded in the cache, so later links to them use
        // their existing row key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$urlHash();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Throws at the first duplicate key; rows written for earlier objects in the batch
            // stay in the transaction.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, rowIndex, object.realmGet$_createdOn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, rowIndex, object.realmGet$_maxAge(), false);
        Date realmGet$_ttl = object.realmGet$_ttl();
        if (realmGet$_ttl != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo._ttlColKey, rowIndex, realmGet$_ttl.getTime(), false);
        }
        String realmGet$eTag = object.realmGet$eTag();
        if (realmGet$eTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eTagColKey, rowIndex, realmGet$eTag, false);
        }

        // Only appends, since the row was just created and its list starts empty.
        RealmList<Offers> cachedResponseList = object.realmGet$cachedResponse();
        if (cachedResponseList != null) {
            OsList cachedResponseOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cachedResponseColKey);
            for (Offers cachedResponseItem : cachedResponseList) {
                Long cacheitemIndexcachedResponse = cache.get(cachedResponseItem);
                if (cacheitemIndexcachedResponse == null) {
                    cacheitemIndexcachedResponse = com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy.insert(realm, cachedResponseItem, cache);
                }
                cachedResponseOsList.addRow(cacheitemIndexcachedResponse);
            }
        }
    }
}

/**
 * Like insert, but an existing row with the same urlHash is overwritten instead of causing an
 * error; every field is written, so nulls clear values as well.
 */
public static long insertOrUpdate(Realm realm, RequestMapperOffers object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(RequestMapperOffers.class);
    long tableNativePtr = table.getNativePtr();
    RequestMapperOffersColumnInfo columnInfo = (RequestMapperOffersColumnInfo) realm.getSchema().getColumnInfo(RequestMapperOffers.class);
    long pkColumnKey = columnInfo.urlHashColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.realmGet$urlHash();
    if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
    }
    // With no match the row is created; with a match, rowIndex already points at the row to
    // overwrite.
    if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, rowIndex, object.realmGet$_createdOn(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, rowIndex, object.realmGet$_maxAge(), false);
    Date realmGet$_ttl = object.realmGet$_ttl();
    if (realmGet$_ttl != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo._ttlColKey, rowIndex, realmGet$_ttl.getTime(), false);
    } else {
        // Unlike insert, null values are written as null cells, so stale values on an existing row
        // are cleared.
        Table.nativeSetNull(tableNativePtr, columnInfo._ttlColKey, rowIndex, false);
    }
    String realmGet$eTag = object.realmGet$eTag();
    if (realmGet$eTag != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.eTagColKey, rowIndex, realmGet$eTag, false);
    } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.eTagColKey, rowIndex, false);
    }

    // The list is opened on the target row first, because its current length decides how it gets
    // rewritten.
    OsList cachedResponseOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cachedResponseColKey);
    RealmList<Offers> cachedResponseList = object.realmGet$cachedResponse();

    // For equal lengths, for example 2 new items against 2 stored, each slot is set in place;
    // clearing first could lose items when the source list is the stored list itself.
    if (cachedResponseList != null && cachedResponseList.size() == cachedResponseOsList.size()) {
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        int objects = cachedResponseList.size();
        for (int i = 0; i < objects; i++) {
            Offers cachedResponseItem = cachedResponseList.get(i);
            Long cacheItemIndexcachedResponse = cache.get(cachedResponseItem);
            if (cacheItemIndexcachedResponse == null) {
                // Each item is inserted or updated through the Offers proxy unless this call
                // already wrote it.
                cacheItemIndexcachedResponse = com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy.insertOrUpdate(realm, cachedResponseItem, cache);
            }
            cachedResponseOsList.setRow(i, cacheItemIndexcachedResponse);
        }
    } else {
        // Lengths differ, or the new list is null: the stored links are removed, and then the new
        // ones are appended if there are any.
        cachedResponseOsList.removeAll();
        if (cachedResponseList != null) {
            for (Offers cachedResponseItem : cachedResponseList) {
                Long cacheItemIndexcachedResponse = cache.get(cachedResponseItem);
                if (cacheItemIndexcachedResponse == null) {
                    cacheItemIndexcachedResponse = com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy.insertOrUpdate(realm, cachedResponseItem, cache);
                }
                cachedResponseOsList.addRow(cacheItemIndexcachedResponse);
            }
        }
    }

    return rowIndex;
}

/**
 * Bulk form of insertOrUpdate, one object at a time with a shared cache; objects already cached in
 * this call are skipped.
 */
public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RequestMapperOffers.class);
    long tableNativePtr = table.getNativePtr();
    RequestMapperOffersColumnInfo columnInfo = (RequestMapperOffersColumnInfo) realm.getSchema().getColumnInfo(RequestMapperOffers.class);
    long pkColumnKey = columnInfo.urlHashColKey;
    RequestMapperOffers object = null;
    while (objects.hasNext()) {
        object = (RequestMapperOffers) objects.next();
        if(cache.containsKey(object)) {
            continue;
        }
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$urlHash();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // No duplicate check here: an existing key means the row is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, rowIndex, object.realmGet$_createdOn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, rowIndex, object.realmGet$_maxAge(), false);
        Date realmGet$_ttl = object.realmGet$_ttl();
        if (realmGet$_ttl != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo._ttlColKey, rowIndex, realmGet$_ttl.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._ttlColKey, rowIndex, false);
        }
        String realmGet$eTag = object.realmGet$eTag();
        if (realmGet$eTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eTagColKey, rowIndex, realmGet$eTag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eTagColKey, rowIndex, false);
        }

        // The same rule as the single-object form: equal lengths are updated slot by slot, other
        // lengths are cleared and rebuilt.
        OsList cachedResponseOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cachedResponseColKey);
        RealmList<Offers> cachedResponseList = object.realmGet$cachedResponse();

        if (cachedResponseList != null && cachedResponseList.size() == cachedResponseOsList.size()) {
            int objectsSize = cachedResponseList.size();
            for (int i = 0; i < objectsSize; i++) {
                Offers cachedResponseItem = cachedResponseList.get(i);
                Long cacheItemIndexcachedResponse = cache.get(cachedResponseItem);
                if (cacheItemIndexcachedResponse == null) {
                    cacheItemIndexcachedResponse = com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy.insertOrUpdate(realm, cachedResponseItem, cache);
                }
                cachedResponseOsList.setRow(i, cacheItemIndexcachedResponse);
            }
        } else {
            cachedResponseOsList.removeAll();
            if (cachedResponseList != null) {
                for (Offers cachedResponseItem : cachedResponseList) {
                    Long cacheItemIndexcachedResponse = cache.get(cachedResponseItem);
                    if (cacheItemIndexcachedResponse == null) {
                        cacheItemIndexcachedResponse = com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy.insertOrUpdate(realm, cachedResponseItem, cache);
                    }
                    cachedResponseOsList.addRow(cacheItemIndexcachedResponse);
                }
            }
        }
    }
}

/**
 * Builds a plain copy of a managed object down to maxDepth levels of links; depth 0 is this
 * object, and its Offers list items are copied at depth 1.
 */
public static RequestMapperOffers createDetachedCopy(RequestMapperOffers realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Beyond the depth limit, or for null input, the caller gets null in place of a copy.
    if (currentDepth > maxDepth || realmObject == null) {
        return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RequestMapperOffers unmanagedObject;
    // The first visit creates the plain object and records the depth it was reached at.
    if (cachedObject == null) {
        unmanagedObject = new RequestMapperOffers();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
        // Reuse cached object or recreate it because it was encountered at a lower depth.
        if (currentDepth >= cachedObject.minDepth) {
            // Reached again at the same depth or deeper, the earlier copy already goes at least as
            // far, so it is reused as is.
            return (RequestMapperOffers) cachedObject.object;
        }
        // Reached at a shallower depth than before, the same instance is filled in again with more
        // depth, and minDepth records the new level; for example, first seen at 2 and now at 1.
        unmanagedObject = (RequestMapperOffers) cachedObject.object;
        cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Scalar fields are copied at any depth; only the list depends on the remaining depth.
    unmanagedObject.realmSet$_createdOn(realmObject.realmGet$_createdOn());
    unmanagedObject.realmSet$_maxAge(realmObject.realmGet$_maxAge());
    unmanagedObject.realmSet$urlHash(realmObject.realmGet$urlHash());
    unmanagedObject.realmSet$_ttl(realmObject.realmGet$_ttl());
    unmanagedObject.realmSet$eTag(realmObject.realmGet$eTag());

    // Deep copy of cachedResponse
    if (currentDepth == maxDepth) {
        // At the depth limit, for example depth 1 with maxDepth 1, the list is set to null instead
        // of empty, so a cut-off list is distinct from one that has no items.
        unmanagedObject.realmSet$cachedResponse(null);
    } else {
        // The plain list is attached before it is filled; each item is copied one level deeper
        // through the Offers proxy using the same cache.
        RealmList<Offers> managedcachedResponseList = realmObject.realmGet$cachedResponse();
        RealmList<Offers> unmanagedcachedResponseList = new RealmList<Offers>();
        unmanagedObject.realmSet$cachedResponse(unmanagedcachedResponseList);
        int nextDepth = currentDepth + 1;
        int size = managedcachedResponseList.size();
        for (int i = 0; i < size; i++) {
            Offers item = com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy.createDetachedCopy(managedcachedResponseList.get(i), nextDepth, maxDepth, cache);
            unmanagedcachedResponseList.add(item);
        }
    }

    return unmanagedObject;
}

/**
 * Wraps an existing row in a proxy by preparing the thread-local context that
 * realm$injectObjectContext reads during construction.
 */
public static com_ralnotra_androidsdk_order_2_0_network_mapper_RequestMapperOffersRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Defaults are off and no fields are excluded, so building the proxy writes nothing to the
    // row.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(RequestMapperOffers.class), false, Collections.<String>emptyList());
    io.realm.com_ralnotra_androidsdk_order_2_0_network_mapper_RequestMapperOffersRealmProxy obj = new io.realm.com_ralnotra_androidsdk_order_2_0_network_mapper_RequestMapperOffersRealmProxy();
    // Cleared straight away, so no later construction on this thread picks up this row.
    objectContext.clear();
    return obj;
}

/**
 * Overwrites the row behind realmObject with every field of newObject, writing all values in one
 * builder pass, and returns realmObject.
 */
public static RequestMapperOffers update(Realm realm, RequestMapperOffersColumnInfo columnInfo, RequestMapperOffers realmObject, RequestMapperOffers newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(RequestMapperOffers.class);
    // Fields are collected first and written together by updateExistingTopLevelObject.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo._createdOnColKey, newObject.realmGet$_createdOn());
    builder.addInteger(columnInfo._maxAgeColKey, newObject.realmGet$_maxAge());
    builder.addString(columnInfo.urlHashColKey, newObject.realmGet$urlHash());
    builder.addDate(columnInfo._ttlColKey, newObject.realmGet$_ttl());
    builder.addString(columnInfo.eTagColKey, newObject.realmGet$eTag());

    // Add all remaining lists of Realm Object.
    RealmList<Offers> cachedResponseList = newObject.realmGet$cachedResponse();
    // Each item is resolved to a managed Offers, from the cache or through copyOrUpdate with
    // update forced to true, so nested rows are updated by key as well.
    if (cachedResponseList != null) {
        RealmList<Offers> cachedResponseRealmList = new RealmList<Offers>();
        for (int i = 0; i < cachedResponseList.size(); i++) {
            Offers cachedResponseItem = cachedResponseList.get(i);
            Offers cachecachedResponse = (Offers) cache.get(cachedResponseItem);
            if (cachecachedResponse != null) {
                cachedResponseRealmList.add(cachecachedResponse);
            } else {
                cachedResponseRealmList.add(com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy.copyOrUpdate(realm, (com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy.OffersColumnInfo) realm.getSchema().getColumnInfo(Offers.class), cachedResponseItem, true, cache, flags));
            }
        }
        builder.addObjectList(columnInfo.cachedResponseColKey, cachedResponseRealmList);
    } else {
        // A null source list is stored as an empty list, which removes every existing link.
        builder.addObjectList(columnInfo.cachedResponseColKey, new RealmList<Offers>());
    }

    // The builder finds the row by the urlHash it was given, so the key added above has to match
    // realmObject's key.
    builder.updateExistingTopLevelObject();
    return realmObject;
}

@Override
public String toString() {
    // A deleted object or a closed Realm yields a fixed text instead of throwing from the getters.
    if (!RealmObject.isValid(this)) {
        return "Invalid object";
    }
    // The output looks like RequestMapperOffers =
    // proxy[{_createdOn:5},...,{cachedResponse:RealmList<Offers>[2]}]; the list shows only its
    // size.
    StringBuilder stringBuilder = new StringBuilder("RequestMapperOffers = proxy[");
    stringBuilder.append("{_createdOn:");
    stringBuilder.append(realmGet$_createdOn());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_maxAge:");
    stringBuilder.append(realmGet$_maxAge());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{urlHash:");
    stringBuilder.append(realmGet$urlHash());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_ttl:");
    stringBuilder.append(realmGet$_ttl());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{eTag:");
    // Null eTag is printed as the text "null".
    stringBuilder.append(realmGet$eTag() != null ? realmGet$eTag() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cachedResponse:");
    stringBuilder.append("RealmList<Offers>[").append(realmGet$cachedResponse().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
}

@Override
public int hashCode() {
    // The hash uses only the Realm path, the table name and the row key, which equals also
    // compares, so objects that are equal always hash the same.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR of its high and low halves; for a key of 5 the high
    // half is 0, so this adds 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
}

@Override
public boolean equals(Object o) {
    if (this == o) return true;
    // Only proxies of this exact class can be equal; a plain RequestMapperOffers object never is.
    if (o == null || getClass() != o.getClass()) return false;
    com_ralnotra_androidsdk_order_2_0_network_mapper_RequestMapperOffersRealmProxy aRequestMapperOffers = (com_ralnotra_androidsdk_order_2_0_network_mapper_RequestMapperOffersRealmProxy)o;

    BaseRealm realm = this.proxyState.getRealm$realm();
    BaseRealm otherRealm = aRequestMapperOffers.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Objects from different Realm files are never equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen and a live view of the same row count as different objects.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies must also see the same version of the data, so two frozen snapshots taken at
    // different times differ.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
        return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRequestMapperOffers.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // After path, state, version and table all match, the row key alone decides equality.
    if (proxyState.getRow$realm().getObjectKey() != aRequestMapperOffers.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
}


/**
 * The class name used in the schema, the same name given to the ColumnInfo lookup and the schema
 * builder.
 */
public static String getSimpleClassName() {
    return "RequestMapperOffers";
}

/**
 * Gives the stored class name as a constant, matching getSimpleClassName.
 */
public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "RequestMapperOffers";
}
}
