package com.ralnotra.offer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.offer.R;

/**
 * Binding of the collapsed code view (id_at_cod_collapsed_view), included in the ID at the counter code screen; it binds its collapsedView view and no variables.
 */
public class IdAtCodCollapsedViewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View collapsedView;

  protected IdAtCodCollapsedViewBinding(@Nullable Object _bindingComponent, @NonNull View _root) {
    super(_bindingComponent, _root, 0);
    this.collapsedView = _root.findViewById(R.id.collapsedView);
  }

  @NonNull
  public static IdAtCodCollapsedViewBinding bind(@NonNull View view) {
    return new IdAtCodCollapsedViewBinding(null, view);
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
