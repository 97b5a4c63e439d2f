/*
 * Inflates or wraps the balance layout and resolves four required views into final fields. Both
 * inflate overloads funnel into bind. bind checks each ID in field order and throws
 * NullPointerException naming the first one missing, so a returned binding never holds a null
 * view.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsanix.seller.R;

/**
 * Binds activity_balance: back and refresh buttons, the request button and the list of balance
 * requests.
 */
public final class ActivityBalanceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given root to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final AppCompatButton btnRequestBalance;

  @NonNull
  public final RecyclerView rvBalanceRequest;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup succeeded.
   */
  private ActivityBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnRefresh, @NonNull AppCompatButton btnRequestBalance,
      @NonNull RecyclerView rvBalanceRequest) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.btnRequestBalance = btnRequestBalance;
    this.rvBalanceRequest = rvBalanceRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach: the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      // btnBack and btnRefresh are both ImageViews, so swapping their IDs in the layout would pass
      // these checks unnoticed.
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnRequestBalance;
      AppCompatButton btnRequestBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestBalance == null) {
        break missingId;
      }

      // Only the RecyclerView type is checked here; BalanceActivity also needs the layout to give
      // it a LinearLayoutManager.
      id = R.id.rvBalanceRequest;
      RecyclerView rvBalanceRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvBalanceRequest == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once all four views are found, so a missing view
      // wins over a wrong root type.
      return new ActivityBalanceBinding((ConstraintLayout) rootView, btnBack, btnRefresh,
          btnRequestBalance, rvBalanceRequest);
    }
    // Reached only by a break, with id naming the first missing view, for instance
    // package:id/btnRefresh if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
