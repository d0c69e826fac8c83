/*
 * Connects one inflated screen layout to typed view references, for a data-binding class with no
 * variables and no observed fields. mapBindings uses the static table to walk the root view into
 * an array of 86 slots. The private constructor then casts slots 1 to 85 to their view types and
 * passes them, in slot order, to the superclass, keeping slot 0, the root ConstraintLayout, for
 * itself. A long dirty-flag word, guarded by the instance monitor, records pending work.
 * invalidateAll sets the flag and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings only clears it because no expressions are bound.
 */
package com.ralnotra.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.order.R;

public class FragmentRoaOrderConfirmationBindingImpl extends FragmentRoaOrderConfirmationBinding {

  /**
   * Null because the layout tracks no included layouts, so mapBindings creates no nested bindings
   * for this screen.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view's resource ID to its slot in the array filled by mapBindings. Slot numbers must
   * match the indexes the private constructor reads. Adding a view therefore means a new entry
   * here, a larger count in the public constructor, and a cast at the same position in the super
   * call.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots start at 1 because slot 0 holds the root layout, which mapBindings places without an
    // entry in this table. The 85 entries below fill slots 1 to 85.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.alreadyHereLayout, 1);
    sViewsWithIds.put(R.id.arrivalOptionsLayout, 2);
    sViewsWithIds.put(R.id.clAddress, 3);
    sViewsWithIds.put(R.id.curbsideSpotPickerLayout, 4);
    sViewsWithIds.put(R.id.curbsideTableServiceGroup, 5);
    sViewsWithIds.put(R.id.imgPencil, 6);
    sViewsWithIds.put(R.id.instructionsContainer, 7);
    sViewsWithIds.put(R.id.instructionsLayout, 8);
    sViewsWithIds.put(R.id.orderConfirmationActionLayout, 9);
    sViewsWithIds.put(R.id.orderConfirmationActionView, 10);
    sViewsWithIds.put(R.id.orderConfirmationAlreadyHereLayout, 11);
    sViewsWithIds.put(R.id.orderConfirmationAlreadyHereTextView, 12);
    sViewsWithIds.put(R.id.orderConfirmationArrivalLayout, 13);
    sViewsWithIds.put(R.id.orderConfirmationAtStoreLayout, 14);
    sViewsWithIds.put(R.id.orderConfirmationBringingLayout, 15);
    sViewsWithIds.put(R.id.orderConfirmationCheckInCodeLayout, 16);
    sViewsWithIds.put(R.id.orderConfirmationCheckInLayout, 17);
    sViewsWithIds.put(R.id.orderConfirmationContinueButton, 18);
    sViewsWithIds.put(R.id.orderConfirmationCounterCodeTextView, 19);
    sViewsWithIds.put(R.id.orderConfirmationCounterStatusTextView, 20);
    sViewsWithIds.put(R.id.orderConfirmationCounterTextView, 21);
    sViewsWithIds.put(R.id.orderConfirmationCurbsideArrivedLayout, 22);
    sViewsWithIds.put(R.id.orderConfirmationCurbsideSpotPickerHeaderTextView, 23);
    sViewsWithIds.put(R.id.orderConfirmationCurbsideTableServiceAddressTextView, 24);
    sViewsWithIds.put(R.id.orderConfirmationCurbsideTableServiceDescriptionTextView, 25);
    sViewsWithIds.put(R.id.orderConfirmationCurbsideTableServiceLayout, 26);
    sViewsWithIds.put(R.id.orderConfirmationCurbsideTableServiceTextView, 27);
    sViewsWithIds.put(R.id.orderConfirmationDetailsContainer, 28);
    sViewsWithIds.put(R.id.orderConfirmationDriveThruAndOalAddressTextView, 29);
    sViewsWithIds.put(R.id.orderConfirmationDriveThruAndOalCodeTextView, 30);
    sViewsWithIds.put(R.id.orderConfirmationDriveThruAndOalLayout, 31);
    sViewsWithIds.put(R.id.orderConfirmationDriveThruAndOalStatusTextView, 32);
    sViewsWithIds.put(R.id.orderConfirmationDriveThruAndOalTextView, 33);
    sViewsWithIds.put(R.id.orderConfirmationFindCrewMemberTextView, 34);
    sViewsWithIds.put(R.id.orderConfirmationFirstActionView, 35);
    sViewsWithIds.put(R.id.orderConfirmationFooterLayout, 36);
    sViewsWithIds.put(R.id.orderConfirmationGetDirectionTextView, 37);
    sViewsWithIds.put(R.id.orderConfirmationGetHelpTextView, 38);
    sViewsWithIds.put(R.id.orderConfirmationInCCImageView, 39);
    sViewsWithIds.put(R.id.orderConfirmationInfoLayout, 40);
    sViewsWithIds.put(R.id.orderConfirmationLinkDivider, 41);
    sViewsWithIds.put(R.id.orderConfirmationLinkTextView, 42);
    sViewsWithIds.put(R.id.orderConfirmationMakeYourOwnWayTextView, 43);
    sViewsWithIds.put(R.id.orderConfirmationMapDirectionsOrStatusImageView, 44);
    sViewsWithIds.put(R.id.orderConfirmationMapImageView, 45);
    sViewsWithIds.put(R.id.orderConfirmationOrderDetailsTextView, 46);
    sViewsWithIds.put(R.id.orderConfirmationOrderNumberTextView, 47);
    sViewsWithIds.put(R.id.orderConfirmationOrderReadyLayout, 48);
    sViewsWithIds.put(R.id.orderConfirmationOrderReceivedTextView, 49);
    sViewsWithIds.put(R.id.orderConfirmationOrderStatusLayout, 50);
    sViewsWithIds.put(R.id.orderConfirmationOrderStatusTextView, 51);
    sViewsWithIds.put(R.id.orderConfirmationPaymentDetailsTextView, 52);
    sViewsWithIds.put(R.id.orderConfirmationPickupDetailsLayout, 53);
    sViewsWithIds.put(R.id.orderConfirmationPickupInstructionsLayout, 54);
    sViewsWithIds.put(R.id.orderConfirmationPickupLayout, 55);
    sViewsWithIds.put(R.id.orderConfirmationPodDetailsLayout, 56);
    sViewsWithIds.put(R.id.orderConfirmationPodImageView, 57);
    sViewsWithIds.put(R.id.orderConfirmationPodInfoLayout, 58);
    sViewsWithIds.put(R.id.orderConfirmationPodLayout, 59);
    sViewsWithIds.put(R.id.orderConfirmationProgressImageView, 60);
    sViewsWithIds.put(R.id.orderConfirmationSecondActionView, 61);
    sViewsWithIds.put(R.id.orderConfirmationSpotPickerCurbsideNumberTextView, 62);
    sViewsWithIds.put(R.id.orderConfirmationSpotPickerImageView, 63);
    sViewsWithIds.put(R.id.orderConfirmationSpotPickerLayout, 64);
    sViewsWithIds.put(R.id.orderConfirmationSpotPickerNumberLayout, 65);
    sViewsWithIds.put(R.id.orderConfirmationStartingLayout, 66);
    sViewsWithIds.put(R.id.orderConfirmationStatusContainer, 67);
    sViewsWithIds.put(R.id.orderConfirmationStatusImageView, 68);
    sViewsWithIds.put(R.id.orderConfirmationStatusLayout, 69);
    sViewsWithIds.put(R.id.orderConfirmationStoreAddressHeadingTextView, 70);
    sViewsWithIds.put(R.id.orderConfirmationStoreAddressLayout, 71);
    sViewsWithIds.put(R.id.orderConfirmationStoreAddressTextView, 72);
    sViewsWithIds.put(R.id.orderConfirmationTableServiceContainer, 73);
    sViewsWithIds.put(R.id.orderConfirmationTableServiceNumberTextView, 74);
    sViewsWithIds.put(R.id.orderConfirmationTakeASeatHeaderTextView, 75);
    sViewsWithIds.put(R.id.orderConfirmationThankYouTextView, 76);
    sViewsWithIds.put(R.id.orderConfirmationThirdActionView, 77);
    sViewsWithIds.put(R.id.orderDetailsGroup, 78);
    sViewsWithIds.put(R.id.orderItemsRecyclerView, 79);
    sViewsWithIds.put(R.id.orderStatusImageView, 80);
    sViewsWithIds.put(R.id.pickupInfoGroup, 81);
    sViewsWithIds.put(R.id.progressBar, 82);
    sViewsWithIds.put(R.id.storeAddressLayout, 83);
    sViewsWithIds.put(R.id.takeASeatLayout, 84);
    sViewsWithIds.put(R.id.txtEdit, 85);
  }

  /**
   * The root ConstraintLayout taken from slot 0. It is kept here because the superclass
   * constructor receives only slots 1 to 85.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings scans root and returns an array of 86 slots: the root plus one per table entry.
   * The private constructor then unpacks that array.
   */
  public FragmentRoaOrderConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 86 must equal the highest slot number in the table plus one. A smaller count would leave
    // the array too short for the indexes read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
  }

  /**
   * Each cast below must match the real class of the view with that ID in the layout. Otherwise
   * construction fails with a ClassCastException.
   */
  private FragmentRoaOrderConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, which fits onFieldChange never reacting. The
    // remaining arguments follow slot order 1 to 85, so their order is fixed by the table above;
    // for example, slot 18 is cast to Button because orderConfirmationContinueButton was given 18.
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[1],
        (android.widget.LinearLayout) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
        (android.widget.LinearLayout) bindings[4],
        (androidx.constraintlayout.widget.Group) bindings[5],
        (android.widget.ImageView) bindings[6],
        (android.widget.LinearLayout) bindings[7],
        (android.widget.LinearLayout) bindings[8],
        (android.widget.LinearLayout) bindings[9],
        (android.widget.LinearLayout) bindings[10],
        (android.widget.LinearLayout) bindings[11],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[12],
        (android.widget.LinearLayout) bindings[13],
        (android.widget.LinearLayout) bindings[14],
        (android.widget.LinearLayout) bindings[15],
        (android.widget.LinearLayout) bindings[16],
        (android.widget.LinearLayout) bindings[17],
        (android.widget.Button) bindings[18],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[19],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[20],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[21],
        (android.widget.LinearLayout) bindings[22],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[23],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[24],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[25],
        (android.widget.LinearLayout) bindings[26],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[27],
        (android.widget.LinearLayout) bindings[28],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[29],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[30],
        (android.widget.LinearLayout) bindings[31],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[32],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[33],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[34],
        (android.widget.LinearLayout) bindings[35],
        (android.widget.LinearLayout) bindings[36],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[37],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[38],
        (android.widget.ImageView) bindings[39],
        (android.widget.LinearLayout) bindings[40],
        (android.view.View) bindings[41],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[42],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[43],
        (android.widget.ImageView) bindings[44],
        (android.widget.ImageView) bindings[45],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[46],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[47],
        (android.widget.LinearLayout) bindings[48],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[49],
        (android.widget.LinearLayout) bindings[50],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[51],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[52],
        (android.widget.LinearLayout) bindings[53],
        (android.widget.LinearLayout) bindings[54],
        (android.widget.LinearLayout) bindings[55],
        (android.widget.LinearLayout) bindings[56],
        (android.widget.ImageView) bindings[57],
        (android.widget.LinearLayout) bindings[58],
        (android.widget.LinearLayout) bindings[59],
        (android.widget.ImageView) bindings[60],
        (android.widget.LinearLayout) bindings[61],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[62],
        (android.widget.ImageView) bindings[63],
        (android.widget.LinearLayout) bindings[64],
        (android.widget.LinearLayout) bindings[65],
        (android.widget.LinearLayout) bindings[66],
        (android.widget.LinearLayout) bindings[67],
        (android.widget.ImageView) bindings[68],
        (android.widget.LinearLayout) bindings[69],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[70],
        (android.widget.LinearLayout) bindings[71],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[72],
        (android.widget.LinearLayout) bindings[73],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[74],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[75],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[76],
        (android.widget.LinearLayout) bindings[77],
        (androidx.constraintlayout.widget.Group) bindings[78],
        (androidx.recyclerview.widget.RecyclerView) bindings[79],
        (android.widget.ImageView) bindings[80],
        (androidx.constraintlayout.widget.Group) bindings[81],
        (android.widget.ProgressBar) bindings[82],
        (android.widget.LinearLayout) bindings[83],
        (android.widget.LinearLayout) bindings[84],
        (com.ralnotra.mcduikit.widget.McDTextView) bindings[85]);
    // Only slot 0 is read here; every other slot has already been handed to the superclass.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag that identified the root during mapBindings scanning, leaving the
    // view's ordinary tag unused.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so ViewDataBinding can later find the binding from the
    // view alone.
    setRootTag(root);
    // The field starts as all ones and this call narrows it to 0x1. Either way it is non-zero, so
    // hasPendingBindings is true until the first executeBindings pass runs.
    invalidateAll();
  }

  /**
   * Only bit 0x1 is ever set, standing for the whole layout; any earlier bits are overwritten, not
   * merged.
   */
  @Override
  public void invalidateAll() {
    // Uses the same monitor as hasPendingBindings and executeBindings, so a flag set here and a
    // reset there are seen by each other.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Called after releasing the lock; ViewDataBinding schedules a later executeBindings pass
    // rather than running it inline.
    requestRebind();
  }

  /**
   * True from construction or invalidateAll until the next executeBindings. No included bindings
   * exist whose pending state would also need checking.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts, so the all-ones starting value and the 0x1 from invalidateAll
      // both report pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Declares no variables: every variableId is refused with false, so setting a variable through
   * the generic ViewDataBinding API has no effect on this screen.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * No observable fields are registered, since the superclass was given a count of 0. Any change
   * notification is ignored and never marks the binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There is nothing to apply because the layout binds no expressions.
   */
  @Override
  protected void executeBindings() {
    // Resetting the flags under the lock is the pass's only work, and it is what makes
    // hasPendingBindings turn false afterward.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
