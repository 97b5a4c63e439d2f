/*
 * Gives typed access to commission_rule_item, a CardView-rooted layout with an image and two text
 * views. bind first takes the root as cvMain, then finds the three children in order. It either
 * builds the binding or throws naming the first missing id.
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

public final class CommissionRuleItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView that getRoot returns, because bind assigns both fields from rootView.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView imgOperator;

  @NonNull
  public final TextView txtCommission;

  @NonNull
  public final TextView txtNameOperator;

  private CommissionRuleItemBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView imgOperator, @NonNull TextView txtCommission,
      @NonNull TextView txtNameOperator) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgOperator = imgOperator;
    this.txtCommission = txtCommission;
    this.txtNameOperator = txtNameOperator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommissionRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's LayoutParams are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommissionRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual add below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.commission_rule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommissionRuleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup and before id is set. A root that is not a CardView fails
      // with ClassCastException rather than the missing-view message.
      CardView cvMain = (CardView) rootView;
      id = R.id.imgOperator;
      ImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
      if (imgOperator == null) {
        break missingId;
      }

      id = R.id.txtCommission;
      TextView txtCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtCommission == null) {
        break missingId;
      }

      id = R.id.txtNameOperator;
      TextView txtNameOperator = ViewBindings.findChildViewById(rootView, id);
      if (txtNameOperator == null) {
        break missingId;
      }

      // Both the root and cvMain receive the same instance.
      return new CommissionRuleItemBinding((CardView) rootView, cvMain, imgOperator, txtCommission,
          txtNameOperator);
    }
    // Reports the first missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
