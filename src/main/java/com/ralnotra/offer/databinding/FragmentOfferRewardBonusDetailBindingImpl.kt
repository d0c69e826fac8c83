/*
 * Binds the offer reward bonus detail screen: it holds the views found by mapBindings, observes
 * the view model's LiveData in numbered slots alongside four plain variables, and pushes their
 * values into texts, content descriptions, visibilities and click listeners. Setters and LiveData
 * change handlers only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindingsBody later takes and clears those bits and writes only the views whose masks
 * match. Clicks from the seven OnClickListener callbacks come back through onItemClicked and are
 * passed by source id to the fragment's click handlers. Every public method wraps a companion Body
 * function in an AspectJ join point and reports it to the telemetry manager's GTManager when one
 * exists; the companion init builds the static parts and layout tables when the class loads,
 * before any constructor uses them.
 */
package com.ralnotra.offer.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDAppCompatTextView
import com.ralnotra.mcduikit.widget.McDRewardView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.BR
import com.ralnotra.offer.R
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.detail.OfferRewardBonusDetailBaseViewModel
import com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment
import com.ralnotra.offer.generated.callback.OnClickListener
import com.ralnotra.offer.util.DealDetailHelper
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Implements OnClickListener.Listener so the seven click callbacks share one entry point,
 * onItemClicked, which receives the source id each callback was created with and lets
 * internalCallbackOnClickBody choose the handler.
 */
