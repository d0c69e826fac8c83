/*
 * Reads a bag fee's amount and mode from its string-encoded options, where numbers and flags
 * arrive wrapped in parentheses.
 */
package com.ralnotra.domain

import com.ralnotra.multiplatform.models.RichFee

import javax.inject.Inject

class FeeDomainImpl @Inject constructor() : FeeDomain {

    override fun getAmount(bagFee: RichFee): Long {
        // Options [("(1)", "(0)"), ("(1)", "(25)")] skip the first and yield 25; no match yields
        // 0, and unparsable strings throw from parseAmount.
        return bagFee.options
            .firstOrNull { option ->
                val quantity = option.quantity
                val amount = option.amount
                // The option with quantity 1 and a non-zero (or missing) amount is the fee.
                if (quantity != null
                    && quantity.parseAmount() == 1
                    && (amount == null || amount.parseAmount() != 0)
                ) {
                    return@firstOrNull true
                } else {
                    return@firstOrNull false
                }
            }
            ?.let { option ->
                option.amount?.parseAmount()?.toLong() ?: 0L
            }
            ?: 0L
    }

    override fun getConfiguration(bagFee: RichFee): BagFeeConfiguration {
        val isBagFeeActive = isBagFeeActive(bagFee)
        // ALL_OPTIONS needs both an active fee and at least two options; otherwise the default
        // applies.
        val hasBagFeeMultipleOptions = bagFee.options.size > 1

        return if (isBagFeeActive && hasBagFeeMultipleOptions) {
            BagFeeConfiguration.ALL_OPTIONS
        } else {
            BagFeeConfiguration.USE_DEFAULT
        }
    }

    fun isBagFeeActive(bagFee: RichFee) : Boolean {
        // Exact string match: "true" or any other value counts as inactive.
        return bagFee.isActive == "(true)"
    }
}
