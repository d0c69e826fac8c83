/*
 * Backs the Offers model with a row in a Realm table: two required integer columns and two link
 * lists, one to DealsPromotion and one to DealsDiscount objects. Each instance reads and writes
 * its row through proxyState, which realm$injectObjectContext fills from the thread-local object
 * context that newProxyInstance sets just before construction and clears afterwards. The static
 * members describe the expected schema and column keys, build managed objects from a JSONObject or
 * a JsonReader stream, copy unmanaged graphs in with copyOrUpdate and copy, write them straight to
 * the table with insert and insertOrUpdate, and turn managed objects back into unmanaged ones with
 * createDetachedCopy. Every graph walk shares a cache map, so an object reached twice is stored or
 * copied once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ralnotra.androidsdk.order_2_0.network.model.DealsDiscount;
import com.ralnotra.androidsdk.order_2_0.network.model.DealsPromotion;
import com.ralnotra.androidsdk.order_2_0.network.model.Offers;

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

@SuppressWarnings("all")
public class com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy extends Offers
    implements RealmObjectProxy {

  /**
   * Holds the column key of each of the four Offers columns, resolved against the live schema, so
   * accessors can reach a cell without looking the column up by name on every call.
   */
  public static final class OffersColumnInfo extends ColumnInfo {
    public long _createdOnColKey;
    public long _maxAgeColKey;
    public long promotionsColKey;
    public long discountsColKey;

    public OffersColumnInfo(OsSchemaInfo schemaInfo) {
      // The 4 is the number of columns tracked here and must match the four addColumnDetails calls
      // below.
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Offers");
      // The first name is the Java field and the second is the stored column, so _createdOn and
      // _maxAge are kept in columns named createdOn and maxAge; promotions and discounts use the
      // same name on both sides.
      this._createdOnColKey = addColumnDetails("_createdOn", "createdOn", objectSchemaInfo);
      this._maxAgeColKey = addColumnDetails("_maxAge", "maxAge", objectSchemaInfo);
      this.promotionsColKey = addColumnDetails("promotions", "promotions", objectSchemaInfo);
      this.discountsColKey = addColumnDetails("discounts", "discounts", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean); the mutable flag goes to the base class, and the
     * four keys are then copied across by copy(src, this).
     */
    public OffersColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    public final ColumnInfo copy(boolean mutable) {
      return new OffersColumnInfo(this, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final OffersColumnInfo src = (OffersColumnInfo) rawSrc;
      final OffersColumnInfo dst = (OffersColumnInfo) rawDst;
      dst._createdOnColKey = src._createdOnColKey;
      dst._maxAgeColKey = src._maxAgeColKey;
      dst.promotionsColKey = src.promotionsColKey;
      dst.discountsColKey = src.discountsColKey;
    }
  }

  private static final String NO_ALIAS = "";
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only by realm$injectObjectContext; every accessor below dereferences it without a null
   * check.
   */
  private OffersColumnInfo columnInfo;
  private ProxyState<Offers> proxyState;
  /**
   * Lazily built views over the link lists, reused by later getter calls on this proxy so callers
   * get the same RealmList instance each time.
   */
  private RealmList<DealsPromotion> promotionsRealmList;
  private RealmList<DealsDiscount> discountsRealmList;

  public com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy() {
    // Assumes proxyState is already non-null at this point; realm$injectObjectContext is what sets
    // it, from the context that newProxyInstance fills before calling this constructor. After this
    // call the setters stop treating writes as default values.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early once the state exists, so the object context is read at most once per proxy.
    if (this.proxyState != null) {
      return;
    }

    // The context is thread-local, so this only finds the right realm, row and settings when run
    // on the thread that set it, before that thread clears it.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (OffersColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<Offers>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$_createdOn() {
    // checkIfValid is called before each read or write, so using the object after its realm has
    // closed fails here rather than inside native code.
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo._createdOnColKey);
  }

  @Override
  public void realmSet$_createdOn(long value) {
    // While the object is still under construction, a write is kept only if the context accepts
    // default values; it is then stored with the last argument true, marking it as a default value
    // rather than a normal change.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setLong(columnInfo._createdOnColKey, row$realm.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // After construction the value goes straight to the row; this needs an open write transaction
    // on the owning realm.
    proxyState.getRow$realm().setLong(columnInfo._createdOnColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$_maxAge() {
    proxyState.getRealm$realm().checkIfValid();
    // Same checks and read path as _createdOn, using the _maxAge column key.
    return (long) proxyState.getRow$realm().getLong(columnInfo._maxAgeColKey);
  }

  @Override
  public void realmSet$_maxAge(long value) {
    // Follows the same construction rules as realmSet$_createdOn.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setLong(columnInfo._maxAgeColKey, row$realm.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo._maxAgeColKey, value);
  }

  @Override
  public RealmList<DealsPromotion> realmGet$promotions() {
    // The cached list is returned only after the validity check passes, so a closed realm still
    // raises an error here.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (promotionsRealmList != null) {
      return promotionsRealmList;
    } else {
      // Wraps the native link list of this row; the RealmList reflects later changes to the row
      // because it reads through osList rather than holding a copy.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.promotionsColKey);
      promotionsRealmList = new RealmList<DealsPromotion>(DealsPromotion.class, osList, proxyState.getRealm$realm());
      return promotionsRealmList;
    }
  }

  @Override
  public void realmSet$promotions(RealmList<DealsPromotion> value) {
    // During construction a default list is ignored when defaults are not accepted or when
    // promotions is excluded, which createOrUpdateUsingJsonObject does when the JSON supplies its
    // own list.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("promotions")) {
        return;
      }
      // An unmanaged list cannot be linked directly, so its unmanaged items are copied into the
      // realm first; null and already managed items are kept as they are and the order stays the
      // same.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<DealsPromotion> original = value;
        value = new RealmList<DealsPromotion>();
        for (DealsPromotion item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.promotionsColKey);
    // With equal sizes, for example 3 stored links and a 3-item list, each slot is overwritten in
    // place; with 3 stored and 2 given, all links are removed and the 2 are appended.
    if (value != null && value.size() == links.size()) {
      // For lists of equal lengths, each element is set directly.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        DealsPromotion linkedObject = value.get(i);
        // Each item must pass checkValidObject, and the cast to RealmObjectProxy needs a managed
        // object, because only a managed object has an object key to store as the link.
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // A null value clears the list and stops here, so null and an empty list leave the same
      // stored result.
      links.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        DealsPromotion linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  public RealmList<DealsDiscount> realmGet$discounts() {
    // Same caching and validity rules as realmGet$promotions, for the discounts column.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (discountsRealmList != null) {
      return discountsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.discountsColKey);
      discountsRealmList = new RealmList<DealsDiscount>(DealsDiscount.class, osList, proxyState.getRealm$realm());
      return discountsRealmList;
    }
  }

  @Override
  public void realmSet$discounts(RealmList<DealsDiscount> value) {
    // Follows the same construction, exclusion and copy-in rules as realmSet$promotions, with
    // discounts as the excluded field name.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("discounts")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<DealsDiscount> original = value;
        value = new RealmList<DealsDiscount>();
        for (DealsDiscount item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.discountsColKey);
    // Same in-place versus clear-and-append choice as for promotions, keyed on the stored list
    // size.
    if (value != null && value.size() == links.size()) {
      // For lists of equal lengths, each element is set directly.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        DealsDiscount linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      links.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        DealsDiscount linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Gives other proxies and static helpers in this file access to the realm and row behind this
    // object.
    return proxyState;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares the Offers class with 4 persisted properties and 0 computed ones.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Offers", false, 4, 0);
    // The three flags say not a primary key, not indexed, and required, which is why the JSON
    // readers reject null for this field.
    builder.addPersistedProperty("_createdOn", "createdOn", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("_maxAge", "maxAge", RealmFieldType.INTEGER, false, false, true);
    // List link properties name the target class, so promotions must resolve to a DealsPromotion
    // class in the same schema.
    builder.addPersistedLinkProperty("", "promotions", RealmFieldType.LIST, "DealsPromotion");
    builder.addPersistedLinkProperty("", "discounts", RealmFieldType.LIST, "DealsDiscount");
    return builder.build();
  }

  /**
   * Returns the schema built once at class load by createExpectedObjectSchemaInfo, so every caller
   * gets the same instance.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static OffersColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new OffersColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "Offers";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "Offers";
  }

  /**
   * Always creates a new managed object; update is passed only to the nested list items, and keys
   * missing from the JSON leave the field at its default value.
   */
  @SuppressWarnings("cast")
  public static Offers createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Lists present in the JSON are excluded from defaults during creation, so the default list is
    // not written and then replaced straight away.
    final List<String> excludeFields = new ArrayList<String>(2);
    if (json.has("promotions")) {
      excludeFields.add("promotions");
    }
    if (json.has("discounts")) {
      excludeFields.add("discounts");
    }
    Offers obj = realm.createObjectInternal(Offers.class, true, excludeFields);

    if (json.has("_createdOn")) {
      if (json.isNull("_createdOn")) {
        // A JSON null for a required integer is rejected with an exception instead of being stored
        // as 0.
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
    if (json.has("promotions")) {
      // A JSON null clears the stored links through realmSet$promotions(null).
      if (json.isNull("promotions")) {
        obj.realmSet$promotions(null);
      } else {
        // Existing links are cleared and then each array element is created or updated by the
        // DealsPromotion proxy and appended, so the stored order follows the array order.
        obj.realmGet$promotions().clear();
        JSONArray array = json.getJSONArray("promotions");
        for (int i = 0; i < array.length(); i++) {
          DealsPromotion item = com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$promotions().add(item);
        }
      }
    }
    if (json.has("discounts")) {
      if (json.isNull("discounts")) {
        // As for promotions, a null clears the list and an array replaces it item by item, using
        // the DealsDiscount proxy.
        obj.realmSet$discounts(null);
      } else {
        obj.realmGet$discounts().clear();
        JSONArray array = json.getJSONArray("discounts");
        for (int i = 0; i < array.length(); i++) {
          DealsDiscount item = com_ralnotra_androidsdk_order_2_0_network_model_DealsDiscountRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$discounts().add(item);
        }
      }
    }
    return obj;
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @SuppressWarnings("cast")
  public static Offers createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Reads into an unmanaged Offers first and copies the whole graph into the realm at the end,
    // so a parse error partway leaves nothing written by this method.
    Offers obj = new Offers();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("_createdOn")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before throwing, so the reader is not left pointing at it.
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
      } else if (name.equals("promotions")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$promotions(null);
        } else {
          // A fresh unmanaged list is set first, so each item read from the array is appended to
          // an empty list.
          obj.realmSet$promotions(new RealmList<DealsPromotion>());
          reader.beginArray();
          while (reader.hasNext()) {
            DealsPromotion item = com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy.createUsingJsonStream(realm, reader);
            obj.realmGet$promotions().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("discounts")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$discounts(null);
        } else {
          obj.realmSet$discounts(new RealmList<DealsDiscount>());
          reader.beginArray();
          while (reader.hasNext()) {
            DealsDiscount item = com_ralnotra_androidsdk_order_2_0_network_model_DealsDiscountRealmProxy.createUsingJsonStream(realm, reader);
            obj.realmGet$discounts().add(item);
          }
          reader.endArray();
        }
      } else {
        // Keys that match none of the four fields are skipped, so extra JSON properties are
        // ignored.
        reader.skipValue();
      }
    }
    reader.endObject();
    // copyToRealm makes the managed copy, including the nested items, and that managed copy is
    // what is returned.
    return realm.copyToRealm(obj);
  }

  public static com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // The context is set with acceptDefaultValue false and no excluded fields, so setter calls
    // made during construction do not write to the row.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Offers.class), false, Collections.<String>emptyList());
    com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy proxyObject = new com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy();
    // Clearing the context afterwards keeps a later construction on this thread from picking up
    // the same realm and row.
    objectContext.clear();
    return proxyObject;
  }

  public static Offers copyOrUpdate(Realm realm, OffersColumnInfo columnInfo, Offers object,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A live managed proxy is checked first: one from another thread is rejected, and one already
    // in this realm file is returned unchanged, with no copy.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // An object already copied earlier in this walk is returned from the cache, so shared and
    // cyclic references map to one managed copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Offers) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a new row for newObject even when update is true; update only reaches the copyOrUpdate
   * calls for nested list items.
   */
  public static Offers copy(Realm realm, OffersColumnInfo columnInfo, Offers newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Offers) cachedRealmObject;
    } else {
      Table table = realm.getTable(Offers.class);
      // Both integer columns are staged in the builder, and createNewObject writes them in one
      // step before the proxy is built over the new row.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addInteger(columnInfo._createdOnColKey, newObject.realmGet$_createdOn());
      builder.addInteger(columnInfo._maxAgeColKey, newObject.realmGet$_maxAge());

      com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
      // The new copy is cached before its lists are walked, so a list item that leads back to
      // newObject resolves to this copy instead of recursing forever.
      cache.put(newObject, realmObjectCopy);

      RealmList<DealsPromotion> promotionsList = newObject.realmGet$promotions();
      // A null source list leaves the new row's list untouched; otherwise it is cleared and each
      // item is taken from the cache or copied through the DealsPromotion proxy.
      if (promotionsList != null) {
        RealmList<DealsPromotion> promotionsRealmList = realmObjectCopy.realmGet$promotions();
        promotionsRealmList.clear();
        for (int i = 0; i < promotionsList.size(); i++) {
          DealsPromotion promotionsItem = promotionsList.get(i);
          DealsPromotion cacheitem = (DealsPromotion) cache.get(promotionsItem);
          if (cacheitem != null) {
            promotionsRealmList.add(cacheitem);
          } else {
            promotionsRealmList.add(com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy.copyOrUpdate(realm, (com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy.DealsPromotionColumnInfo) realm.getSchema().getColumnInfo(DealsPromotion.class), promotionsItem, update, cache, flags));
          }
        }
      }

      RealmList<DealsDiscount> discountsList = newObject.realmGet$discounts();
      // Same list copy as promotions, using the DealsDiscount proxy and its column info.
      if (discountsList != null) {
        RealmList<DealsDiscount> discountsRealmList = realmObjectCopy.realmGet$discounts();
        discountsRealmList.clear();
        for (int i = 0; i < discountsList.size(); i++) {
          DealsDiscount discountsItem = discountsList.get(i);
          DealsDiscount cacheitem = (DealsDiscount) cache.get(discountsItem);
          if (cacheitem != null) {
            discountsRealmList.add(cacheitem);
          } else {
            discountsRealmList.add(com_ralnotra_androidsdk_order_2_0_network_model_DealsDiscountRealmProxy.copyOrUpdate(realm, (com_ralnotra_androidsdk_order_2_0_network_model_DealsDiscountRealmProxy.DealsDiscountColumnInfo) realm.getSchema().getColumnInfo(DealsDiscount.class), discountsItem, update, cache, flags));
          }
        }
      }
      return realmObjectCopy;
    }
  }

  /**
   * Writes straight to the native table without building a proxy, and returns the object key of
   * the row that represents object.
   */
  public static long insert(Realm realm, Offers object, Map<RealmModel,Long> cache) {
    // An object already managed in this realm file, and not frozen, is not copied; its existing
    // row key is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(Offers.class);
    long tableNativePtr = table.getNativePtr();
    OffersColumnInfo columnInfo = (OffersColumnInfo) realm.getSchema().getColumnInfo(Offers.class);
    long objKey = OsObject.createRow(table);
    // The key is cached before the lists are written, so a cycle back to this object links to the
    // row just created.
    cache.put(object, objKey);
    // The final false writes these as normal values, not as defaults.
    Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);

    RealmList<DealsPromotion> promotionsList = object.realmGet$promotions();
    if (promotionsList != null) {
      // Items are appended in list order; each one's key comes from the cache or from inserting it
      // through the DealsPromotion proxy, which adds it to the same cache.
      OsList promotionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.promotionsColKey);
      for (DealsPromotion promotionsItem : promotionsList) {
        Long cacheItemIndexpromotions = cache.get(promotionsItem);
        if (cacheItemIndexpromotions == null) {
          cacheItemIndexpromotions = com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy.insert(realm, promotionsItem, cache);
        }
        promotionsOsList.addRow(cacheItemIndexpromotions);
      }
    }

    RealmList<DealsDiscount> discountsList = object.realmGet$discounts();
    if (discountsList != null) {
      // Same append logic as promotions, for the discounts column.
      OsList discountsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.discountsColKey);
      for (DealsDiscount discountsItem : discountsList) {
        Long cacheItemIndexdiscounts = cache.get(discountsItem);
        if (cacheItemIndexdiscounts == null) {
          cacheItemIndexdiscounts = com_ralnotra_androidsdk_order_2_0_network_model_DealsDiscountRealmProxy.insert(realm, discountsItem, cache);
        }
        discountsOsList.addRow(cacheItemIndexdiscounts);
      }
    }
    return objKey;
  }

  /**
   * Batch form of insert: the table, native pointer and column info are looked up once for the
   * whole iterator, and every element must be an Offers or the cast throws.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(Offers.class);
    long tableNativePtr = table.getNativePtr();
    OffersColumnInfo columnInfo = (OffersColumnInfo) realm.getSchema().getColumnInfo(Offers.class);
    Offers object = null;
    while (objects.hasNext()) {
      object = (Offers) objects.next();
      // Objects already in the cache, whether from earlier in this batch or from nested inserts,
      // are skipped, so a repeated element is written only once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A live managed object in the same realm file is only recorded by its existing key, and
          // no row is created.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
        // From here each element is written exactly as the single-object insert does it.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);

        RealmList<DealsPromotion> promotionsList = object.realmGet$promotions();
        if (promotionsList != null) {
          OsList promotionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.promotionsColKey);
          for (DealsPromotion promotionsItem : promotionsList) {
            Long cacheItemIndexpromotions = cache.get(promotionsItem);
            if (cacheItemIndexpromotions == null) {
              cacheItemIndexpromotions = com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy.insert(realm, promotionsItem, cache);
            }
            promotionsOsList.addRow(cacheItemIndexpromotions);
          }
        }

        RealmList<DealsDiscount> discountsList = object.realmGet$discounts();
        if (discountsList != null) {
          OsList discountsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.discountsColKey);
          for (DealsDiscount discountsItem : discountsList) {
            Long cacheItemIndexdiscounts = cache.get(discountsItem);
            if (cacheItemIndexdiscounts == null) {
              cacheItemIndexdiscounts = com_ralnotra_androidsdk_order_2_0_network_model_DealsDiscountRealmProxy.insert(realm, discountsItem, cache);
            }
            discountsOsList.addRow(cacheItemIndexdiscounts);
          }
        }
      }
    }
  }

  /**
   * Like insert, except nested items go through insertOrUpdate and the list write can overwrite
   * slots in place; a new row is still created for object on every call.
   */
  public static long insertOrUpdate(Realm realm, Offers object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(Offers.class);
    long tableNativePtr = table.getNativePtr();
    OffersColumnInfo columnInfo = (OffersColumnInfo) realm.getSchema().getColumnInfo(Offers.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);

    OsList promotionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.promotionsColKey);
    RealmList<DealsPromotion> promotionsList = object.realmGet$promotions();
    // When the source list and the stored list have the same size, each slot is set in place;
    // otherwise the stored list is emptied and the source items appended, and a null source just
    // leaves it empty.
    if (promotionsList != null && promotionsList.size() == promotionsOsList.size()) {
      // For lists of equal lengths, each element is set directly.
      int objects = promotionsList.size();
      for (int i = 0; i < objects; i++) {
        DealsPromotion promotionsItem = promotionsList.get(i);
        Long cacheItemIndexpromotions = cache.get(promotionsItem);
        if (cacheItemIndexpromotions == null) {
          cacheItemIndexpromotions = com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy.insertOrUpdate(realm, promotionsItem, cache);
        }
        promotionsOsList.setRow(i, cacheItemIndexpromotions);
      }
    } else {
      promotionsOsList.removeAll();
      if (promotionsList != null) {
        for (DealsPromotion promotionsItem : promotionsList) {
          Long cacheItemIndexpromotions = cache.get(promotionsItem);
          if (cacheItemIndexpromotions == null) {
            cacheItemIndexpromotions = com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy.insertOrUpdate(realm, promotionsItem, cache);
          }
          promotionsOsList.addRow(cacheItemIndexpromotions);
        }
      }
    }

    OsList discountsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.discountsColKey);
    RealmList<DealsDiscount> discountsList = object.realmGet$discounts();
    // Same in-place or clear-and-append choice for discounts, with nested items written through
    // the DealsDiscount proxy's insertOrUpdate.
    if (discountsList != null && discountsList.size() == discountsOsList.size()) {
      // For lists of equal lengths, each element is set directly.
      int objects = discountsList.size();
      for (int i = 0; i < objects; i++) {
        DealsDiscount discountsItem = discountsList.get(i);
        Long cacheItemIndexdiscounts = cache.get(discountsItem);
        if (cacheItemIndexdiscounts == null) {
          cacheItemIndexdiscounts = com_ralnotra_androidsdk_order_2_0_network_model_DealsDiscountRealmProxy.insertOrUpdate(realm, discountsItem, cache);
        }
        discountsOsList.setRow(i, cacheItemIndexdiscounts);
      }
    } else {
      discountsOsList.removeAll();
      if (discountsList != null) {
        for (DealsDiscount discountsItem : discountsList) {
          Long cacheItemIndexdiscounts = cache.get(discountsItem);
          if (cacheItemIndexdiscounts == null) {
            cacheItemIndexdiscounts = com_ralnotra_androidsdk_order_2_0_network_model_DealsDiscountRealmProxy.insertOrUpdate(realm, discountsItem, cache);
          }
          discountsOsList.addRow(cacheItemIndexdiscounts);
        }
      }
    }
    return objKey;
  }

  /**
   * Batch form of insertOrUpdate, with the same cache skip and same-realm shortcut as the batch
   * insert.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(Offers.class);
    long tableNativePtr = table.getNativePtr();
    OffersColumnInfo columnInfo = (OffersColumnInfo) realm.getSchema().getColumnInfo(Offers.class);
    Offers object = null;
    while (objects.hasNext()) {
      object = (Offers) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo._createdOnColKey, objKey, object.realmGet$_createdOn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._maxAgeColKey, objKey, object.realmGet$_maxAge(), false);

        // Each element's lists are written with the same size-based choice as the single-object
        // insertOrUpdate.
        OsList promotionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.promotionsColKey);
        RealmList<DealsPromotion> promotionsList = object.realmGet$promotions();
        if (promotionsList != null && promotionsList.size() == promotionsOsList.size()) {
          // For lists of equal lengths, each element is set directly.
          int promotionsItemsCount = promotionsList.size();
          for (int i = 0; i < promotionsItemsCount; i++) {
            DealsPromotion promotionsItem = promotionsList.get(i);
            Long cacheItemIndexpromotions = cache.get(promotionsItem);
            if (cacheItemIndexpromotions == null) {
              cacheItemIndexpromotions = com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy.insertOrUpdate(realm, promotionsItem, cache);
            }
            promotionsOsList.setRow(i, cacheItemIndexpromotions);
          }
        } else {
          promotionsOsList.removeAll();
          if (promotionsList != null) {
            for (DealsPromotion promotionsItem : promotionsList) {
              Long cacheItemIndexpromotions = cache.get(promotionsItem);
              if (cacheItemIndexpromotions == null) {
                cacheItemIndexpromotions = com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy.insertOrUpdate(realm, promotionsItem, cache);
              }
              promotionsOsList.addRow(cacheItemIndexpromotions);
            }
          }
        }

        // Discounts follow the same rules, after the promotions list of the same element.
        OsList discountsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.discountsColKey);
        RealmList<DealsDiscount> discountsList = object.realmGet$discounts();
        if (discountsList != null && discountsList.size() == discountsOsList.size()) {
          // For lists of equal lengths, each element is set directly.
          int discountsItemsCount = discountsList.size();
          for (int i = 0; i < discountsItemsCount; i++) {
            DealsDiscount discountsItem = discountsList.get(i);
            Long cacheItemIndexdiscounts = cache.get(discountsItem);
            if (cacheItemIndexdiscounts == null) {
              cacheItemIndexdiscounts = com_ralnotra_androidsdk_order_2_0_network_model_DealsDiscountRealmProxy.insertOrUpdate(realm, discountsItem, cache);
            }
            discountsOsList.setRow(i, cacheItemIndexdiscounts);
          }
        } else {
          discountsOsList.removeAll();
          if (discountsList != null) {
            for (DealsDiscount discountsItem : discountsList) {
              Long cacheItemIndexdiscounts = cache.get(discountsItem);
              if (cacheItemIndexdiscounts == null) {
                cacheItemIndexdiscounts = com_ralnotra_androidsdk_order_2_0_network_model_DealsDiscountRealmProxy.insertOrUpdate(realm, discountsItem, cache);
              }
              discountsOsList.addRow(cacheItemIndexdiscounts);
            }
          }
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed Offers, going at most maxDepth levels of links deep;
   * returns null past that depth or for a null input.
   */
  public static Offers createDetachedCopy(Offers realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Example: with maxDepth 1, the root at depth 0 copies its lists and their items are copied at
    // depth 1, where any list of their own would be set to null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Offers unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (Offers)cachedObject.object;
      } else {
        // The object was first copied deeper, with fewer levels left, so it is refilled here and
        // minDepth lowered; for example, first seen at depth 2 with maxDepth 2 its lists were
        // null, and seen again at depth 1 they are copied.
        unmanagedObject = (Offers)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    } else {
      unmanagedObject = new Offers();
      // The copy is cached before its fields are filled, so cyclic links return this same instance
      // rather than recursing without end.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    Offers unmanagedCopy = unmanagedObject;
    Offers realmSource = realmObject;
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

    // Copy of _createdOn
    unmanagedCopy.realmSet$_createdOn(realmSource.realmGet$_createdOn());

    // Copy of _maxAge
    unmanagedCopy.realmSet$_maxAge(realmSource.realmGet$_maxAge());

    // Deep copy of promotions
    if (currentDepth == maxDepth) {
      // At the depth limit the scalar fields are still copied, but the lists are set to null
      // rather than to an empty list.
      unmanagedCopy.realmSet$promotions(null);
    } else {
      RealmList<DealsPromotion> managedpromotionsList = realmSource.realmGet$promotions();
      RealmList<DealsPromotion> unmanagedpromotionsList = new RealmList<DealsPromotion>();
      // The empty list is attached before being filled, and each item is copied one level deeper
      // through the DealsPromotion proxy; items past the limit come back as null entries.
      unmanagedCopy.realmSet$promotions(unmanagedpromotionsList);
      int nextDepth = currentDepth + 1;
      int size = managedpromotionsList.size();
      for (int i = 0; i < size; i++) {
        DealsPromotion item = com_ralnotra_androidsdk_order_2_0_network_model_DealsPromotionRealmProxy.createDetachedCopy(managedpromotionsList.get(i), nextDepth, maxDepth, cache);
        unmanagedpromotionsList.add(item);
      }
    }

    // Deep copy of discounts
    if (currentDepth == maxDepth) {
      // Discounts follow the same depth rule as promotions.
      unmanagedCopy.realmSet$discounts(null);
    } else {
      RealmList<DealsDiscount> manageddiscountsList = realmSource.realmGet$discounts();
      RealmList<DealsDiscount> unmanageddiscountsList = new RealmList<DealsDiscount>();
      unmanagedCopy.realmSet$discounts(unmanageddiscountsList);
      int nextDepth = currentDepth + 1;
      int size = manageddiscountsList.size();
      for (int i = 0; i < size; i++) {
        // Uses the same cache, so a discount reached on several paths is copied only once, at its
        // shallowest depth.
        DealsDiscount item = com_ralnotra_androidsdk_order_2_0_network_model_DealsDiscountRealmProxy.createDetachedCopy(manageddiscountsList.get(i), nextDepth, maxDepth, cache);
        unmanageddiscountsList.add(item);
      }
    }
    // Returns the same instance that was cached for realmObject, now filled.
    return unmanagedObject;
  }
}
