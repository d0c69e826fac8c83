package com.ralnotra.offer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.offer.R;

/**
 * Binding of the expanded code view (id_at_cod_expanded_view), included in the ID at the counter code screen; it binds its expandedView view and no variables.
 */
public class IdAtCodExpandedViewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View expandedView;

  protected IdAtCodExpandedViewBinding(@Nullable Object _bindingComponent, @NonNull View _root) {
    super(_bindingComponent, _root, 0);
    this.expandedView = _root.findViewById(R.id.expandedView);
  }

  @NonNull
  public static IdAtCodExpandedViewBinding bind(@NonNull View view) {
    return new IdAtCodExpandedViewBinding(null, view);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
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
