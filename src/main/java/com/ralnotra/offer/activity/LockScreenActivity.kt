package com.ralnotra.offer.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.offer.network.model.OfferUnLocker
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.offer.R
import com.ralnotra.offer.presenter.LockUnLockPresenter
import com.ralnotra.offer.service.LockUnLockInteractorImpl

/**
 * The screen that shows a locked deal. The deal module starts it by name ("LOCK_SCREEN_ACTIVITY"),
 * with the deal's proposition id under "OFFER_PROPOSITION_ID"; its button asks the server to unlock
 * the deal (LockUnLockInteractorImpl) and the screen says how that went.
 */
open class LockScreenActivity : McDBaseActivity(), LockUnLockPresenter {

    private val interactor = LockUnLockInteractorImpl(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val propositionId = intent.getIntExtra("OFFER_PROPOSITION_ID", 0)
        findViewById<View>(R.id.lockScreenUnlockButton).setOnClickListener {
            interactor.getUnlockOffer(propositionId)
        }
    }

    override fun onDestroy() {
        interactor.cleanUp()
        super.onDestroy()
    }

    override fun onUnlockOfferResponse(response: OfferUnLocker) {
        if (response.isUnlocked) {
            findViewById<TextView>(R.id.lockScreenMessage).setText(R.string.lock_screen_unlocked)
            findViewById<View>(R.id.lockScreenUnlockButton).visibility = View.GONE
        }
    }

    override fun onUnlockOfferError(exception: McDException) {
        showErrorNotification(exception.message, false, true, AlertType.ERROR)
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_lock_screen

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "LOCK_SCREEN_ACTIVITY"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }
}
