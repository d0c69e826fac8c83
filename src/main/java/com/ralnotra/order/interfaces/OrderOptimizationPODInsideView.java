/*
 * Supplies display strings: a status message per integer code, a header, and a formatted check-in
 * code.
 */
package com.ralnotra.order.interfaces;

public interface OrderOptimizationPODInsideView {
    String getStatusMessage(int statusCode);

    String getHeaderText();

    String formatCheckInCode(String checkInCode);
}
