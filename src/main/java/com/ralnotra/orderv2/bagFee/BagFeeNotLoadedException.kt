/*
 * Signals that no bag fee could be obtained, carrying a fixed message.
 */
package com.ralnotra.orderv2.bagFee

class BagFeeNotLoadedException : Exception("Could not load bag fee")
