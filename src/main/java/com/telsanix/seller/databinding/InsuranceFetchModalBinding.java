/*
 * Inflates the insurance_fetch_modal layout, or wraps a view tree already built from it, and
 * exposes its root ConstraintLayout and seven child views as public final fields. Both inflate
 * overloads end in bind, and bind is the only place an instance is built. bind looks up each child
 * by id in a fixed order and either returns a binding with every field set or throws. No field is
 * ever reassigned, so one instance stays tied to one view tree.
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

public final class InsuranceFetchModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView imgOperator;

  @NonNull
  public final TextInputEditText tiChasis;

  @NonNull
  public final TextInputEditText tiDocument;

  @NonNull
  public final TextInputEditText tiNumber;

  @NonNull
  public final TextView txtOperatorName;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private InsuranceFetchModalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull ImageView imgOperator, @NonNull TextInputEditText tiChasis,
      @NonNull TextInputEditText tiDocument, @NonNull TextInputEditText tiNumber,
      @NonNull TextView txtOperatorName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.imgOperator = imgOperator;
    this.tiChasis = tiChasis;
    this.tiDocument = tiDocument;
    this.tiNumber = tiNumber;
    this.txtOperatorName = txtOperatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceFetchModalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceFetchModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With true, the inflater would return the parent instead of the
    // layout root, and bind would then search and cast the wrong view. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.insurance_fetch_modal, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceFetchModalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the missing
    // view. Checks stop at the first missing view, so a later one goes unreported until the
    // earlier one is present.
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

      id = R.id.tiChasis;
      TextInputEditText tiChasis = ViewBindings.findChildViewById(rootView, id);
      if (tiChasis == null) {
        break missingId;
      }

      id = R.id.tiDocument;
      TextInputEditText tiDocument = ViewBindings.findChildViewById(rootView, id);
      if (tiDocument == null) {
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

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, even when
      // every child was found.
      return new InsuranceFetchModalBinding((ConstraintLayout) rootView, btnCancel, btnSend,
          imgOperator, tiChasis, tiDocument, tiNumber, txtOperatorName);
    }
    // For example, if only tiDocument is absent, the break after its lookup leaves id equal to
    // R.id.tiDocument. The message then ends with that id's full resource name, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
