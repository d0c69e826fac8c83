/*
 * Holds two nullable integers bounding a table number; only the minimum can be reassigned.
 */
package com.ralnotra.multiplatform.models

internal data class RichTableNumber(var minimumNumberValue: Int?, val maximumNumberValue: Int?)
