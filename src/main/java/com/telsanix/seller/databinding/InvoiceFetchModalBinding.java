/*
 * Exposes the root ConstraintLayout and five child views of the invoice_fetch_modal layout.
 * Inflating always ends in bind. bind fetches the children by id one at a time and throws on the
 * first one not present, so a returned binding never holds a null field.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telsanix.seller.R;

public final class InvoiceFetchModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView imgOperator;

  @NonNull
  public final TextInputEditText tiNumber;

  @NonNull
  public final TextView txtOperatorName;

  /**
   * Private, so instances exist only after bind has checked every view for null.
   */
  private InvoiceFetchModalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull ImageView imgOperator, @NonNull TextInputEditText tiNumber,
      @NonNull TextView txtOperatorName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.imgOperator = imgOperator;
    this.tiNumber = tiNumber;
    this.txtOperatorName = txtOperatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceFetchModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceFetchModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself, which bind casts. Attaching
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.invoice_fetch_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceFetchModalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // A break skips every later lookup and jumps to the exception, carrying the id set just before
    // it.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.imgOperator;
      ImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
      if (imgOperator == null) {
        break missingId;
      }

      id = R.id.tiNumber;
      TextInputEditText tiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiNumber == null) {
        break missingId;
      }

      id = R.id.txtOperatorName;
      TextView txtOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (txtOperatorName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new InvoiceFetchModalBinding((ConstraintLayout) rootView, btnCancel, btnSend,
          imgOperator, tiNumber, txtOperatorName);
    }
    // For example, if both btnSend and tiNumber are absent, only btnSend is reported, because its
    // check comes first and the block is left there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
