/*
 * Binds the operation_method_item layout to typed references to its image and name views; the root
 * CardView also serves as the cvMain field. The inflate methods create the tree and pass it to
 * bind. bind casts the root and then looks up the two children, throwing with the resource name of
 * the first one missing.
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

public final class OperationMethodItemBinding implements ViewBinding {
  /**
   * Same object as cvMain, because bind stores the root cast to CardView in both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView imgOperator;

  @NonNull
  public final TextView txtNameOperator;

  private OperationMethodItemBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView imgOperator, @NonNull TextView txtNameOperator) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgOperator = imgOperator;
    this.txtNameOperator = txtNameOperator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params during inflation; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.operation_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationMethodItemBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is its own cvMain, so no lookup is needed. This cast throws ClassCastException
      // before any child lookup if the root is not a CardView.
      CardView cvMain = (CardView) rootView;

      id = R.id.imgOperator;
      ImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
      if (imgOperator == null) {
        break missingId;
      }

      id = R.id.txtNameOperator;
      TextView txtNameOperator = ViewBindings.findChildViewById(rootView, id);
      if (txtNameOperator == null) {
        break missingId;
      }

      return new OperationMethodItemBinding((CardView) rootView, cvMain, imgOperator,
          txtNameOperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
