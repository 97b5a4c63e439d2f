/*
 * Binds the transaction_item layout, a LinearLayout root holding eight text views. An inflate call
 * builds the tree and passes its root to bind. bind searches for each child in a fixed order and,
 * once all eight are found, creates an immutable holder that exposes them as public final fields.
 * The first absent id stops the search and goes into a NullPointerException, so a caller never
 * gets an instance with a null field.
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

public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCommission;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtOperationType;

  @NonNull
  public final TextView txtOperator;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtXid;

  /**
   * Only bind calls this, passing views that have each been checked non-null.
   */
  private TransactionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAmount,
      @NonNull TextView txtCommission, @NonNull TextView txtDate, @NonNull TextView txtNumber,
      @NonNull TextView txtOperationType, @NonNull TextView txtOperator,
      @NonNull TextView txtStatus, @NonNull TextView txtXid) {
    this.rootView = rootView;
    this.txtAmount = txtAmount;
    this.txtCommission = txtCommission;
    this.txtDate = txtDate;
    this.txtNumber = txtNumber;
    this.txtOperationType = txtOperationType;
    this.txtOperator = txtOperator;
    this.txtStatus = txtStatus;
    this.txtXid = txtXid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, is done by addView below, so
    // bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Eight lookups follow in the same pattern; each one updates id first, so a break reports
      // the view that was not found.
      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCommission;
      TextView txtCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtCommission == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtOperationType;
      TextView txtOperationType = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationType == null) {
        break missingId;
      }

      id = R.id.txtOperator;
      TextView txtOperator = ViewBindings.findChildViewById(rootView, id);
      if (txtOperator == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Last lookup: if only txtXid is missing, the seven earlier views are found and then
      // discarded before the exception.
      id = R.id.txtXid;
      TextView txtXid = ViewBindings.findChildViewById(rootView, id);
      if (txtXid == null) {
        break missingId;
      }

      return new TransactionItemBinding((LinearLayout) rootView, txtAmount, txtCommission, txtDate,
          txtNumber, txtOperationType, txtOperator, txtStatus, txtXid);
    }
    // Reached only through a break; id holds the failed lookup's resource id, which getResources
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
