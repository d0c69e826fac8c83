/*
 * Stores CartValidationResult objects in Realm: a managed subclass whose accessors read and write
 * one table row, plus static helpers that build, copy, insert and detach objects of this type.
 * Column keys are looked up once per schema into CartValidationResultColumnInfo and shared by
 * every accessor. A proxy takes its realm, row and column info from the thread-local object
 * context, which newProxyInstance fills before construction and clears afterwards. The JSON, copy,
 * insert and insertOrUpdate paths write the five scalar columns, then the two link lists and the
 * two single links. They recurse into the linked types' proxies through a shared identity cache,
 * so an object reached twice becomes one row. createDetachedCopy goes the other way and builds
 * unmanaged objects down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResult;
import com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResultExternalReferenceLocalization;
import com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResultItemError;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCart;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a managed instance can be handed out as a CartValidationResult. Each
 * realmGet$/realmSet$ accessor is overridden to go to the bound row rather than to a Java field.
 */
public class com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultRealmProxy extends CartValidationResult
    implements RealmObjectProxy {

    /**
     * Holds the table's column keys for the nine persisted properties, resolved by name from the
     * schema. Accessors and static helpers index the row with these keys, so every column added to
     * the schema needs a field here, a line in the schema constructor and a line in copy.
     */
    public static final class CartValidationResultColumnInfo extends ColumnInfo {
        public long _createdOnColKey;
        public long _maxAgeColKey;
        public long resultColKey;
        public long reasonColKey;
        public long itemErrorsColKey;
        public long externalReferenceLocalizationsColKey;
        public long menuItemLocalizationLookupColKey;
        public long originalCartColKey;
        public long updatedCartColKey;

        public CartValidationResultColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 9 equals the nine keys registered below and the property count
            // passed to the schema builder in createExpectedObjectSchemaInfo.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CartValidationResult");
            // addColumnDetails takes the Java field name first and the stored column name second.
            // Only `_createdOn` and `_maxAge` differ between the two (stored as `createdOn` and
            // `maxAge`), matching the aliases in createExpectedObjectSchemaInfo.
            this._createdOnColKey = addColumnDetails("_createdOn", "createdOn", objectSchemaInfo);
            this._maxAgeColKey = addColumnDetails("_maxAge", "maxAge", objectSchemaInfo);
            this.resultColKey = addColumnDetails("result", "result", objectSchemaInfo);
            this.reasonColKey = addColumnDetails("reason", "reason", objectSchemaInfo);
            this.itemErrorsColKey = addColumnDetails("itemErrors", "itemErrors", objectSchemaInfo);
            this.externalReferenceLocalizationsColKey = addColumnDetails("externalReferenceLocalizations", "externalReferenceLocalizations", objectSchemaInfo);
            this.menuItemLocalizationLookupColKey = addColumnDetails("menuItemLocalizationLookup", "menuItemLocalizationLookup", objectSchemaInfo);
            this.originalCartColKey = addColumnDetails("originalCart", "originalCart", objectSchemaInfo);
            this.updatedCartColKey = addColumnDetails("updatedCart", "updatedCart", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the superclass copies its own state along with
         * the mutable flag, then copy(src, this) fills in the nine key fields.
         */
        public CartValidationResultColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new CartValidationResultColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing a ColumnInfo that belongs to another
         * model fails with a ClassCastException. Each key is copied one by one; a key left out
         * here would stay at zero in the copy.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CartValidationResultColumnInfo src = (CartValidationResultColumnInfo) rawSrc;
            final CartValidationResultColumnInfo dst = (CartValidationResultColumnInfo) rawDst;
            dst._createdOnColKey = src._createdOnColKey;
            dst._maxAgeColKey = src._maxAgeColKey;
            dst.resultColKey = src.resultColKey;
            dst.reasonColKey = src.reasonColKey;
            dst.itemErrorsColKey = src.itemErrorsColKey;
            dst.externalReferenceLocalizationsColKey = src.externalReferenceLocalizationsColKey;
            dst.menuItemLocalizationLookupColKey = src.menuItemLocalizationLookupColKey;
            dst.originalCartColKey = src.originalCartColKey;
            dst.updatedCartColKey = src.updatedCartColKey;
        }
    }

    private static final String NO_ALIAS = "";

    /**
     * Null until realm$injectObjectContext runs. After that it carries the realm, the bound row,
     * the flag that decides whether default-value writes are kept, and the names of fields to
     * leave alone while the object is being built.
     */
    private ProxyState<CartValidationResult> proxyState;
    /**
     * Lazily built RealmList wrappers over the row's link lists. They are cached so that repeated
     * getter calls return the same live list instance.
     */
    private RealmList<CartValidationResultItemError> itemErrorsRealmList;
    private RealmList<CartValidationResultExternalReferenceLocalization> externalReferenceLocalizationsRealmList;
    /**
     * Taken from the object context at injection time, so every proxy made for one schema shares
     * the same key set rather than looking columns up again.
     */
    private CartValidationResultColumnInfo columnInfo;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run by the
     * time it executes. Marking construction finished switches every setter from the default-value
     * branch to the normal checked-write branch.
     */
    public com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The null check makes injection run at most once per instance, so a second call cannot rebind
     * the proxy to another row. All five values come from the thread-local context that
     * newProxyInstance sets just before construction.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CartValidationResultColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CartValidationResult>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Checks that the realm instance is still usable before the row is read. The cast to long only
     * mirrors the declared return type.
     */
    @SuppressWarnings("cast")
    public long realmGet$_createdOn() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo._createdOnColKey);
    }

    /**
     * While the object is under construction, a setter call is a default value being assigned. It
     * is dropped when acceptDefaultValue is false, which newProxyInstance always passes so an
     * existing row is not overwritten. Otherwise it is written through the table with the trailing
     * true that marks it as a default. After construction the write goes straight to the row.
     */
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

    @SuppressWarnings("cast")
    public long realmGet$_maxAge() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo._maxAgeColKey);
    }

    /**
     * Same construction rules as realmSet$_createdOn. The column is a required integer, so there
     * is no null branch.
     */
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
     * The column is declared nullable, so this may return null when the stored value was never set
     * or was set to null.
     */
    @SuppressWarnings("cast")
    public String realmGet$result() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resultColKey);
    }

    /**
     * A null value turns into setNull instead of setString in both the construction branch and the
     * normal branch. This is allowed because the schema declares this string column as not
     * required.
     */
    public void realmSet$result(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resultColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.resultColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resultColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resultColKey, value);
        }
    }

    /**
     * Reads the nullable reason column from the bound row after checking the realm is still
     * usable.
     */
    @SuppressWarnings("cast")
    public String realmGet$reason() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reasonColKey);
    }

    /**
     * Same null handling and construction rules as realmSet$result, applied to the reason column.
     */
    public void realmSet$reason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reasonColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.reasonColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reasonColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.reasonColKey, value);
        }
    }

    /**
     * The first call wraps the row's native link list in a RealmList and caches it. Later calls
     * return that same live list, so adding to or removing from it writes straight to this row.
     */
    @SuppressWarnings("cast")
    public RealmList<CartValidationResultItemError> realmGet$itemErrors() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (itemErrorsRealmList != null) {
            return itemErrorsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemErrorsColKey);
            itemErrorsRealmList = new RealmList<CartValidationResultItemError>(CartValidationResultItemError.class, osList, proxyState.getRealm$realm());
            return itemErrorsRealmList;
        }
    }

    /**
     * During construction, an unmanaged list is first rebuilt: null entries and entries already in
     * a realm are kept as they are, and the rest are copied in with copyToRealm. There is no
     * return after that branch, so the rebuilt list then goes through the same write below as a
     * normal call. Outside construction, each item is passed to checkValidObject and then cast to
     * RealmObjectProxy to read its object key.
     */
    public void realmSet$itemErrors(RealmList<CartValidationResultItemError> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Set by createOrUpdateUsingJsonObject when the JSON carries this key, so a default
            // list assigned during construction does not come before the JSON content.
            if (proxyState.getExcludeFields$realm().contains("itemErrors")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CartValidationResultItemError> original = value;
                value = new RealmList<CartValidationResultItemError>();
                for (CartValidationResultItemError item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemErrorsColKey);
        // When the sizes match, entries are overwritten in place with setRow instead of clearing.
        // A stored list of 3 and a new list of 3 gives three setRow calls. A new list of 2 gives
        // removeAll and then two addRow calls. A null value clears the stored list and returns,
        // leaving it empty.
        int objects = (value != null) ? value.size() : 0;
        if (value != null && value.size() == osList.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$itemErrors, over the externalReferenceLocalizations link list.
     */
    @SuppressWarnings("cast")
    public RealmList<CartValidationResultExternalReferenceLocalization> realmGet$externalReferenceLocalizations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (externalReferenceLocalizationsRealmList != null) {
            return externalReferenceLocalizationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.externalReferenceLocalizationsColKey);
            externalReferenceLocalizationsRealmList = new RealmList<CartValidationResultExternalReferenceLocalization>(CartValidationResultExternalReferenceLocalization.class, osList, proxyState.getRealm$realm());
            return externalReferenceLocalizationsRealmList;
        }
    }

    /**
     * Same rules as realmSet$itemErrors: during construction it honours acceptDefaultValue and the
     * excluded-field set and copies unmanaged items in first. It then either overwrites in place
     * when the sizes match, or clears and re-appends.
     */
    public void realmSet$externalReferenceLocalizations(RealmList<CartValidationResultExternalReferenceLocalization> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("externalReferenceLocalizations")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CartValidationResultExternalReferenceLocalization> original = value;
                value = new RealmList<CartValidationResultExternalReferenceLocalization>();
                for (CartValidationResultExternalReferenceLocalization item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.externalReferenceLocalizationsColKey);
        int objects = (value != null) ? value.size() : 0;
        // An equal size lets each position be replaced with setRow. Any other size, or null,
        // clears the list first; for null the list stays empty.
        if (value != null && value.size() == osList.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the nullable menuItemLocalizationLookup column after checking the realm is still
     * usable.
     */
    @SuppressWarnings("cast")
    public String realmGet$menuItemLocalizationLookup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.menuItemLocalizationLookupColKey);
    }

    /**
     * Same null handling and construction rules as the other string setters.
     */
    public void realmSet$menuItemLocalizationLookup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.menuItemLocalizationLookupColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.menuItemLocalizationLookupColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.menuItemLocalizationLookupColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.menuItemLocalizationLookupColKey, value);
        }
    }

    /**
     * A null link returns null without touching the target table. Otherwise the linked
     * OrderRequestCart is fetched by its object key, with acceptDefaultValue false and no excluded
     * fields, so building it does not write defaults into the existing row.
     */
    @SuppressWarnings("cast")
    public OrderRequestCart realmGet$originalCart() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.originalCartColKey)) {
            return null;
        }
        return (OrderRequestCart) proxyState.getRealm$realm().get(OrderRequestCart.class, proxyState.getRow$realm().getLink(columnInfo.originalCartColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction, an unmanaged cart is stored with copyToRealmOrUpdate, whereas the list
     * setters use copyToRealm for their items. The link is then written with the default flag set.
     * Outside construction the value must already be valid for this realm (checked by
     * checkValidObject), and null clears the link.
     */
    public void realmSet$originalCart(OrderRequestCart value) {
        // The cast to Realm is done on every call, but the result is only used in the construction
        // branch.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("originalCart")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.originalCartColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.originalCartColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.originalCartColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.originalCartColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same null-link check and lookup as realmGet$originalCart, over the updatedCart column.
     */
    @SuppressWarnings("cast")
    public OrderRequestCart realmGet$updatedCart() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.updatedCartColKey)) {
            return null;
        }
        return (OrderRequestCart) proxyState.getRealm$realm().get(OrderRequestCart.class, proxyState.getRow$realm().getLink(columnInfo.updatedCartColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$originalCart, applied to the updatedCart link column.
     */
    public void realmSet$updatedCart(OrderRequestCart value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("updatedCart")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.updatedCartColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.updatedCartColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.updatedCartColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.updatedCartColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns the schema description built once when the class is initialised. Realm compares it
     * with, or uses it to create, the stored table for this type.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against a concrete schema. It is called once per schema, and the
     * resulting object is what proxies receive through the object context.
     */
    public static CartValidationResultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CartValidationResultColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CartValidationResult";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CartValidationResult";
    }

    /**
     * The builder is told to expect 9 persisted and 0 computed properties, which must agree with
     * the nine add calls below. For each property the trailing flags are primary key, indexed and
     * required. The two integers are required and everything else is optional, which is why the
     * JSON readers reject null only for `_createdOn` and `_maxAge`.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CartValidationResult", false, 9, 0);
        builder.addPersistedProperty("_createdOn", "createdOn", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("_maxAge", "maxAge", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "result", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "reason", RealmFieldType.STRING, false, false, false);
        // List and object links name the target class by its internal name. Those classes must be
        // in the same schema or the link cannot be resolved.
        builder.addPersistedLinkProperty("", "itemErrors", RealmFieldType.LIST, "CartValidationResultItemError");
        builder.addPersistedLinkProperty("", "externalReferenceLocalizations", RealmFieldType.LIST, "CartValidationResultExternalReferenceLocalization");
        builder.addPersistedProperty("", "menuItemLocalizationLookup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "originalCart", RealmFieldType.OBJECT, "OrderRequestCart");
        builder.addPersistedLinkProperty("", "updatedCart", RealmFieldType.OBJECT, "OrderRequestCart");
        return builder.build();
    }

    /**
     * Built at class initialisation; the static method above only returns this field.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * A new row is always created here, whatever the value of update; update is only passed on to
     * the nested proxies. Link fields present in the JSON are put into excludeFields first, so the
     * setters skip default values for them while the object is built. Keys absent from the JSON
     * keep whatever default the construction left in place.
     */
    @SuppressWarnings("cast")
    public static CartValidationResult createOrUpdateUsingJsonObject(Realm realm,
                                                                     JSONObject json,
                                                                     boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("itemErrors")) {
            excludeFields.add("itemErrors");
        }
        if (json.has("externalReferenceLocalizations")) {
            excludeFields.add("externalReferenceLocalizations");
        }
        if (json.has("originalCart")) {
            excludeFields.add("originalCart");
        }
        if (json.has("updatedCart")) {
            excludeFields.add("updatedCart");
        }
        // The true argument lets default values through during construction, except for the fields
        // named in excludeFields.
        CartValidationResult obj = realm.createObjectInternal(CartValidationResult.class, true, excludeFields);

        // A missing key leaves the default in place, but an explicit JSON null on this required
        // integer throws IllegalArgumentException. The row created a few lines earlier is not
        // removed when that happens.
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
        // JSON null sets the column to null, and any other value is read as a string. For a string
        // column the nullable schema makes both cases valid.
        if (json.has("result")) {
            if (json.isNull("result")) {
                obj.realmSet$result(null);
            } else {
                obj.realmSet$result((String) json.getString("result"));
            }
        }
        if (json.has("reason")) {
            if (json.isNull("reason")) {
                obj.realmSet$reason(null);
            } else {
                obj.realmSet$reason((String) json.getString("reason"));
            }
        }
        // JSON null clears the list through the setter. An array clears the list, then creates one
        // element per entry with the element proxy and appends them in order. For example,
        // `[{...},{...}]` produces two element objects at positions 0 and 1.
        if (json.has("itemErrors")) {
            if (json.isNull("itemErrors")) {
                obj.realmSet$itemErrors(null);
            } else {
                obj.realmGet$itemErrors().clear();
                JSONArray array = json.getJSONArray("itemErrors");
                for (int i = 0; i < array.length(); i++) {
                    CartValidationResultItemError item = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultItemErrorRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$itemErrors().add(item);
                }
            }
        }
        // Same handling as itemErrors: null clears the list, and an array is rebuilt entry by
        // entry through the element proxy's JSON reader.
        if (json.has("externalReferenceLocalizations")) {
            if (json.isNull("externalReferenceLocalizations")) {
                obj.realmSet$externalReferenceLocalizations(null);
            } else {
                obj.realmGet$externalReferenceLocalizations().clear();
                JSONArray array = json.getJSONArray("externalReferenceLocalizations");
                for (int i = 0; i < array.length(); i++) {
                    CartValidationResultExternalReferenceLocalization item = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultExternalReferenceLocalizationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$externalReferenceLocalizations().add(item);
                }
            }
        }
        // A present key with a JSON null stores null; a missing key leaves the column untouched.
        if (json.has("menuItemLocalizationLookup")) {
            if (json.isNull("menuItemLocalizationLookup")) {
                obj.realmSet$menuItemLocalizationLookup(null);
            } else {
                obj.realmSet$menuItemLocalizationLookup((String) json.getString("menuItemLocalizationLookup"));
            }
        }
        // The nested object is created or updated by the OrderRequestCart proxy with the same
        // update flag, then linked. JSON null clears the link.
        if (json.has("originalCart")) {
            if (json.isNull("originalCart")) {
                obj.realmSet$originalCart(null);
            } else {
                OrderRequestCart originalCartObj = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("originalCart"), update);
                obj.realmSet$originalCart(originalCartObj);
            }
        }
        // Same handling as originalCart, for the updatedCart link.
        if (json.has("updatedCart")) {
            if (json.isNull("updatedCart")) {
                obj.realmSet$updatedCart(null);
            } else {
                OrderRequestCart updatedCartObj = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("updatedCart"), update);
                obj.realmSet$updatedCart(updatedCartObj);
            }
        }
        return obj;
    }

    /**
     * Builds a plain unmanaged CartValidationResult while reading, so the realmSet$ calls here go
     * to the model's own setters, not to a row. The whole object is then stored in a single
     * copyToRealm at the end. Unknown keys are skipped, and a null on either required integer
     * throws after the null token has been consumed.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static CartValidationResult createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final CartValidationResult obj = new CartValidationResult();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_createdOn")) {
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
            } else if (name.equals("result")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$result(null);
                } else {
                    obj.realmSet$result((String) reader.nextString());
                }
            } else if (name.equals("reason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$reason(null);
                } else {
                    obj.realmSet$reason((String) reader.nextString());
                }
            } else if (name.equals("itemErrors")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$itemErrors(null);
                } else {
                    // A fresh unmanaged list is set first so that the following
                    // realmGet$itemErrors() calls have a list to append to.
                    obj.realmSet$itemErrors(new RealmList<CartValidationResultItemError>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read by the element type's own stream reader,
                        // which consumes exactly one JSON object from the shared reader before the
                        // loop checks hasNext again.
                        CartValidationResultItemError item = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultItemErrorRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$itemErrors().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("externalReferenceLocalizations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$externalReferenceLocalizations(null);
                } else {
                    // Same pattern as itemErrors: install an empty list, then append one element
                    // per array entry.
                    obj.realmSet$externalReferenceLocalizations(new RealmList<CartValidationResultExternalReferenceLocalization>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CartValidationResultExternalReferenceLocalization item = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultExternalReferenceLocalizationRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$externalReferenceLocalizations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("menuItemLocalizationLookup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$menuItemLocalizationLookup(null);
                } else {
                    obj.realmSet$menuItemLocalizationLookup((String) reader.nextString());
                }
            } else if (name.equals("originalCart")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$originalCart(null);
                } else {
                    // The nested cart is read by the OrderRequestCart proxy from the same reader
                    // and attached to the unmanaged object, so it reaches the realm with the
                    // parent.
                    OrderRequestCart originalCartObj = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$originalCart(originalCartObj);
                }
            } else if (name.equals("updatedCart")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$updatedCart(null);
                } else {
                    OrderRequestCart updatedCartObj = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$updatedCart(updatedCartObj);
                }
            } else {
                // Unrecognised keys are skipped value and all, which keeps the reader aligned on
                // the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy is returned; the unmanaged object built above is not kept.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds the thread-local context to this row, constructs the proxy, which reads the context
     * during injection, and clears the context. Clearing afterwards stops a later construction on
     * the same thread from picking up this row.
     */
    public static com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CartValidationResult.class), false, Collections.<String>emptyList());
        com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultRealmProxy obj = new com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by a non-frozen realm on the same thread and at the same path is
     * returned unchanged. A live object from another thread's realm throws. Frozen objects and
     * those from another path fall through and are copied. The cache makes an object reached twice
     * map to the copy already made.
     */
    public static CartValidationResult copyOrUpdate(Realm realm, CartValidationResultColumnInfo columnInfo, CartValidationResult object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CartValidationResult) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Scalars go into the OsObjectBuilder in one batch and the row is created. The link fields are
     * filled afterwards through the managed setters, which reuse cached copies or recurse into the
     * linked types' copyOrUpdate.
     */
    public static CartValidationResult copy(Realm realm, CartValidationResultColumnInfo columnInfo, CartValidationResult newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CartValidationResult) cachedRealmObject;
        }

        Table table = realm.getTable(CartValidationResult.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo._createdOnColKey, newObject.realmGet$_createdOn());
        builder.addInteger(columnInfo._maxAgeColKey, newObject.realmGet$_maxAge());
        builder.addString(columnInfo.resultColKey, newObject.realmGet$result());
        builder.addString(columnInfo.reasonColKey, newObject.realmGet$reason());
        builder.addString(columnInfo.menuItemLocalizationLookupColKey, newObject.realmGet$menuItemLocalizationLookup());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Because the copy is cached before links are followed, a reference back to newObject
        // anywhere below resolves to managedCopy. For example, if originalCart and updatedCart are
        // the same unmanaged instance, the second lookup finds it in the cache and both links
        // point to one row.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<CartValidationResultItemError> itemErrorsUnmanagedList = newObject.realmGet$itemErrors();
        // A null source list leaves the managed list as the new row has it. A non-null list is
        // cleared and re-filled in source order, so positions match the source one to one.
        if (itemErrorsUnmanagedList != null) {
            RealmList<CartValidationResultItemError> itemErrorsManagedList = managedCopy.realmGet$itemErrors();
            itemErrorsManagedList.clear();
            for (int i = 0; i < itemErrorsUnmanagedList.size(); i++) {
                CartValidationResultItemError itemErrorsUnmanagedItem = itemErrorsUnmanagedList.get(i);
                CartValidationResultItemError cacheitemErrors = (CartValidationResultItemError) cache.get(itemErrorsUnmanagedItem);
                if (cacheitemErrors != null) {
                    itemErrorsManagedList.add(cacheitemErrors);
                } else {
                    itemErrorsManagedList.add(com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultItemErrorRealmProxy.copyOrUpdate(realm, (com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultItemErrorRealmProxy.CartValidationResultItemErrorColumnInfo) realm.getSchema().getColumnInfo(CartValidationResultItemError.class), itemErrorsUnmanagedItem, update, cache, flags));
                }
            }
        }

        // Same copy-with-cache scheme as itemErrors, applied to the externalReferenceLocalizations
        // list.
        RealmList<CartValidationResultExternalReferenceLocalization> externalReferenceLocalizationsUnmanagedList = newObject.realmGet$externalReferenceLocalizations();
        if (externalReferenceLocalizationsUnmanagedList != null) {
            RealmList<CartValidationResultExternalReferenceLocalization> externalReferenceLocalizationsManagedList = managedCopy.realmGet$externalReferenceLocalizations();
            externalReferenceLocalizationsManagedList.clear();
            for (int i = 0; i < externalReferenceLocalizationsUnmanagedList.size(); i++) {
                CartValidationResultExternalReferenceLocalization externalReferenceLocalizationsUnmanagedItem = externalReferenceLocalizationsUnmanagedList.get(i);
                CartValidationResultExternalReferenceLocalization cacheexternalReferenceLocalizations = (CartValidationResultExternalReferenceLocalization) cache.get(externalReferenceLocalizationsUnmanagedItem);
                if (cacheexternalReferenceLocalizations != null) {
                    externalReferenceLocalizationsManagedList.add(cacheexternalReferenceLocalizations);
                } else {
                    externalReferenceLocalizationsManagedList.add(com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultExternalReferenceLocalizationRealmProxy.copyOrUpdate(realm, (com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultExternalReferenceLocalizationRealmProxy.CartValidationResultExternalReferenceLocalizationColumnInfo) realm.getSchema().getColumnInfo(CartValidationResultExternalReferenceLocalization.class), externalReferenceLocalizationsUnmanagedItem, update, cache, flags));
                }
            }
        }

        // A null source link is written as an explicit null. Otherwise the cart is taken from the
        // cache or copied through the OrderRequestCart proxy with the same update flag and cache.
        OrderRequestCart originalCartObj = newObject.realmGet$originalCart();
        if (originalCartObj == null) {
            managedCopy.realmSet$originalCart(null);
        } else {
            OrderRequestCart cacheoriginalCart = (OrderRequestCart) cache.get(originalCartObj);
            if (cacheoriginalCart != null) {
                managedCopy.realmSet$originalCart(cacheoriginalCart);
            } else {
                managedCopy.realmSet$originalCart(com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.copyOrUpdate(realm, (com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.OrderRequestCartColumnInfo) realm.getSchema().getColumnInfo(OrderRequestCart.class), originalCartObj, update, cache, flags));
            }
        }

        // Same handling as originalCart, for the updatedCart link.
        OrderRequestCart updatedCartObj = newObject.realmGet$updatedCart();
        if (updatedCartObj == null) {
            managedCopy.realmSet$updatedCart(null);
        } else {
            OrderRequestCart cacheupdatedCart = (OrderRequestCart) cache.get(updatedCartObj);
            if (cacheupdatedCart != null) {
                managedCopy.realmSet$updatedCart(cacheupdatedCart);
            } else {
                managedCopy.realmSet$updatedCart(com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.copyOrUpdate(realm, (com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.OrderRequestCartColumnInfo) realm.getSchema().getColumnInfo(OrderRequestCart.class), updatedCartObj, update, cache, flags));
            }
        }

        return managedCopy;
    }

    /**
     * Writes through the native table directly, without building a proxy. An object already
     * managed by a non-frozen realm at the same path only returns its existing key. The new key is
     * cached before any link is followed, so a cycle back to this object ends at that key. Null
     * strings, null lists and null links are left untouched on the new row, and the row's key is
     * returned.
     */
    public static long insert(Realm realm, CartValidationResult object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CartValidationResult.class);
        long tableNativePtr = table.getNativePtr();
        CartValidationResultColumnInfo columnInfo = (CartValidationResultColumnInfo) realm.getSchema().getColumnInfo(CartValidationResult.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // The trailing false marks these as ordinary writes, not default values.
        Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);
        String realmGet$result = object.realmGet$result();
        if (realmGet$result != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultColKey, objKey, realmGet$result, false);
        }
        String realmGet$reason = object.realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, objKey, realmGet$reason, false);
        }

        // Each element is looked up in the cache first; only unseen elements are inserted through
        // the element proxy, and the returned key is appended. This keeps one row per element
        // instance even when it appears in several lists.
        RealmList<CartValidationResultItemError> realmGet$itemErrors = object.realmGet$itemErrors();
        if (realmGet$itemErrors != null) {
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemErrorsColKey);
            for (CartValidationResultItemError realmGet$itemErrorsItem : realmGet$itemErrors) {
                Long cacheItemIndexitemErrors = cache.get(realmGet$itemErrorsItem);
                if (cacheItemIndexitemErrors == null) {
                    cacheItemIndexitemErrors = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultItemErrorRealmProxy.insert(realm, realmGet$itemErrorsItem, cache);
                }
                osList.addRow(cacheItemIndexitemErrors);
            }
        }

        RealmList<CartValidationResultExternalReferenceLocalization> realmGet$externalReferenceLocalizations = object.realmGet$externalReferenceLocalizations();
        if (realmGet$externalReferenceLocalizations != null) {
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.externalReferenceLocalizationsColKey);
            for (CartValidationResultExternalReferenceLocalization realmGet$externalReferenceLocalizationsItem : realmGet$externalReferenceLocalizations) {
                Long cacheItemIndexexternalReferenceLocalizations = cache.get(realmGet$externalReferenceLocalizationsItem);
                if (cacheItemIndexexternalReferenceLocalizations == null) {
                    cacheItemIndexexternalReferenceLocalizations = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultExternalReferenceLocalizationRealmProxy.insert(realm, realmGet$externalReferenceLocalizationsItem, cache);
                }
                osList.addRow(cacheItemIndexexternalReferenceLocalizations);
            }
        }

        String realmGet$menuItemLocalizationLookup = object.realmGet$menuItemLocalizationLookup();
        if (realmGet$menuItemLocalizationLookup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menuItemLocalizationLookupColKey, objKey, realmGet$menuItemLocalizationLookup, false);
        }

        // The linked cart's key comes from the cache or from inserting it. The link is written
        // only when the cart is non-null.
        OrderRequestCart originalCart = object.realmGet$originalCart();
        if (originalCart != null) {
            Long cacheoriginalCart = cache.get(originalCart);
            if (cacheoriginalCart == null) {
                cacheoriginalCart = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.insert(realm, originalCart, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.originalCartColKey, objKey, cacheoriginalCart, false);
        }

        OrderRequestCart updatedCart = object.realmGet$updatedCart();
        if (updatedCart != null) {
            Long cacheupdatedCart = cache.get(updatedCart);
            if (cacheupdatedCart == null) {
                cacheupdatedCart = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.insert(realm, updatedCart, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.updatedCartColKey, objKey, cacheupdatedCart, false);
        }
        return objKey;
    }

    /**
     * Resolves the table and column keys once and then applies the single-object insert steps to
     * each element. Objects already in the cache, for example ones inserted earlier as someone's
     * link, are skipped. Objects already managed by this realm are recorded with their existing
     * key without writing anything.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CartValidationResult.class);
        long tableNativePtr = table.getNativePtr();
        CartValidationResultColumnInfo columnInfo = (CartValidationResultColumnInfo) realm.getSchema().getColumnInfo(CartValidationResult.class);
        CartValidationResult object = null;
        while (objects.hasNext()) {
            object = (CartValidationResult) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Records the existing key so that later objects linking to this one reuse it instead
            // of inserting a duplicate.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);
            String realmGet$result = object.realmGet$result();
            if (realmGet$result != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resultColKey, objKey, realmGet$result, false);
            }
            String realmGet$reason = object.realmGet$reason();
            if (realmGet$reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, objKey, realmGet$reason, false);
            }

            // Same cache-then-insert scheme for list elements as the single-object insert.
            RealmList<CartValidationResultItemError> realmGet$itemErrors = object.realmGet$itemErrors();
            if (realmGet$itemErrors != null) {
                OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemErrorsColKey);
                for (CartValidationResultItemError realmGet$itemErrorsItem : realmGet$itemErrors) {
                    Long cacheItemIndexitemErrors = cache.get(realmGet$itemErrorsItem);
                    if (cacheItemIndexitemErrors == null) {
                        cacheItemIndexitemErrors = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultItemErrorRealmProxy.insert(realm, realmGet$itemErrorsItem, cache);
                    }
                    osList.addRow(cacheItemIndexitemErrors);
                }
            }

            RealmList<CartValidationResultExternalReferenceLocalization> realmGet$externalReferenceLocalizations = object.realmGet$externalReferenceLocalizations();
            if (realmGet$externalReferenceLocalizations != null) {
                OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.externalReferenceLocalizationsColKey);
                for (CartValidationResultExternalReferenceLocalization realmGet$externalReferenceLocalizationsItem : realmGet$externalReferenceLocalizations) {
                    Long cacheItemIndexexternalReferenceLocalizations = cache.get(realmGet$externalReferenceLocalizationsItem);
                    if (cacheItemIndexexternalReferenceLocalizations == null) {
                        cacheItemIndexexternalReferenceLocalizations = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultExternalReferenceLocalizationRealmProxy.insert(realm, realmGet$externalReferenceLocalizationsItem, cache);
                    }
                    osList.addRow(cacheItemIndexexternalReferenceLocalizations);
                }
            }

            String realmGet$menuItemLocalizationLookup = object.realmGet$menuItemLocalizationLookup();
            if (realmGet$menuItemLocalizationLookup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.menuItemLocalizationLookupColKey, objKey, realmGet$menuItemLocalizationLookup, false);
            }

            // Single links follow the same cache-then-insert rule. A null cart leaves the link
            // unset.
            OrderRequestCart originalCart = object.realmGet$originalCart();
            if (originalCart != null) {
                Long cacheoriginalCart = cache.get(originalCart);
                if (cacheoriginalCart == null) {
                    cacheoriginalCart = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.insert(realm, originalCart, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.originalCartColKey, objKey, cacheoriginalCart, false);
            }

            OrderRequestCart updatedCart = object.realmGet$updatedCart();
            if (updatedCart != null) {
                Long cacheupdatedCart = cache.get(updatedCart);
                if (cacheupdatedCart == null) {
                    cacheupdatedCart = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.insert(realm, updatedCart, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.updatedCartColKey, objKey, cacheupdatedCart, false);
            }
        }
    }

    /**
     * Differs from insert in that nulls are written explicitly and links are cleared explicitly,
     * and nested objects go through insertOrUpdate. A new row is still created for this object on
     * every call. Because a new row's lists start empty, the in-place setRow branch below is taken
     * only for an empty source list, which then writes nothing. A non-empty source takes the
     * clear-and-append branch.
     */
    public static long insertOrUpdate(Realm realm, CartValidationResult object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CartValidationResult.class);
        long tableNativePtr = table.getNativePtr();
        CartValidationResultColumnInfo columnInfo = (CartValidationResultColumnInfo) realm.getSchema().getColumnInfo(CartValidationResult.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);
        String realmGet$result = object.realmGet$result();
        if (realmGet$result != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultColKey, objKey, realmGet$result, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resultColKey, objKey, false);
        }
        String realmGet$reason = object.realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, objKey, realmGet$reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reasonColKey, objKey, false);
        }

        OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemErrorsColKey);
        RealmList<CartValidationResultItemError> realmGet$itemErrors = object.realmGet$itemErrors();
        // A size match overwrites by position and any other size clears and re-appends. For
        // example, a source of 2 items against a stored size of 0 gives removeAll and then two
        // addRow calls. A null source leaves the list cleared.
        if (realmGet$itemErrors != null && realmGet$itemErrors.size() == osList.size()) {
            int objectsCount = realmGet$itemErrors.size();
            for (int i = 0; i < objectsCount; i++) {
                CartValidationResultItemError realmGet$itemErrorsItem = realmGet$itemErrors.get(i);
                Long cacheItemIndexitemErrors = cache.get(realmGet$itemErrorsItem);
                if (cacheItemIndexitemErrors == null) {
                    cacheItemIndexitemErrors = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultItemErrorRealmProxy.insertOrUpdate(realm, realmGet$itemErrorsItem, cache);
                }
                osList.setRow(i, cacheItemIndexitemErrors);
            }
        } else {
            osList.removeAll();
            if (realmGet$itemErrors != null) {
                for (CartValidationResultItemError realmGet$itemErrorsItem : realmGet$itemErrors) {
                    Long cacheItemIndexitemErrors = cache.get(realmGet$itemErrorsItem);
                    if (cacheItemIndexitemErrors == null) {
                        cacheItemIndexitemErrors = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultItemErrorRealmProxy.insertOrUpdate(realm, realmGet$itemErrorsItem, cache);
                    }
                    osList.addRow(cacheItemIndexitemErrors);
                }
            }
        }

        // Same in-place or clear-and-append logic as itemErrors, over the
        // externalReferenceLocalizations column.
        OsList externalReferenceLocalizationsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.externalReferenceLocalizationsColKey);
        RealmList<CartValidationResultExternalReferenceLocalization> realmGet$externalReferenceLocalizations = object.realmGet$externalReferenceLocalizations();
        if (realmGet$externalReferenceLocalizations != null && realmGet$externalReferenceLocalizations.size() == externalReferenceLocalizationsOsList.size()) {
            int objectsCount = realmGet$externalReferenceLocalizations.size();
            for (int i = 0; i < objectsCount; i++) {
                CartValidationResultExternalReferenceLocalization realmGet$externalReferenceLocalizationsItem = realmGet$externalReferenceLocalizations.get(i);
                Long cacheItemIndexexternalReferenceLocalizations = cache.get(realmGet$externalReferenceLocalizationsItem);
                if (cacheItemIndexexternalReferenceLocalizations == null) {
                    cacheItemIndexexternalReferenceLocalizations = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultExternalReferenceLocalizationRealmProxy.insertOrUpdate(realm, realmGet$externalReferenceLocalizationsItem, cache);
                }
                externalReferenceLocalizationsOsList.setRow(i, cacheItemIndexexternalReferenceLocalizations);
            }
        } else {
            externalReferenceLocalizationsOsList.removeAll();
            if (realmGet$externalReferenceLocalizations != null) {
                for (CartValidationResultExternalReferenceLocalization realmGet$externalReferenceLocalizationsItem : realmGet$externalReferenceLocalizations) {
                    Long cacheItemIndexexternalReferenceLocalizations = cache.get(realmGet$externalReferenceLocalizationsItem);
                    if (cacheItemIndexexternalReferenceLocalizations == null) {
                        cacheItemIndexexternalReferenceLocalizations = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultExternalReferenceLocalizationRealmProxy.insertOrUpdate(realm, realmGet$externalReferenceLocalizationsItem, cache);
                    }
                    externalReferenceLocalizationsOsList.addRow(cacheItemIndexexternalReferenceLocalizations);
                }
            }
        }

        // A null string is stored as an explicit null, unlike insert, which leaves the column
        // alone.
        String realmGet$menuItemLocalizationLookup = object.realmGet$menuItemLocalizationLookup();
        if (realmGet$menuItemLocalizationLookup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menuItemLocalizationLookupColKey, objKey, realmGet$menuItemLocalizationLookup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.menuItemLocalizationLookupColKey, objKey, false);
        }

        // A null cart clears the link explicitly. Otherwise the cached key is used, or the cart is
        // first stored through insertOrUpdate.
        OrderRequestCart originalCart = object.realmGet$originalCart();
        if (originalCart != null) {
            Long cacheoriginalCart = cache.get(originalCart);
            if (cacheoriginalCart == null) {
                cacheoriginalCart = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.insertOrUpdate(realm, originalCart, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.originalCartColKey, objKey, cacheoriginalCart, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.originalCartColKey, objKey);
        }

        OrderRequestCart updatedCart = object.realmGet$updatedCart();
        if (updatedCart != null) {
            Long cacheupdatedCart = cache.get(updatedCart);
            if (cacheupdatedCart == null) {
                cacheupdatedCart = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.insertOrUpdate(realm, updatedCart, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.updatedCartColKey, objKey, cacheupdatedCart, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.updatedCartColKey, objKey);
        }
        return objKey;
    }

    /**
     * The bulk form of insertOrUpdate, with the same per-object steps. It skips objects already in
     * the cache and records the existing key for objects already managed by this realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CartValidationResult.class);
        long tableNativePtr = table.getNativePtr();
        CartValidationResultColumnInfo columnInfo = (CartValidationResultColumnInfo) realm.getSchema().getColumnInfo(CartValidationResult.class);
        CartValidationResult object = null;
        while (objects.hasNext()) {
            object = (CartValidationResult) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);
            String realmGet$result = object.realmGet$result();
            if (realmGet$result != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resultColKey, objKey, realmGet$result, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.resultColKey, objKey, false);
            }
            String realmGet$reason = object.realmGet$reason();
            if (realmGet$reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, objKey, realmGet$reason, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reasonColKey, objKey, false);
            }

            // The list is rebuilt per object with the same rule as the single-object form:
            // overwrite by position when sizes match, otherwise clear and append.
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemErrorsColKey);
            RealmList<CartValidationResultItemError> realmGet$itemErrors = object.realmGet$itemErrors();
            if (realmGet$itemErrors != null && realmGet$itemErrors.size() == osList.size()) {
                int objectsCount = realmGet$itemErrors.size();
                for (int i = 0; i < objectsCount; i++) {
                    CartValidationResultItemError realmGet$itemErrorsItem = realmGet$itemErrors.get(i);
                    Long cacheItemIndexitemErrors = cache.get(realmGet$itemErrorsItem);
                    if (cacheItemIndexitemErrors == null) {
                        cacheItemIndexitemErrors = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultItemErrorRealmProxy.insertOrUpdate(realm, realmGet$itemErrorsItem, cache);
                    }
                    osList.setRow(i, cacheItemIndexitemErrors);
                }
            } else {
                osList.removeAll();
                if (realmGet$itemErrors != null) {
                    for (CartValidationResultItemError realmGet$itemErrorsItem : realmGet$itemErrors) {
                        Long cacheItemIndexitemErrors = cache.get(realmGet$itemErrorsItem);
                        if (cacheItemIndexitemErrors == null) {
                            cacheItemIndexitemErrors = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultItemErrorRealmProxy.insertOrUpdate(realm, realmGet$itemErrorsItem, cache);
                        }
                        osList.addRow(cacheItemIndexitemErrors);
                    }
                }
            }

            // Same rebuild rule applied to externalReferenceLocalizations for each object in the
            // batch.
            OsList externalReferenceLocalizationsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.externalReferenceLocalizationsColKey);
            RealmList<CartValidationResultExternalReferenceLocalization> realmGet$externalReferenceLocalizations = object.realmGet$externalReferenceLocalizations();
            if (realmGet$externalReferenceLocalizations != null && realmGet$externalReferenceLocalizations.size() == externalReferenceLocalizationsOsList.size()) {
                int objectsCount = realmGet$externalReferenceLocalizations.size();
                for (int i = 0; i < objectsCount; i++) {
                    CartValidationResultExternalReferenceLocalization realmGet$externalReferenceLocalizationsItem = realmGet$externalReferenceLocalizations.get(i);
                    Long cacheItemIndexexternalReferenceLocalizations = cache.get(realmGet$externalReferenceLocalizationsItem);
                    if (cacheItemIndexexternalReferenceLocalizations == null) {
                        cacheItemIndexexternalReferenceLocalizations = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultExternalReferenceLocalizationRealmProxy.insertOrUpdate(realm, realmGet$externalReferenceLocalizationsItem, cache);
                    }
                    externalReferenceLocalizationsOsList.setRow(i, cacheItemIndexexternalReferenceLocalizations);
                }
            } else {
                externalReferenceLocalizationsOsList.removeAll();
                if (realmGet$externalReferenceLocalizations != null) {
                    for (CartValidationResultExternalReferenceLocalization realmGet$externalReferenceLocalizationsItem : realmGet$externalReferenceLocalizations) {
                        Long cacheItemIndexexternalReferenceLocalizations = cache.get(realmGet$externalReferenceLocalizationsItem);
                        if (cacheItemIndexexternalReferenceLocalizations == null) {
                            cacheItemIndexexternalReferenceLocalizations = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultExternalReferenceLocalizationRealmProxy.insertOrUpdate(realm, realmGet$externalReferenceLocalizationsItem, cache);
                        }
                        externalReferenceLocalizationsOsList.addRow(cacheItemIndexexternalReferenceLocalizations);
                    }
                }
            }

            String realmGet$menuItemLocalizationLookup = object.realmGet$menuItemLocalizationLookup();
            if (realmGet$menuItemLocalizationLookup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.menuItemLocalizationLookupColKey, objKey, realmGet$menuItemLocalizationLookup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.menuItemLocalizationLookupColKey, objKey, false);
            }

            // Links are set from the cache or a nested insertOrUpdate, and cleared when the source
            // is null.
            OrderRequestCart originalCart = object.realmGet$originalCart();
            if (originalCart != null) {
                Long cacheoriginalCart = cache.get(originalCart);
                if (cacheoriginalCart == null) {
                    cacheoriginalCart = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.insertOrUpdate(realm, originalCart, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.originalCartColKey, objKey, cacheoriginalCart, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.originalCartColKey, objKey);
            }

            OrderRequestCart updatedCart = object.realmGet$updatedCart();
            if (updatedCart != null) {
                Long cacheupdatedCart = cache.get(updatedCart);
                if (cacheupdatedCart == null) {
                    cacheupdatedCart = com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.insertOrUpdate(realm, updatedCart, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.updatedCartColKey, objKey, cacheupdatedCart, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.updatedCartColKey, objKey);
            }
        }
    }

    /**
     * Builds an unmanaged copy to a depth limit: depth greater than maxDepth, or a null input,
     * returns null. The cache maps each managed object to one unmanaged copy and the shallowest
     * depth it was reached at. The same object reached again at that depth or deeper reuses the
     * copy. Reached shallower, the same instance is refilled and minDepth lowered, so fields cut
     * off earlier by the depth limit now get copied.
     */
    public static CartValidationResult createDetachedCopy(CartValidationResult realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CartValidationResult unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CartValidationResult();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CartValidationResult) cachedObject.object;
            }
            unmanagedObject = (CartValidationResult) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        CartValidationResult unmanagedCopy = unmanagedObject;
        CartValidationResult realmSource = realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$_createdOn(realmSource.realmGet$_createdOn());
        unmanagedCopy.realmSet$_maxAge(realmSource.realmGet$_maxAge());
        unmanagedCopy.realmSet$result(realmSource.realmGet$result());
        unmanagedCopy.realmSet$reason(realmSource.realmGet$reason());

        // Deep copy of itemErrors
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$itemErrors(null);
        } else {
            RealmList<CartValidationResultItemError> managementItemErrorsList = realmSource.realmGet$itemErrors();
            RealmList<CartValidationResultItemError> unmanagedItemErrorsList = new RealmList<CartValidationResultItemError>();
            unmanagedCopy.realmSet$itemErrors(unmanagedItemErrorsList);
            // Elements are copied one level deeper through the element proxy with the same cache,
            // so a shared element becomes one shared unmanaged instance.
            int nextDepth = currentDepth + 1;
            int size = managementItemErrorsList.size();
            for (int i = 0; i < size; i++) {
                CartValidationResultItemError item = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultItemErrorRealmProxy.createDetachedCopy(managementItemErrorsList.get(i), nextDepth, maxDepth, cache);
                unmanagedItemErrorsList.add(item);
            }
        }

        // Deep copy of externalReferenceLocalizations
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$externalReferenceLocalizations(null);
        } else {
            RealmList<CartValidationResultExternalReferenceLocalization> managementExternalReferenceLocalizationsList = realmSource.realmGet$externalReferenceLocalizations();
            RealmList<CartValidationResultExternalReferenceLocalization> unmanagedExternalReferenceLocalizationsList = new RealmList<CartValidationResultExternalReferenceLocalization>();
            unmanagedCopy.realmSet$externalReferenceLocalizations(unmanagedExternalReferenceLocalizationsList);
            int nextDepth = currentDepth + 1;
            int size = managementExternalReferenceLocalizationsList.size();
            for (int i = 0; i < size; i++) {
                CartValidationResultExternalReferenceLocalization item = com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultExternalReferenceLocalizationRealmProxy.createDetachedCopy(managementExternalReferenceLocalizationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedExternalReferenceLocalizationsList.add(item);
            }
        }
        unmanagedCopy.realmSet$menuItemLocalizationLookup(realmSource.realmGet$menuItemLocalizationLookup());

        // Deep copy of originalCart
        unmanagedCopy.realmSet$originalCart(com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.createDetachedCopy(realmSource.realmGet$originalCart(), currentDepth + 1, maxDepth, cache));

        // Deep copy of updatedCart
        unmanagedCopy.realmSet$updatedCart(com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxy.createDetachedCopy(realmSource.realmGet$updatedCart(), currentDepth + 1, maxDepth, cache));

        // unmanagedCopy and unmanagedObject refer to the same instance, so the filled object is
        // returned. When an existing cache entry was refilled, that is the same instance handed
        // out earlier.
        return unmanagedObject;
    }

}
