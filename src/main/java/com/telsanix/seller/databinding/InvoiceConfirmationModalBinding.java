/*
 * Holds the views of the invoice_confirmation_modal layout: a ConstraintLayout root and ten
 * required children. These are two image views, two buttons, three text input fields, one text
 * input layout and two text views. inflate builds the tree and passes its root to bind. bind
 * resolves each child by id in field order and either returns a complete binding or throws for the
 * first absent view. The public final fields let callers read the views directly, and each
 * reference stays fixed to that one tree.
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
import com.google.android.material.textfield.TextInputLayout;
import com.telsanix.seller.R;

public final class InvoiceConfirmationModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the view carrying this id must be an ImageView or a subclass. The
   * assignment in bind throws ClassCastException otherwise, and the same holds for every typed
   * lookup there.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnMinAmount;

  @NonNull
  public final Button btnTotalAmount;

  @NonNull
  public final ImageView imgOperator;

  @NonNull
  public final TextInputEditText tiAmount;

  @NonNull
  public final TextInputEditText tiMinAmount;

  @NonNull
  public final TextInputEditText tiNumber;

  /**
   * Looked up by its own id, separately from tiMinAmount, so the layout element and the text field
   * must each carry an id.
   */
  @NonNull
  public final TextInputLayout tilMinAmount;

  @NonNull
  public final TextView txtOperatorName;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private. Its eleven parameters are positional, so the argument order in bind's final call must
   * match this list.
   */
  private InvoiceConfirmationModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnMinAmount, @NonNull Button btnTotalAmount,
      @NonNull ImageView imgOperator, @NonNull TextInputEditText tiAmount,
      @NonNull TextInputEditText tiMinAmount, @NonNull TextInputEditText tiNumber,
      @NonNull TextInputLayout tilMinAmount, @NonNull TextView txtOperatorName,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMinAmount = btnMinAmount;
    this.btnTotalAmount = btnTotalAmount;
    this.imgOperator = imgOperator;
    this.tiAmount = tiAmount;
    this.tiMinAmount = tiMinAmount;
    this.tiNumber = tiNumber;
    this.tilMinAmount = tilMinAmount;
    this.txtOperatorName = txtOperatorName;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceConfirmationModalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceConfirmationModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, so bind inspects
    // the right tree. Attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.invoice_confirmation_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceConfirmationModalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // The lookups run in field order, from btnBack through txtUserName. The first null ends the
    // block, so at most one missing view is reported per call.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMinAmount;
      Button btnMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnMinAmount == null) {
        break missingId;
      }

      id = R.id.btnTotalAmount;
      Button btnTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalAmount == null) {
        break missingId;
      }

      id = R.id.imgOperator;
      ImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
      if (imgOperator == null) {
        break missingId;
      }

      id = R.id.tiAmount;
      TextInputEditText tiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tiAmount == null) {
        break missingId;
      }

      id = R.id.tiMinAmount;
      TextInputEditText tiMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tiMinAmount == null) {
        break missingId;
      }

      id = R.id.tiNumber;
      TextInputEditText tiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiNumber == null) {
        break missingId;
      }

      // findChildViewById calls findViewById on each direct child of the root, so a view nested at
      // any depth below the root is still found.
      id = R.id.tilMinAmount;
      TextInputLayout tilMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilMinAmount == null) {
        break missingId;
      }

      id = R.id.txtOperatorName;
      TextView txtOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (txtOperatorName == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast still fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new InvoiceConfirmationModalBinding((ConstraintLayout) rootView, btnBack, btnMinAmount,
          btnTotalAmount, imgOperator, tiAmount, tiMinAmount, tiNumber, tilMinAmount,
          txtOperatorName, txtUserName);
    }
    // For example, if btnTotalAmount is missing, id was set to R.id.btnTotalAmount just before the
    // break, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
