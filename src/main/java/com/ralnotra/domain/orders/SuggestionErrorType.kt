/*
 * Suggestion failure reasons, made Throwable so Resource.Error can carry them.
 */
package com.ralnotra.domain.orders

sealed class SuggestionErrorType : Throwable() {
    object UnreachableChannelMenuError : SuggestionErrorType()

    object SuggestionResponseIsEmpty : SuggestionErrorType()
}
