/*
 * Gives typed access to the operation_type_item layout: the root LinearLayout, also exposed as
 * cvMain, plus an image and a name view. inflate builds the view tree and hands it to bind. bind
 * reuses the root for cvMain and searches for the other two views, throwing NullPointerException
 * with the resource name of the first one missing.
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

public final class OperationTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout itself, the same object that getRoot returns; no child lookup
   * produces it.
   */
  @NonNull
  public final LinearLayout cvMain;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final TextView txtNameOption;

  private OperationTypeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvMain,
      @NonNull ImageView imgOption, @NonNull TextView txtNameOption) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgOption = imgOption;
    this.txtNameOption = txtNameOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent for its layout params but is not attached by the
    // inflater. addView below attaches it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.operation_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationTypeItemBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before either child
      // is searched.
      LinearLayout cvMain = (LinearLayout) rootView;

      id = R.id.imgOption;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.txtNameOption;
      TextView txtNameOption = ViewBindings.findChildViewById(rootView, id);
      if (txtNameOption == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, so rootView and
      // cvMain are identical.
      return new OperationTypeItemBinding((LinearLayout) rootView, cvMain, imgOption, txtNameOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