class FragmentOfferRewardBonusDetailBindingImpl : FragmentOfferRewardBonusDetailBinding,
  OnClickListener.Listener {

  // Bits 0-19 mark changed LiveData fields, bits 20-23 changed variables and bit 24 a full
  // rebind; higher bits select the branches of conditional expressions.
  @JvmField
  var mDirtyFlags: Long = -1L

  /**
   * Each callback carries a fixed source id: 93 has 1, 94 has 2, 95 has 3, 96 has 4, 97 has 5, 98
   * has 6 and 99 has 7. They are attached to views only when executeBindingsBody sees bit 24, so
   * they must exist before the first full rebind.
   */
  @JvmField
  val mCallback93: View.OnClickListener?
  @JvmField
  val mCallback99: View.OnClickListener?
  @JvmField
  val mCallback98: View.OnClickListener?
  @JvmField
  val mCallback97: View.OnClickListener?
  @JvmField
  val mCallback96: View.OnClickListener?
  @JvmField
  val mCallback95: View.OnClickListener?
  @JvmField
  val mCallback94: View.OnClickListener?

  constructor(component: DataBindingComponent?, view: View) : this(
    component,
    view,
    ViewDataBinding.mapBindings(component, view, 53, sIncludes, sViewsWithIds)
  )

  /**
   * Takes the 53 slots filled by mapBindings and passes each, cast to its view or binding type, to
   * the superclass. The third argument, 20, equals the number of observer slots, 0 through 19,
   * that updateLiveDataRegistration and onFieldChange use. Slot 21 holds the included error
   * binding that the include table in the companion describes.
   */
  constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(
    component, view, 20, os[20] as View?, os[39] as Guideline?, os[41] as Guideline?, os[42] as Guideline?,
    os[1] as ConstraintLayout?, os[44] as Guideline?, os[43] as Guideline?, os[40] as Guideline?,
    os[21] as RewardFulfillmentUnavailableErrorBinding?, os[19] as View?, os[47] as Guideline?,
    os[46] as Guideline?, os[45] as Guideline?, os[28] as McDTextView?, os[8] as ConstraintLayout?,
    os[3] as McDAppCompatTextView?, os[48] as McDRewardView?, os[49] as LottieAnimationView?,
    os[14] as McDTextView?, os[52] as Flow?, os[11] as McDTextView?, os[30] as ImageView?, os[29] as ImageView?,
    os[33] as McDTextView?, os[17] as McDTextView?, os[24] as ImageView?, os[7] as ConstraintLayout?,
    os[25] as ImageView?, os[13] as McDTextView?, os[5] as ConstraintLayout?, os[6] as McDTextView?,
    os[34] as ImageView?, os[9] as ConstraintLayout?, os[35] as ImageView?, os[38] as McDTextView?,
    os[10] as McDTextView?, os[50] as McDTextView?, os[22] as ImageView?, os[4] as McDTextView?, os[23] as View?,
    os[15] as McDTextView?, os[12] as McDTextView?, os[18] as McDTextView?, os[2] as McDTextView?,
    os[16] as McDTextView?, os[0] as ConstraintLayout?, os[27] as Guideline?, os[31] as Guideline?,
    os[37] as Guideline?, os[26] as Guideline?, os[32] as Guideline?, os[36] as Guideline?, os[51] as McDTextView?
  ) {
    // mapBindings has already located these views, so their tags are cleared; from here on the
    // views are reached only through the fields the superclass constructor set.
    offerRewardBonusDetailErrorLayout.setTag(null)
    // Registers the included layout's binding as a child; invalidateAll, hasPendingBindings,
    // setLifecycleOwner and executeBindings below also pass explicitly to this child.
    setContainedBinding(fulfillmentAvailabilityErrorView)
    offerRewardBonusDetailMcDeliveryLayout.setTag(null)
    offerRewardBonusDetailBonusFulfillmentError.setTag(null)
    offerRewardBonusDetailExpiryDateText.setTag(null)
    offerRewardBonusDetailLegalDescriptionText.setTag(null)
    offerRewardBonusDetailParticipatingRestaurantsLink.setTag(null)
    offerRewardBonusDetailPickUpLayout.setTag(null)
    offerRewardBonusDetailPriceCaloriesText.setTag(null)
    offerRewardBonusDetailRedemptionLayout.setTag(null)
    offerRewardBonusDetailRedemptionOptionHeadingText.setTag(null)
    offerRewardBonusDetailScanAtRestaurantLayout.setTag(null)
    offerRewardBonusDetailShortDescriptionText.setTag(null)
    offerRewardBonusDetailTagTitleText.setTag(null)
    offerRewardBonusDetailTermLink.setTag(null)
    offerRewardBonusDetailTitleText.setTag(null)
    offerRewardBonusDetailUnlockNowButton.setTag(null)
    offerRewardBonusDetailUnlockText.setTag(null)
    offerRewardBonusDetailViewEligibleItemLink.setTag(null)
    offerRewardBonusDetailContentLayout.setTag(null)
    // Records this binding on the root view, so the binding can be looked up from the inflated
    // layout.
    setRootTag(view)
    // The listeners capture this binding as their Listener; the number passed is the source id
    // that onItemClicked receives, not the field's suffix.
    mCallback93 = OnClickListener(this, 1)
    mCallback99 = OnClickListener(this, 7)
    mCallback98 = OnClickListener(this, 6)
    mCallback97 = OnClickListener(this, 5)
    mCallback96 = OnClickListener(this, 4)
    mCallback95 = OnClickListener(this, 3)
    mCallback94 = OnClickListener(this, 2)
    // Replaces the initial -1 flags with bit 24 only and requests a rebind, so the first
    // executeBindings pass updates every view and attaches the listeners.
    invalidateAll()
  }

  /**
   * Builds a join point from invalidateAllPart and hands it to invalidateAllAdvice, which runs
   * invalidateAllBody and then reports to telemetry. The same wrapping repeats for every public
   * method below, each with its own static part.
   */
  override fun invalidateAll() {
    val point = Factory.makeJP(invalidateAllPart, this, this)
    invalidateAllAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  /**
   * The advice returns its result boxed for telemetry; Conversions.booleanValue unboxes it back to
   * the primitive this override must return.
   */
  override fun hasPendingBindings(): Boolean {
    val point = Factory.makeJP(hasPendingBindingsPart, this, this)
    return Conversions.booleanValue(
      hasPendingBindingsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * The id is boxed with Conversions.intObject because join point arguments are objects; the
   * dispatch on variableId happens in setVariableBody.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    val point = Factory.makeJP(setVariablePart, this, this, Conversions.intObject(variableId), variable)
    return Conversions.booleanValue(
      setVariableAdvice(this, variableId, variable, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Marks bit 20 (0x100000); only the short-description visibility depends on it, through the mask
   * 0x1500080, so toggling guest mode leaves the other views alone.
   */
  override fun setIsGuestBrowser(isGuestBrowser: Boolean) {
    val point = Factory.makeJP(setIsGuestBrowserPart, this, this, Conversions.booleanObject(isGuestBrowser))
    setIsGuestBrowserAdvice(this, isGuestBrowser, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  /**
   * Stores the handlers read by internalCallbackOnClickBody; because a click reads mCallbacks at
   * the moment it happens, a new handler takes effect on the next click without any view being
   * updated.
   */
  override fun setCallbacks(callbacks: OfferRewardBonusDetailFragment.OfferRewardBonusDetailClickHandlers?) {
    val point = Factory.makeJP(setCallbacksPart, this, this, callbacks)
    setCallbacksAdvice(this, callbacks, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  /**
   * Marks bit 22 (0x400000), which appears in the view-model masks such as 0x1400001 and
   * 0x1c00102, so a new view model makes executeBindingsBody re-read the LiveData it binds and
   * re-register each slot, replacing the previous model's observers in the same slots.
   */
  override fun setDetailViewModel(detailViewModel: OfferRewardBonusDetailBaseViewModel?) {
    val point = Factory.makeJP(setDetailViewModelPart, this, this, detailViewModel)
    setDetailViewModelAdvice(this, detailViewModel, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  /**
   * Marks bit 23 (0x800000), which only the masks 0x1c00102, 0x1c00100 and 0x1c00002 contain, so a
   * change here recomputes just the unlock text, tag title and bonus fulfillment error
   * visibilities.
   */
  override fun setIsBonusFlow(isBonusFlow: Boolean) {
    val point = Factory.makeJP(setIsBonusFlowPart, this, this, Conversions.booleanObject(isBonusFlow))
    setIsBonusFlowAdvice(this, isBonusFlow, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  /**
   * Goes through the same advice as the setters; the LiveData observers registered by
   * executeBindingsBody need this owner, and the body also passes it to the included binding.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    val point = Factory.makeJP(setLifecycleOwnerPart, this, this, lifecycleOwner)
    setLifecycleOwnerAdvice(this, lifecycleOwner, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  /**
   * Receives LiveData changes for the slot numbers given to updateLiveDataRegistration;
   * Factory.makeJP accepts at most two single arguments, so the three arguments travel as one
   * array.
   */
  public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    val point = Factory.makeJP(
      onFieldChangePart, this, this,
      arrayOf<Any?>(Conversions.intObject(localFieldId), obj, Conversions.intObject(fieldId))
    )
    return Conversions.booleanValue(
      onFieldChangeAdvice(this, localFieldId, obj, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Reached only from onFieldChange for slot 0, the offerName LiveData; it returns true when it
   * marked a bit, which lets the caller request a rebind.
   */
  fun onChangeDetailViewModelOfferName(data: MutableLiveData<String>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelOfferNamePart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelOfferNameAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 1, the isBonusLocked LiveData; its bit feeds the unlock-now button, the unlock text and
   * the redemption and error layouts.
   */
  fun onChangeDetailViewModelIsBonusLocked(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelIsBonusLockedPart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelIsBonusLockedAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 2, isFulFillMismatch; executeBindingsBody reads this value only while the offer is
   * unlocked, so a change while locked still leaves the error layout hidden.
   */
  fun onChangeDetailViewModelIsFulFillMismatch(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelIsFulFillMismatchPart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelIsFulFillMismatchAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 3 belongs to the included error binding rather than to a LiveData; its bit is 8L.
   */
  fun onChangeFulfillmentAvailabilityErrorView(binding: RewardFulfillmentUnavailableErrorBinding?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeFulfillmentAvailabilityErrorViewPart, this, this, binding, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeFulfillmentAvailabilityErrorViewAdvice(this, binding, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 4, a Boolean LiveData named redemptionOptionTitle that decides whether the redemption
   * option heading is shown, not what it says.
   */
  fun onChangeDetailViewModelRedemptionOptionTitle(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelRedemptionOptionTitlePart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelRedemptionOptionTitleAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 5, isOfferDataAvailable, which shows or hides the whole content layout.
   */
  fun onChangeDetailViewModelIsOfferDataAvailable(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelIsOfferDataAvailablePart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelIsOfferDataAvailableAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 6, shouldHideAddToMobileOrder; a true value hides the pick-up layout.
   */
  fun onChangeDetailViewModelShouldHideAddToMobileOrder(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelShouldHideAddToMobileOrderPart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelShouldHideAddToMobileOrderAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 7, the short description; it supplies the text and, through a second read when the user
   * is not a guest, the decision whether the text view is visible.
   */
  fun onChangeDetailViewModelBindingShortDescription(data: MutableLiveData<String>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelBindingShortDescriptionPart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelBindingShortDescriptionAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 8, the first of two slots watching getEyebrowBonusError(); this one drives the
   * visibilities of the bonus fulfillment error and the tag title.
   */
  fun onChangeDetailViewModelGetEyebrowBonusError(data: MutableLiveData<String>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelGetEyebrowBonusErrorPart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelGetEyebrowBonusErrorAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 9, tagNameAcs, used only as the tag title's content description.
   */
  fun onChangeDetailViewModelTagNameAcs(data: MutableLiveData<String>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelTagNameAcsPart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelTagNameAcsAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 10, shouldQRCodeScanButtonBeVisible; executeBindingsBody sets the scan-at-restaurant
   * layout to GONE when this value is true and to VISIBLE otherwise.
   */
  fun onChangeDetailViewModelShouldQRCodeScanButtonBeVisible(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelShouldQRCodeScanButtonBeVisiblePart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelShouldQRCodeScanButtonBeVisibleAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 11, showPriceInfo, which shows or hides the price and calories text.
   */
  fun onChangeDetailViewModelShowPriceInfo(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelShowPriceInfoPart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelShowPriceInfoAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 12, the second registration of getEyebrowBonusError(); this one drives the error's text
   * and content description.
   */
  fun onChangeDetailViewModelGetEyebrowBonusError1(data: MutableLiveData<String>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelGetEyebrowBonusError1Part, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelGetEyebrowBonusError1Advice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 13, showViewAllLink, which shows or hides the view-eligible-items link.
   */
  fun onChangeDetailViewModelShowViewAllLink(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelShowViewAllLinkPart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelShowViewAllLinkAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 14, priceValueDescription, used only as the price and calories content description.
   */
  fun onChangeDetailViewModelPriceValueDescription(data: MutableLiveData<String>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelPriceValueDescriptionPart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelPriceValueDescriptionAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 15, tagName, the tag title's visible text.
   */
  fun onChangeDetailViewModelTagName(data: MutableLiveData<String>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelTagNamePart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelTagNameAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 16, the expiry date text.
   */
  fun onChangeDetailViewModelExpiryDate(data: MutableLiveData<String>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelExpiryDatePart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelExpiryDateAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 17, shouldShowAddToDeliveryOrder; false hides the delivery layout.
   */
  fun onChangeDetailViewModelShouldShowAddToDeliveryOrder(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelShouldShowAddToDeliveryOrderPart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelShouldShowAddToDeliveryOrderAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 18, the legal description text.
   */
  fun onChangeDetailViewModelLegalText(data: MutableLiveData<String>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelLegalTextPart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelLegalTextAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Slot 19, redemptionOptionsTitle, the heading's text; slot 4 controls the same heading's
   * visibility.
   */
  fun onChangeDetailViewModelRedemptionOptionsTitle(data: MutableLiveData<String>?, fieldId: Int): Boolean {
    val point = Factory.makeJP(onChangeDetailViewModelRedemptionOptionsTitlePart, this, this, data, Conversions.intObject(fieldId))
    return Conversions.booleanValue(
      onChangeDetailViewModelRedemptionOptionsTitleAdvice(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    )
  }

  /**
   * Called by the binding framework after requestRebind, or through executePendingBindings; all
   * the work happens in executeBindingsBody.
   */
  public override fun executeBindings() {
    val point = Factory.makeJP(executeBindingsPart, this, this)
    executeBindingsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  /**
   * Each of the seven callbacks ends here with its source id and the clicked view; telemetry
   * records the call under the _internalCallbackOnClick signature.
   */
  override fun onItemClicked(sourceId: Int, callbackArg_0: View) {
    val point = Factory.makeJP(internalCallbackOnClickPart, this, this, Conversions.intObject(sourceId), callbackArg_0)
    internalCallbackOnClickAdvice(this, sourceId, callbackArg_0, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  /**
   * Lets the static Body functions reach the superclass requestRebind from outside the instance.
   */
  private fun superRequestRebind() {
    super.requestRebind()
  }

  /**
   * The companion cannot call super directly, and calling impl.setLifecycleOwner would enter this
   * class's override and its advice again, so the body comes through here.
   */
  private fun superSetLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Holds the state every instance shares: the AspectJ static parts, the include and view-id
   * tables, and the Body and Advice functions, which take the instance as impl because they run
   * outside it.
   */
  companion object {
    /**
     * Each static part is assigned once in initStaticParts; reading one earlier throws
     * UninitializedPropertyAccessException, which is why the init block calls initStaticParts
     * before anything else.
     */
    lateinit var invalidateAllPart: JoinPoint.StaticPart
    lateinit var hasPendingBindingsPart: JoinPoint.StaticPart
    lateinit var setVariablePart: JoinPoint.StaticPart
    lateinit var setIsGuestBrowserPart: JoinPoint.StaticPart
    lateinit var setCallbacksPart: JoinPoint.StaticPart
    lateinit var setDetailViewModelPart: JoinPoint.StaticPart
    lateinit var setIsBonusFlowPart: JoinPoint.StaticPart
    lateinit var setLifecycleOwnerPart: JoinPoint.StaticPart
    lateinit var onFieldChangePart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelOfferNamePart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelIsBonusLockedPart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelIsFulFillMismatchPart: JoinPoint.StaticPart
    lateinit var onChangeFulfillmentAvailabilityErrorViewPart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelRedemptionOptionTitlePart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelIsOfferDataAvailablePart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelShouldHideAddToMobileOrderPart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelBindingShortDescriptionPart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelGetEyebrowBonusErrorPart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelTagNameAcsPart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelShouldQRCodeScanButtonBeVisiblePart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelShowPriceInfoPart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelGetEyebrowBonusError1Part: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelShowViewAllLinkPart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelPriceValueDescriptionPart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelTagNamePart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelExpiryDatePart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelShouldShowAddToDeliveryOrderPart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelLegalTextPart: JoinPoint.StaticPart
    lateinit var onChangeDetailViewModelRedemptionOptionsTitlePart: JoinPoint.StaticPart
    lateinit var executeBindingsPart: JoinPoint.StaticPart
    lateinit var internalCallbackOnClickPart: JoinPoint.StaticPart

    /**
     * Describes the one include in this layout; mapBindings uses it to create the included
     * binding.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts?

    @JvmField
    val sViewsWithIds: SparseIntArray?

    init {
      // Runs before the layout tables are built and before any instance exists, so every join
      // point made by the public methods finds its static part.
      initStaticParts()
      // Sized 53 to match the slot count that the first constructor passes to mapBindings.
      val includes = ViewDataBinding.IncludedLayouts(53)
      // The include sits inside the view in slot 1 and inflates
      // reward_fulfillment_unavailable_error; its binding lands in slot 21, which the constructor
      // casts to RewardFulfillmentUnavailableErrorBinding.
      includes.setIncludes(
        1, arrayOf("reward_fulfillment_unavailable_error"), intArrayOf(21),
        intArrayOf(R.layout.reward_fulfillment_unavailable_error)
      )
      sIncludes = includes
      // Maps view ids to slots 19, 20 and 22 through 52, leaving 21 to the include; slots 0
      // through 18 do not appear in this table.
      val viewsWithIds = SparseIntArray()
      viewsWithIds.put(R.id.header, 19)
      viewsWithIds.put(R.id.address_list_add_address, 20)
      viewsWithIds.put(R.id.offerRewardBonusDetailTagImage, 22)
      viewsWithIds.put(R.id.offerRewardBonusDetailTermDividerView, 23)
      viewsWithIds.put(R.id.offerRewardBonusDetailPickUpArrowIconImage, 24)
      viewsWithIds.put(R.id.offerRewardBonusDetailPickUpLogoImage, 25)
      viewsWithIds.put(R.id.selection_start_guide, 26)
      viewsWithIds.put(R.id.selection_end_guide, 27)
      viewsWithIds.put(R.id.offerRewardBonusDetaiPickUplRedemptionTitleText, 28)
      viewsWithIds.put(R.id.offerRewardBonusDetailMcDeliveryLogoImage, 29)
      viewsWithIds.put(R.id.offerRewardBonusDetailMcDeliveryArrowIconImage, 30)
      viewsWithIds.put(R.id.selection_end_guide_delivery, 31)
      viewsWithIds.put(R.id.selection_start_guide_delivery, 32)
      viewsWithIds.put(R.id.offerRewardBonusDetailMcDeliveryRedemptionTitleText, 33)
      viewsWithIds.put(R.id.offerRewardBonusDetailScanAtRestaurantArrowIconImage, 34)
      viewsWithIds.put(R.id.offerRewardBonusDetailScanAtRestaurantLogoImage, 35)
      viewsWithIds.put(R.id.selection_start_guide_scan, 36)
      viewsWithIds.put(R.id.selection_end_guide_scan, 37)
      viewsWithIds.put(R.id.offerRewardBonusDetailScanAtRestaurantRedemptionTitleText, 38)
      viewsWithIds.put(R.id.cancel_img_start_guide, 39)
      viewsWithIds.put(R.id.detail_layout_end_guide, 40)
      viewsWithIds.put(R.id.cancel_img_top_guide, 41)
      viewsWithIds.put(R.id.coin_header_img_top_guide, 42)
      viewsWithIds.put(R.id.detail_img_top_guide, 43)
      viewsWithIds.put(R.id.detail_image_bottom_guideline, 44)
      viewsWithIds.put(R.id.offer_img_end_guide, 45)
      viewsWithIds.put(R.id.offer_image_start_guide, 46)
      viewsWithIds.put(R.id.offer_guideline, 47)
      viewsWithIds.put(R.id.offerRewardBonusDetailDetailItemImage, 48)
      viewsWithIds.put(R.id.offerRewardBonusDetailDetailUnlockLottieAnimationView, 49)
      viewsWithIds.put(R.id.offerRewardBonusDetailSubTitleText, 50)
      viewsWithIds.put(R.id.validity_text, 51)
      viewsWithIds.put(R.id.offerRewardBonusDetailFlowView, 52)
      sViewsWithIds = viewsWithIds
    }

    @JvmStatic
    fun initStaticParts() {
      // The file name and this class label every static part made below.
      val factory = Factory(
        "FragmentOfferRewardBonusDetailBindingImpl.java",
        FragmentOfferRewardBonusDetailBindingImpl::class.java
      )
      // makeMethodSig takes, in order, the modifiers, method name, declaring type, parameter types
      // and parameter names (each list joined by colons), exception types and return type; makeSJP
      // pairs that signature with the method-execution kind.
      invalidateAllPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "1", "invalidateAll",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl", "", "", "", "void"
        ), 168
      )
      // Every part here uses the method-execution kind, so telemetry treats each wrapped call as
      // one execution of the named method.
      hasPendingBindingsPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "1", "hasPendingBindings",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl", "", "", "", "boolean"
        ), 177
      )
      // The recorded parameter names are these strings, not the Kotlin names data and fieldId, so
      // telemetry shows them as written here.
      onChangeDetailViewModelIsBonusLockedPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelIsBonusLocked",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelIsBonusLocked:fieldId", "", "boolean"
        ), 304
      )
      onChangeDetailViewModelIsFulFillMismatchPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelIsFulFillMismatch",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelIsFulFillMismatch:fieldId", "", "boolean"
        ), 313
      )
      onChangeFulfillmentAvailabilityErrorViewPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeFulfillmentAvailabilityErrorView",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "com.ralnotra.offer.databinding.RewardFulfillmentUnavailableErrorBinding:int",
          "FulfillmentAvailabilityErrorView:fieldId", "", "boolean"
        ), 322
      )
      onChangeDetailViewModelRedemptionOptionTitlePart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelRedemptionOptionTitle",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelRedemptionOptionTitle:fieldId", "", "boolean"
        ), 331
      )
      onChangeDetailViewModelIsOfferDataAvailablePart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelIsOfferDataAvailable",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelIsOfferDataAvailable:fieldId", "", "boolean"
        ), 340
      )
      onChangeDetailViewModelShouldHideAddToMobileOrderPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelShouldHideAddToMobileOrder",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelShouldHideAddToMobileOrder:fieldId", "",
          "boolean"
        ), 349
      )
      onChangeDetailViewModelBindingShortDescriptionPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelBindingShortDescription",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelBindingShortDescription:fieldId", "",
          "boolean"
        ), 358
      )
      onChangeDetailViewModelGetEyebrowBonusErrorPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelGetEyebrowBonusError",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelGetEyebrowBonusError:fieldId", "", "boolean"
        ), 367
      )
      onChangeDetailViewModelTagNameAcsPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelTagNameAcs",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelTagNameAcs:fieldId", "", "boolean"
        ), 376
      )
      onChangeDetailViewModelShouldQRCodeScanButtonBeVisiblePart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelShouldQRCodeScanButtonBeVisible",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelShouldQRCodeScanButtonBeVisible:fieldId", "",
          "boolean"
        ), 385
      )
      // int:java.lang.Object matches the variableId and variable arguments that setVariable passes
      // to makeJP.
      setVariablePart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "1", "setVariable",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl", "int:java.lang.Object",
          "variableId:variable", "", "boolean"
        ), 190
      )
      onChangeDetailViewModelShowPriceInfoPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelShowPriceInfo",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelShowPriceInfo:fieldId", "", "boolean"
        ), 394
      )
      onChangeDetailViewModelGetEyebrowBonusError1Part = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelGetEyebrowBonusError1",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelGetEyebrowBonusError:fieldId", "", "boolean"
        ), 403
      )
      onChangeDetailViewModelShowViewAllLinkPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelShowViewAllLink",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelShowViewAllLink:fieldId", "", "boolean"
        ), 412
      )
      onChangeDetailViewModelPriceValueDescriptionPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelPriceValueDescription",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelPriceValueDescription:fieldId", "", "boolean"
        ), 421
      )
      onChangeDetailViewModelTagNamePart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelTagName",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelTagName:fieldId", "", "boolean"
        ), 430
      )
      onChangeDetailViewModelExpiryDatePart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelExpiryDate",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelExpiryDate:fieldId", "", "boolean"
        ), 439
      )
      onChangeDetailViewModelShouldShowAddToDeliveryOrderPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelShouldShowAddToDeliveryOrder",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelShouldShowAddToDeliveryOrder:fieldId", "",
          "boolean"
        ), 448
      )
      onChangeDetailViewModelLegalTextPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelLegalText",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelLegalText:fieldId", "", "boolean"
        ), 457
      )
      onChangeDetailViewModelRedemptionOptionsTitlePart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelRedemptionOptionsTitle",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelRedemptionOptionsTitle:fieldId", "",
          "boolean"
        ), 466
      )
      executeBindingsPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "4", "executeBindings",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl", "", "", "", "void"
        ), 477
      )
      // The parameter name string IsGuestBrowser is what telemetry reports for this setter's
      // argument.
      setIsGuestBrowserPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "1", "setIsGuestBrowser",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl", "boolean",
          "IsGuestBrowser", "", "void"
        ), 210
      )
      // Telemetry reports clicks under the method name _internalCallbackOnClick with parameters
      // sourceId and callbackArg_0, even though the Kotlin entry point is onItemClicked.
      internalCallbackOnClickPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "11", "_internalCallbackOnClick",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl", "int:android.view.View",
          "sourceId:callbackArg_0", "", "void"
        ), 1313
      )
      // The nested handler interface is written in JVM binary form, with $ between the outer and
      // inner class names.
      setCallbacksPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "1", "setCallbacks",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment\$OfferRewardBonusDetailClickHandlers",
          "Callbacks", "", "void"
        ), 218
      )
      // The view-model type is recorded by its full name, matching the parameter of
      // setDetailViewModel.
      setDetailViewModelPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "1", "setDetailViewModel",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "com.ralnotra.offer.detail.OfferRewardBonusDetailBaseViewModel", "DetailViewModel", "", "void"
        ), 226
      )
      setIsBonusFlowPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "1", "setIsBonusFlow",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl", "boolean", "IsBonusFlow",
          "", "void"
        ), 234
      )
      setLifecycleOwnerPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "1", "setLifecycleOwner",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.LifecycleOwner", "lifecycleOwner", "", "void"
        ), 244
      )
      // Records three parameter names to match the three-element argument array that onFieldChange
      // builds.
      onFieldChangePart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "4", "onFieldChange",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl", "int:java.lang.Object:int",
          "localFieldId:object:fieldId", "", "boolean"
        ), 250
      )
      // The parts are assigned in an order unrelated to the method order; none of them is used
      // before this function returns.
      onChangeDetailViewModelOfferNamePart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
          "2", "onChangeDetailViewModelOfferName",
          "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl",
          "androidx.lifecycle.MutableLiveData:int", "DetailViewModelOfferName:fieldId", "", "boolean"
        ), 295
      )
    }

    /**
     * Sets the flags to bit 24 alone (16777216 = 1 << 24) instead of OR-ing, since every view
     * update in executeBindingsBody also tests bit 24 and finer bits add nothing. The assignment
     * is locked so it cannot interleave with executeBindingsBody taking and clearing the flags.
     */
    @JvmStatic
    fun invalidateAllBody(impl: FragmentOfferRewardBonusDetailBindingImpl, point: JoinPoint) {
      synchronized(impl) {
        impl.mDirtyFlags = 16777216L
      }
      // Also invalidates the included binding, so its own next pass rebinds fully.
      impl.fulfillmentAvailabilityErrorView.invalidateAll()
      // Schedules executeBindings instead of running it now; repeated invalidations before that
      // pass collapse into one.
      impl.requestRebind()
    }

    /**
     * Runs the body, then passes the join point to GTManager.trackMethodExecution with 0L, 0L and
     * a null result when the telemetry manager returns a manager; with no manager the call is
     * simply not tracked.
     */
    @JvmStatic
    fun invalidateAllAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      invalidateAllBody(impl, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    /**
     * Returns true as soon as any dirty bit is set, checked under the lock; both the initial -1
     * and bit 24 from invalidateAll count as pending. Only a clean binding goes on to ask the
     * included binding, so either one being dirty answers true.
     */
    @JvmStatic
    fun hasPendingBindingsBody(impl: FragmentOfferRewardBonusDetailBindingImpl, point: JoinPoint): Boolean {
      synchronized(impl) {
        if (impl.mDirtyFlags != 0L) {
          return true
        }
      }
      if (impl.fulfillmentAvailabilityErrorView.hasPendingBindings()) {
        return true
      }
      return false
    }

    @JvmStatic
    fun hasPendingBindingsAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      // Boxes the result with Conversions.booleanObject so the same object goes to
      // trackMethodExecution and back to hasPendingBindings.
      val result = Conversions.booleanObject(hasPendingBindingsBody(impl, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    /**
     * Routes by BR id; each match calls the public setter, so that setter is also recorded by
     * telemetry. An unrecognized id returns false, telling the caller this binding has no such
     * variable. A null for isGuestBrowser or isBonusFlow fails the cast to non-null Boolean and
     * throws.
     */
    @JvmStatic
    fun setVariableBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, variableId: Int, variable: Any?, point: JoinPoint
    ): Boolean {
      if (BR.isGuestBrowser == variableId) {
        impl.setIsGuestBrowser(variable as Boolean)
      } else if (BR.callbacks == variableId) {
        impl.setCallbacks(variable as OfferRewardBonusDetailFragment.OfferRewardBonusDetailClickHandlers?)
      } else if (BR.detailViewModel == variableId) {
        impl.setDetailViewModel(variable as OfferRewardBonusDetailBaseViewModel?)
      } else {
        // The fourth id is tested last; any other id returns false before any field changes.
        if (BR.isBonusFlow != variableId) {
          return false
        }
        impl.setIsBonusFlow(variable as Boolean)
      }
      return true
    }

    @JvmStatic
    fun setVariableAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, variableId: Int, variable: Any?, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      // Same reporting as the other advices, with the boxed Boolean as the tracked result.
      val result = Conversions.booleanObject(setVariableBody(impl, variableId, variable, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    /**
     * Writes the field before setting bit 20, and executeBindingsBody takes the flags before
     * reading the field, so the pass that consumes the bit reads the new value.
     * notifyPropertyChanged(BR.isGuestBrowser) informs property listeners, then superRequestRebind
     * schedules the pass.
     */
    @JvmStatic
    fun setIsGuestBrowserBody(impl: FragmentOfferRewardBonusDetailBindingImpl, isGuestBrowser: Boolean, point: JoinPoint) {
      impl.mIsGuestBrowser = isGuestBrowser
      synchronized(impl) {
        impl.mDirtyFlags = impl.mDirtyFlags or 0x100000L
      }
      impl.notifyPropertyChanged(BR.isGuestBrowser)
      impl.superRequestRebind()
    }

    @JvmStatic
    fun setIsGuestBrowserAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, isGuestBrowser: Boolean, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      // Setters have no result, so trackMethodExecution receives null as the result.
      setIsGuestBrowserBody(impl, isGuestBrowser, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    /**
     * Same order as the other setters: field, bit 21 (0x200000) under the lock, property notice,
     * rebind request.
     */
    @JvmStatic
    fun setCallbacksBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl,
      callbacks: OfferRewardBonusDetailFragment.OfferRewardBonusDetailClickHandlers?, point: JoinPoint
    ) {
      impl.mCallbacks = callbacks
      synchronized(impl) {
        impl.mDirtyFlags = impl.mDirtyFlags or 0x200000L
      }
      impl.notifyPropertyChanged(BR.callbacks)
      impl.superRequestRebind()
    }

    @JvmStatic
    fun setCallbacksAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl,
      callbacks: OfferRewardBonusDetailFragment.OfferRewardBonusDetailClickHandlers?, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      setCallbacksBody(impl, callbacks, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    /**
     * The setter does not compare with the previous model, so setting the same one still marks bit
     * 22 (0x400000) and makes the next pass re-read its LiveData.
     */
    @JvmStatic
    fun setDetailViewModelBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, detailViewModel: OfferRewardBonusDetailBaseViewModel?,
      point: JoinPoint
    ) {
      impl.mDetailViewModel = detailViewModel
      synchronized(impl) {
        impl.mDirtyFlags = impl.mDirtyFlags or 0x400000L
      }
      impl.notifyPropertyChanged(BR.detailViewModel)
      impl.superRequestRebind()
    }

    @JvmStatic
    fun setDetailViewModelAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, detailViewModel: OfferRewardBonusDetailBaseViewModel?,
      point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      setDetailViewModelBody(impl, detailViewModel, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    /**
     * Marks bit 23 (0x800000); the masks built from 0x1c00000 in executeBindingsBody decide what
     * this recomputes.
     */
    @JvmStatic
    fun setIsBonusFlowBody(impl: FragmentOfferRewardBonusDetailBindingImpl, isBonusFlow: Boolean, point: JoinPoint) {
      impl.mIsBonusFlow = isBonusFlow
      synchronized(impl) {
        impl.mDirtyFlags = impl.mDirtyFlags or 0x800000L
      }
      impl.notifyPropertyChanged(BR.isBonusFlow)
      impl.superRequestRebind()
    }

    @JvmStatic
    fun setIsBonusFlowAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, isBonusFlow: Boolean, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      setIsBonusFlowBody(impl, isBonusFlow, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    /**
     * Sets the owner on this binding, which its LiveData registrations need in order to observe,
     * and then on the included binding so its observers follow the same lifecycle.
     */
    @JvmStatic
    fun setLifecycleOwnerBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, lifecycleOwner: LifecycleOwner?, point: JoinPoint
    ) {
      impl.superSetLifecycleOwner(lifecycleOwner)
      impl.fulfillmentAvailabilityErrorView.setLifecycleOwner(lifecycleOwner)
    }

    @JvmStatic
    fun setLifecycleOwnerAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, lifecycleOwner: LifecycleOwner?, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      // The lifecycle owner is already applied to both bindings before telemetry is called.
      setLifecycleOwnerBody(impl, lifecycleOwner, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    /**
     * Routes by the slot passed to updateLiveDataRegistration, casting obj to the type stored in
     * that slot. For example, a change in isOfferDataAvailable arrives as slot 5 and lands in
     * onChangeDetailViewModelIsOfferDataAvailable, which marks 0x20. Slot numbers outside 0 to 19
     * return false, so no rebind is requested.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun onFieldChangeBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, localFieldId: Int, obj: Any?, fieldId: Int, point: JoinPoint
    ): Boolean {
      return when (localFieldId) {
        0 -> impl.onChangeDetailViewModelOfferName(obj as MutableLiveData<String>?, fieldId)
        1 -> impl.onChangeDetailViewModelIsBonusLocked(obj as MutableLiveData<Boolean>?, fieldId)
        2 -> impl.onChangeDetailViewModelIsFulFillMismatch(obj as MutableLiveData<Boolean>?, fieldId)
        // Slot 3 carries the included binding, so obj is cast to
        // RewardFulfillmentUnavailableErrorBinding rather than to a LiveData.
        3 -> impl.onChangeFulfillmentAvailabilityErrorView(obj as RewardFulfillmentUnavailableErrorBinding?, fieldId)
        4 -> impl.onChangeDetailViewModelRedemptionOptionTitle(obj as MutableLiveData<Boolean>?, fieldId)
        5 -> impl.onChangeDetailViewModelIsOfferDataAvailable(obj as MutableLiveData<Boolean>?, fieldId)
        6 -> impl.onChangeDetailViewModelShouldHideAddToMobileOrder(obj as MutableLiveData<Boolean>?, fieldId)
        7 -> impl.onChangeDetailViewModelBindingShortDescription(obj as MutableLiveData<String>?, fieldId)
        8 -> impl.onChangeDetailViewModelGetEyebrowBonusError(obj as MutableLiveData<String>?, fieldId)
        9 -> impl.onChangeDetailViewModelTagNameAcs(obj as MutableLiveData<String>?, fieldId)
        10 -> impl.onChangeDetailViewModelShouldQRCodeScanButtonBeVisible(obj as MutableLiveData<Boolean>?, fieldId)
        11 -> impl.onChangeDetailViewModelShowPriceInfo(obj as MutableLiveData<Boolean>?, fieldId)
        12 -> impl.onChangeDetailViewModelGetEyebrowBonusError1(obj as MutableLiveData<String>?, fieldId)
        13 -> impl.onChangeDetailViewModelShowViewAllLink(obj as MutableLiveData<Boolean>?, fieldId)
        14 -> impl.onChangeDetailViewModelPriceValueDescription(obj as MutableLiveData<String>?, fieldId)
        15 -> impl.onChangeDetailViewModelTagName(obj as MutableLiveData<String>?, fieldId)
        16 -> impl.onChangeDetailViewModelExpiryDate(obj as MutableLiveData<String>?, fieldId)
        17 -> impl.onChangeDetailViewModelShouldShowAddToDeliveryOrder(obj as MutableLiveData<Boolean>?, fieldId)
        18 -> impl.onChangeDetailViewModelLegalText(obj as MutableLiveData<String>?, fieldId)
        19 -> impl.onChangeDetailViewModelRedemptionOptionsTitle(obj as MutableLiveData<String>?, fieldId)
        else -> false
      }
    }

    @JvmStatic
    fun onFieldChangeAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, localFieldId: Int, obj: Any?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      // The boxed result is both tracked and returned; onFieldChange unboxes it for the framework,
      // which requests a rebind on true.
      val result = Conversions.booleanObject(onFieldChangeBody(impl, localFieldId, obj, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelOfferNameBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Only when fieldId equals BR._all is slot 0's bit marked (1L = 1 << 0); any other field id
      // returns false and leaves the flags alone. The title step in executeBindingsBody tests
      // 0x1400001, which includes this bit.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 1L
          // Returning inside the synchronized block still releases the lock.
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelOfferNameAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      // Returns the same boxed Boolean it tracked, so the wrapper's unboxing yields exactly the
      // body's answer.
      val result = Conversions.booleanObject(onChangeDetailViewModelOfferNameBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelIsBonusLockedBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 1 (2L); it is part of 0x1400002 for the unlock-now button, 0x1400006 for the
      // redemption and error layouts and 0x1c00002 for the unlock text.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 2L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelIsBonusLockedAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelIsBonusLockedBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelIsFulFillMismatchBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 2 (4L); only 0x1400006 includes it, so a mismatch change re-runs the locked-state
      // branch that decides whether the mismatch value is read at all.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 4L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelIsFulFillMismatchAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelIsFulFillMismatchBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeFulfillmentAvailabilityErrorViewBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, binding: RewardFulfillmentUnavailableErrorBinding?,
      fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 3 (8L) is raised when the included binding reports a change with fieldId BR._all;
      // hasPendingBindingsBody then sees non-zero flags.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 8L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeFulfillmentAvailabilityErrorViewAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, binding: RewardFulfillmentUnavailableErrorBinding?,
      fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeFulfillmentAvailabilityErrorViewBody(impl, binding, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelRedemptionOptionTitleBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 4 (0x10); the mask 0x1400010 gates both reading redemptionOptionTitle and setting the
      // heading's visibility.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x10L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelRedemptionOptionTitleAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelRedemptionOptionTitleBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelIsOfferDataAvailableBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 5 (0x20), matched by 0x1400020 for the content layout's visibility.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x20L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelIsOfferDataAvailableAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelIsOfferDataAvailableBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelShouldHideAddToMobileOrderBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 6 (0x40), matched by 0x1400040 for the pick-up layout.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x40L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelShouldHideAddToMobileOrderAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelShouldHideAddToMobileOrderBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelBindingShortDescriptionBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 7 (0x80) is in two masks: 0x1400080 for the text and 0x1500080 for the visibility,
      // which also covers the guest flag.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x80L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelBindingShortDescriptionAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelBindingShortDescriptionBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelGetEyebrowBonusErrorBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 8 (0x100) is in 0x1c00102 and 0x1c00100, so an eyebrow error change re-runs the
      // bonus-flow branch that decides the error and tag title visibilities.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x100L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelGetEyebrowBonusErrorAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelGetEyebrowBonusErrorBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelTagNameAcsBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 9 (0x200), matched by 0x1400200 for the tag title's content description.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x200L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelTagNameAcsAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelTagNameAcsBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelShouldQRCodeScanButtonBeVisibleBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 10 (0x400), matched by 0x1400400 for the scan-at-restaurant layout.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x400L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelShouldQRCodeScanButtonBeVisibleAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelShouldQRCodeScanButtonBeVisibleBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelShowPriceInfoBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 11 (0x800), matched by 0x1400800 for the price and calories visibility.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x800L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelShowPriceInfoAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelShowPriceInfoBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelGetEyebrowBonusError1Body(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 12 (0x1000), matched by 0x1401000 for the error's text and content description; the
      // error's visibility follows bit 8 instead.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x1000L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelGetEyebrowBonusError1Advice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelGetEyebrowBonusError1Body(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelShowViewAllLinkBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 13 (0x2000), matched by 0x1402000 for the view-eligible-items link.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x2000L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelShowViewAllLinkAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelShowViewAllLinkBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelPriceValueDescriptionBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 14 (0x4000), matched by 0x1404000 for the price content description.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x4000L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelPriceValueDescriptionAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelPriceValueDescriptionBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelTagNameBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 15 (0x8000), matched by 0x1408000 for the tag title text.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x8000L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelTagNameAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelTagNameBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelExpiryDateBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 16 (0x10000), matched by 0x1410000 for the expiry date text.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x10000L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelExpiryDateAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelExpiryDateBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelShouldShowAddToDeliveryOrderBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 17 (0x20000), matched by 0x1420000 for the delivery layout's visibility.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x20000L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelShouldShowAddToDeliveryOrderAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<Boolean>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelShouldShowAddToDeliveryOrderBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelLegalTextBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 18 (0x40000), matched by 0x1440000 for the legal description text.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x40000L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelLegalTextAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelLegalTextBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    @JvmStatic
    fun onChangeDetailViewModelRedemptionOptionsTitleBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint
    ): Boolean {
      // Bit 19 (0x80000), the highest LiveData bit, matched by 0x1480000 for the heading text.
      if (fieldId == BR._all) {
        synchronized(impl) {
          impl.mDirtyFlags = impl.mDirtyFlags or 0x80000L
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun onChangeDetailViewModelRedemptionOptionsTitleAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, data: MutableLiveData<String>?, fieldId: Int, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = Conversions.booleanObject(onChangeDetailViewModelRedemptionOptionsTitleBody(impl, data, fieldId, joinPoint))
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, result)
      }
      return result
    }

    /**
     * Takes and clears the dirty bits, then works in three stages: read each LiveData whose own
     * bit or a view-model or full-rebind bit is set, derive visibilities while adding branch bits
     * to the local copy so later steps know which values were computed, and finally write only the
     * views whose masks match. Example: setting isBonusFlow alone leaves 0x800000, so only the
     * unlock text, tag title and bonus error views are written, plus the included binding's own
     * pass.
     */
    @JvmStatic
    fun executeBindingsBody(impl: FragmentOfferRewardBonusDetailBindingImpl, point: JoinPoint) {
      var dirtyFlags = 0L
      // Copies and zeroes the flags in one locked step; a change that arrives during this pass
      // sets fresh bits and schedules another pass instead of being lost.
      synchronized(impl) {
        dirtyFlags = impl.mDirtyFlags
        impl.mDirtyFlags = 0L
      }
      // Variables are read after the flags are taken, matching the setters' order of writing the
      // field before the bit.
      val isGuestBrowser = impl.mIsGuestBrowser
      val detailViewModel = impl.mDetailViewModel
      val isBonusFlow = impl.mIsBonusFlow
      // 0x1500080 covers bits 24, 22, 20 and 7: full rebind, new view model, guest flag or short
      // description. Guest mode adds bit 50 (0x4000000000000); otherwise bit 49 (0x2000000000000)
      // is added, and bit 49 later gates the emptiness check of the short description.
      val guestBrowserFlags = dirtyFlags and 0x1500080L
      if (guestBrowserFlags != 0L && guestBrowserFlags != 0L) {
        if (isGuestBrowser) {
          dirtyFlags = dirtyFlags or 0x4000000000000L
        } else {
          dirtyFlags = dirtyFlags or 0x2000000000000L
        }
      }
      // Each local below is assigned on every path through the blocks that follow, with 0
      // (VISIBLE), false or null for values whose masks do not match.
      var offerDataAvailableVisibility: Int
      var unlockNowButtonVisibility: Int
      var priceCaloriesVisibility: Int
      var eyebrowBonusError: String?
      var isBonusLockedData: LiveData<Boolean>?
      var shortDescriptionData: LiveData<String>?
      var isBonusLockedValue: Boolean?
      var priceValueDescription: String?
      var legalText: String?
      var pickUpVisibility: Int
      var tagNameAcs: String?
      var viewEligibleItemVisibility: Int
      var expiryDate: String?
      var deliveryVisibility: Int
      // isBonusLocked lives outside the first block because both the unlock text and the
      // redemption decisions read it after the block closes.
      var isBonusLocked: Boolean
      var tagName: String?
      var scanAtRestaurantVisibility: Int
      var redemptionOptionHeadingVisibility: Int
      var redemptionOptionsTitle: String?
      var shortDescription: String?
      var termLinkText: String?
      var offerName: String?
      if ((0x14ffef7L and dirtyFlags) != 0L) {
        // 0x1400001: bits 24, 22 and 0. A null view model gives a null LiveData, which clears the
        // observer in slot 0, and the title then gets null text.
        if ((dirtyFlags and 0x1400001L) != 0L) {
          val offerNameData: LiveData<String>? = if (detailViewModel != null) detailViewModel.offerName else null
          impl.updateLiveDataRegistration(0, offerNameData)
          offerName = if (offerNameData != null) offerNameData.value else null
        } else {
          offerName = null
        }
        // 0x1400006 reads the locked state when bit 1 or bit 2 changed, because the mismatch step
        // below depends on it; safeUnbox turns a missing value into false.
        if ((dirtyFlags and 0x1400006L) != 0L) {
          isBonusLockedData = if (detailViewModel != null) detailViewModel.isBonusLocked else null
          impl.updateLiveDataRegistration(1, isBonusLockedData)
          isBonusLockedValue = if (isBonusLockedData != null) isBonusLockedData.value else null
          isBonusLocked = ViewDataBinding.safeUnbox(isBonusLockedValue)
          if ((dirtyFlags and 0x1400002L) != 0L) {
            // Branch bits such as 28 (locked) and 27 (unlocked) are added only to the local copy;
            // mDirtyFlags never receives them, so they last for this pass alone.
            dirtyFlags = dirtyFlags or if (isBonusLocked) 268435456L else 134217728L
          }
          // Records the locked result in bit 40 when true or bit 39 when false; bit 39 is what
          // later allows the isFulFillMismatch read.
          if ((dirtyFlags and 0x1400006L) != 0L) {
            if (isBonusLocked) {
              dirtyFlags = dirtyFlags or 0x10000000000L
            } else {
              dirtyFlags = dirtyFlags or 0x8000000000L
            }
          }
          // The unlock-now button becomes GONE (8) only when this step ran and the offer is
          // unlocked; when locked it stays VISIBLE (0). Example: isBonusLocked false with bit 1
          // set gives 8.
          if ((dirtyFlags and 0x1400002L) != 0L && !isBonusLocked) {
            unlockNowButtonVisibility = 8
          } else {
            unlockNowButtonVisibility = 0
          }
        } else {
          // Defaults for a pass that did not read the locked state; the unlock-now button and
          // redemption layouts are not written in such a pass, and the bit-43 step below re-reads
          // the state for the unlock text when the bonus flow is on.
          isBonusLockedData = null
          isBonusLockedValue = null
          isBonusLocked = false
          unlockNowButtonVisibility = 0
        }
        // 0x1400010 covers bits 24, 22 and 4. A false or missing redemptionOptionTitle hides the
        // heading (8); true shows it (0).
        val redemptionOptionTitleFlags = dirtyFlags and 0x1400010L
        if (redemptionOptionTitleFlags != 0L) {
          val redemptionOptionTitleData: LiveData<Boolean>? =
            if (detailViewModel != null) detailViewModel.redemptionOptionTitle else null
          impl.updateLiveDataRegistration(4, redemptionOptionTitleData)
          val hasRedemptionOptionTitle = ViewDataBinding.safeUnbox(
            if (redemptionOptionTitleData != null) redemptionOptionTitleData.value else null
          )
          if (redemptionOptionTitleFlags != 0L) {
            dirtyFlags = dirtyFlags or if (hasRedemptionOptionTitle) 1073741824L else 536870912L
          }
          if (!hasRedemptionOptionTitle) {
            redemptionOptionHeadingVisibility = 8
          } else {
            redemptionOptionHeadingVisibility = 0
          }
        } else {
          redemptionOptionHeadingVisibility = 0
        }
        // A false or missing isOfferDataAvailable gives 8, so the whole content layout stays GONE
        // while the value is false or unset.
        val offerDataAvailableFlags = dirtyFlags and 0x1400020L
        if (offerDataAvailableFlags != 0L) {
          val offerDataAvailableData: LiveData<Boolean>? =
            if (detailViewModel != null) detailViewModel.isOfferDataAvailable else null
          impl.updateLiveDataRegistration(5, offerDataAvailableData)
          val isOfferDataAvailable = ViewDataBinding.safeUnbox(
            if (offerDataAvailableData != null) offerDataAvailableData.value else null
          )
          if (offerDataAvailableFlags != 0L) {
            dirtyFlags = dirtyFlags or if (isOfferDataAvailable) 4398046511104L else 2199023255552L
          }
          if (!isOfferDataAvailable) {
            offerDataAvailableVisibility = 8
          } else {
            offerDataAvailableVisibility = 0
          }
        } else {
          offerDataAvailableVisibility = 0
        }
        // Here true hides: shouldHideAddToMobileOrder true gives the pick-up layout 8, false or
        // missing gives 0.
        val hideMobileOrderFlags = dirtyFlags and 0x1400040L
        if (hideMobileOrderFlags != 0L) {
          val hideMobileOrderData: LiveData<Boolean>? =
            if (detailViewModel != null) detailViewModel.shouldHideAddToMobileOrder else null
          impl.updateLiveDataRegistration(6, hideMobileOrderData)
          val shouldHideAddToMobileOrder = ViewDataBinding.safeUnbox(
            if (hideMobileOrderData != null) hideMobileOrderData.value else null
          )
          if (hideMobileOrderFlags != 0L) {
            dirtyFlags = dirtyFlags or if (shouldHideAddToMobileOrder) 68719476736L else 34359738368L
          }
          if (shouldHideAddToMobileOrder) {
            pickUpVisibility = 8
          } else {
            pickUpVisibility = 0
          }
        } else {
          pickUpVisibility = 0
        }
        // Keeps the LiveData and its value in outer variables because the bit-49 step below falls
        // back on them when the view model is null.
        if ((dirtyFlags and 0x1400080L) != 0L) {
          shortDescriptionData = if (detailViewModel != null) detailViewModel.bindingShortDescription else null
          impl.updateLiveDataRegistration(7, shortDescriptionData)
          shortDescription = if (shortDescriptionData != null) shortDescriptionData.value else null
        } else {
          shortDescriptionData = null
          shortDescription = null
        }
        if ((dirtyFlags and 0x1400200L) != 0L) {
          val tagNameAcsData: LiveData<String>? = if (detailViewModel != null) detailViewModel.tagNameAcs else null
          impl.updateLiveDataRegistration(9, tagNameAcsData)
          tagNameAcs = if (tagNameAcsData != null) tagNameAcsData.value else null
        } else {
          tagNameAcs = null
        }
        // A true shouldQRCodeScanButtonBeVisible sets scanAtRestaurantVisibility to 8 (GONE), and
        // false or missing sets 0.
        val qrCodeScanFlags = 0x1400400L and dirtyFlags
        if (qrCodeScanFlags != 0L) {
          val qrCodeScanData: LiveData<Boolean>? =
            if (detailViewModel != null) detailViewModel.shouldQRCodeScanButtonBeVisible else null
          impl.updateLiveDataRegistration(10, qrCodeScanData)
          val shouldQRCodeScanButtonBeVisible = ViewDataBinding.safeUnbox(
            if (qrCodeScanData != null) qrCodeScanData.value else null
          )
          if (qrCodeScanFlags != 0L) {
            dirtyFlags = dirtyFlags or if (shouldQRCodeScanButtonBeVisible) 72057594037927936L else 36028797018963968L
          }
          if (shouldQRCodeScanButtonBeVisible) {
            scanAtRestaurantVisibility = 8
          } else {
            scanAtRestaurantVisibility = 0
          }
        } else {
          scanAtRestaurantVisibility = 0
        }
        // showPriceInfo false or missing hides the price and calories text; true shows it.
        val priceInfoFlags = dirtyFlags and 0x1400800L
        if (priceInfoFlags != 0L) {
          val priceInfoData: LiveData<Boolean>? = if (detailViewModel != null) detailViewModel.showPriceInfo else null
          impl.updateLiveDataRegistration(11, priceInfoData)
          val showPriceInfo = ViewDataBinding.safeUnbox(if (priceInfoData != null) priceInfoData.value else null)
          if (priceInfoFlags != 0L) {
            dirtyFlags = dirtyFlags or if (showPriceInfo) 1152921504606846976L else 576460752303423488L
          }
          if (!showPriceInfo) {
            priceCaloriesVisibility = 8
          } else {
            priceCaloriesVisibility = 0
          }
        } else {
          priceCaloriesVisibility = 0
        }
        // 0x1401000 reads the eyebrow error for its text through slot 12; the visibility decision
        // reads the same LiveData again through slot 8 further down.
        if ((dirtyFlags and 0x1401000L) != 0L) {
          val eyebrowErrorData: LiveData<String>? =
            if (detailViewModel != null) detailViewModel.getEyebrowBonusError() else null
          impl.updateLiveDataRegistration(12, eyebrowErrorData)
          eyebrowBonusError = if (eyebrowErrorData != null) eyebrowErrorData.value else null
        } else {
          eyebrowBonusError = null
        }
        // showViewAllLink false or missing hides the view-eligible-items link.
        val viewAllLinkFlags = dirtyFlags and 0x1402000L
        if (viewAllLinkFlags != 0L) {
          val viewAllLinkData: LiveData<Boolean>? =
            if (detailViewModel != null) detailViewModel.showViewAllLink else null
          impl.updateLiveDataRegistration(13, viewAllLinkData)
          val showViewAllLink = ViewDataBinding.safeUnbox(if (viewAllLinkData != null) viewAllLinkData.value else null)
          if (viewAllLinkFlags != 0L) {
            dirtyFlags = dirtyFlags or if (showViewAllLink) 281474976710656L else 140737488355328L
          }
          if (!showViewAllLink) {
            viewEligibleItemVisibility = 8
          } else {
            viewEligibleItemVisibility = 0
          }
        } else {
          viewEligibleItemVisibility = 0
        }
        // 0x1404000: bits 24, 22 and 14; the text read here is used only as a content description,
        // never as visible text.
        if ((dirtyFlags and 0x1404000L) != 0L) {
          val priceValueDescriptionData: LiveData<String>? =
            if (detailViewModel != null) detailViewModel.priceValueDescription else null
          impl.updateLiveDataRegistration(14, priceValueDescriptionData)
          priceValueDescription = if (priceValueDescriptionData != null) priceValueDescriptionData.value else null
        } else {
          priceValueDescription = null
        }
        // 0x1408000: bits 24, 22 and 15; the tag name becomes the tag title's visible text, while
        // slot 9 supplies its content description.
        if ((dirtyFlags and 0x1408000L) != 0L) {
          val tagNameData: LiveData<String>? = if (detailViewModel != null) detailViewModel.tagName else null
          impl.updateLiveDataRegistration(15, tagNameData)
          tagName = if (tagNameData != null) tagNameData.value else null
        } else {
          tagName = null
        }
        // 0x1410000: bits 24, 22 and 16; a null LiveData or a null value both leave the expiry
        // text null.
        if ((dirtyFlags and 0x1410000L) != 0L) {
          val expiryDateData: LiveData<String>? = if (detailViewModel != null) detailViewModel.expiryDate else null
          impl.updateLiveDataRegistration(16, expiryDateData)
          expiryDate = if (expiryDateData != null) expiryDateData.value else null
        } else {
          expiryDate = null
        }
        // shouldShowAddToDeliveryOrder false or missing gives the delivery layout 8.
        val deliveryOrderFlags = dirtyFlags and 0x1420000L
        if (deliveryOrderFlags != 0L) {
          val deliveryOrderData: LiveData<Boolean>? =
            if (detailViewModel != null) detailViewModel.shouldShowAddToDeliveryOrder else null
          impl.updateLiveDataRegistration(17, deliveryOrderData)
          val shouldShowAddToDeliveryOrder = ViewDataBinding.safeUnbox(
            if (deliveryOrderData != null) deliveryOrderData.value else null
          )
          if (deliveryOrderFlags != 0L) {
            dirtyFlags = dirtyFlags or if (shouldShowAddToDeliveryOrder) 18014398509481984L else 9007199254740992L
          }
          if (!shouldShowAddToDeliveryOrder) {
            deliveryVisibility = 8
          } else {
            deliveryVisibility = 0
          }
        } else {
          deliveryVisibility = 0
        }
        // 0x1440000: bits 24, 22 and 18, read for the legal description view.
        if ((dirtyFlags and 0x1440000L) != 0L) {
          val legalTextData: LiveData<String>? = if (detailViewModel != null) detailViewModel.legalText else null
          impl.updateLiveDataRegistration(18, legalTextData)
          legalText = if (legalTextData != null) legalTextData.value else null
        } else {
          legalText = null
        }
        // termLinkText is a plain property, not a LiveData, so it is read only on a full rebind or
        // with a new view model (0x1400000); later changes to it reach the view only through one
        // of those.
        if ((dirtyFlags and 0x1400000L) != 0L && detailViewModel != null) {
          termLinkText = detailViewModel.termLinkText
        } else {
          termLinkText = null
        }
        // 0x1480000: bits 24, 22 and 19; a null value clears the heading's text, while its
        // visibility follows slot 4 alone.
        if ((dirtyFlags and 0x1480000L) != 0L) {
          val redemptionOptionsTitleData: LiveData<String>? =
            if (detailViewModel != null) detailViewModel.redemptionOptionsTitle else null
          impl.updateLiveDataRegistration(19, redemptionOptionsTitleData)
          redemptionOptionsTitle = if (redemptionOptionsTitleData != null) redemptionOptionsTitleData.value else null
        } else {
          redemptionOptionsTitle = null
        }
      } else {
        // When no bit from 0x14ffef7 is set, all values start as null, false or 0; only the
        // bonus-flow and guest steps below may still compute and write their own views.
        redemptionOptionsTitle = null
        expiryDate = null
        priceValueDescription = null
        legalText = null
        eyebrowBonusError = null
        tagNameAcs = null
        tagName = null
        isBonusLockedData = null
        shortDescriptionData = null
        shortDescription = null
        isBonusLockedValue = null
        offerName = null
        termLinkText = null
        deliveryVisibility = 0
        priceCaloriesVisibility = 0
        scanAtRestaurantVisibility = 0
        redemptionOptionHeadingVisibility = 0
        pickUpVisibility = 0
        viewEligibleItemVisibility = 0
        isBonusLocked = false
        offerDataAvailableVisibility = 0
        unlockNowButtonVisibility = 0
      }
      // isNotBonusFlow stays false unless the unlock mask 0x1c00002 matched, and only the unlock
      // text decision reads it.
      var isNotBonusFlow: Boolean
      // 0x1c00102 covers bits 24, 23, 22, 8 and 1, everything that affects the bonus-flow
      // decisions.
      if ((dirtyFlags and 0x1c00102L) != 0L) {
        // 0x1c00100 drops bit 1: the bonus flow adds bits 46 and 58, which later allow the eyebrow
        // error read; otherwise bits 45 and 57 are added.
        if ((dirtyFlags and 0x1c00100L) != 0L) {
          val bonusFlowFlags: Long
          val errorBranchFlag: Long
          if (isBonusFlow) {
            bonusFlowFlags = dirtyFlags or 0x400000000000L
            errorBranchFlag = 288230376151711744L
          } else {
            bonusFlowFlags = dirtyFlags or 0x200000000000L
            errorBranchFlag = 144115188075855872L
          }
          dirtyFlags = bonusFlowFlags or errorBranchFlag
        }
        // 0x1c00002 keeps bit 1; outside the bonus flow bit 44 is added, inside it bit 43, which
        // triggers the second read of the locked state.
        val unlockFlags = dirtyFlags and 0x1c00002L
        if (unlockFlags != 0L) {
          isNotBonusFlow = !isBonusFlow
          if (unlockFlags != 0L) {
            if (isNotBonusFlow) {
              dirtyFlags = dirtyFlags or 0x100000000000L
            } else {
              dirtyFlags = dirtyFlags or 0x80000000000L
            }
          }
        } else {
          isNotBonusFlow = false
        }
      } else {
        isNotBonusFlow = false
      }
      // These three start as false, false and 0 and are overwritten only by the second-read step
      // below or by the bonus-flow override after it.
      var hasEyebrowBonusError: Boolean
      var shortDescriptionEmpty: Boolean
      var tagTitleVisibility: Int
      // 0x402480000000000 is bits 58, 49, 46 and 43, the branch bits that need a second LiveData
      // read; with none of them set the three results keep their defaults.
      if ((dirtyFlags and 0x402480000000000L) != 0L) {
        // Bit 43 means bonus flow. Re-reading isBonusLocked covers a pass where only isBonusFlow
        // changed, since the first block's locked-state read tests 0x1400006, which lacks bit 23.
        // A null view model reuses the first block's LiveData and value.
        if ((dirtyFlags and 0x80000000000L) != 0L) {
          val lockedData: LiveData<Boolean>? =
            if (detailViewModel != null) detailViewModel.isBonusLocked else isBonusLockedData
          impl.updateLiveDataRegistration(1, lockedData)
          isBonusLocked = ViewDataBinding.safeUnbox(if (lockedData != null) lockedData.value else isBonusLockedValue)
          // Re-adds bit 39 or 40 when the locked-state bits matched, so the mismatch step sees the
          // same result whichever read produced it.
          if ((dirtyFlags and 0x1400002L) != 0L) {
            dirtyFlags = dirtyFlags or if (isBonusLocked) 268435456L else 134217728L
          }
          if ((dirtyFlags and 0x1400006L) != 0L) {
            if (isBonusLocked) {
              dirtyFlags = dirtyFlags or 0x10000000000L
            } else {
              dirtyFlags = dirtyFlags or 0x8000000000L
            }
          }
        }
        // Bit 49 means not a guest. The description LiveData is re-read so that a change of the
        // guest flag alone, which skipped the first block's read under 0x1400080, still runs
        // AppCoreUtils.isEmpty on the current text.
        if ((dirtyFlags and 0x2000000000000L) != 0L) {
          val descriptionData: LiveData<String>? =
            if (detailViewModel != null) detailViewModel.bindingShortDescription else shortDescriptionData
          impl.updateLiveDataRegistration(7, descriptionData)
          if (descriptionData != null) {
            shortDescription = descriptionData.value
          }
          shortDescriptionEmpty = AppCoreUtils.isEmpty(shortDescription)
        } else {
          shortDescriptionEmpty = false
        }
        // Bits 58 or 46 mean bonus flow; only then does slot 8 read the eyebrow error. Any
        // non-null value counts as an error, whatever its contents.
        if ((dirtyFlags and 0x400400000000000L) != 0L) {
          val eyebrowErrorData: LiveData<String>? =
            if (detailViewModel != null) detailViewModel.getEyebrowBonusError() else null
          impl.updateLiveDataRegistration(8, eyebrowErrorData)
          hasEyebrowBonusError = (if (eyebrowErrorData != null) eyebrowErrorData.value else null) != null
          if ((dirtyFlags and 0x400000000000L) != 0L) {
            dirtyFlags = dirtyFlags or if (hasEyebrowBonusError) 67108864L else 33554432L
          }
          if ((dirtyFlags and 0x400000000000L) != 0L) {
            // In the bonus flow the tag title becomes INVISIBLE (4) when an error is present and
            // GONE (8) when not, so an error keeps the title's space while the error text shows.
            tagTitleVisibility = if (hasEyebrowBonusError) 4 else 8
          } else {
            tagTitleVisibility = 0
          }
        } else {
          hasEyebrowBonusError = false
          tagTitleVisibility = 0
        }
      } else {
        shortDescriptionEmpty = false
        hasEyebrowBonusError = false
        tagTitleVisibility = 0
      }
      // 0x1c00002 covers bits 24, 23, 22 and 1. The unlock text is hidden outside the bonus flow,
      // and inside it while the offer is locked. Example: bonus flow with isBonusLocked false
      // gives hideUnlockText false and visibility 0.
      val unlockTextFlags = dirtyFlags and 0x1c00002L
      val unlockTextVisibility: Int
      if (unlockTextFlags != 0L) {
        val hideUnlockText: Boolean
        if (isNotBonusFlow) {
          hideUnlockText = true
        } else {
          hideUnlockText = isBonusLocked
        }
        if (unlockTextFlags != 0L) {
          dirtyFlags = dirtyFlags or if (hideUnlockText) 4294967296L else 2147483648L
        }
        unlockTextVisibility = if (hideUnlockText) 8 else 0
      } else {
        unlockTextVisibility = 0
      }
      // Outside the bonus flow the tag title is forced VISIBLE and the error flag cleared, so the
      // bonus fulfillment error becomes GONE. Inside it, an error gives the error text 0 and, from
      // the step above, the tag title 4.
      val bonusErrorFlags = dirtyFlags and 0x1c00100L
      val bonusFulfillmentErrorVisibility: Int
      if (bonusErrorFlags != 0L) {
        if (!isBonusFlow) {
          tagTitleVisibility = 0
        }
        if (!isBonusFlow) {
          hasEyebrowBonusError = false
        }
        if (bonusErrorFlags != 0L) {
          dirtyFlags = dirtyFlags or if (hasEyebrowBonusError) 274877906944L else 137438953472L
        }
        bonusFulfillmentErrorVisibility = if (hasEyebrowBonusError) 0 else 8
      } else {
        // Defaults for a pass without these bits; the two views that use them are written only
        // under the same mask.
        bonusFulfillmentErrorVisibility = 0
        tagTitleVisibility = 0
      }
      // A guest always hides the short description; otherwise its visibility follows the emptiness
      // check from the bit-49 step. Example: guest true gives 8 whatever the text is.
      val shortDescriptionFlags = dirtyFlags and 0x1500080L
      val shortDescriptionVisibility: Int
      if (shortDescriptionFlags != 0L) {
        if (isGuestBrowser) {
          shortDescriptionEmpty = true
        }
        if (shortDescriptionFlags != 0L) {
          dirtyFlags = dirtyFlags or if (shortDescriptionEmpty) 17179869184L else 8589934592L
        }
        if (shortDescriptionEmpty) {
          shortDescriptionVisibility = 8
        } else {
          shortDescriptionVisibility = 0
        }
      } else {
        shortDescriptionVisibility = 0
      }
      // Bit 39 means the locked state was read as false; only then is isFulFillMismatch read. When
      // locked it stays false, so the error layout stays GONE.
      var redemptionHidden: Boolean
      if ((dirtyFlags and 0x8000000000L) != 0L) {
        val fulFillMismatchData: LiveData<Boolean>? =
          if (detailViewModel != null) detailViewModel.isFulFillMismatch else null
        impl.updateLiveDataRegistration(2, fulFillMismatchData)
        redemptionHidden = ViewDataBinding.safeUnbox(if (fulFillMismatchData != null) fulFillMismatchData.value else null)
      } else {
        redemptionHidden = false
      }
      // The order-type notice shows in the redemption layout's place while the mismatch is true.
      val errorLayoutVisibility = if (redemptionHidden) 0 else 8
      // 0x1400006 covers bits 24, 22, 2 and 1, the same mask as the locked-state read, so both
      // layouts are decided together.
      val redemptionFlags = dirtyFlags and 0x1400006L
      val redemptionLayoutVisibility: Int
      if (redemptionFlags != 0L) {
        // Locked overrides the mismatch: redemptionHidden becomes true even when the mismatch was
        // not read. Example: locked true gives the redemption layout 8 and the error layout 8.
        if (isBonusLocked) {
          redemptionHidden = true
        }
        if (redemptionFlags != 0L) {
          dirtyFlags = dirtyFlags or if (redemptionHidden) 4503599627370496L else 2251799813685248L
        }
        redemptionLayoutVisibility = if (redemptionHidden) 8 else 0
      } else {
        redemptionLayoutVisibility = 0
      }
      // Bit 24 only: listeners and the two links' texts are set once per full rebind, since they
      // depend on no variable. Each link's resource string is passed with its view to
      // DealDetailHelper.setAcsLink.
      if ((dirtyFlags and 0x1000000L) != 0L) {
        impl.offerRewardBonusDetailMcDeliveryLayout.setOnClickListener(impl.mCallback94)
        impl.offerRewardBonusDetailParticipatingRestaurantsLink.setOnClickListener(impl.mCallback98)
        val participatingRestaurantsLink: TextView = impl.offerRewardBonusDetailParticipatingRestaurantsLink
        DealDetailHelper.setAcsLink(
          participatingRestaurantsLink,
          participatingRestaurantsLink.getResources().getString(R.string.deals_detail_participating_restaurants)
        )
        // Pick-up carries source id 1, scan at restaurant 3, terms 4, unlock now 7 and view
        // eligible items 5; the delivery layout has 2 and participating restaurants 6 above.
        impl.offerRewardBonusDetailPickUpLayout.setOnClickListener(impl.mCallback93)
        impl.offerRewardBonusDetailScanAtRestaurantLayout.setOnClickListener(impl.mCallback95)
        impl.offerRewardBonusDetailTermLink.setOnClickListener(impl.mCallback96)
        impl.offerRewardBonusDetailUnlockNowButton.setOnClickListener(impl.mCallback99)
        impl.offerRewardBonusDetailViewEligibleItemLink.setOnClickListener(impl.mCallback97)
        val viewEligibleItemLink: TextView = impl.offerRewardBonusDetailViewEligibleItemLink
        DealDetailHelper.setAcsLink(
          viewEligibleItemLink,
          viewEligibleItemLink.getResources().getString(R.string.view_eligible_items)
        )
      }
      // Each write below uses the mask that computed its value, so a view is written only in a
      // pass that also computed its value.
      if ((dirtyFlags and 0x1420000L) != 0L) {
        impl.offerRewardBonusDetailMcDeliveryLayout.setVisibility(deliveryVisibility)
      }
      if ((dirtyFlags and 0x1401000L) != 0L) {
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged; the
        // content description mirrors the text only when getBuildSdkInt() is at least 4.
        TextViewBindingAdapter.setText(impl.offerRewardBonusDetailBonusFulfillmentError, eyebrowBonusError)
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
          impl.offerRewardBonusDetailBonusFulfillmentError.setContentDescription(eyebrowBonusError)
        }
      }
      // The two views share one mask because their visibilities come from the same bonus-flow and
      // error decision.
      if ((dirtyFlags and 0x1c00100L) != 0L) {
        impl.offerRewardBonusDetailBonusFulfillmentError.setVisibility(bonusFulfillmentErrorVisibility)
        impl.offerRewardBonusDetailTagTitleText.setVisibility(tagTitleVisibility)
      }
      if ((0x1410000L and dirtyFlags) != 0L) {
        TextViewBindingAdapter.setText(impl.offerRewardBonusDetailExpiryDateText, expiryDate)
      }
      if ((0x1440000L and dirtyFlags) != 0L) {
        TextViewBindingAdapter.setText(impl.offerRewardBonusDetailLegalDescriptionText, legalText)
      }
      if ((dirtyFlags and 0x1400040L) != 0L) {
        impl.offerRewardBonusDetailPickUpLayout.setVisibility(pickUpVisibility)
      }
      if ((0x1400800L and dirtyFlags) != 0L) {
        impl.offerRewardBonusDetailPriceCaloriesText.setVisibility(priceCaloriesVisibility)
      }
      // The price content description follows slot 14 while the visibility above follows slot 11,
      // so each can change without the other.
      if ((0x1404000L and dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
        impl.offerRewardBonusDetailPriceCaloriesText.setContentDescription(priceValueDescription)
      }
      // Both layouts are written together because each depends on the locked state read under
      // 0x1400006.
      if ((dirtyFlags and 0x1400006L) != 0L) {
        impl.offerRewardBonusDetailRedemptionLayout.setVisibility(redemptionLayoutVisibility)
        impl.offerRewardBonusDetailErrorLayout.setVisibility(errorLayoutVisibility)
      }
      if ((0x1480000L and dirtyFlags) != 0L) {
        TextViewBindingAdapter.setText(impl.offerRewardBonusDetailRedemptionOptionHeadingText, redemptionOptionsTitle)
      }
      if ((dirtyFlags and 0x1400010L) != 0L) {
        impl.offerRewardBonusDetailRedemptionOptionHeadingText.setVisibility(redemptionOptionHeadingVisibility)
      }
      if ((0x1400400L and dirtyFlags) != 0L) {
        impl.offerRewardBonusDetailScanAtRestaurantLayout.setVisibility(scanAtRestaurantVisibility)
      }
      if ((0x1500080L and dirtyFlags) != 0L) {
        impl.offerRewardBonusDetailShortDescriptionText.setVisibility(shortDescriptionVisibility)
      }
      // Text and content description of the short description come from the same value; its
      // visibility was written separately above under 0x1500080.
      if ((0x1400080L and dirtyFlags) != 0L) {
        TextViewBindingAdapter.setText(impl.offerRewardBonusDetailShortDescriptionText, shortDescription)
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
          impl.offerRewardBonusDetailShortDescriptionText.setContentDescription(shortDescription)
        }
      }
      if ((0x1408000L and dirtyFlags) != 0L) {
        TextViewBindingAdapter.setText(impl.offerRewardBonusDetailTagTitleText, tagName)
      }
      if ((0x1400200L and dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
        impl.offerRewardBonusDetailTagTitleText.setContentDescription(tagNameAcs)
      }
      // The term link gets termLinkText as its text and again through DealDetailHelper.setAcsLink.
      if ((0x1400000L and dirtyFlags) != 0L) {
        TextViewBindingAdapter.setText(impl.offerRewardBonusDetailTermLink, termLinkText)
        DealDetailHelper.setAcsLink(impl.offerRewardBonusDetailTermLink, termLinkText)
      }
      if ((dirtyFlags and 0x1400001L) != 0L) {
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
          impl.offerRewardBonusDetailTitleText.setContentDescription(offerName)
        }
        TextViewBindingAdapter.setText(impl.offerRewardBonusDetailTitleText, offerName)
      }
      // The button's mask lacks bit 23, so a pass where only the bonus flow changed does not touch
      // it.
      if ((dirtyFlags and 0x1400002L) != 0L) {
        impl.offerRewardBonusDetailUnlockNowButton.setVisibility(unlockNowButtonVisibility)
      }
      // Written under 0x1c00002, the same mask as the decision, so a bonus-flow change alone still
      // updates it.
      if ((dirtyFlags and 0x1c00002L) != 0L) {
        impl.offerRewardBonusDetailUnlockText.setVisibility(unlockTextVisibility)
      }
      if ((0x1402000L and dirtyFlags) != 0L) {
        impl.offerRewardBonusDetailViewEligibleItemLink.setVisibility(viewEligibleItemVisibility)
      }
      if ((dirtyFlags and 0x1400020L) != 0L) {
        impl.offerRewardBonusDetailContentLayout.setVisibility(offerDataAvailableVisibility)
      }
      // Runs the included binding's pending bindings at the end of every pass, whatever bits were
      // set.
      ViewDataBinding.executeBindingsOn(impl.fulfillmentAvailabilityErrorView)
    }

    @JvmStatic
    fun executeBindingsAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      // executeBindings runs the full pass before reporting, so telemetry sees the call only after
      // every view was written.
      executeBindingsBody(impl, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    /**
     * Reads mCallbacks at click time and calls the handler matching the source id; with no handler
     * set, or an id outside 1 to 7, the click does nothing. Example: a tap on the unlock-now
     * button carries id 7 and calls onUnlockNowClick.
     */
    @JvmStatic
    fun internalCallbackOnClickBody(
      impl: FragmentOfferRewardBonusDetailBindingImpl, sourceId: Int, callbackArg_0: View?, point: JoinPoint
    ) {
      when (sourceId) {
        // Id 1 comes from mCallback93 on the pick-up layout.
        1 -> {
          // Copied to a local so the null check and the call use the same reference.
          val callbacks = impl.mCallbacks
          if (callbacks != null) {
            callbacks.onMobileOrderClick()
          }
        }
        // Id 2 comes from mCallback94 on the delivery layout.
        2 -> {
          val callbacks = impl.mCallbacks
          if (callbacks != null) {
            callbacks.onDeliveryClick()
          }
        }
        // Id 3 comes from mCallback95 on the scan-at-restaurant layout.
        3 -> {
          val callbacks = impl.mCallbacks
          if (callbacks != null) {
            callbacks.onScanAtRestaurantClick()
          }
        }
        // Id 4 comes from mCallback96 on the term link.
        4 -> {
          val callbacks = impl.mCallbacks
          if (callbacks != null) {
            callbacks.onTermsClick()
          }
        }
        // Id 5 comes from mCallback97 on the view-eligible-items link.
        5 -> {
          val callbacks = impl.mCallbacks
          if (callbacks != null) {
            callbacks.onViewEligibleItemsClick()
          }
        }
        // Id 6 comes from mCallback98 on the participating-restaurants link.
        6 -> {
          val callbacks = impl.mCallbacks
          if (callbacks != null) {
            callbacks.onParticipatingRestaurantsClick()
          }
        }
        // Id 7 comes from mCallback99 on the unlock-now button.
        7 -> {
          val callbacks = impl.mCallbacks
          if (callbacks != null) {
            callbacks.onUnlockNowClick()
          }
        }
        else -> {
        }
      }
    }

    @JvmStatic
    fun internalCallbackOnClickAdvice(
      impl: FragmentOfferRewardBonusDetailBindingImpl, sourceId: Int, callbackArg_0: View?, point: JoinPoint,
      logging: AspectLogging, joinPoint: ProceedingJoinPoint
    ): Any? {
      // Tracks the click only after the handler returns, so a handler that throws leaves no
      // telemetry entry.
      internalCallbackOnClickBody(impl, sourceId, callbackArg_0, joinPoint)
      val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
      if (manager != null) {
        manager.trackMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }
  }
}
