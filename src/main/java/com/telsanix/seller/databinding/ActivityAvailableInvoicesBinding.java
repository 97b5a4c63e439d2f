/*
 * Inflates or wraps the available invoices layout and resolves its two required views through
 * bind. A missing view ends in NullPointerException that carries the resource name of its ID.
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
 * Binds activity_available_invoices, whose ConstraintLayout root holds a back button and the
 * invoice list.
 */
public final class ActivityAvailableInvoicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvAvailableInvoices;

  private ActivityAvailableInvoicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView rvAvailableInvoices) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvAvailableInvoices = rvAvailableInvoices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailableInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailableInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_available_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailableInvoicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only rootView's descendants, so an ID placed on the root itself
      // would count as missing.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvAvailableInvoices;
      RecyclerView rvAvailableInvoices = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableInvoices == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a missing view is always reported
      // before a root of the wrong type.
      return new ActivityAvailableInvoicesBinding((ConstraintLayout) rootView, btnBack,
          rvAvailableInvoices);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
