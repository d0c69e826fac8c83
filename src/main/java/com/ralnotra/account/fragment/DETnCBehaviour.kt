package com.ralnotra.account.fragment

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * How the market treats declining new terms ("user_interface.tncBehaviour"): DEFAULT offers no
 * decline, FORCED signs the customer out on decline, REMIND_LATER asks again later.
 */
class DETnCBehaviour private constructor() {

    enum class TNC_BEHAVIOUR { DEFAULT, FORCED, REMIND_LATER }

    fun getBehaviour(): TNC_BEHAVIOUR {
        val configured = AppConfigurationManager.getInstance().getStringForKey(CONFIG_BEHAVIOUR) ?: return TNC_BEHAVIOUR.DEFAULT
        return TNC_BEHAVIOUR.values().firstOrNull { it.name.equals(configured, ignoreCase = true) } ?: TNC_BEHAVIOUR.DEFAULT
    }

    companion object {
        private const val CONFIG_BEHAVIOUR = "user_interface.tncBehaviour"
        private val instance = DETnCBehaviour()

        @JvmStatic
        fun getInstance(): DETnCBehaviour = instance
    }
}
