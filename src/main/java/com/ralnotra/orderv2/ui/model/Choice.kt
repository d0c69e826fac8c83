/*
 * Parcelable UI model of a selectable choice, converted from the backend Choices type with
 * fallbacks for null input.
 */
package com.ralnotra.orderv2.ui.model

import android.os.Parcelable

import com.ralnotra.orderv2.model.backend.Choices

import kotlinx.parcelize.Parcelize

@Parcelize
data class Choice(
    var id: String,
    var productId: String?,
    var adjust: List<String>,
    var default: List<Long>,
    var maxSelectableQuantity: Int = 1,
) : Parcelable {
    companion object {
        fun fromBackendModel(choice: Choices?): Choice {
            return if (choice != null) {
                // Both id and productId come from the backend id; maxSelectableQuantity is the
                // size of choices, so three ids give 3, and a null list gives 1.
                Choice(
                    choice.id.toString(),
                    choice.id.toString(),
                    choice.adjust ?: listOf(),
                    choice.choices?.toList() ?: listOf(),
                    choice.choices?.size ?: 1
                )
            } else {
                // Null input yields empty ids and lists, with the default quantity of 1.
                Choice("", "", listOf(), listOf())
            }
        }
    }
}
