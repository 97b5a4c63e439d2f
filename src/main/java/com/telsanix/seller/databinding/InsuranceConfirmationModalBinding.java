/*
 * Binds the insurance_confirmation_modal layout: a ConstraintLayout root with two Buttons, a
 * CircleImageView, four TextInputEditText fields and a TextView. inflate builds the tree and
 * defers to bind. bind resolves the eight children in order and creates the binding only after
 * every lookup returns a view. A missing child stops the search and is reported by resource name
 * in a NullPointerException.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telsanix.seller.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class InsuranceConfirmationModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  /**
   * Typed as the third-party CircleImageView, so the view under this ID must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final CircleImageView imgOperator;

  /**
   * The four TextInputEditText fields hold the input views, not their contents; the text has to be
   * read through the views themselves.
   */
  @NonNull
  public final TextInputEditText tiAmount;

  @NonNull
  public final TextInputEditText tiChasis;

  @NonNull
  public final TextInputEditText tiDocument;

  @NonNull
  public final TextInputEditText tiNumber;

  @NonNull
  public final TextView txtOperatorName;

  /**
   * Private; instances come only from bind, once all eight views are known to be non-null.
   */
  private InsuranceConfirmationModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSend, @NonNull CircleImageView imgOperator,
      @NonNull TextInputEditText tiAmount, @NonNull TextInputEditText tiChasis,
      @NonNull TextInputEditText tiDocument, @NonNull TextInputEditText tiNumber,
      @NonNull TextView txtOperatorName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.imgOperator = imgOperator;
    this.tiAmount = tiAmount;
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
  public static InsuranceConfirmationModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceConfirmationModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching happens in the check below,
    // so the root is never added twice.
    View root = inflater.inflate(R.layout.insurance_confirmation_modal, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceConfirmationModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // CustomAlertDialogModalBinding also looks up btnCancel and btnSend. Each binding searches
      // only under the root it is given, so the shared IDs do not clash.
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
      CircleImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
      if (imgOperator == null) {
        break missingId;
      }

      id = R.id.tiAmount;
      TextInputEditText tiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tiAmount == null) {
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

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new InsuranceConfirmationModalBinding((ConstraintLayout) rootView, btnCancel, btnSend,
          imgOperator, tiAmount, tiChasis, tiDocument, tiNumber, txtOperatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
