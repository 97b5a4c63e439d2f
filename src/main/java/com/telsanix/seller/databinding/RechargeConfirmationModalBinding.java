/*
 * Wraps the recharge_confirmation_modal view tree and keeps final references to its cancel and
 * send buttons, a circular operator image, amount and number inputs, and the operator name text.
 * Construction goes from inflate to bind. bind resolves the six children in a fixed order, stops
 * at the first one that is absent and throws with its resource name. Only when all six resolve
 * does it cast the root to ConstraintLayout and build the binding.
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

public final class RechargeConfirmationModalBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CircleImageView imgOperator;

  @NonNull
  public final TextInputEditText tiAmount;

  @NonNull
  public final TextInputEditText tiNumber;

  @NonNull
  public final TextView txtOperatorName;

  /**
   * Called only by bind after all six lookups succeed, so none of the stored references is null.
   */
  private RechargeConfirmationModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSend, @NonNull CircleImageView imgOperator,
      @NonNull TextInputEditText tiAmount, @NonNull TextInputEditText tiNumber,
      @NonNull TextView txtOperatorName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.imgOperator = imgOperator;
    this.tiAmount = tiAmount;
    this.tiNumber = tiNumber;
    this.txtOperatorName = txtOperatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeConfirmationModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeConfirmationModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The flag is applied by the addView call that follows,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.recharge_confirmation_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeConfirmationModalBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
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
      // The lookup's generic result is assigned to CircleImageView, so a view of another class
      // under this id throws ClassCastException here rather than being reported as missing.
      CircleImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
      if (imgOperator == null) {
        break missingId;
      }

      id = R.id.tiAmount;
      TextInputEditText tiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tiAmount == null) {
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

      return new RechargeConfirmationModalBinding((ConstraintLayout) rootView, btnCancel, btnSend,
          imgOperator, tiAmount, tiNumber, txtOperatorName);
    }
    // For example, if every view except txtOperatorName is present, all five earlier checks pass,
    // the last break fires and the message ends with txtOperatorName's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
