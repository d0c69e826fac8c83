/*
 * Holds a typed, final, non-null reference to each identified view of the order confirmation
 * layout, so code reaches views through fields instead of lookups. A concrete subclass supplies
 * every view once through the protected constructor. That constructor forwards the binding
 * component, root and local field count to ViewDataBinding and then stores the views. Nothing here
 * reassigns them afterwards.
 */
package com.ralnotra.order.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_roa_order_confirmation (OrderConfirmationFragment, the ready-on-arrival
 * order tracker): the views the fragment reaches through its binding.
 */
public abstract class FragmentRoaOrderConfirmationBinding extends ViewDataBinding {
  /**
   * A separate field from orderConfirmationAlreadyHereLayout, which has the same type and a
   * similar name, so mixing the two up still compiles.
   */
  @NonNull
  public final android.widget.LinearLayout alreadyHereLayout;

  @NonNull
  public final android.widget.LinearLayout arrivalOptionsLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAddress;

  /**
   * A separate field from orderConfirmationSpotPickerLayout, also a LinearLayout, so swapping the
   * two compiles without any warning.
   */
  @NonNull
  public final android.widget.LinearLayout curbsideSpotPickerLayout;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references in the
   * layout and overrides visibility set directly on those views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group curbsideTableServiceGroup;

  @NonNull
  public final android.widget.ImageView imgPencil;

  @NonNull
  public final android.widget.LinearLayout instructionsContainer;

  @NonNull
  public final android.widget.LinearLayout instructionsLayout;

  /**
   * orderConfirmationActionLayout and orderConfirmationActionView are both LinearLayouts with
   * near-identical names, so check which one is meant before changing either.
   */
  @NonNull
  public final android.widget.LinearLayout orderConfirmationActionLayout;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationActionView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationAlreadyHereLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationAlreadyHereTextView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationArrivalLayout;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationAtStoreLayout;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationBringingLayout;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationCheckInCodeLayout;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationCheckInLayout;

  @NonNull
  public final android.widget.Button orderConfirmationContinueButton;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationCounterCodeTextView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationCounterStatusTextView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationCounterTextView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationCurbsideArrivedLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationCurbsideSpotPickerHeaderTextView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationCurbsideTableServiceAddressTextView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationCurbsideTableServiceDescriptionTextView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationCurbsideTableServiceLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationCurbsideTableServiceTextView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationDetailsContainer;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationDriveThruAndOalAddressTextView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationDriveThruAndOalCodeTextView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationDriveThruAndOalLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationDriveThruAndOalStatusTextView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationDriveThruAndOalTextView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationFindCrewMemberTextView;

  /**
   * The first, second and third action views are three separate LinearLayouts of the same type.
   * Their constructor arguments must stay in name order, or each view ends up in another view's
   * field.
   */
  @NonNull
  public final android.widget.LinearLayout orderConfirmationFirstActionView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationFooterLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationGetDirectionTextView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationGetHelpTextView;

  @NonNull
  public final android.widget.ImageView orderConfirmationInCCImageView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationInfoLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View orderConfirmationLinkDivider;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationLinkTextView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationMakeYourOwnWayTextView;

  /**
   * One of several ImageView fields with overlapping names (map, map directions or status, status,
   * progress, order status). Each constructor argument must land in its own field.
   */
  @NonNull
  public final android.widget.ImageView orderConfirmationMapDirectionsOrStatusImageView;

  @NonNull
  public final android.widget.ImageView orderConfirmationMapImageView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationOrderDetailsTextView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationOrderNumberTextView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationOrderReadyLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationOrderReceivedTextView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationOrderStatusLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationOrderStatusTextView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationPaymentDetailsTextView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationPickupDetailsLayout;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationPickupInstructionsLayout;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationPickupLayout;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationPodDetailsLayout;

  @NonNull
  public final android.widget.ImageView orderConfirmationPodImageView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationPodInfoLayout;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationPodLayout;

  @NonNull
  public final android.widget.ImageView orderConfirmationProgressImageView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationSecondActionView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationSpotPickerCurbsideNumberTextView;

  @NonNull
  public final android.widget.ImageView orderConfirmationSpotPickerImageView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationSpotPickerLayout;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationSpotPickerNumberLayout;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationStartingLayout;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationStatusContainer;

  @NonNull
  public final android.widget.ImageView orderConfirmationStatusImageView;

  /**
   * A separate field from orderConfirmationStatusContainer and orderConfirmationOrderStatusLayout,
   * even though all three are LinearLayouts.
   */
  @NonNull
  public final android.widget.LinearLayout orderConfirmationStatusLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationStoreAddressHeadingTextView;

