/*
 * Turns the result code of a CartTotalizationResult into an optional error object that pairs the
 * matching CartTotalizationError constant with one of the result's payloads. The public
 * getCartTotalizationError first compares the code with thirteen strings that yield null. Any
 * other code goes to the private mapper, which parses it with the enum's valueOf and picks either
 * cartTotal or cartValidationFailureResult as the payload. The thirteen null codes are exactly the
 * constants whose mapper branch attaches cartTotal, so a non-null result from the public method
 * always carries cartValidationFailureResult.
 */
package com.ralnotra.androidsdk.order_2_0.util

import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResult

/**
 * Holds no state; each call works only from the CartTotalizationResult passed in, so one instance
 * can be shared or a new one made per call.
 */
internal class CartTotalizationErrorHandler {


    /**
     * Maps a result code to its error object by parsing the code with
     * CartTotalizationError.valueOf. That call is case-sensitive and throws
     * IllegalArgumentException for a string that names no constant, for example "cart_ok". The
     * when has no else branch, so it must list every enum constant; adding a constant to
     * CartTotalizationError fails compilation until a branch is added here. Each branch parses the
     * code again, which gives the same constant the when matched, and passes one of two payload
     * properties as the RootStorage the error object takes.
     */
    private fun getCartTotalizationException(cartTotalizationResult: CartTotalizationResult): CartTotalizationErrorWithObject {
        // There are only two payload choices. cartTotal goes with the thirteen codes that
        // getCartTotalizationError answers with null, and cartValidationFailureResult goes with
        // every other code. A new constant keeps that split only if its payload matches whether it
        // is also added to the public method's null list.
        return when (CartTotalizationError.valueOf(cartTotalizationResult.result)) {
            // PRODUCT_OUTAGE is one of the codes the public method returns null for, and like the
            // rest of that group it attaches the cart total rather than the validation failure.
            CartTotalizationError.PRODUCT_OUTAGE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartTotal)
            // QUANTITY_TOO_SMALL and QUANTITY_TOO_LARGE attach the same payload property, so a
            // caller tells them apart only by the enum constant, not by the payload.
            CartTotalizationError.QUANTITY_TOO_SMALL -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.QUANTITY_TOO_LARGE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            // Both promotion codes, PROMOTION_REFERENCE_NOT_VALID and PROMOTION_NOT_ACTIVE, arrive
            // here through the public method's else branch and carry the validation failure.
            CartTotalizationError.PROMOTION_REFERENCE_NOT_VALID -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.PROMOTION_NOT_ACTIVE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            // PRODUCT_NOT_AVAILABLE sits among validation-failure codes but attaches cartTotal. It
            // is also in the public method's null list, so it belongs with the cartTotal group,
            // not with its neighbours.
            CartTotalizationError.PRODUCT_NOT_AVAILABLE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartTotal
            )
            // MENU_REFERENCE_NOT_VALID, the item checks after it (ITEM_QUANTITY_NOT_VALID and
            // ITEM_ID_NOT_VALID) and PRODUCT_DETAIL_ERROR all carry cartValidationFailureResult.
            CartTotalizationError.MENU_REFERENCE_NOT_VALID -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.ITEM_QUANTITY_NOT_VALID -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.ITEM_ID_NOT_VALID -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.PRODUCT_DETAIL_ERROR -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            // The twelve CART_INVALID_RESTAURANT_* branches from here through
            // CART_INVALID_RESTAURANT_CHANNEL_NO_ACTIVE_MENU_FOR_TIME_OF_DAY all attach
            // cartValidationFailureResult, and none of these codes is in the public method's null
            // list.
            CartTotalizationError.CART_INVALID_RESTAURANT_NOT_FOUND -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_INVALID_RESTAURANT_NOT_MONITORED -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_INVALID_RESTAURANT_OFFLINE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_INVALID_RESTAURANT_UNAVAILABLE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_INVALID_RESTAURANT_CLOSED -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_INVALID_RESTAURANT_NOT_HEALTHY -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_INVALID_RESTAURANT_CHANNELS_NONE_DEFINED -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_INVALID_RESTAURANT_CHANNEL_NOT_SUPPORTED -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_INVALID_RESTAURANT_CHANNEL_MENUS_NOT_FOUND -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_INVALID_RESTAURANT_CHANNEL_MENU_NOT_AVAILABLE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_INVALID_RESTAURANT_CHANNEL_NO_ACTIVE_MENU_FOR_WEEKDAY -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_INVALID_RESTAURANT_CHANNEL_NO_ACTIVE_MENU_FOR_TIME_OF_DAY -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            // CART_INVALID_ITEMS_EMPTY, CART_INVALID_ITEMS_WITH_ZERO_QUANTITY and
            // CART_INVALID_ITEMS are separate constants and the code must match one exactly. A
            // code with extra text after CART_INVALID_ITEMS makes valueOf throw instead of falling
            // back to CART_INVALID_ITEMS.
            CartTotalizationError.CART_INVALID_ITEMS_EMPTY -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_INVALID_ITEMS_WITH_ZERO_QUANTITY -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_INVALID_ITEMS -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            // The sixteen CART_REFERENCED_* branches from here through
            // CART_REFERENCED_DONATION_INVALID_CUSTOMER_CHOICE cover fee, discount, deposit and
            // donation, four codes each. Each of them attaches cartValidationFailureResult.
            CartTotalizationError.CART_REFERENCED_FEE_INVALID -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_FEE_INACTIVE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_FEE_NOT_APPLICABLE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_FEE_INVALID_CUSTOMER_CHOICE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_DISCOUNT_INVALID -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_DISCOUNT_INACTIVE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_DISCOUNT_NOT_APPLICABLE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_DISCOUNT_AMOUNT_IS_ZERO -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_DEPOSIT_INVALID -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_DEPOSIT_INACTIVE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_DEPOSIT_NOT_APPLICABLE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_DEPOSIT_INVALID_CUSTOMER_CHOICE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_DONATION_INVALID -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_DONATION_INACTIVE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_DONATION_NOT_APPLICABLE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.CART_REFERENCED_DONATION_INVALID_CUSTOMER_CHOICE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            // CART_APPLICABLE_PROMOTION_NOT_APPLIED is not in the null list, so a result with this
            // code comes back as an error object carrying cartValidationFailureResult.
            CartTotalizationError.CART_APPLICABLE_PROMOTION_NOT_APPLIED -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            // The six RESTAURANT_CHANNEL_* branches from here through
            // RESTAURANT_CHANNEL_PRODUCT_HAS_OPEN_CHOICE attach cartValidationFailureResult.
            CartTotalizationError.RESTAURANT_CHANNEL_NOT_FOUND -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.RESTAURANT_CHANNEL_OFFER_NOT_FOUND -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.RESTAURANT_CHANNEL_PROMO_NOT_FOUND -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.RESTAURANT_CHANNEL_ITEM_NOT_FOUND -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.RESTAURANT_CHANNEL_PRODUCT_NOT_FOUND -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.RESTAURANT_CHANNEL_PRODUCT_HAS_OPEN_CHOICE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            // CHOICE_MODE_VIOLATION is not among the selection codes near the end that use
            // cartTotal; it carries the validation failure.
            CartTotalizationError.CHOICE_MODE_VIOLATION -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            // PRODUCT_ERROR (singular) yields an error object with cartValidationFailureResult.
            // PRODUCT_ERRORS below attaches cartTotal and is filtered to null by the public
            // method, so the final S decides whether a caller sees an error.
            CartTotalizationError.PRODUCT_ERROR -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.PRODUCT_ERRORS -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartTotal
            )
            // Only the exact string "INVALID" selects this branch; longer codes that start with
            // INVALID_ name their own constants, such as INVALID_CHOICE_INDEX below.
            CartTotalizationError.INVALID -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            CartTotalizationError.RESTAURANT_NOT_FOUND -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            // CART_HAS_NO_ITEMS and CART_INVALID_ITEMS_EMPTY are distinct codes, and both map to
            // an error object with the validation failure.
            CartTotalizationError.CART_HAS_NO_ITEMS -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartValidationFailureResult
            )
            // From here to the end, every branch attaches cartTotal. Together with PRODUCT_OUTAGE,
            // PRODUCT_NOT_AVAILABLE and PRODUCT_ERRORS above, these ten make up the thirteen codes
            // that getCartTotalizationError answers with null.
            CartTotalizationError.TOTALIZED -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartTotal
            )
            CartTotalizationError.CART_OK -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartTotal
            )
            CartTotalizationError.OUTAGE -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartTotal
            )
            CartTotalizationError.MISSING_PRODUCT_SELECTION -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartTotal
            )
            CartTotalizationError.OPEN_PRODUCT_SELECTION -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartTotal
            )
            CartTotalizationError.INVALID_OPTIONAL_SELECTION -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartTotal
            )
            CartTotalizationError.INVALID_PRODUCT_SELECTION -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartTotal
            )
            // CART_VALIDATION_FAILED carries cartTotal rather than cartValidationFailureResult,
            // unlike the CART_INVALID_* and CART_REFERENCED_* codes, and it is in the null list.
            CartTotalizationError.CART_VALIDATION_FAILED -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartTotal
            )
            CartTotalizationError.INVALID_CHOICE_INDEX -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartTotal
            )
            CartTotalizationError.INVALID_SELECTION_INDEX -> CartTotalizationErrorWithObject(
                    CartTotalizationError.valueOf(cartTotalizationResult.result),
                    cartTotalizationResult.cartTotal
            )
        }
    }

    /**
     * Returns null when the result code is one of thirteen listed strings, and otherwise the
     * object built by getCartTotalizationException. For example, "CART_OK" returns null at the
     * third check. "CART_INVALID_RESTAURANT_CLOSED" matches no check and reaches the else branch,
     * so it comes back holding CART_INVALID_RESTAURANT_CLOSED and cartValidationFailureResult. A
     * code that names no constant, such as "cart_ok" in lower case, also reaches the else branch;
     * valueOf then throws IllegalArgumentException, which this method does not catch.
     */
    fun getCartTotalizationError(cartTotalizationResult: CartTotalizationResult): CartTotalizationErrorWithObject? {
        // Each check is a plain, case-sensitive string equality, tested in order. The thirteen
        // strings are distinct, so their order does not change the result.
        return when {
            cartTotalizationResult.result == "TOTALIZED" -> null
            cartTotalizationResult.result == "PRODUCT_ERRORS" -> null
            cartTotalizationResult.result == "CART_OK" -> null
            cartTotalizationResult.result == "OUTAGE" -> null
            cartTotalizationResult.result == "PRODUCT_NOT_AVAILABLE" -> null
            cartTotalizationResult.result == "INVALID_SELECTION_INDEX" -> null
            cartTotalizationResult.result == "MISSING_PRODUCT_SELECTION" -> null
            cartTotalizationResult.result == "OPEN_PRODUCT_SELECTION" -> null
            cartTotalizationResult.result == "INVALID_OPTIONAL_SELECTION" -> null
            cartTotalizationResult.result == "INVALID_PRODUCT_SELECTION" -> null
            cartTotalizationResult.result == "CART_VALIDATION_FAILED" -> null
            cartTotalizationResult.result == "INVALID_CHOICE_INDEX" -> null
            // A code left out of this list falls through to the mapper, which builds an error
            // object for a known constant or throws for an unknown one.
            cartTotalizationResult.result == "PRODUCT_OUTAGE" -> null
            else -> {
                // Only codes not matched above get here, so the returned object carries
                // cartValidationFailureResult, never cartTotal.
                getCartTotalizationException(cartTotalizationResult)
            }
        }
    }

    /**
     * Declares no members, so it adds no shared state or factory to the class.
     */
    companion object

}
