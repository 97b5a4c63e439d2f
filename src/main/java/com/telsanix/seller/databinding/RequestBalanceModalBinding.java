/*
 * Binds the seven required views of the request_balance_modal layout: two auto-complete fields, a
 * Button, an ImageView named btnBack, amount and comments inputs, and a TextInputLayout. Callers
 * obtain it through inflate, which builds the tree and passes it to bind. bind finds each child in
 * turn and throws with the resource name of the first one missing. Otherwise it casts the root to
 * ConstraintLayout and stores everything in final fields, and no other state is kept.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telsanix.seller.R;

public final class RequestBalanceModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * acvBank and acvPaymentMethod are both AppCompatAutoCompleteTextView: editable text fields that
   * show suggestions from an adapter as the user types.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView acvBank;

  @NonNull
  public final AppCompatAutoCompleteTextView acvPaymentMethod;

  @NonNull
  public final Button btnApplyFilter;

  /**
   * Typed as ImageView, so the layout may put an ImageView or any subclass of it, such as
   * ImageButton, under this id.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextInputEditText tiAmount;

  @NonNull
  public final TextInputEditText tiComments;

  /**
   * The only text-input container bound here; tiAmount and tiComments are bound as bare edit
   * texts.
   */
  @NonNull
  public final TextInputLayout tilBank;

  private RequestBalanceModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView acvBank,
      @NonNull AppCompatAutoCompleteTextView acvPaymentMethod, @NonNull Button btnApplyFilter,
      @NonNull ImageView btnBack, @NonNull TextInputEditText tiAmount,
      @NonNull TextInputEditText tiComments, @NonNull TextInputLayout tilBank) {
    this.rootView = rootView;
    this.acvBank = acvBank;
    this.acvPaymentMethod = acvPaymentMethod;
    this.btnApplyFilter = btnApplyFilter;
    this.btnBack = btnBack;
    this.tiAmount = tiAmount;
    this.tiComments = tiComments;
    this.tilBank = tilBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestBalanceModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestBalanceModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.request_balance_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestBalanceModalBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.acvBank;
      AppCompatAutoCompleteTextView acvBank = ViewBindings.findChildViewById(rootView, id);
      if (acvBank == null) {
        break missingId;
      }

      id = R.id.acvPaymentMethod;
      AppCompatAutoCompleteTextView acvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (acvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tiAmount;
      TextInputEditText tiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tiAmount == null) {
        break missingId;
      }

      id = R.id.tiComments;
      TextInputEditText tiComments = ViewBindings.findChildViewById(rootView, id);
      if (tiComments == null) {
        break missingId;
      }

      // This is the last lookup: when only tilBank is missing, six successful searches come before
      // the break and the message names tilBank.
      id = R.id.tilBank;
      TextInputLayout tilBank = ViewBindings.findChildViewById(rootView, id);
      if (tilBank == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after every child has been found, so a
      // missing child is always reported first.
      return new RequestBalanceModalBinding((ConstraintLayout) rootView, acvBank, acvPaymentMethod,
          btnApplyFilter, btnBack, tiAmount, tiComments, tilBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
