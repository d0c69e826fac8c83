package com.ralnotra.offer.helper

/**
 * The change that the next deal stack call makes: fetch it, add or delete an offer, clear it, or
 * switch the linked payment card on or off through it.
 */
enum class DealStackOperation {
    FETCH_DEAL_STACK,
    FETCH_DEAL_STACK_AND_ADD_OFFER_TO_IT,
    ADD_OFFER_TO_DEAL_STACK,
    DELETE_OFFER_FROM_DEAL_STACK,
    CLEAR_DEAL_STACK,
    ENABLE_LINKED_PAYMENT_THROUGH_DEAL_STACK,
    DISABLE_LINKED_PAYMENT_THROUGH_DEAL_STACK
}
