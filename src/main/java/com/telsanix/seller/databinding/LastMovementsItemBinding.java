/*
 * Keeps direct references to the six required child views of the last_movements_item layout, so a
 * caller can fill one row without repeated id lookups. Either inflate method builds the view tree
 * and hands it to bind. bind searches for each child and builds the object only when all six are
 * present; otherwise it throws with the missing view's resource name. The only state is these
 * final references, set once in the private constructor.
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

public final class LastMovementsItemBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout only after every child lookup, so a
   * missing child is reported before a wrongly typed root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMovementStatus;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtOperationType;

  @NonNull
  public final TextView txtOperator;

  @NonNull
  public final TextView txtXid;

  private LastMovementsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMovementStatus, @NonNull TextView txtAmount,
      @NonNull TextView txtNumber, @NonNull TextView txtOperationType,
      @NonNull TextView txtOperator, @NonNull TextView txtXid) {
    this.rootView = rootView;
    this.llMovementStatus = llMovementStatus;
    this.txtAmount = txtAmount;
    this.txtNumber = txtNumber;
    this.txtOperationType = txtOperationType;
    this.txtOperator = txtOperator;
    this.txtXid = txtXid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastMovementsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastMovementsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for the root; attaching is
    // left false here and is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.last_movements_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastMovementsItemBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.llMovementStatus;
      LinearLayout llMovementStatus = ViewBindings.findChildViewById(rootView, id);
      if (llMovementStatus == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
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

      id = R.id.txtXid;
      TextView txtXid = ViewBindings.findChildViewById(rootView, id);
      if (txtXid == null) {
        break missingId;
      }

      return new LastMovementsItemBinding((LinearLayout) rootView, llMovementStatus, txtAmount,
          txtNumber, txtOperationType, txtOperator, txtXid);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if txtNumber
    // is absent, the first two views were found and the message ends with txtNumber's resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
