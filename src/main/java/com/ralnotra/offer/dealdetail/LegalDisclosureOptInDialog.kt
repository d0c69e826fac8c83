/*
 * Shows a bottom sheet where the user sets a legal-disclosure opt-in checkbox. On Done, the choice
 * goes to IDAtCODQRCodeViewModel together with the listener. The constructor inflates the layout,
 * takes the view model scoped to the given fragment and starts observing its dismiss LiveData;
 * onCreate adds a show listener that expands the sheet. Every entry point builds an AspectJ join
 * point and calls a static advice function in the companion, which runs the body and then logs the
 * execution or click when a GTManager exists. Any value emitted by the dismiss LiveData closes the
 * sheet.
 */
package com.ralnotra.offer.dealdetail

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.viewmodel.IDAtCODQRCodeViewModel
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The fragment serves both as ViewModelProvider owner and as LifecycleOwner for observing.
 * viewModel and optInCheckBox are lateinit but are assigned by initContentView during
 * construction, so they are set before onStart or any click.
 */
open class LegalDisclosureOptInDialog (context: Context, @JvmField val fragment: Fragment, @JvmField val listener: LegalDisclosureOptInDialogListener) : BottomSheetDialog(context, R.style.Theme_McD_Transparent_Change_Menu), View.OnClickListener{
  lateinit var viewModel: IDAtCODQRCodeViewModel
  lateinit var optInCheckBox: AppCompatCheckBox

  /**
   * One stored Observer lets the same instance be added in setContentViewImpl and onStart and
   * removed in onStop. A fresh lambda at each call could not be removed.
   */
  private val dismissObserver = Observer<Boolean?> { show -> onShowChanged(show) }

  /**
   * Runs after the property initializers above, so dismissObserver already exists when
   * setContentViewImpl registers it.
   */
  init {
    initContentView()
  }

  override fun onStart() {
    super.onStart()
    // Registers the observer again each time the dialog starts, pairing with the removal in
    // onStop. LiveData delivers only while the fragment is at least started.
    viewModel.getDismissLegalDisclosureSheet().observe(fragment, dismissObserver)
  }

  override fun onStop() {
    // The observer is removed before super.onStop runs.
    viewModel.getDismissLegalDisclosureSheet().removeObserver(dismissObserver)
    super.onStop()
  }

  interface LegalDisclosureOptInDialogListener {
    fun onDisclosureClosed()
    fun onOptInChanged(optedIn: Boolean)
  }

