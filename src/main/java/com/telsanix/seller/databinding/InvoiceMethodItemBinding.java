/*
 * Binds the invoice_method_item layout, a CardView root holding one image view and thirteen text
 * views, to typed final fields. inflate builds the tree and always goes through bind. bind takes
 * the root itself as cvMain, then resolves the fourteen children by id in field order. Any absent
 * child stops the lookups and throws with that child's resource name, so a returned instance has
 * every field set. The fields are public and never reassigned, so callers fill the views directly
 * through them.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsanix.seller.R;

public final class InvoiceMethodItemBinding implements ViewBinding {
  /**
   * Refers to the same CardView as cvMain. getRoot returns this reference.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by id: bind assigns the root here, so anything set on cvMain, such as a click
   * listener, applies to the whole item.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView imgInvoice;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtChargeService;

  @NonNull
  public final TextView txtDateExpiration;

  @NonNull
  public final TextView txtDebtType;

  @NonNull
  public final TextView txtMandatory;

  @NonNull
  public final TextView txtMinAmount;

  @NonNull
  public final TextView txtMinServiceCharge;

  @NonNull
  public final TextView txtMinTotal;

  @NonNull
  public final TextView txtReconnectionAmount;

  @NonNull
  public final TextView txtSVar;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView txtTotalAmountPayed;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private, and the parameters are positional. Most are TextViews, so swapping two arguments in
   * bind's call still compiles but binds the views to the wrong fields.
   */
  private InvoiceMethodItemBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView imgInvoice, @NonNull TextView txtAddress,
      @NonNull TextView txtChargeService, @NonNull TextView txtDateExpiration,
      @NonNull TextView txtDebtType, @NonNull TextView txtMandatory, @NonNull TextView txtMinAmount,
      @NonNull TextView txtMinServiceCharge, @NonNull TextView txtMinTotal,
      @NonNull TextView txtReconnectionAmount, @NonNull TextView txtSVar,
      @NonNull TextView txtTotalAmount, @NonNull TextView txtTotalAmountPayed,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgInvoice = imgInvoice;
    this.txtAddress = txtAddress;
    this.txtChargeService = txtChargeService;
    this.txtDateExpiration = txtDateExpiration;
    this.txtDebtType = txtDebtType;
    this.txtMandatory = txtMandatory;
    this.txtMinAmount = txtMinAmount;
    this.txtMinServiceCharge = txtMinServiceCharge;
    this.txtMinTotal = txtMinTotal;
    this.txtReconnectionAmount = txtReconnectionAmount;
    this.txtSVar = txtSVar;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalAmountPayed = txtTotalAmountPayed;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the card rather than the parent, which bind casts. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.invoice_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceMethodItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // Cast first, before any lookup, because findChildViewById never matches the root itself. If
      // the root is not a CardView, this throws ClassCastException and no child is checked.
      CardView cvMain = (CardView) rootView;

      id = R.id.imgInvoice;
      ImageView imgInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imgInvoice == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtChargeService;
      TextView txtChargeService = ViewBindings.findChildViewById(rootView, id);
      if (txtChargeService == null) {
        break missingId;
      }

      id = R.id.txtDateExpiration;
      TextView txtDateExpiration = ViewBindings.findChildViewById(rootView, id);
      if (txtDateExpiration == null) {
        break missingId;
      }

      id = R.id.txtDebtType;
      TextView txtDebtType = ViewBindings.findChildViewById(rootView, id);
      if (txtDebtType == null) {
        break missingId;
      }

      id = R.id.txtMandatory;
      TextView txtMandatory = ViewBindings.findChildViewById(rootView, id);
      if (txtMandatory == null) {
        break missingId;
      }

      // The lookups keep field order. For example, if txtMinAmount is absent, the lookups for
      // txtMinServiceCharge through txtUserName never run.
      id = R.id.txtMinAmount;
      TextView txtMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtMinAmount == null) {
        break missingId;
      }

      id = R.id.txtMinServiceCharge;
      TextView txtMinServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtMinServiceCharge == null) {
        break missingId;
      }

      id = R.id.txtMinTotal;
      TextView txtMinTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtMinTotal == null) {
        break missingId;
      }

      id = R.id.txtReconnectionAmount;
      TextView txtReconnectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtReconnectionAmount == null) {
        break missingId;
      }

      id = R.id.txtSVar;
      TextView txtSVar = ViewBindings.findChildViewById(rootView, id);
      if (txtSVar == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtTotalAmountPayed;
      TextView txtTotalAmountPayed = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmountPayed == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cvMain, so both fields hold the same object.
      return new InvoiceMethodItemBinding((CardView) rootView, cvMain, imgInvoice, txtAddress,
          txtChargeService, txtDateExpiration, txtDebtType, txtMandatory, txtMinAmount,
          txtMinServiceCharge, txtMinTotal, txtReconnectionAmount, txtSVar, txtTotalAmount,
          txtTotalAmountPayed, txtUserName);
    }
    // id still holds the failing lookup's id. For example, a missing txtSVar gives a message
    // ending with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
