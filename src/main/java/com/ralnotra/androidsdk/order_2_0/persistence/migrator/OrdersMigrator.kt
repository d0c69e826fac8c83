/*
 * Brings an older on-device Realm schema for orders up to the current shape. It creates missing
 * classes, adds missing fields, turns Product's single productName link into a productNames list
 * and changes Fee.code from string to int. Each step first checks whether the class or field is
 * already there, so the migration does not branch on oldVersion or newVersion, which are only
 * logged. Order matters: OffersValidation is created before BaseCart links to it, and BaseCart is
 * looked up before OrderStatus links to it.
 */
package com.ralnotra.androidsdk.order_2_0.persistence.migrator

import androidx.annotation.RestrictTo
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.persistence.factory.MigrationManager
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.RealmFieldType

/***
 * Migrates the orders data schema
 */
@RestrictTo
class OrdersMigrator : MigrationManager {
    /**
     * All instances compare equal and share one constant hash, so objects that hold different
     * OrdersMigrator instances, such as two configurations, can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is OrdersMigrator
    }
    override fun hashCode(): Int {
        return -1183999119
    }
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        McDLog.b("OrderingMigrator", "oldVersion: ", oldVersion, " newVersion: ", newVersion)

        val schema = realm.schema;

        // CyberSourceMerchantData
        if(schema["CyberSourceMerchantData"] == null) {
            schema.create("CyberSourceMerchantData").apply {
                addField("merchantId", String::class.java);
                addField("key", String::class.java);
                addField("createdOn", Long::class.javaPrimitiveType ?: return@apply)
                addField("maxAge", Long::class.javaPrimitiveType ?: return@apply)
            }
        }

        // Kept in a variable whether it already existed or was just created, because the BaseCart
        // step below links offersValidation to it.
        var validationData = schema["OffersValidation"]
        if(validationData == null) {
             validationData = schema.create("OffersValidation").apply {
                 addField("ignoreEvmProducts", Boolean::class.javaPrimitiveType ?: return@apply)
                 addField("ignoreDiscountedItems", Boolean::class.javaPrimitiveType ?: return@apply)
                 addField("createdOn", Long::class.javaPrimitiveType ?: return@apply)
                 addField("maxAge", Long::class.javaPrimitiveType ?: return@apply)
            }
        }

        //offerInfo
        schema["OfferInfo"]?.apply {
             // Each ?.apply returns the same schema object, so the chain adds the fields one after
             // another; if OfferInfo is absent, the whole chain is skipped.
             if(!hasField("dealType"))
                 addField("dealType", Int::class.javaPrimitiveType ?: return@apply)
        }?.apply {
            if(!hasField("exclusiveTod"))
                addField("exclusiveTod", Boolean::class.javaPrimitiveType ?: return@apply)
        }?.apply {
            if(!hasField("cartOfferUuid"))
                addField("cartOfferUuid", String::class.java)
        }?.apply {
            if(!hasField("fulfillmentTypes"))
                addRealmListField("fulfillmentTypes", String::class.java)
        }

        // Product
        schema["Product"]?.apply {
            // Only runs on schemas that still lack productNames: the list of ProductName links is
            // added, each existing Product copies its old productName into it, and then the single
            // field is dropped.
            if(!hasField("productNames")) {
                schema["ProductName"]?.let {
                    addRealmListField("productNames", it)
                        .transform {
                            moveProductNameToList(it)
                        }
                }
                // Removal must come after the transform, which reads productName; dropping it
                // first would lose every product's name.
                if (hasField("productName"))
                    removeField("productName")

            }
        }

        // CartPromotion
        schema["CartPromotion"]?.apply {
            if (!hasField("requestedId")) {
                addField("requestedId", Long::class.javaPrimitiveType ?: return@apply)
            }
        }

        // CartOffer
        schema["CartOffer"]?.apply {
            if (!hasField("cartOfferUuid")) {
                addField("cartOfferUuid", String::class.java)
            }
        }?.apply {
            if (!hasField("requestedId")) {
                addField("requestedId", Long::class.javaPrimitiveType ?: return@apply)
            }
        }

        // BaseCart
        val baseCart = schema["BaseCart"]?.apply {
            // The result of this chain is kept as baseCart so that OrderStatus can link orderView
            // to it further down; it is null when BaseCart is not in the schema.
            if(!hasField("resultCode")) {
                addField("resultCode", Int::class.javaPrimitiveType ?: return@apply)
            }
        }?.apply {
            if(!hasField("orderId")) {
                addField("orderId", String::class.java)
            }
        }?.apply {
            if(!hasField("offersValidation")) {
                validationData?.let {
                    addRealmObjectField("offersValidation", it)
                }
            }
        }?.apply {
            if(!hasField("isSpotNumberRequired")) {
                addField(
                    "isSpotNumberRequired",
                    Boolean::class.javaPrimitiveType ?: return@apply
                )
            }
        }

        // Fees
        schema["Fee"]?.apply {
            if(!hasField("plu")) {
                addField("plu", Int::class.javaPrimitiveType ?: return@apply)
            }
        }?.apply {
            if(!hasField("threshold")) {
                addField("threshold", Double::class.javaPrimitiveType ?: return@apply)
            }
        }?.apply {
            if(!hasField("code")) {
                addField("code", Int::class.javaPrimitiveType ?: return@apply)
            } else if (getFieldType("code").nativeValue == RealmFieldType.STRING.nativeValue){
                removeField("code")
                addField("code", Int::class.javaPrimitiveType ?: return@apply)
            }
        }?.apply {
            if(!hasField("originalValue")) {
                addField("originalValue", Double::class.javaPrimitiveType ?: return@apply)
            }
        }?.apply {
            if(!hasField("percentage")) {
                addField("percentage", Double::class.javaPrimitiveType ?: return@apply)
            }
        }

        // CartProduct
        schema["CartProduct"]?.apply {
            if(!hasField("isFee")) {
                addField("isFee", Boolean::class.javaPrimitiveType ?: return@apply)
            }
        }

        schema["OrderStatus"]?.apply {
            // orderView is added only when BaseCart exists, since the link needs its schema object
            // as the target type.
            if (baseCart != null && !hasField("orderView")) {
                addRealmObjectField("orderView", baseCart)
            }
        }

    }

    companion object {
        /**
         * Transforms a single ProductName to the productNames field
         */
        private fun moveProductNameToList(product: DynamicRealmObject) {
            // A null productName leaves the new list empty; otherwise the list holds exactly that
            // one linked object.
            val productName = product.get<DynamicRealmObject>("productName")
            val productNames = product.get<MutableList<DynamicRealmObject>>("productNames")
            if (productName != null) {
                productNames.add(productName)
            }
        }
    }
}
