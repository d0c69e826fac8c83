/*
 * Upgrades the stored schema to the shape the delivery models expect, by creating missing classes
 * and adding or retyping missing fields. migrate uses the version numbers only for logging. Every
 * step first checks whether the class or field already exists, so the same pass works from any
 * older file and changes nothing on a current one. Classes are created in dependency order,
 * because list and link fields need their target schema to exist first. moveProductNameToList is
 * the per-object hook that carries Product data across when its single name link becomes a list.
 */
package com.ralnotra.androidsdk.delivery.ubereats.persistence.migrator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.factory.MigrationManager;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmFieldType;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;
import java.util.List;

/**
 * This class will be managing all the migrations required as part of the OneApp Delivery module
 * to modify the database schema and apply the changes to object structures.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class UberEatsMigrator implements MigrationManager {

    /*
     * To Migrate-
     * Move productName into List
     */
    public static void moveProductNameToList(DynamicRealmObject object) {
        // Called by transform for each Product object while both productName and productNames
        // exist. The old link target is appended to the new list, so a product with one name ends
        // with a one-element list, and a product with a null name keeps an empty list.
        DynamicRealmObject productName = object.get("productName");
        List<DynamicRealmObject> existingProductNames = object.get("productNames");

        if (productName != null) {
            existingProductNames.add(productName);
        }
    }

    /**
     * The main migration method for delivery module.
     *
     * @param realm      The main realm object.
     * @param oldVersion The current version of realm file.
     * @param newVersion The destination version to which the migration needs to be performed.
     */
    @Override
    public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
        // No step below branches on oldVersion or newVersion; each one is guarded by an existence
        // check instead.
        McDLog.debug("UberEatsMigrator", "oldVersion: ", oldVersion, " newVersion: ", newVersion);

        RealmSchema realmSchema = realm.getSchema();

        RealmObjectSchema oneAppDeliveryRestaurantFeeSchema = realmSchema.get("OneAppDeliveryRestaurantFee");
        // This schema becomes the element type of the fees list in OneAppDeliveryEtaAndFee, so it
        // must be fetched or created first. Primitive int, double and long fields are stored as
        // required values, while String fields accept null.
        if (oneAppDeliveryRestaurantFeeSchema == null) {
            oneAppDeliveryRestaurantFeeSchema = realmSchema.create("OneAppDeliveryRestaurantFee");
            oneAppDeliveryRestaurantFeeSchema.addField("code", int.class);
            oneAppDeliveryRestaurantFeeSchema.addField("title", String.class);
            oneAppDeliveryRestaurantFeeSchema.addField("value", double.class);
            oneAppDeliveryRestaurantFeeSchema.addField("plu", int.class);
            oneAppDeliveryRestaurantFeeSchema.addField("quantity", int.class);
            oneAppDeliveryRestaurantFeeSchema.addField("threshold", double.class);
            oneAppDeliveryRestaurantFeeSchema.addField("createdOn", long.class);
            oneAppDeliveryRestaurantFeeSchema.addField("maxAge", long.class);
        }

        RealmObjectSchema oneAppDeliveryEtaAndFeeSchema = realmSchema.get("OneAppDeliveryEtaAndFee");
        if (oneAppDeliveryEtaAndFeeSchema == null) {
            oneAppDeliveryEtaAndFeeSchema = realmSchema.create("OneAppDeliveryEtaAndFee");
            oneAppDeliveryEtaAndFeeSchema.addField("vendorStoreId", String.class);
            oneAppDeliveryEtaAndFeeSchema.addField("storeId", String.class);
            oneAppDeliveryEtaAndFeeSchema.addField("estimateId", String.class);
            oneAppDeliveryEtaAndFeeSchema.addField("estimatedAt", int.class);
            oneAppDeliveryEtaAndFeeSchema.addField("placeId", String.class);
            oneAppDeliveryEtaAndFeeSchema.addField("addressLine2", String.class);
            oneAppDeliveryEtaAndFeeSchema.addField("expiresAt", int.class);
            oneAppDeliveryEtaAndFeeSchema.addField("deliveryEta", int.class);
            oneAppDeliveryEtaAndFeeSchema.addRealmListField("fees", oneAppDeliveryRestaurantFeeSchema);
            oneAppDeliveryEtaAndFeeSchema.addField("createdOn", long.class);
            oneAppDeliveryEtaAndFeeSchema.addField("maxAge", long.class);

            // vendorStoreId becomes the primary key, so at most one ETA-and-fee record is kept per
            // vendor store.
            oneAppDeliveryEtaAndFeeSchema.addPrimaryKey("vendorStoreId");
        }

        RealmObjectSchema requestMapperOneAppDeliveryEtaAndFeeSchema =
                realmSchema.get("RequestMapperOneAppDeliveryEtaAndFee");
        if (requestMapperOneAppDeliveryEtaAndFeeSchema == null) {
            requestMapperOneAppDeliveryEtaAndFeeSchema = realmSchema.create("RequestMapperOneAppDeliveryEtaAndFee");
            requestMapperOneAppDeliveryEtaAndFeeSchema.addField("urlHash", String.class);
            requestMapperOneAppDeliveryEtaAndFeeSchema.addField("ttl", Date.class);
            requestMapperOneAppDeliveryEtaAndFeeSchema.addField("eTag", String.class);
            // cachedResponse holds the ETA records cached for one request, which is keyed by
            // urlHash.
            requestMapperOneAppDeliveryEtaAndFeeSchema.addRealmListField("cachedResponse", oneAppDeliveryEtaAndFeeSchema);
            requestMapperOneAppDeliveryEtaAndFeeSchema.addField("createdOn", long.class);
            requestMapperOneAppDeliveryEtaAndFeeSchema.addField("maxAge", long.class);

            requestMapperOneAppDeliveryEtaAndFeeSchema.addPrimaryKey("urlHash");
            // urlHash and ttl are marked required, so neither may be null in a stored request.
            requestMapperOneAppDeliveryEtaAndFeeSchema.setRequired("urlHash", true);
            requestMapperOneAppDeliveryEtaAndFeeSchema.setRequired("ttl", true);
        }

        // Fee is patched only if the class already exists; it is never created here.
        RealmObjectSchema feeSchema = realmSchema.get("Fee");

        if (feeSchema != null) {
            // Each Fee field is added only when absent. A newly added primitive field starts at 0
            // on existing objects.
            if (!feeSchema.hasField("plu")) {
                feeSchema.addField("plu", int.class);
            }

            if (!feeSchema.hasField("threshold")) {
                feeSchema.addField("threshold", double.class);
            }

            if (!feeSchema.hasField("code")) {
                feeSchema.addField("code", int.class);
            } else {
                // An older file may hold code as a string. The string field is then dropped and
                // re-added as an int, which discards the old values: a Fee whose code was "5" ends
                // with code 0.
                if (feeSchema.getFieldType("code").getNativeValue()
                        == RealmFieldType.STRING.getNativeValue()) {
                    feeSchema.removeField("code");
                    feeSchema.addField("code", int.class);
                }
            }

            if (!feeSchema.hasField("originalValue")) {
                feeSchema.addField("originalValue", double.class);
            }

            if (!feeSchema.hasField("percentage")) {
                feeSchema.addField("percentage", double.class);
            }
        }

        RealmObjectSchema offersValidationSchema = realmSchema.get("OffersValidation");

        // Created here, before BaseCart, because BaseCart gets a link to it further down.
        if (offersValidationSchema == null) {
            offersValidationSchema = realmSchema.create("OffersValidation");
            offersValidationSchema.addField("ignoreEvmProducts", boolean.class);
            offersValidationSchema.addField("ignoreDiscountedItems", boolean.class);
            offersValidationSchema.addField("createdOn", long.class);
            offersValidationSchema.addField("maxAge", long.class);
        }

        RealmObjectSchema offerInfoSchema = realmSchema.get("OfferInfo");
        if (offerInfoSchema != null) {
            // exclusiveTod starts as false on existing OfferInfo objects.
            if (!offerInfoSchema.hasField("exclusiveTod")) {
                offerInfoSchema.addField("exclusiveTod", boolean.class);
            }

            if (!offerInfoSchema.hasField("fulfillmentTypes")) {
                // fulfillmentTypes is a list of plain strings, not of objects.
                offerInfoSchema.addRealmListField("fulfillmentTypes", String.class);
            }

            if (!offerInfoSchema.hasField("cartOfferUuid")) {
                offerInfoSchema.addField("cartOfferUuid", String.class);
            }
        }
        if (offerInfoSchema != null) {
            if (!offerInfoSchema.hasField("cartOfferUuid")) {
                offerInfoSchema.addField("cartOfferUuid", String.class);
            }
        }
        RealmObjectSchema productSchema = realmSchema.get("Product");

        if (productSchema != null) {
            // Runs only while Product still lacks productNames, so the conversion happens at most
            // once per file. The ProductName class supplies the element type of the new list.
            // transform then visits every Product and must finish before productName is removed,
            // or the names would be lost.
            if (!productSchema.hasField("productNames")) {
                productSchema.
                        addRealmListField("productNames",
                                realmSchema.get("ProductName")).
                        transform(UberEatsMigrator::moveProductNameToList);

                // productName is removed only after the transform has moved each link into
                // productNames.
                if (productSchema.hasField("productName")) {
                    productSchema.removeField("productName");
                }
            }
        }

        RealmObjectSchema cartPromotionSchema = realmSchema.get("CartPromotion");
        if (cartPromotionSchema != null) {
            if (!cartPromotionSchema.hasField("requestedId")) {
                cartPromotionSchema.addField("requestedId", long.class);
            }
        }

        RealmObjectSchema cartOfferSchema = realmSchema.get("CartOffer");
        // CartOffer gets cartOfferUuid and requestedId, each only if it is absent.
        if (cartOfferSchema != null) {
            if (!cartOfferSchema.hasField("cartOfferUuid")) {
                cartOfferSchema.addField("cartOfferUuid", String.class);
            }
        }

        if (cartOfferSchema != null) {
            if (!cartOfferSchema.hasField("requestedId")) {
                cartOfferSchema.addField("requestedId", long.class);
            }
        }

        RealmObjectSchema baseCartSchema = realmSchema.get("BaseCart");
        // offersValidationSchema cannot be null here, because it was fetched or created above.
        if (baseCartSchema != null) {
            if (!baseCartSchema.hasField("offersValidation")) {
                baseCartSchema.addRealmObjectField("offersValidation", offersValidationSchema);
            }
        }

        if (baseCartSchema != null) {
            if (!baseCartSchema.hasField("orderId")) {
                baseCartSchema.addField("orderId", String.class);
            }
        }

        // Adding isSpotNumberRequired to members of BaseCart
        if (baseCartSchema != null) {
            if (!baseCartSchema.hasField("isSpotNumberRequired")) {
                // isSpotNumberRequired starts as false on existing carts.
                baseCartSchema.addField("isSpotNumberRequired", boolean.class);
            }
        }

        // Adding isFee to members of CartProduct
        RealmObjectSchema cartProductSchema = realmSchema.get("CartProduct");
        if (cartProductSchema != null) {
            if (!cartProductSchema.hasField("isFee")) {
                cartProductSchema.addField("isFee", boolean.class);
            }
        }

        // Adding schema for DeliveryOptions
        RealmObjectSchema deliveryOptionSchema = realmSchema.get("DeliveryOptionStore");
        // The fee and options classes below are looked up or created only when DeliveryOptionStore
        // is missing. A file that already has DeliveryOptionStore skips this whole block.
        if (deliveryOptionSchema == null) {
            deliveryOptionSchema = realmSchema.create("DeliveryOptionStore");

            deliveryOptionSchema.addField("mcdStoreId", String.class);
            deliveryOptionSchema.addField("dspStoreId", String.class);

            RealmObjectSchema deliveryOptionRestaurantFeesSchema = realmSchema.get("DeliveryOptionRestaurantFee");
            if (deliveryOptionRestaurantFeesSchema == null) {
                deliveryOptionRestaurantFeesSchema = realmSchema.create("DeliveryOptionRestaurantFee");

                deliveryOptionRestaurantFeesSchema.addField("code", int.class);
                deliveryOptionRestaurantFeesSchema.addField("title", String.class);
                deliveryOptionRestaurantFeesSchema.addField("value", double.class);
                deliveryOptionRestaurantFeesSchema.addField("plu", int.class);
                deliveryOptionRestaurantFeesSchema.addField("minThreshold", double.class);
                deliveryOptionRestaurantFeesSchema.addField("maxThreshold", double.class);
                deliveryOptionRestaurantFeesSchema.addField("chargedTo", String.class);
                deliveryOptionRestaurantFeesSchema.addField("percentage", double.class);
                deliveryOptionRestaurantFeesSchema.addField("ownedBy", String.class);
                deliveryOptionRestaurantFeesSchema.addField("createdOn", long.class);
                deliveryOptionRestaurantFeesSchema.addField("maxAge", long.class);
            }

            RealmObjectSchema deliveryOptionsSchema = realmSchema.get("DeliveryOptions");
            if (deliveryOptionsSchema == null) {
                deliveryOptionsSchema = realmSchema.create("DeliveryOptions");

                deliveryOptionsSchema.addField("dspId", String.class);
                // store is a list of the DeliveryOptionStore objects set up just above, and fees
                // is a list of DeliveryOptionRestaurantFee, so both schemas must exist before
                // these calls.
                deliveryOptionsSchema.addRealmListField("store", deliveryOptionSchema);
                deliveryOptionsSchema.addField("estimateId", String.class);
                deliveryOptionsSchema.addField("expiresAt", String.class);
                deliveryOptionsSchema.addField("estimatedDeliveryTimeMinutes", int.class);
                deliveryOptionsSchema.addRealmListField("fees", deliveryOptionRestaurantFeesSchema);
                deliveryOptionsSchema.addField("createdOn", long.class);
                deliveryOptionsSchema.addField("maxAge", long.class);

                deliveryOptionsSchema.addField("dspDisplayName", String.class);
                // Integer.class makes estimatedCost nullable, unlike the primitive int fields, so
                // a missing cost stays null instead of 0.
                deliveryOptionsSchema.addField("estimatedCost", Integer.class);
            }
        }

        // Adding orderView to OrderStatus, using the BaseCart schema
        RealmObjectSchema orderStatusSchema = realmSchema.get("OrderStatus");
        // Both schemas are needed because orderView is a link to BaseCart. If either class is
        // absent, the field is not added.
        if (orderStatusSchema != null && baseCartSchema != null) {
            if (!orderStatusSchema.hasField("orderView")) {
                orderStatusSchema.addRealmObjectField("orderView", baseCartSchema);
            }
        }
    }

    /**
     * Every UberEatsMigrator compares equal to any other, and hashCode returns a fixed value to
     * match. Configurations built from separate getConfig calls therefore hold equal migrators.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof UberEatsMigrator;
    }

    @Override
    public int hashCode() {
        return 255163346;
    }
}
