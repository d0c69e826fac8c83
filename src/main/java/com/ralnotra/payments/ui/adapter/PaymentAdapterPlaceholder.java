/*
 * Final class with no members; it holds no state and declares no behavior.
 */
package com.ralnotra.payments.ui.adapter;

public final class PaymentAdapterPlaceholder {
}
