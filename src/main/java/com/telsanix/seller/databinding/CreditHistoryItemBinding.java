/*
 * Gives typed access to credit_history_item, a LinearLayout root holding six text views. inflate
 * creates the tree and hands it to bind. bind resolves the six views in the written order and
 * stops at the first missing one, throwing with its resource name; otherwise it constructs the
 * binding. No field points at the root, so getRoot is the only way to reach it.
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

public final class CreditHistoryItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout.
   */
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

  /**
   * Private, so instances exist only once bind has found all six text views.
   */
  private CreditHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAmount,
      @NonNull TextView txtDate, @NonNull TextView txtLastAmount,
      @NonNull TextView txtOperationType, @NonNull TextView txtProccess,
      @NonNull TextView txtXid) {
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
  public static CreditHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the LayoutParams during inflation, but the actual add happens only when
    // requested. It then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.credit_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditHistoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    // Views are resolved in this order. The first missing one ends the block, so any later missing
    // views are not reported.
    missingId: {
      id = R.id.txtAmount;
      // Assignment casts the result to TextView, so a differently typed view with this id throws
      // ClassCastException.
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

      // The root is cast only after all six lookups succeed. A root that is not a LinearLayout
      // then throws ClassCastException.
      return new CreditHistoryItemBinding((LinearLayout) rootView, txtAmount, txtDate,
          txtLastAmount, txtOperationType, txtProccess, txtXid);
    }
    // The stored id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
