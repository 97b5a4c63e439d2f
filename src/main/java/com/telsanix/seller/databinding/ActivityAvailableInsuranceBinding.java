/*
 * Inflates or wraps the available insurance layout and resolves its back button and list into
 * final fields. Both of these go through bind, which throws NullPointerException naming the first
 * ID it cannot find.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsanix.seller.R;

/**
 * Binds activity_available_insurance. The list's ID is plural, rvAvailableInsurances, while the
 * layout name is singular.
 */
public final class ActivityAvailableInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvAvailableInsurances;

  private ActivityAvailableInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView rvAvailableInsurances) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvAvailableInsurances = rvAvailableInsurances;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailableInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailableInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_available_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailableInsuranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so if both views were missing the message would name
      // btnBack, not the list.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvAvailableInsurances;
      // The generic result is cast here, so a non-RecyclerView with this ID throws
      // ClassCastException rather than taking the missing-view path.
      RecyclerView rvAvailableInsurances = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableInsurances == null) {
        break missingId;
      }

      return new ActivityAvailableInsuranceBinding((ConstraintLayout) rootView, btnBack,
          rvAvailableInsurances);
    }
    // id still holds the ID whose lookup broke out, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
