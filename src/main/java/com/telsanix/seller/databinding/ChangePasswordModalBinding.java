/*
 * Gives typed access to the change_password_modal layout: two buttons, two LinearLayout
 * containers, three text inputs and a text view under a ConstraintLayout root. inflate builds the
 * tree and calls bind, which looks up each child in a fixed order. bind throws naming the first
 * absent child; otherwise the private constructor stores all of them. No field here points at the
 * root itself, so the root is reached only through getRoot.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telsanix.seller.R;

public final class ChangePasswordModalBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final TextInputEditText tiCode;

  @NonNull
  public final TextInputEditText tiPassword;

  @NonNull
  public final TextInputEditText tiRepeatPassword;

  @NonNull
  public final TextView txtOperatorName;

  /**
   * Private, so every instance comes from bind with all eight views already found non-null.
   */
  private ChangePasswordModalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull LinearLayout llStep1, @NonNull LinearLayout llStep2,
      @NonNull TextInputEditText tiCode, @NonNull TextInputEditText tiPassword,
      @NonNull TextInputEditText tiRepeatPassword, @NonNull TextView txtOperatorName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.tiCode = tiCode;
    this.tiPassword = tiPassword;
    this.tiRepeatPassword = tiRepeatPassword;
    this.txtOperatorName = txtOperatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root receives no container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false at inflation even when attachToParent is true, because the add is done by
    // hand below. That add requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.change_password_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordModalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    // Only the first missing view in this order is reported; the views after it are not checked.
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

      id = R.id.llStep1;
      // Assigning to LinearLayout casts the found view, so a different view class with this id
      // fails with ClassCastException.
      LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.llStep2;
      LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.tiCode;
      TextInputEditText tiCode = ViewBindings.findChildViewById(rootView, id);
      if (tiCode == null) {
        break missingId;
      }

      id = R.id.tiPassword;
      TextInputEditText tiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiPassword == null) {
        break missingId;
      }

      id = R.id.tiRepeatPassword;
      TextInputEditText tiRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiRepeatPassword == null) {
        break missingId;
      }

      id = R.id.txtOperatorName;
      TextView txtOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (txtOperatorName == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups. A root that is not a ConstraintLayout
      // therefore shows up as ClassCastException only when every child exists.
      return new ChangePasswordModalBinding((ConstraintLayout) rootView, btnCancel, btnSend,
          llStep1, llStep2, tiCode, tiPassword, tiRepeatPassword, txtOperatorName);
    }
    // The stored id resolves to the full resource name, so the message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
