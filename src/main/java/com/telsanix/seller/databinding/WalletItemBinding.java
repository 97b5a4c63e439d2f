/*
 * Binds the wallet_item layout, a LinearLayout root with two image views and three text views. The
 * inflate methods create the tree and pass its root to bind. bind finds imageView4, imgIsSelected,
 * txtAmount, txtDebt and txtName in that order and returns a holder only when all five exist. The
 * first missing one ends bind with a NullPointerException naming its id.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsanix.seller.R;

public final class WalletItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgIsSelected;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDebt;

  @NonNull
  public final TextView txtName;

  /**
   * Private; bind is the single place that supplies these five views, each already checked
   * non-null.
   */
  private WalletItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView4,
      @NonNull ImageView imgIsSelected, @NonNull TextView txtAmount, @NonNull TextView txtDebt,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.imgIsSelected = imgIsSelected;
    this.txtAmount = txtAmount;
    this.txtDebt = txtDebt;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the new root instead of parent, which
    // bind needs; attaching happens next when requested.
    View root = inflater.inflate(R.layout.wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgIsSelected;
      ImageView imgIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgIsSelected == null) {
        break missingId;
      }

      // txtAmount shares its id name with other item layouts, but the search is confined to
      // descendants of this rootView.
      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDebt;
      TextView txtDebt = ViewBindings.findChildViewById(rootView, id);
      if (txtDebt == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new WalletItemBinding((LinearLayout) rootView, imageView4, imgIsSelected, txtAmount,
          txtDebt, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
