/*
 * Inflates or wraps the balance request detail layout and resolves its back button and list
 * through bind. If either view is missing, bind throws NullPointerException naming that ID.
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
 * Binds activity_balance_request_detail, whose ConstraintLayout root holds a back button and the
 * detail list.
 */
public final class ActivityBalanceRequestDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvBalanceRequestDetail;

  private ActivityBalanceRequestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView rvBalanceRequestDetail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvBalanceRequestDetail = rvBalanceRequestDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_balance_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRequestDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched below rootView only; an ID on the root itself would not be found.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvBalanceRequestDetail;
      // The generic result is cast here, so a non-RecyclerView with this ID throws
      // ClassCastException rather than the missing-view exception.
      RecyclerView rvBalanceRequestDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvBalanceRequestDetail == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so missing views are reported first.
      return new ActivityBalanceRequestDetailBinding((ConstraintLayout) rootView, btnBack,
          rvBalanceRequestDetail);
    }
    // id holds the ID of the lookup that broke out, rendered as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
