/*
 * Holds the drive-thru hint's heading text view, found by id under the view given to bind, and
 * binds nothing: it has no variables, never has pending work and its rebind is empty.
 */
package com.ralnotra.offer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.offer.R;

/**
 * Binding of the drive-thru hint (id_cod_drive_thru_pop_up), included in the ID at the counter code screen; it binds its idCodDriveThruPopUpHeadingText view and no variables.
 */
public class IdCodDriveThruPopUpBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView idCodDriveThruPopUpHeadingText;

  /**
   * Zero observed fields go to the base. The heading is searched for among the root and its
   * descendants, so bind needs the hint's own root or a view above it.
   */
  protected IdCodDriveThruPopUpBinding(@Nullable Object _bindingComponent, @NonNull View _root) {
    super(_bindingComponent, _root, 0);
    this.idCodDriveThruPopUpHeadingText = _root.findViewById(R.id.idCodDriveThruPopUpHeadingText);
  }

  @NonNull
  public static IdCodDriveThruPopUpBinding bind(@NonNull View view) {
    return new IdCodDriveThruPopUpBinding(null, view);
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
    // Every variable id is reported as taken, though none is kept.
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
