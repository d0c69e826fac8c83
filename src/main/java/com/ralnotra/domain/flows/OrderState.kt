package com.ralnotra.domain.flows

/**
 * Each constant carries its status text in value, which always equals the constant's name,
 * FULFILLING_SUBMITING spelling included; keep the two identical when adding or renaming, since
 * the mapping matches on value. Constants group by prefix: SUBMITTABLE* before release, SUBMITTED*
 * and FULFILLING_* after release, and *_PENDING_PAYMENT_REVERSAL while a payment reversal is
 * pending. Declaration order does not follow the lifecycle (PULLED sits after SUBMITTABLE), so
 * ordinal does not measure progress.
 */
enum class OrderState(val value: String) {
    /**
     * Initial state, returned without payload and indicates that the order is in the process of being loaded
     */
    INITIALIZED("INITIALIZED"),

    /**
     * Order can be successfully pulled (loaded into memory) using GET endpoint
     */
    PULLABLE("PULLABLE"),

    /**
     * Order can be successfully pushed to the back of the restaurant
     */
    SUBMITTABLE_PENDING_PAYMENT("SUBMITTABLE_PENDING_PAYMENT"),

    /**
     * Order can be successfully pushed to the back of the restaurant
     */
    SUBMITTABLE("SUBMITTABLE"),

    /**
     * Order has been loaded into memory
     */
    PULLED("PULLED"),

    /**
     * Successful order release to Back of Restaurant (BOR), but payment is not confirmed
     */
    SUBMITTED_PENDING_PAYMENT("SUBMITTED_PENDING_PAYMENT"),

    /**
     * Successful order release to BOR with payment confirmed
     */
    SUBMITTED("SUBMITTED"),

    /**
     * Advanced fulfillment order (ROA/Mobile PWP) submitted before payment had cleared. This is eventually expected to become submittable (when payment clears)
     */
    FULFILLING_SUBMITTABLE_PENDING_PAYMENT("FULFILLING_SUBMITTABLE_PENDING_PAYMENT"),

    /**
     * Order submitted to BOR
     */
    FULFILLING_SUBMITTABLE("FULFILLING_SUBMITTABLE"),

    /**
     * Order has been received and is waiting to be processed
     */
    FULFILLING_WAITING("FULFILLING_WAITING"),

    /**
     * Order confirmed in submission and processing
     */
    FULFILLING_SUBMITING("FULFILLING_SUBMITING"), // the misspelling is the official value, to be used on the mapping

    /**
     * Order has started preparation in kitchen
     */
    FULFILLING_PREPARING("FULFILLING_PREPARING"),

    /**
     * Order is ready to be served but has yet to be awarded to a FA
     */
    FULFILLING_READY("FULFILLING_READY"),

    /**
     * Order has been awarded to a FA and notifications are pending to the allocation service to make the FA live
     */
    FULFILLING_SERVING_PENDING_FULFILLMENT_AREA("FULFILLING_SERVING_PENDING_FULFILLMENT_AREA"),

    /**
     * Customer picking up order
     */
    FULFILLING_SERVING("FULFILLING_SERVING"),

    /**
     * Order is awaiting available instruments or has a capture on them or instruments are in a faulty state. After the retry time has elapsed and there are available instruments, the order will be retried.
     */
    MONITORING_FOR_RECONCILIATION("MONITORING_FOR_RECONCILIATION"),

    /**
     * Order is fulfilled, but payment reversal is pending
     */
    FULFILLED_PENDING_PAYMENT_REVERSAL("FULFILLED_PENDING_PAYMENT_REVERSAL"),

    /**
     * Order failed to fulfill, but payment reversal is pending
     */
    FAILED_TO_FULFILL_PENDING_PAYMENT_REVERSAL("FAILED_TO_FULFILL_PENDING_PAYMENT_REVERSAL"),

    /**
     * Order cancelled, but payment reversal is pending
     */
    CANCELLED_PENDING_PAYMENT_REVERSAL("CANCELLED_PENDING_PAYMENT_REVERSAL"),

    /**
     * Order has been fulfilled and salable message sent to data lake
     */
    FULFILLED("FULFILLED"),

    /**
     * Order has failed to fulfill before submission or after, or was hung in allocation queue
     */
    FAILED_TO_FULFILL("FAILED_TO_FULFILL"),

    /**
     * Order has been cancelled
     */
    CANCELLED("CANCELLED")
}
