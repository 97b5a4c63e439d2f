/*
 * Binds the activity_profile layout to typed fields. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent only on request, and then pass the root to bind. bind
 * looks up the eight required child views in a fixed order and builds the binding only when all of
 * them exist. A missing view stops the lookups and throws a NullPointerException that names the
 * view's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telsanix.seller.R;

/**
 * Holds the views of the profile layout. The ti fields are the TextInputEditTexts, not their
 * TextInputLayouts, which have no IDs.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot() as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnChangePassword;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final TextInputEditText tiEmail;

  @NonNull
  public final TextInputEditText tiFirstName;

  @NonNull
  public final TextInputEditText tiIdCard;

  @NonNull
  public final TextInputEditText tiLastName;

  @NonNull
  public final TextInputEditText tiPhone;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after every
   * lookup returned a view.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatButton btnChangePassword, @NonNull AppCompatButton btnUpdate,
      @NonNull TextInputEditText tiEmail, @NonNull TextInputEditText tiFirstName,
      @NonNull TextInputEditText tiIdCard, @NonNull TextInputEditText tiLastName,
      @NonNull TextInputEditText tiPhone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangePassword = btnChangePassword;
    this.btnUpdate = btnUpdate;
    this.tiEmail = tiEmail;
    this.tiFirstName = tiFirstName;
    this.tiIdCard = tiIdCard;
    this.tiLastName = tiLastName;
    this.tiPhone = tiPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, because inflate(..., true) returns the parent rather than
    // the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after a break it is the ID of the view that was
    // not found.
    int id;
    // A missing view breaks out with its id set, so its name can be reported.
    missingId: {
      id = R.id.btnBack;
      // The generic result is cast to the declared type on assignment, so a view with this ID but
      // another class throws ClassCastException rather than counting as missing.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      AppCompatButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tiEmail;
      TextInputEditText tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
        break missingId;
      }

      id = R.id.tiFirstName;
      TextInputEditText tiFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tiFirstName == null) {
        break missingId;
      }

      id = R.id.tiIdCard;
      TextInputEditText tiIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tiIdCard == null) {
        break missingId;
      }

      id = R.id.tiLastName;
      TextInputEditText tiLastName = ViewBindings.findChildViewById(rootView, id);
      if (tiLastName == null) {
        break missingId;
      }

      id = R.id.tiPhone;
      TextInputEditText tiPhone = ViewBindings.findChildViewById(rootView, id);
      if (tiPhone == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ActivityProfileBinding((ConstraintLayout) rootView, btnBack, btnChangePassword,
          btnUpdate, tiEmail, tiFirstName, tiIdCard, tiLastName, tiPhone);
    }
    // getResourceName returns the "package:type/entry" form. For example, if tiPhone is absent, id
    // is still R.id.tiPhone and the message ends in "com.telsanix.seller:id/tiPhone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