  fun dismissDialog() {
    // When the dialog is not showing, dismissIfShowing does nothing and only the telemetry log
    // happens.
    val point: JoinPoint = Factory.makeJP(dismissDialogJoinPoint, this, this)
    dismissIfShowingAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  /**
   * Dismisses the dialog whenever the view model emits a value.
   */
  private fun onShowChanged(show: Boolean?) {
    // show is passed only into the join point for logging. Whether it is true, false or null, the
    // dialog is dismissed.
    val point: JoinPoint = Factory.makeJP(onShowChangedJoinPoint, this, this, show)
    onShowChangedAdvice(this, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  /**
   * Handle click events for dialog buttons
   */
  override fun onClick(v: View) {
    val point: JoinPoint = Factory.makeJP(onClickJoinPoint, this, this, v)
    // Unlike the other entry points, this path is reported with logClickEvent rather than
    // logMethodExecution.
    handleClickAdvice(this, v, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    // onCreateImpl reaches the superclass through super$onCreate and then installs the show
    // listener.
    val point: JoinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState)
    onCreateAdvice(this, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  /**
   * initialize content view for dialog box
   */
  fun initContentView() {
    // Called from init, so the content view is built once per dialog instance.
    val point: JoinPoint = Factory.makeJP(setContentViewJoinPoint, this, this)
    setContentViewAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  /**
   * These bridges let the companion's static functions reach BottomSheetDialog's own
   * implementations. Calling dialog.onCreate from the companion would re-enter this class's
   * override instead.
   */
  private fun `super$onCreate`(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  private fun `super$setContentView`(view: View) {
    super.setContentView(view)
  }

  companion object {
    lateinit var onCreateJoinPoint: JoinPoint.StaticPart
    lateinit var setContentViewJoinPoint: JoinPoint.StaticPart
    lateinit var onClickJoinPoint: JoinPoint.StaticPart
    lateinit var dismissDialogJoinPoint: JoinPoint.StaticPart
    lateinit var onShowChangedJoinPoint: JoinPoint.StaticPart
    /**
     * Static part for the show-listener lambda; its join point carries no this or target.
     */
    lateinit var onCreateLambdaJoinPoint: JoinPoint.StaticPart

    init {
      initJoinPoints()
    }

    @JvmField
    val TAG: String = LegalDisclosureOptInDialog::class.java.simpleName

    @JvmStatic
    fun initJoinPoints() {
      val factory = Factory("LegalDisclosureOptInDialog.java", LegalDisclosureOptInDialog::class.java)
      onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.ralnotra.offer.dealdetail.LegalDisclosureOptInDialog", "android.os.Bundle", "savedInstanceState", "", "void"), 56)
      setContentViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setContentView", "com.ralnotra.offer.dealdetail.LegalDisclosureOptInDialog", "", "", "", "void"), 67)
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.offer.dealdetail.LegalDisclosureOptInDialog", "android.view.View", "v", "", "void"), 89)
      dismissDialogJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "dismissDialog", "com.ralnotra.offer.dealdetail.LegalDisclosureOptInDialog", "", "", "", "void"), 116)
      onShowChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setContentView\$1", "com.ralnotra.offer.dealdetail.LegalDisclosureOptInDialog", "java.lang.Boolean", "show", "", "void"), 79)
      onCreateLambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$onCreate\$0", "com.ralnotra.offer.dealdetail.LegalDisclosureOptInDialog", "android.content.DialogInterface", "dialog", "", "void"), 58)
    }

    @JvmStatic
    fun dismissIfShowing(dialog: LegalDisclosureOptInDialog, point: JoinPoint?) {
      // The isShowing check skips a hidden dialog. Any exception thrown while dismissing is
      // printed and swallowed, so callers never receive it.
      try {
        if (dialog.isShowing) {
          dialog.dismiss()
        }
      } catch (ex: Exception) {
        ex.printStackTrace()
      }
    }

    // Around-advice wrappers: run the body, then report the execution to telemetry.
    @JvmStatic
    fun dismissIfShowingAdvice(dialog: LegalDisclosureOptInDialog, point: JoinPoint?, logging: AspectLogging?,
                               joinPoint: ProceedingJoinPoint): Any? {
      dismissIfShowing(dialog, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    @JvmStatic
    fun expandBottomSheet(dialog: DialogInterface, point: JoinPoint?) {
      // The cast holds because the listener is only installed on this BottomSheetDialog.
      // design_bottom_sheet is the Material sheet container; if it is absent, the sheet keeps its
      // default state.
      val bottomSheet: FrameLayout? = (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
      bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
    }

    @JvmStatic
    fun expandBottomSheetAdvice(dialog: DialogInterface, point: JoinPoint?, logging: AspectLogging?,
                                joinPoint: ProceedingJoinPoint): Any? {
      expandBottomSheet(dialog, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    @JvmStatic
    fun onShowChangedBody(dialog: LegalDisclosureOptInDialog, show: Boolean?, point: JoinPoint?) {
      // Goes through dismissDialog, so the dismissal is also logged as its own execution.
      dialog.dismissDialog()
    }

    @JvmStatic
    fun `_lambda$onCreate$0`(dialog: DialogInterface) {
      // The lambda is static and has no instance, so this and target are null in the join point.
      val point: JoinPoint = Factory.makeJP(onCreateLambdaJoinPoint, null, null, dialog)
      expandBottomSheetAdvice(dialog, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @JvmStatic
    fun onShowChangedAdvice(dialog: LegalDisclosureOptInDialog, show: Boolean?, point: JoinPoint?,
                            logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
      onShowChangedBody(dialog, show, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    @JvmStatic
    fun handleClick(dialog: LegalDisclosureOptInDialog, view: View, point: JoinPoint?) {
      // The two checks are independent, and a view matching neither id is ignored. Close dismisses
      // without saving the checkbox.
      if (view.id == R.id.legalDiscloserOptInHalfSheetCloseButton) {
        dialog.dismissDialog()
      }
      if (view.id == R.id.legalDiscloserOptInHalfSheetDoneButton) {
        // The checkbox is read at click time: first stored in the view model, then passed with the
        // listener to updateLegalDisclosureOptIn. The dialog is dismissed only after both calls
        // return.
        dialog.viewModel.setLegalDisclosureOpted(dialog.optInCheckBox.isChecked)
        dialog.viewModel.updateLegalDisclosureOptIn(dialog.optInCheckBox.isChecked, dialog.listener)
        dialog.dismissDialog()
      }
    }

    @JvmStatic
    fun handleClickAdvice(dialog: LegalDisclosureOptInDialog, view: View, point: JoinPoint?,
                          logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
      handleClick(dialog, view, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.logClickEvent(joinPoint, 0L, 0L, null)
      }
      return null
    }

    @JvmStatic
    fun onCreateImpl(dialog: LegalDisclosureOptInDialog, savedInstanceState: Bundle?, point: JoinPoint?) {
      dialog.`super$onCreate`(savedInstanceState)
      // Runs on every show, so the sheet opens fully expanded each time.
      dialog.setOnShowListener { di -> `_lambda$onCreate$0`(di) }
    }

    @JvmStatic
    fun onCreateAdvice(dialog: LegalDisclosureOptInDialog, savedInstanceState: Bundle?, point: JoinPoint?,
                       logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
      onCreateImpl(dialog, savedInstanceState, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    /**
     * Inflates the sheet layout and wires up its views and view model.
     */
    @JvmStatic
    fun setContentViewImpl(dialog: LegalDisclosureOptInDialog, point: JoinPoint?) {
      val view = LayoutInflater.from(dialog.context).inflate(R.layout.legal_disclosure_sheet, null)
      val legalDiscloserOptInHalfSheetDoneButton: McDTextView = view.findViewById(R.id.legalDiscloserOptInHalfSheetDoneButton)
      val legalDiscloserOptInHalfSheetCloseButton: ImageView = view.findViewById(R.id.legalDiscloserOptInHalfSheetCloseButton)
      // optInCheckBox must be assigned before any click can reach handleClick, which reads it on
      // Done.
      dialog.optInCheckBox = view.findViewById(R.id.legalDiscloserOptInHalfSheetViewContainerView)
      // The Done button's content description joins two string resources with one space; texts A
      // and B become "A B".
      val contentDesc = StringBuilder()
      contentDesc.append(McDUtils.getString(R.string.legal_disclaimer_done_cta_text))
      contentDesc.append(" ")
      contentDesc.append(McDUtils.getString(R.string.acs_button))
      legalDiscloserOptInHalfSheetDoneButton.setContentDescription(contentDesc.toString())
      legalDiscloserOptInHalfSheetDoneButton.setOnClickListener(dialog)
      legalDiscloserOptInHalfSheetCloseButton.setOnClickListener(dialog)

      // Scoped to the fragment, so the dialog gets the same view model instance as any other
      // caller using that fragment as owner.
      dialog.viewModel = ViewModelProvider(dialog.fragment)[IDAtCODQRCodeViewModel::class.java]
      // First registration happens here during construction; onStart adds the same observer again
      // and onStop removes it.
      dialog.viewModel.getDismissLegalDisclosureSheet().observe(dialog.fragment, dialog.dismissObserver)
      // The initial checkbox state comes from the stored account profile, not from the view model.
      dialog.optInCheckBox.isChecked = DataSourceHelper.getAccountProfileInteractor().isDisplayLegalDisclosureOpted
      dialog.viewModel.onLegalDisclosureSheetShown()
      // Attaches through the superclass so BottomSheetDialog wraps the view in its sheet
      // container.
      dialog.`super$setContentView`(view)
    }

    @JvmStatic
    fun setContentViewAdvice(dialog: LegalDisclosureOptInDialog, point: JoinPoint?, logging: AspectLogging?,
                             joinPoint: ProceedingJoinPoint): Any? {
      setContentViewImpl(dialog, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }
  }
}
