/*
 * Checks formatPrice and toDecimalPrice on Int minor units: the currency's digit count places the
 * separator, so 1999 with 2 digits reads 19.99, and a null count is taken as 2.
 */
package com.ralnotra.utils

import com.ralnotra.multiplatform.models.RichCurrency
import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyFormatterTest {

    @Test
    fun minorUnitsAreShownWithTheCurrencysDigitsAndSymbol() {
        assertEquals("$19.99", 1999.formatPrice(RichCurrency("$", 2)))
        assertEquals("¥1999", 1999.formatPrice(RichCurrency("¥", 0)))
    }

    @Test
    fun aCommaSeparatorSeparatesTheDigits() {
        assertEquals("€19,99", 1999.formatPrice(RichCurrency("€", 2, ",")))
    }

    @Test
    fun missingDigitCountMeansTwo() {
        assertEquals(12.5, 1250.toDecimalPrice(null), 0.0)
        assertEquals(1.25, 1250.toDecimalPrice(3), 0.0)
    }
}
