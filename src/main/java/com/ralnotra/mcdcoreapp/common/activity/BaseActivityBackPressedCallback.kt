/*
 * Decides what a back press does, in a fixed order. It first records whether back is leaving the
 * registration landing screen, then hides the keyboard. Next, a web fragment in the container may
 * step back through its own history. Otherwise the fragment back stack is popped, and the activity
 * finishes only when that stack is empty. handleOnBackPressed wraps the work in a join point, and
 * the advice reports it to telemetry after the navigation step returns.
 */
package com.ralnotra.mcdcoreapp.common.activity

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The enable flag becomes the callback's initial enabled state in OnBackPressedCallback.
 */
internal class BaseActivityBackPressedCallback(private val activity: BaseActivity, enable: Boolean) : OnBackPressedCallback(enable) {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var backPressPart: JoinPoint.StaticPart

        fun initJoinPoints() {
            val factory = Factory("BaseActivity.java", BaseActivityBackPressedCallback::class.java)
            backPressPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleOnBackPressed", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$2", "", "", "", "void"), 328)
        }

        fun navigateBackAdvice(self: BaseActivityBackPressedCallback, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.navigateBack(joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        init {
            initJoinPoints()
        }
    }

    override fun handleOnBackPressed() {
        val point = Factory.makeJP(backPressPart, this, this)
        navigateBackAdvice(this, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun navigateBack(joinPoint: JoinPoint) {
        // The flag is recomputed on every back press. It becomes true only when the navigation
        // activity equals "REGISTRATION_LANDING" and the feature is enabled; otherwise it is reset
        // to false.
        AppCoreConstants.setRegistrationLandingBack(this.activity.getNavigationActivity().equals("REGISTRATION_LANDING") && AppCoreConstants.isRegistrationLandingEnabled())
        // The keyboard is hidden on every path, before the navigation choice is made.
        AppCoreUtilsExtended.hideKeyboard(this.activity)
        if (this.activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The fragment is looked up by container id, so the one checked is the fragment
            // currently shown, not necessarily the top back-stack entry.
            val fragment: Fragment? = this.activity.getSupportFragmentManager().findFragmentById(this.activity.getFragmentContainerId())
            if (fragment is McDWebFragment) {
                val mcDWebFragment = fragment
                // Web history wins over the back stack. For example, a web fragment that has moved
                // from page A to page B goes back to A, and the fragment stays on the stack.
                if (mcDWebFragment.canGoBackInWebView()) {
                    mcDWebFragment.goBack()
                    return
                }
            }
            // popBackStack is asynchronous in FragmentManager, so the pop takes effect after this
            // callback returns.
            this.activity.getSupportFragmentManager().popBackStack()
            return
        }
        // Reached only when the back-stack count is zero.
        this.activity.finish()
    }
}
