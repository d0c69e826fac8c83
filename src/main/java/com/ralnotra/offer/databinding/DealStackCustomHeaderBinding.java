/*
 * Binds the header without an id table. The constructor finds its one view under the given root,
 * bind wraps a view with a null component, and the rest of ViewDataBinding's contract is met by
 * no-ops and constant results, because no state is kept.
 */
package com.ralnotra.offer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.offer.R;

/**
 * Binding of the offer header (deal_stack_custom_header), included in the ID at the counter code screen; it binds its dealStackCustomHeaderOfferTitleText view and no variables.
 */
public class DealStackCustomHeaderBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView dealStackCustomHeaderOfferTitleText;

  protected DealStackCustomHeaderBinding(@Nullable Object _bindingComponent, @NonNull View _root) {
    // Zero local fields, so onFieldChange never has a field to report.
    super(_bindingComponent, _root, 0);
    this.dealStackCustomHeaderOfferTitleText = _root.findViewById(R.id.dealStackCustomHeaderOfferTitleText);
  }

  @NonNull
  public static DealStackCustomHeaderBinding bind(@NonNull View view) {
    return new DealStackCustomHeaderBinding(null, view);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing can become dirty, because there is no variable or field to change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
