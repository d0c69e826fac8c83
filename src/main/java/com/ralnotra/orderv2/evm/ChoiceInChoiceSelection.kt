/*
 * Declares a marker interface with no members, so implementing it adds no required code.
 */
package com.ralnotra.orderv2.evm

interface ChoiceInChoiceSelection {
}
