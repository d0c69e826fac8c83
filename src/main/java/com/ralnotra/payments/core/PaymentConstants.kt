package com.ralnotra.payments.core

/**
 * The states of the payment steps that run in their own screens.
 */
class PaymentConstants {

    /**
     * Where a 3-D Secure verification is: not started, running, or over (whatever its outcome).
     */
    enum class ThreeDSProgress {
        NOT_STARTED,
        RUNNING,
        COMPLETED
    }

    /**
     * Where a Klarna redirect is: not started, running, or over (whatever its outcome).
     */
    enum class KlarnaRedirectProgress {
        NOT_STARTED,
        RUNNING,
        COMPLETED
    }
}
