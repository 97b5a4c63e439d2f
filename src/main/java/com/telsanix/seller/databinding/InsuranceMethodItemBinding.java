/*
 * Wraps views of the insurance_method_item layout, whose root is a CardView, and exposes the root
 * and three child views. inflate builds the tree and hands it to bind. bind checks each child id
 * in order and throws, naming the first one that is not found.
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

public final class InsuranceMethodItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView: bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView imgInsurance;

  @NonNull
  public final TextView txtInsuranceAmount;

  @NonNull
  public final TextView txtInsuranceName;

  private InsuranceMethodItemBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView imgInsurance, @NonNull TextView txtInsuranceAmount,
      @NonNull TextView txtInsuranceName) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgInsurance = imgInsurance;
    this.txtInsuranceAmount = txtInsuranceAmount;
    this.txtInsuranceName = txtInsuranceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the card itself. Attaching, when
    // asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.insurance_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceMethodItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // The root is used directly because findChildViewById searches only the views beneath
      // rootView and would never match the root itself. The cast throws ClassCastException before
      // any child is checked if the root is not a CardView.
      CardView cvMain = (CardView) rootView;

      id = R.id.imgInsurance;
      ImageView imgInsurance = ViewBindings.findChildViewById(rootView, id);
      if (imgInsurance == null) {
        break missingId;
      }

      id = R.id.txtInsuranceAmount;
      TextView txtInsuranceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInsuranceAmount == null) {
        break missingId;
      }

      id = R.id.txtInsuranceName;
      TextView txtInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (txtInsuranceName == null) {
        break missingId;
      }

      return new InsuranceMethodItemBinding((CardView) rootView, cvMain, imgInsurance,
          txtInsuranceAmount, txtInsuranceName);
    }
    // Reached only through a break. id still holds the last id looked up, for example
    // R.id.txtInsuranceAmount when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
