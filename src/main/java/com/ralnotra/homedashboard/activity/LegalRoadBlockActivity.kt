/*
 * Shows a legal road-block screen in portrait, with the toolbar and bottom navigation hidden, and
 * turns leaving it into a choice between exiting and staying. Each override and action method
 * builds a JoinPoint from a companion static part and passes it to an around-helper. That helper
 * runs the real body and then reports the execution to telemetry when a manager exists. onCreate
 * sets up the screen, launches LegalRoadBlockFragment and registers BackPressCallback. A back
 * press while the fragment is visible opens a dialog: Exit restarts HomeDashboardActivity with an
 * exit extra and finishes this activity, while Back to app only dismisses the dialog.
 */
package com.ralnotra.homedashboard.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.homedashboard.fragment.LegalRoadBlockFragment
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

// Hosts the legal road block fragment; leaving it while the fragment is shown asks before exiting the app
open class LegalRoadBlockActivity : McDBaseActivity() {
    /**
     * launchFragmentBody assigns this during onCreate, and the back-press callback reads it to
     * choose between the exit dialog and a plain finish; it stays null until onCreate has launched
     * the fragment.
     */
    @JvmField
    var fragment: Fragment? = null
    
    
  public companion object {
    
    /**
     * One static join-point description per wrapped method, assigned in initJoinPoints from the
     * companion's init block; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var onCreatePoint: JoinPoint.StaticPart
    
    lateinit var launchFragmentPoint: JoinPoint.StaticPart
    
    lateinit var getContentLayoutIdPoint: JoinPoint.StaticPart
    
    lateinit var getFragmentContainerIdPoint: JoinPoint.StaticPart
    
    lateinit var getNavigationActivityPoint: JoinPoint.StaticPart
    
    lateinit var setAccessibilityModePoint: JoinPoint.StaticPart
    
    lateinit var showExitConfirmationDialogPoint: JoinPoint.StaticPart
    
    lateinit var navigateToHomePointPoint: JoinPoint.StaticPart
    
    
  @JvmField
  val TAG: String = LegalRoadBlockActivity::class.java.simpleName
 
    
    @JvmStatic
    fun aroundGetNavigationActivity(instance: LegalRoadBlockActivity, thisJoinPoint: JoinPoint,
            aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        var result: Any? = null
      result = getNavigationTarget(instance, joinPoint)
      
      // gtManager can be null; the body has already run by then, so only the tracking call is
      // skipped. The navigation string is passed as the recorded result, so the caller and the
      // tracker see the same value.
      val gTelemetryManager = McDTelemetryManager.instance.gtManager
      if (gTelemetryManager != null) {
        gTelemetryManager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }


    @JvmStatic
    fun getNavigationTarget(instance: LegalRoadBlockActivity, joinPoint: JoinPoint): String {
      // Fixed key; getNavigationActivity returns exactly this string after the cast in the
      // override.
      return "LEGAL_ROADBLOCK"
    }


    @JvmStatic
    fun aroundLaunchFragment(instance: LegalRoadBlockActivity, thisJoinPoint: JoinPoint,
            aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        var result: Any? = null
      // The fragment launch runs first, so an exception from replaceFragment propagates before any
      // telemetry is recorded.
      launchFragmentBody(instance, joinPoint)
      val gTelemetryManager = McDTelemetryManager.instance.gtManager
      if (gTelemetryManager != null) {
        gTelemetryManager.trackMethodExecution(joinPoint, 0L, 0L, null)
      }
      return result
    }


    @JvmStatic
    fun launchFragmentBody(instance: LegalRoadBlockActivity, joinPoint: JoinPoint) {
      // A new fragment is created on every call, and the field is updated before replaceFragment,
      // so the back-press check sees the fragment placed most recently.
      val legalRoadBlockFragment: LegalRoadBlockFragment = LegalRoadBlockFragment()
      instance.fragment = legalRoadBlockFragment
      instance.replaceFragment(legalRoadBlockFragment, null, 0, 0, 0, 0)
    }


    @JvmStatic
    fun aroundNavigateToHomePageAndExitApp(instance: LegalRoadBlockActivity, thisJoinPoint:
        JoinPoint, aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        var result: Any? = null
      navigateToHomePageBody(instance, joinPoint)
      
      val gTelemetryManager = McDTelemetryManager.instance.gtManager
      if (gTelemetryManager != null) {
        gTelemetryManager.trackMethodExecution(joinPoint, 0L, 0L, null)
      }
      return result
    }


    @JvmStatic
    fun navigateToHomePageBody(instance: LegalRoadBlockActivity, joinPoint: JoinPoint) {
      // With CLEAR_TOP and NEW_TASK, activities above an existing HomeDashboardActivity in the
      // task are closed instead of a new copy being stacked on top of this screen.
      val intent = Intent(instance.applicationContext, HomeDashboardActivity::class.java)
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
      // Boolean extra under this key carries the exit request to HomeDashboardActivity.
      intent.putExtra("EXIT_APP_FROM_LEGAL_ROADBLOCK_SCREEN", true)
      instance.startActivity(intent)
      // Finishing after the launch removes this road-block screen from the back stack.
      instance.finish()
    }


    @JvmStatic
    fun doOnCreate(instance: LegalRoadBlockActivity, savedInstanceState: Bundle?, joinPoint: JoinPoint) {
        // The base onCreate runs first through superOnCreate, because this static helper cannot
        // call super itself; the orientation, navigation, toolbar and fragment calls that follow
        // need the activity already set up.
        instance.superOnCreate(savedInstanceState)
        instance.setOrientationToPortrait()
        instance.showBottomNavigation(false)
        instance.hideToolBar()
        // The fragment is launched before the callback is registered, so fragment is already
        // non-null whenever handleOnBackPressed can run.
        instance.launchLegalRoadBlockFragment()
        // Because the activity is registered as lifecycle owner, the dispatcher uses the callback
        // only while the activity is at least started and removes it on destroy; passing true
        // makes it intercept back from the start.
        val backPressCallback = BackPressCallback(instance, true)
        instance.onBackPressedDispatcher.addCallback(instance, backPressCallback)
    }


    @JvmStatic
    fun aroundOnCreate(instance: LegalRoadBlockActivity, savedInstanceState: Bundle?,
            thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint):
            Any? {
        var result: Any? = null
      doOnCreate(instance, savedInstanceState, joinPoint)
      
      val gTelemetryManager = McDTelemetryManager.instance.gtManager
      if (gTelemetryManager != null) {
        gTelemetryManager.trackMethodExecution(joinPoint, 0L, 0L, null)
      }
      return result
    }


    @JvmStatic
    fun aroundSetAccessibilityMode(instance: LegalRoadBlockActivity, importantForAccessibility:
            Int, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, joinPoint:
            ProceedingJoinPoint): Any? {
        var result: Any? = null
      logUnusedAccessibilityMode(instance, importantForAccessibility, joinPoint)
      
      val gTelemetryManager = McDTelemetryManager.instance.gtManager
      if (gTelemetryManager != null) {
        gTelemetryManager.trackMethodExecution(joinPoint, 0L, 0L, null)
      }
      return result
    }


    @JvmStatic
    fun logUnusedAccessibilityMode(instance: LegalRoadBlockActivity, importantForAccessibility:
        Int, joinPoint: JoinPoint) {
      McDLog.log(TAG, "Un-used Method")
    }


    @JvmStatic
    fun aroundShowExitConfirmationDialog(instance: LegalRoadBlockActivity, thisJoinPoint:
        JoinPoint, aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        var result: Any? = null
      displayExitDialogBody(instance, joinPoint)
      val gTelemetryManager = McDTelemetryManager.instance.gtManager
      if (gTelemetryManager != null) {
        gTelemetryManager.trackMethodExecution(joinPoint, 0L, 0L, null)
      }
      return result
    }


    @JvmStatic
    fun displayExitDialogBody(instance: LegalRoadBlockActivity, joinPoint: JoinPoint) {
      // Set before showDialog so the animation choice is already in place when the dialog appears.
      instance.setPendingAnimation(AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
      // The dialog has an empty message; the exit label is paired with ExitClickListener and the
      // back-to-app label with BackToAppClickListener, and each listener holds this activity so
      // its click can act on it.
      AppDialogUtils.showDialog(instance, R.string.legal_road_block_dialog_header, "",
              R.string.legal_road_block_dialog_exit, ExitClickListener(instance),
              R.string.legal_road_block_dialog_backtoapp, BackToAppClickListener
              (instance))
    }


    @JvmStatic
    fun aroundGetContentLayoutId(instance: LegalRoadBlockActivity, thisJoinPoint: JoinPoint,
            aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        var result: Any? = null
      // The layout id is boxed with Conversions.intObject to fit the Any? result, and
      // getContentPageLayoutId unboxes it again with Conversions.intValue.
      result = Conversions.intObject(getContentLayoutResId(instance, joinPoint))
      
      val gTelemetryManager = McDTelemetryManager.instance.gtManager
      if (gTelemetryManager != null) {
        gTelemetryManager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }


    @JvmStatic
    fun getContentLayoutResId(instance: LegalRoadBlockActivity, joinPoint: JoinPoint): Int {
      return R.layout.activity_legal_road_block
    }


    @JvmStatic
    fun aroundGetFragmentContainerId(instance: LegalRoadBlockActivity, thisJoinPoint: JoinPoint,
            aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        var result: Any? = null
      // Boxed the same way as the layout id, and unboxed again by getFragmentContainerId.
      result = Conversions.intObject(getFragmentContainerResId(instance, joinPoint))
      
      val gTelemetryManager = McDTelemetryManager.instance.gtManager
      if (gTelemetryManager != null) {
        gTelemetryManager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }


    @JvmStatic
    fun getFragmentContainerResId(instance: LegalRoadBlockActivity, joinPoint: JoinPoint): Int {
      return R.id.root_legal_roadblock_container
    }


    /**
     * These accessors give the nested listener and callback classes, which hold only the activity
     * reference, a way to read the fragment and trigger the private actions.
     */
    @JvmStatic
    fun getFragment(instance: LegalRoadBlockActivity): Fragment? {
      return instance.fragment
    }


    @JvmStatic
    fun invokeShowExitConfirmationDialog(instance: LegalRoadBlockActivity) {
      instance.showExitConfirmationDialog()
    }


    @JvmStatic
    fun invokeNavigateToHomePageAndExitApp(instance: LegalRoadBlockActivity) {
      instance.navigateToHomePageAndExitApp()
    }


    @JvmStatic
    fun initJoinPoints() {
      val factory = Factory("LegalRoadBlockActivity.java", LegalRoadBlockActivity::class.java)
    onCreatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate",
        "com.ralnotra.homedashboard.activity.LegalRoadBlockActivity", "android.os.Bundle",
        "savedInstanceState", "", "void"), 29)
    launchFragmentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchLegalRoadBlockFragment",
        "com.ralnotra.homedashboard.activity.LegalRoadBlockActivity", "", "", "",
        "void"), 55)
    getContentLayoutIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getContentPageLayoutId",
        "com.ralnotra.homedashboard.activity.LegalRoadBlockActivity", "", "", "",
        "int"), 61)
    getFragmentContainerIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getFragmentContainerId",
        "com.ralnotra.homedashboard.activity.LegalRoadBlockActivity", "", "", "",
        "int"), 66)
    getNavigationActivityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNavigationActivity",
        "com.ralnotra.homedashboard.activity.LegalRoadBlockActivity", "", "", "",
        "java.lang.String"), 71)
    setAccessibilityModePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setAccessibilityModeForFragments",
        "com.ralnotra.homedashboard.activity.LegalRoadBlockActivity", "int", "importantForAccessibility",
        "", "void"), 76)
    showExitConfirmationDialogPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showExitConfirmationDialog",
        "com.ralnotra.homedashboard.activity.LegalRoadBlockActivity", "", "", "",
        "void"), 83)
    navigateToHomePointPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "navigateToHomePageAndExitApp",
        "com.ralnotra.homedashboard.activity.LegalRoadBlockActivity", "", "", "",
        "void"), 106)
    }
    
    
    init {
        initJoinPoints()
    }
  }

    /**
     * Every override below works the same way: it builds a join point for this call, and the
     * companion helper runs the body and records telemetry.
     */
    public override fun getContentPageLayoutId(): Int {
        val thisJoinPoint: JoinPoint = Factory.makeJP(getContentLayoutIdPoint, this, this)
        return Conversions.intValue(aroundGetContentLayoutId(this, thisJoinPoint, AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint))
    }


    public override fun getFragmentContainerId(): Int {
        val thisJoinPoint: JoinPoint = Factory.makeJP(getFragmentContainerIdPoint, this,
                this)
        return Conversions.intValue(aroundGetFragmentContainerId(this, thisJoinPoint, AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint))
    }


    public override fun getNavigationActivity(): String {
        val thisJoinPoint: JoinPoint = Factory.makeJP(getNavigationActivityPoint, this, this)
        // The helper returns Any?; the cast back to String holds because getNavigationTarget never
        // returns null.
        return aroundGetNavigationActivity(this, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint
                as ProceedingJoinPoint) as String
    }


    /**
     * super.onCreate is not called here; doOnCreate reaches it through superOnCreate, so the base
     * call stays inside the tracked execution.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        val thisJoinPoint: JoinPoint = Factory.makeJP(onCreatePoint, this, this, savedInstanceState)
        aroundOnCreate(this, savedInstanceState, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint
                as ProceedingJoinPoint)
    }


    public override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        val thisJoinPoint: JoinPoint = Factory.makeJP(setAccessibilityModePoint, this,
                this, Conversions.intObject(importantForAccessibility))
        // The Int is boxed into the join point's arguments with Conversions.intObject, while the
        // helper also receives the raw value.
        aroundSetAccessibilityMode(this, importantForAccessibility, thisJoinPoint, AspectLogging
                .aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }


    /**
     * Lets the companion's doOnCreate call the base class onCreate, which a static helper cannot
     * reach with super.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    fun launchLegalRoadBlockFragment() {
        // In this code only doOnCreate calls this; each further call would create and place
        // another fragment and reassign fragment.
        val thisJoinPoint: JoinPoint = Factory.makeJP(launchFragmentPoint, this, this)
        aroundLaunchFragment(this, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as
                ProceedingJoinPoint)
    }


    fun showExitConfirmationDialog() {
        val thisJoinPoint: JoinPoint = Factory.makeJP(showExitConfirmationDialogPoint, this,
                this)
        aroundShowExitConfirmationDialog(this, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint
                as ProceedingJoinPoint)
    }


    fun navigateToHomePageAndExitApp() {
        val thisJoinPoint: JoinPoint = Factory.makeJP(navigateToHomePointPoint, this, this)
        aroundNavigateToHomePageAndExitApp(this, thisJoinPoint, AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint)
    }


    /**
     * Handles the dialog's exit choice: it dismisses the dialog, then starts the dashboard and
     * finishes this activity through navigateToHomePageAndExitApp.
     */
    private class ExitClickListener(@JvmField val legalRoadBlockActivity:
            LegalRoadBlockActivity) : DialogInterface.OnClickListener {
        public override fun onClick(dialog: DialogInterface, which: Int) {
            val thisJoinPoint: JoinPoint = Factory.makeJP(onClickPoint, this, this,
                    dialog, Conversions.intObject(which))
            onClick_aroundBody1(this, dialog, which, thisJoinPoint, AspectLogging.aspectOf(),
                    thisJoinPoint as ProceedingJoinPoint)
        }


        companion object {
            
            lateinit var onClickPoint: JoinPoint.StaticPart
            
            
            init {
                initJoinPoints()
            }


            /**
             * Click handlers report through trackClickExecution instead of trackMethodExecution,
             * with 0L timings and a null result.
             */
            @JvmStatic
            fun onClick_aroundBody1(instance: ExitClickListener, dialog: DialogInterface,
                    which: Int, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging,
                    joinPoint: ProceedingJoinPoint): Any? {
                val result: Any? = null
                System.currentTimeMillis()
                onClick_aroundBody0(instance, dialog, which, joinPoint)
                val gTelemetryManager = McDTelemetryManager.instance.gtManager
                if (gTelemetryManager != null) {
                    gTelemetryManager.trackClickExecution(joinPoint, 0L, 0L, null)
                }
                return result
            }


            @JvmStatic
            fun onClick_aroundBody0(instance: ExitClickListener, dialog: DialogInterface,
                    which: Int, joinPoint: JoinPoint) {
                // The dialog is dismissed before the activity is finished and the dashboard is
                // started.
                dialog.dismiss()
                LegalRoadBlockActivity.invokeNavigateToHomePageAndExitApp(instance.legalRoadBlockActivity)
            }


            @JvmStatic
            fun initJoinPoints() {
                val factory = Factory("LegalRoadBlockActivity.java", 
                        ExitClickListener::class.java)
            // This listener has its own Factory and static part in its companion, so its join
            // point is ready once the listener class is first used.
            onClickPoint = factory.makeSJP("method-execution", 
                factory.makeMethodSig("1", "onClick", "com.ralnotra.homedashboard.activity.LegalRoadBlockActivity\$2", "android.content.DialogInterface:int", "dialog:which", "", "void"), 90)
            }
          }
    }


    /**
     * The enabled flag is passed straight to OnBackPressedCallback; doOnCreate passes true.
     */
    private class BackPressCallback internal constructor(@JvmField val legalRoadBlockActivity:
            LegalRoadBlockActivity, enabled: Boolean) : OnBackPressedCallback(enabled) {
        public override fun handleOnBackPressed() {
            val thisJoinPoint: JoinPoint = Factory.makeJP(handleOnBackPressedPoint, this, this)
            handleOnBackPressed_aroundBody3(this, thisJoinPoint, AspectLogging.aspectOf(),
                    thisJoinPoint as ProceedingJoinPoint)
        }


        companion object {
            
            lateinit var handleOnBackPressedPoint: JoinPoint.StaticPart
            
            
            init {
                initJoinPoints()
            }


            @JvmStatic
            fun handleOnBackPressed_aroundBody3(instance: BackPressCallback, thisJoinPoint:
                    JoinPoint, aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint): 
                    Any? {
                val result: Any? = null
                handleOnBackPressed_aroundBody1(instance, joinPoint)
                val gTelemetryManager = McDTelemetryManager.instance.gtManager
                if (gTelemetryManager != null) {
                    gTelemetryManager.trackMethodExecution(joinPoint, 0L, 0L, null)
                }
                return result
            }


            @JvmStatic
            fun handleOnBackPressed_aroundBody1(instance: BackPressCallback, joinPoint: JoinPoint) {
                // When the fragment is visible, back asks for confirmation. Otherwise, for example
                // after the fragment has been replaced or hidden, back hides the toolbar and
                // finishes directly. The !! holds because onCreate assigns fragment before this
                // callback is registered.
                if (LegalRoadBlockActivity.getFragment(instance.legalRoadBlockActivity)!!.isVisible) {
                    LegalRoadBlockActivity.invokeShowExitConfirmationDialog(instance.legalRoadBlockActivity)
                }
                else {
                    instance.legalRoadBlockActivity.hideToolBar()
                    instance.legalRoadBlockActivity.finish()
                }
            }


            @JvmStatic
            fun initJoinPoints() {
                val factory = Factory("LegalRoadBlockActivity.java", 
                        BackPressCallback::class.java)
            handleOnBackPressedPoint = factory.makeSJP("method-execution", 
                factory.makeMethodSig("1", "handleOnBackPressed", "com.ralnotra.homedashboard.activity.LegalRoadBlockActivity\$1", "", "", "", "void"), 40)
            }
          }
    }


    /**
     * Handles the back-to-app choice: it only dismisses the dialog and leaves the screen and
     * fragment as they were, so the next back press while the fragment is visible opens the dialog
     * again.
     */
    private class BackToAppClickListener internal constructor(@JvmField val legalRoadBlockActivity:
            LegalRoadBlockActivity) : DialogInterface.OnClickListener {
        public override fun onClick(dialog: DialogInterface, which: Int) {
            val thisJoinPoint: JoinPoint = Factory.makeJP(onClickPoint, this, this,
                    dialog, Conversions.intObject(which))
            onClick_aroundBody5(this, dialog, which, thisJoinPoint, AspectLogging.aspectOf(),
                    thisJoinPoint as ProceedingJoinPoint)
        }


        companion object {
            
            lateinit var onClickPoint: JoinPoint.StaticPart
            
            
            init {
                initJoinPoints()
            }


            @JvmStatic
            fun onClick_aroundBody5(instance: BackToAppClickListener, dialog: DialogInterface,
                    which: Int, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, joinPoint:
                    ProceedingJoinPoint): Any? {
                val result: Any? = null
                System.currentTimeMillis()
                onClick_aroundBody4(instance, dialog, which, joinPoint)
                val gTelemetryManager = McDTelemetryManager.instance.gtManager
                if (gTelemetryManager != null) {
                    gTelemetryManager.trackClickExecution(joinPoint, 0L, 0L, null)
                }
                return result
            }


            @JvmStatic
            fun onClick_aroundBody4(instance: BackToAppClickListener, dialog: DialogInterface,
                    which: Int, joinPoint: JoinPoint) {
                dialog.dismiss()
            }


            @JvmStatic
            fun initJoinPoints() {
                val factory = Factory("LegalRoadBlockActivity.java", 
                        BackToAppClickListener::class.java)
            // Assigned when the companion first loads, through the init block above, before
            // onClick can build a join point from onClickPoint.
            onClickPoint = factory.makeSJP("method-execution", 
                factory.makeMethodSig("1", "onClick", "com.ralnotra.homedashboard.activity.LegalRoadBlockActivity\$3", "android.content.DialogInterface:int", "dialog:which", "", "void"), 97)
            }
          }
    }
    
}
