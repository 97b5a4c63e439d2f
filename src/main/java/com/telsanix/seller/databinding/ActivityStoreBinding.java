/*
 * Gives typed access to the views of the activity_store layout, so callers use final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and end in bind. bind
 * finds every required child, stops at the first one that is absent, and passes the found views to
 * the private constructor. After construction the binding holds only these references and does no
 * further lookups.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telsanix.seller.R;

public final class ActivityStoreBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final AppCompatButton btnUpdateStoreImage;

  @NonNull
  public final ImageView imgStore;

  /**
   * Same object as the root view: bind takes it from rootView by a cast, not by a child lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextInputEditText tiAddress;

  @NonNull
  public final TextInputEditText tiLatitude;

  @NonNull
  public final TextInputEditText tiLongitude;

  @NonNull
  public final TextInputEditText tiReference;

  @NonNull
  public final TextInputEditText tiStoreName;

  @NonNull
  public final TextInputEditText tiZone;

  /**
   * Private, so an instance exists only after bind has found all twelve views non-null.
   */
  private ActivityStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnLocation, @NonNull AppCompatButton btnUpdate,
      @NonNull AppCompatButton btnUpdateStoreImage, @NonNull ImageView imgStore,
      @NonNull LinearLayout main, @NonNull TextInputEditText tiAddress,
      @NonNull TextInputEditText tiLatitude, @NonNull TextInputEditText tiLongitude,
      @NonNull TextInputEditText tiReference, @NonNull TextInputEditText tiStoreName,
      @NonNull TextInputEditText tiZone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLocation = btnLocation;
    this.btnUpdate = btnUpdate;
    this.btnUpdateStoreImage = btnUpdateStoreImage;
    this.imgStore = imgStore;
    this.main = main;
    this.tiAddress = tiAddress;
    this.tiLatitude = tiLatitude;
    this.tiLongitude = tiLongitude;
    this.tiReference = tiReference;
    this.tiStoreName = tiStoreName;
    this.tiZone = tiZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no LayoutParams for the root from its layout
   * attributes. This form suits a root that will not sit inside a known container.
   */
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply the root's LayoutParams, but attach is false so that
    // adding the view is left to the next step. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    // The lookups run in the written order. Only the first missing view is reported, and the views
    // after it are never checked.
    missingId: {
      id = R.id.btnBack;
      // The found view is cast to the declared type as it is assigned. A layout element of another
      // class with this id therefore throws ClassCastException instead of the missing-view error.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btnUpdateStoreImage;
      AppCompatButton btnUpdateStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateStoreImage == null) {
        break missingId;
      }

      id = R.id.imgStore;
      ImageView imgStore = ViewBindings.findChildViewById(rootView, id);
      if (imgStore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after the five
      // earlier lookups have succeeded.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tiAddress;
      TextInputEditText tiAddress = ViewBindings.findChildViewById(rootView, id);
      if (tiAddress == null) {
        break missingId;
      }

      id = R.id.tiLatitude;
      TextInputEditText tiLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tiLatitude == null) {
        break missingId;
      }

      id = R.id.tiLongitude;
      TextInputEditText tiLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tiLongitude == null) {
        break missingId;
      }

      id = R.id.tiReference;
      TextInputEditText tiReference = ViewBindings.findChildViewById(rootView, id);
      if (tiReference == null) {
        break missingId;
      }

      id = R.id.tiStoreName;
      TextInputEditText tiStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tiStoreName == null) {
        break missingId;
      }

      id = R.id.tiZone;
      TextInputEditText tiZone = ViewBindings.findChildViewById(rootView, id);
      if (tiZone == null) {
        break missingId;
      }

      // rootView is cast again, so the root and main reach the constructor as the same instance.
      return new ActivityStoreBinding((LinearLayout) rootView, btnBack, btnLocation, btnUpdate,
          btnUpdateStoreImage, imgStore, main, tiAddress, tiLatitude, tiLongitude, tiReference,
          tiStoreName, tiZone);
    }
    // The int id is turned into its full resource name (package:type/entry), so a missing tiZone
    // is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
