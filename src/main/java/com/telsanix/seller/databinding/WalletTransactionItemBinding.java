/*
 * Binds the wallet_transaction_item layout, a LinearLayout root with six text views. Either
 * inflate method inflates the tree and hands its root to bind, which searches for txtAmount,
 * txtDate, txtLastAmount, txtOperationType, txtProccess and txtXid in turn. bind calls the private
 * constructor only when all six are found, so a returned holder has no null field. Otherwise it
 * throws a NullPointerException whose message carries the missing view's resource name.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsanix.seller.R;

public final class WalletTransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLastAmount;

  @NonNull
  public final TextView txtOperationType;

  @NonNull
  public final TextView txtProccess;

  @NonNull
  public final TextView txtXid;

  private WalletTransactionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAmount,
      @NonNull TextView txtDate, @NonNull TextView txtLastAmount,
      @NonNull TextView txtOperationType, @NonNull TextView txtProccess,
      @NonNull TextView txtXid) {
    // The fields are final and set once here, so a holder keeps pointing at the same views for its
    // whole life.
    this.rootView = rootView;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtLastAmount = txtLastAmount;
    this.txtOperationType = txtOperationType;
    this.txtProccess = txtProccess;
    this.txtXid = txtXid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the new root; attachToParent true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.wallet_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTransactionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtLastAmount;
      TextView txtLastAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtLastAmount == null) {
        break missingId;
      }

      id = R.id.txtOperationType;
      TextView txtOperationType = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationType == null) {
        break missingId;
      }

      // The id name is used as spelled; renaming it in the layout without changing this lookup
      // makes bind throw for it.
      id = R.id.txtProccess;
      TextView txtProccess = ViewBindings.findChildViewById(rootView, id);
      if (txtProccess == null) {
        break missingId;
      }

      id = R.id.txtXid;
      TextView txtXid = ViewBindings.findChildViewById(rootView, id);
      if (txtXid == null) {
        break missingId;
      }

      return new WalletTransactionItemBinding((LinearLayout) rootView, txtAmount, txtDate,
          txtLastAmount, txtOperationType, txtProccess, txtXid);
    }
    // Example: a layout lacking both txtXid and txtDate breaks at txtDate, the earlier check, so
    // the message names txtDate only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
