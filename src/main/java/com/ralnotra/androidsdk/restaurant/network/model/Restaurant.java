/*
 * Models one restaurant as Gson reads it from the restaurant API, stored in Realm under its id.
 * Most fields map one to one to JSON keys, and several hold other RootStorage models such as the
 * order information, deposits and areas. The available menu products are read through
 * JSONToStringConverter into the String availableProductsString. The typed availableMenuProducts
 * list and the _hasDetails flag are filled only through their setters. getMaxAge returns -1,
 * because nothing here assigns _maxAge.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.network.parser.JSONToStringConverter;
import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A restaurant: where it is, when it is open, its services, catalog and ordering information.
 * A list search gives its summary; a detail request adds the details (marked by hasDetails).
 */
@RealmClass
public class Restaurant implements RootStorage {

    /**
     * Primary key, so Realm holds at most one Restaurant per id; a restaurant saved again under
     * the same id cannot exist beside the earlier one.
     */
    @PrimaryKey
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private RestaurantAddress address;

    @SerializedName("location")
    private RestaurantLocation location;

    /**
     * The distance as the server sends it; no unit or origin is kept here.
     */
    @SerializedName("distance")
    private double distance;

    /**
     * Read from "isOpen"; false when the key is missing.
     */
    @SerializedName("isOpen")
    private boolean open;

    /**
     * Read from "isFavorite"; false when the key is missing.
     */
    @SerializedName("isFavorite")
    private boolean favorite;

    /**
     * Like the other lists in this class, it starts empty, so a missing key gives an empty list; a
     * JSON null or a setter can still leave it null.
     */
    @SerializedName("facilities")
    private RealmList<String> facilities = new RealmList<>();

    /**
     * Kept as the text the server gives; nowInStoreLocalTime is a separate string and is not
     * derived from it.
     */
    @SerializedName("timeZone")
    private String timeZone;

    @SerializedName("url")
    private String url;

    @SerializedName("storeId")
    private String storeId;

    @SerializedName("storeIdentifierType")
    private String storeIdentifierType;

    @SerializedName("gblNumber")
    private String gblNumber;

    @SerializedName("storeType")
    private String storeType;

    @SerializedName("nowInStoreLocalTime")
    private String nowInStoreLocalTime;

    /**
     * Null when the JSON has no catalog; the same holds for every nested object field here
     * (address, location, orderInformation, offerConfigurations).
     */
    @SerializedName("catalog")
    private RestaurantCatalog catalog;

    @SerializedName("orderInformation")
    private OrderInformation orderInformation;

    @SerializedName("offerConfigurations")
    private RestaurantOfferConfiguration offerConfigurations;

    /**
     * Empty when the key is missing, like the lists below it.
     */
    @SerializedName("weekOpeningHours")
    private RealmList<WeekOpeningHour> weekOpeningHours = new RealmList<>();

    @SerializedName("servicePayments")
    private RealmList<ServicePayment> servicePayments = new RealmList<>();

    @SerializedName("deposits")
    private RealmList<Deposit> deposits = new RealmList<>();

    @SerializedName("areas")
    private RealmList<Area> areas = new RealmList<>();

    /**
     * Nothing in this class writes it after the initializer, so getMaxAge returns -1.
     */
    @Exclude
    private long _maxAge = -1;

    /**
     * The "availableMenuProducts" key is read through JSONToStringConverter into this String
     * rather than into a typed list.
     */
    @SerializedName("availableMenuProducts")
    @JsonAdapter(JSONToStringConverter.class)
    private String availableProductsString;

    @Exclude
    private RealmList<AvailableMenuProduct> availableMenuProducts;

    /**
     * False by default; only setHasDetails changes it, so whatever stores a detail response must
     * call it.
     */
    @Exclude
    private boolean _hasDetails;

    /**
    * @return the menu products by menu type as the server sent them (JSON text), or null.
    */
    public String getAvailableProductsString() {
       return availableProductsString;
    }

    /**
     * Replacing the text leaves availableMenuProducts as it was.
     */
    public void setAvailableProductsString(final String availableProductsString) {
       this.availableProductsString = availableProductsString;
    }

    /**
     * May return null, unlike the list getters, whose lists start empty.
     */
    public RealmList<AvailableMenuProduct> getAvailableMenuProducts() {
       return availableMenuProducts;
    }

    public void setAvailableMenuProducts(final RealmList<AvailableMenuProduct> availableMenuProducts) {
       this.availableMenuProducts = availableMenuProducts;
    }

    /**
    * @return true when the restaurant holds the details of a detail request.
    */
    public boolean hasDetails() {
       return _hasDetails;
    }

    /**
     * Only marks the object; setting the flag neither fetches nor fills any detail field.
     */
    public void setHasDetails(final boolean hasDetails) {
       this._hasDetails = hasDetails;
    }

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public RestaurantAddress getAddress() {
        return address;
    }

    public void setAddress(final RestaurantAddress address) {
        this.address = address;
    }

    public RestaurantLocation getLocation() {
        return location;
    }

    public void setLocation(final RestaurantLocation location) {
        this.location = location;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(final double distance) {
        this.distance = distance;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(final boolean open) {
        this.open = open;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(final boolean favorite) {
        this.favorite = favorite;
    }

    public RealmList<String> getFacilities() {
        return facilities;
    }

    public void setFacilities(final RealmList<String> facilities) {
        this.facilities = facilities;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(final String timeZone) {
        this.timeZone = timeZone;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(final String storeId) {
        this.storeId = storeId;
    }

    public String getStoreIdentifierType() {
        return storeIdentifierType;
    }

    public void setStoreIdentifierType(final String storeIdentifierType) {
        this.storeIdentifierType = storeIdentifierType;
    }

    public String getGblNumber() {
        return gblNumber;
    }

    public void setGblNumber(final String gblNumber) {
        this.gblNumber = gblNumber;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(final String storeType) {
        this.storeType = storeType;
    }

    public String getNowInStoreLocalTime() {
        return nowInStoreLocalTime;
    }

    public void setNowInStoreLocalTime(final String nowInStoreLocalTime) {
        this.nowInStoreLocalTime = nowInStoreLocalTime;
    }

    public RestaurantCatalog getCatalog() {
        return catalog;
    }

    public void setCatalog(final RestaurantCatalog catalog) {
        this.catalog = catalog;
    }

    public OrderInformation getOrderInformation() {
        return orderInformation;
    }

    public void setOrderInformation(final OrderInformation orderInformation) {
        this.orderInformation = orderInformation;
    }

    public RestaurantOfferConfiguration getOfferConfigurations() {
        return offerConfigurations;
    }

    public void setOfferConfigurations(final RestaurantOfferConfiguration offerConfigurations) {
        this.offerConfigurations = offerConfigurations;
    }

    public RealmList<WeekOpeningHour> getWeekOpeningHours() {
        return weekOpeningHours;
    }

    public void setWeekOpeningHours(final RealmList<WeekOpeningHour> weekOpeningHours) {
        this.weekOpeningHours = weekOpeningHours;
    }

    public RealmList<ServicePayment> getServicePayments() {
        return servicePayments;
    }

    public void setServicePayments(final RealmList<ServicePayment> servicePayments) {
        this.servicePayments = servicePayments;
    }

    public RealmList<Deposit> getDeposits() {
        return deposits;
    }

    public void setDeposits(final RealmList<Deposit> deposits) {
        this.deposits = deposits;
    }

    public RealmList<Area> getAreas() {
        return areas;
    }

    public void setAreas(final RealmList<Area> areas) {
        this.areas = areas;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
