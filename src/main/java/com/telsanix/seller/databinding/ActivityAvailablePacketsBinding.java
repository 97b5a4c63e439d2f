/*
 * Inflates or wraps the available packets layout into a binding holding a back button and a
 * RecyclerView. Every path leads through bind. bind either returns a binding with both views set
 * or throws NullPointerException naming the missing ID.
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
 * Binds activity_available_packets, whose ConstraintLayout root holds a back button and the packet
 * list.
 */
public final class ActivityAvailablePacketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvAvailablePackets;

  private ActivityAvailablePacketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView rvAvailablePackets) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvAvailablePackets = rvAvailablePackets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailablePacketsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root is neither attached nor
    // given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailablePacketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params. The attach is left to the addView below,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_available_packets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailablePacketsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id naming the view that was not found; for example, a
    // layout without rvAvailablePackets ends with that ID in the message.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvAvailablePackets;
      // The generic return is cast on assignment, so a view with this ID of another type throws
      // ClassCastException here.
      RecyclerView rvAvailablePackets = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailablePackets == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ActivityAvailablePacketsBinding((ConstraintLayout) rootView, btnBack,
          rvAvailablePackets);
    }
    // getResourceName builds a name of the form package:id/entry from the ID left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
