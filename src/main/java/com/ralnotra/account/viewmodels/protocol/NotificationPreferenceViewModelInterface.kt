/*
 * Declares what a notification preference screen's view model exposes: settable display items and
 * flags that the view renders, StateFlows for events and banner visibility, and callbacks that the
 * view calls at each stage of its lifecycle.
 */
package com.ralnotra.account.viewmodels.protocol

import com.ralnotra.account.viewmodels.model.BannerDisplayItem
import com.ralnotra.account.viewmodels.model.ButtonDisplayItem
import com.ralnotra.account.viewmodels.model.NumberedListItem
import com.ralnotra.account.viewmodels.model.TextDisplayItem
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for NotificationPreference
 */
interface NotificationPreferenceViewModelInterface {

    var isEmailPreferencesFooterVisible: Boolean
    var isEmailInfoTextEnabled: Boolean
    var isMobileOrderingSupported: Boolean
    val eventDataSource: StateFlow<NotificationPreferenceEvent>
    var navigationTitle: TextDisplayItem
    var bannerDisplayItem: BannerDisplayItem?
    var header: TextDisplayItem
    var paragraph: TextDisplayItem
    var numberedListItems: List<NumberedListItem>
    var actionButton: ButtonDisplayItem
    val isBannerVisible: StateFlow<Boolean>

    fun onCreateView()
    fun onStart()
    fun onResume()
    fun onDestroyView()

    /**
     * Values emitted by eventDataSource; a collector branches on the subtype, and only
     * ChangePreferenceClicked carries data, a timeId.
     */
    sealed class NotificationPreferenceEvent {

        object DefaultEvent : NotificationPreferenceEvent()

        data class ChangePreferenceClicked(val timeId: Long) : NotificationPreferenceEvent()
    }

}