  /**
   * orderConfirmationStoreAddressLayout and storeAddressLayout are both LinearLayouts, stored in
   * separate fields.
   */
  @NonNull
  public final android.widget.LinearLayout orderConfirmationStoreAddressLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationStoreAddressTextView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationTableServiceContainer;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationTableServiceNumberTextView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationTakeASeatHeaderTextView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView orderConfirmationThankYouTextView;

  @NonNull
  public final android.widget.LinearLayout orderConfirmationThirdActionView;

  /**
   * A Group, like curbsideTableServiceGroup and pickupInfoGroup. Hiding it hides every view it
   * references, whatever visibility those views have on their own.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group orderDetailsGroup;

  /**
   * A RecyclerView shows rows only once both a layout manager and an adapter have been set on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderItemsRecyclerView;

  /**
   * A different field from orderConfirmationStatusImageView, although both are ImageViews.
   */
  @NonNull
  public final android.widget.ImageView orderStatusImageView;

  @NonNull
  public final androidx.constraintlayout.widget.Group pickupInfoGroup;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.LinearLayout storeAddressLayout;

  @NonNull
  public final android.widget.LinearLayout takeASeatLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView txtEdit;

  /**
   * Parameters follow the fields' alphabetical order, and many share a type. A subclass that
   * passes views out of order still compiles but puts views in the wrong fields. localFieldCount
   * tells ViewDataBinding how many observable slots the subclass will use.
   */
  protected FragmentRoaOrderConfirmationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      android.widget.LinearLayout alreadyHereLayout,
      android.widget.LinearLayout arrivalOptionsLayout,
      androidx.constraintlayout.widget.ConstraintLayout clAddress,
      android.widget.LinearLayout curbsideSpotPickerLayout,
      androidx.constraintlayout.widget.Group curbsideTableServiceGroup,
      android.widget.ImageView imgPencil,
      android.widget.LinearLayout instructionsContainer,
      android.widget.LinearLayout instructionsLayout,
      android.widget.LinearLayout orderConfirmationActionLayout,
      android.widget.LinearLayout orderConfirmationActionView,
      android.widget.LinearLayout orderConfirmationAlreadyHereLayout,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationAlreadyHereTextView,
      android.widget.LinearLayout orderConfirmationArrivalLayout,
      android.widget.LinearLayout orderConfirmationAtStoreLayout,
      android.widget.LinearLayout orderConfirmationBringingLayout,
      android.widget.LinearLayout orderConfirmationCheckInCodeLayout,
      android.widget.LinearLayout orderConfirmationCheckInLayout,
      android.widget.Button orderConfirmationContinueButton,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationCounterCodeTextView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationCounterStatusTextView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationCounterTextView,
      android.widget.LinearLayout orderConfirmationCurbsideArrivedLayout,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationCurbsideSpotPickerHeaderTextView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationCurbsideTableServiceAddressTextView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationCurbsideTableServiceDescriptionTextView,
      android.widget.LinearLayout orderConfirmationCurbsideTableServiceLayout,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationCurbsideTableServiceTextView,
      android.widget.LinearLayout orderConfirmationDetailsContainer,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationDriveThruAndOalAddressTextView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationDriveThruAndOalCodeTextView,
      android.widget.LinearLayout orderConfirmationDriveThruAndOalLayout,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationDriveThruAndOalStatusTextView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationDriveThruAndOalTextView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationFindCrewMemberTextView,
      android.widget.LinearLayout orderConfirmationFirstActionView,
      android.widget.LinearLayout orderConfirmationFooterLayout,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationGetDirectionTextView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationGetHelpTextView,
      android.widget.ImageView orderConfirmationInCCImageView,
      android.widget.LinearLayout orderConfirmationInfoLayout,
      android.view.View orderConfirmationLinkDivider,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationLinkTextView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationMakeYourOwnWayTextView,
      android.widget.ImageView orderConfirmationMapDirectionsOrStatusImageView,
      android.widget.ImageView orderConfirmationMapImageView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationOrderDetailsTextView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationOrderNumberTextView,
      android.widget.LinearLayout orderConfirmationOrderReadyLayout,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationOrderReceivedTextView,
      android.widget.LinearLayout orderConfirmationOrderStatusLayout,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationOrderStatusTextView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationPaymentDetailsTextView,
      android.widget.LinearLayout orderConfirmationPickupDetailsLayout,
      android.widget.LinearLayout orderConfirmationPickupInstructionsLayout,
      android.widget.LinearLayout orderConfirmationPickupLayout,
      android.widget.LinearLayout orderConfirmationPodDetailsLayout,
      android.widget.ImageView orderConfirmationPodImageView,
      android.widget.LinearLayout orderConfirmationPodInfoLayout,
      android.widget.LinearLayout orderConfirmationPodLayout,
      android.widget.ImageView orderConfirmationProgressImageView,
      android.widget.LinearLayout orderConfirmationSecondActionView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationSpotPickerCurbsideNumberTextView,
      android.widget.ImageView orderConfirmationSpotPickerImageView,
      android.widget.LinearLayout orderConfirmationSpotPickerLayout,
      android.widget.LinearLayout orderConfirmationSpotPickerNumberLayout,
      android.widget.LinearLayout orderConfirmationStartingLayout,
      android.widget.LinearLayout orderConfirmationStatusContainer,
      android.widget.ImageView orderConfirmationStatusImageView,
      android.widget.LinearLayout orderConfirmationStatusLayout,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationStoreAddressHeadingTextView,
      android.widget.LinearLayout orderConfirmationStoreAddressLayout,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationStoreAddressTextView,
      android.widget.LinearLayout orderConfirmationTableServiceContainer,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationTableServiceNumberTextView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationTakeASeatHeaderTextView,
      com.ralnotra.mcduikit.widget.McDTextView orderConfirmationThankYouTextView,
      android.widget.LinearLayout orderConfirmationThirdActionView,
      androidx.constraintlayout.widget.Group orderDetailsGroup,
      androidx.recyclerview.widget.RecyclerView orderItemsRecyclerView,
      android.widget.ImageView orderStatusImageView,
      androidx.constraintlayout.widget.Group pickupInfoGroup,
      android.widget.ProgressBar progressBar,
      android.widget.LinearLayout storeAddressLayout,
      android.widget.LinearLayout takeASeatLayout,
      com.ralnotra.mcduikit.widget.McDTextView txtEdit) {
    // Java requires the super call to come first. ViewDataBinding keeps the component, the root
    // and the slot count from it.
    super(bindingComponent, root, localFieldCount);
    // Each final field must be assigned exactly once before the constructor ends, or the class
    // does not compile. Each assignment copies the parameter of the same name.
    this.alreadyHereLayout = alreadyHereLayout;
    this.arrivalOptionsLayout = arrivalOptionsLayout;
    this.clAddress = clAddress;
    this.curbsideSpotPickerLayout = curbsideSpotPickerLayout;
    this.curbsideTableServiceGroup = curbsideTableServiceGroup;
    this.imgPencil = imgPencil;
    this.instructionsContainer = instructionsContainer;
    this.instructionsLayout = instructionsLayout;
    this.orderConfirmationActionLayout = orderConfirmationActionLayout;
    this.orderConfirmationActionView = orderConfirmationActionView;
    this.orderConfirmationAlreadyHereLayout = orderConfirmationAlreadyHereLayout;
    this.orderConfirmationAlreadyHereTextView = orderConfirmationAlreadyHereTextView;
    this.orderConfirmationArrivalLayout = orderConfirmationArrivalLayout;
    this.orderConfirmationAtStoreLayout = orderConfirmationAtStoreLayout;
    this.orderConfirmationBringingLayout = orderConfirmationBringingLayout;
    this.orderConfirmationCheckInCodeLayout = orderConfirmationCheckInCodeLayout;
    this.orderConfirmationCheckInLayout = orderConfirmationCheckInLayout;
    this.orderConfirmationContinueButton = orderConfirmationContinueButton;
    this.orderConfirmationCounterCodeTextView = orderConfirmationCounterCodeTextView;
    this.orderConfirmationCounterStatusTextView = orderConfirmationCounterStatusTextView;
    this.orderConfirmationCounterTextView = orderConfirmationCounterTextView;
    this.orderConfirmationCurbsideArrivedLayout = orderConfirmationCurbsideArrivedLayout;
    this.orderConfirmationCurbsideSpotPickerHeaderTextView = orderConfirmationCurbsideSpotPickerHeaderTextView;
    this.orderConfirmationCurbsideTableServiceAddressTextView = orderConfirmationCurbsideTableServiceAddressTextView;
    this.orderConfirmationCurbsideTableServiceDescriptionTextView = orderConfirmationCurbsideTableServiceDescriptionTextView;
    this.orderConfirmationCurbsideTableServiceLayout = orderConfirmationCurbsideTableServiceLayout;
    this.orderConfirmationCurbsideTableServiceTextView = orderConfirmationCurbsideTableServiceTextView;
    this.orderConfirmationDetailsContainer = orderConfirmationDetailsContainer;
    this.orderConfirmationDriveThruAndOalAddressTextView = orderConfirmationDriveThruAndOalAddressTextView;
    this.orderConfirmationDriveThruAndOalCodeTextView = orderConfirmationDriveThruAndOalCodeTextView;
    this.orderConfirmationDriveThruAndOalLayout = orderConfirmationDriveThruAndOalLayout;
    this.orderConfirmationDriveThruAndOalStatusTextView = orderConfirmationDriveThruAndOalStatusTextView;
    this.orderConfirmationDriveThruAndOalTextView = orderConfirmationDriveThruAndOalTextView;
    this.orderConfirmationFindCrewMemberTextView = orderConfirmationFindCrewMemberTextView;
    this.orderConfirmationFirstActionView = orderConfirmationFirstActionView;
    this.orderConfirmationFooterLayout = orderConfirmationFooterLayout;
    this.orderConfirmationGetDirectionTextView = orderConfirmationGetDirectionTextView;
    this.orderConfirmationGetHelpTextView = orderConfirmationGetHelpTextView;
    this.orderConfirmationInCCImageView = orderConfirmationInCCImageView;
    this.orderConfirmationInfoLayout = orderConfirmationInfoLayout;
    this.orderConfirmationLinkDivider = orderConfirmationLinkDivider;
    this.orderConfirmationLinkTextView = orderConfirmationLinkTextView;
    this.orderConfirmationMakeYourOwnWayTextView = orderConfirmationMakeYourOwnWayTextView;
    this.orderConfirmationMapDirectionsOrStatusImageView = orderConfirmationMapDirectionsOrStatusImageView;
    this.orderConfirmationMapImageView = orderConfirmationMapImageView;
    this.orderConfirmationOrderDetailsTextView = orderConfirmationOrderDetailsTextView;
    this.orderConfirmationOrderNumberTextView = orderConfirmationOrderNumberTextView;
    this.orderConfirmationOrderReadyLayout = orderConfirmationOrderReadyLayout;
    this.orderConfirmationOrderReceivedTextView = orderConfirmationOrderReceivedTextView;
    this.orderConfirmationOrderStatusLayout = orderConfirmationOrderStatusLayout;
    this.orderConfirmationOrderStatusTextView = orderConfirmationOrderStatusTextView;
    this.orderConfirmationPaymentDetailsTextView = orderConfirmationPaymentDetailsTextView;
    this.orderConfirmationPickupDetailsLayout = orderConfirmationPickupDetailsLayout;
    this.orderConfirmationPickupInstructionsLayout = orderConfirmationPickupInstructionsLayout;
    this.orderConfirmationPickupLayout = orderConfirmationPickupLayout;
    this.orderConfirmationPodDetailsLayout = orderConfirmationPodDetailsLayout;
    this.orderConfirmationPodImageView = orderConfirmationPodImageView;
    this.orderConfirmationPodInfoLayout = orderConfirmationPodInfoLayout;
    this.orderConfirmationPodLayout = orderConfirmationPodLayout;
    this.orderConfirmationProgressImageView = orderConfirmationProgressImageView;
    this.orderConfirmationSecondActionView = orderConfirmationSecondActionView;
    this.orderConfirmationSpotPickerCurbsideNumberTextView = orderConfirmationSpotPickerCurbsideNumberTextView;
    this.orderConfirmationSpotPickerImageView = orderConfirmationSpotPickerImageView;
    this.orderConfirmationSpotPickerLayout = orderConfirmationSpotPickerLayout;
    this.orderConfirmationSpotPickerNumberLayout = orderConfirmationSpotPickerNumberLayout;
    this.orderConfirmationStartingLayout = orderConfirmationStartingLayout;
    this.orderConfirmationStatusContainer = orderConfirmationStatusContainer;
    this.orderConfirmationStatusImageView = orderConfirmationStatusImageView;
    this.orderConfirmationStatusLayout = orderConfirmationStatusLayout;
    this.orderConfirmationStoreAddressHeadingTextView = orderConfirmationStoreAddressHeadingTextView;
    this.orderConfirmationStoreAddressLayout = orderConfirmationStoreAddressLayout;
    this.orderConfirmationStoreAddressTextView = orderConfirmationStoreAddressTextView;
    this.orderConfirmationTableServiceContainer = orderConfirmationTableServiceContainer;
    this.orderConfirmationTableServiceNumberTextView = orderConfirmationTableServiceNumberTextView;
    this.orderConfirmationTakeASeatHeaderTextView = orderConfirmationTakeASeatHeaderTextView;
    this.orderConfirmationThankYouTextView = orderConfirmationThankYouTextView;
    this.orderConfirmationThirdActionView = orderConfirmationThirdActionView;
    this.orderDetailsGroup = orderDetailsGroup;
    this.orderItemsRecyclerView = orderItemsRecyclerView;
    this.orderStatusImageView = orderStatusImageView;
    this.pickupInfoGroup = pickupInfoGroup;
    this.progressBar = progressBar;
    this.storeAddressLayout = storeAddressLayout;
    this.takeASeatLayout = takeASeatLayout;
    this.txtEdit = txtEdit;
  }
}
