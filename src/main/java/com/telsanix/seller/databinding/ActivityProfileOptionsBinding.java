/*
 * Binds the activity_profile_options layout. inflate creates the root without attaching it, adds
 * it to the parent only when asked, and passes it to bind. bind looks up ten required views in
 * field order and stops at the first one it cannot find. That view's resource name goes into a
 * NullPointerException. When every lookup succeeds, the private constructor stores the views, and
 * after that they do not change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsanix.seller.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the profile options layout: the five option cards, the user and store labels,
 * the store image and the version label. All are required.
 */
public final class ActivityProfileOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind sets it by casting the inflated root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView cvBalance;

  @NonNull
  public final CardView cvCommissionRules;

  @NonNull
  public final CardView cvHistoryCredit;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final CardView cvStore;

  @NonNull
  public final CircleImageView storeImage;

  @NonNull
  public final TextView txtStoreName;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtVersion;

  /**
   * Only bind calls this, after all ten lookups returned a view.
   */
  private ActivityProfileOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull CardView cvBalance, @NonNull CardView cvCommissionRules,
      @NonNull CardView cvHistoryCredit, @NonNull CardView cvProfile, @NonNull CardView cvStore,
      @NonNull CircleImageView storeImage, @NonNull TextView txtStoreName,
      @NonNull TextView txtUserName, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cvBalance = cvBalance;
    this.cvCommissionRules = cvCommissionRules;
    this.cvHistoryCredit = cvHistoryCredit;
    this.cvProfile = cvProfile;
    this.cvStore = cvStore;
    this.storeImage = storeImage;
    this.txtStoreName = txtStoreName;
    this.txtUserName = txtUserName;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_profile_options, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileOptionsBinding bind(@NonNull View rootView) {
    // After a break, this holds the ID of the first view that was not found. Later IDs are never
    // tried.
    int id;
    missingId: {
      id = R.id.btnBack;
      // The lookup searches below rootView. A view with a matching ID but a different class throws
      // ClassCastException on this assignment instead of counting as missing.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The five cards share a type, so swapped IDs in the layout would not be caught here.
      id = R.id.cvBalance;
      CardView cvBalance = ViewBindings.findChildViewById(rootView, id);
      if (cvBalance == null) {
        break missingId;
      }

      id = R.id.cvCommissionRules;
      CardView cvCommissionRules = ViewBindings.findChildViewById(rootView, id);
      if (cvCommissionRules == null) {
        break missingId;
      }

      id = R.id.cvHistoryCredit;
      CardView cvHistoryCredit = ViewBindings.findChildViewById(rootView, id);
      if (cvHistoryCredit == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.cvStore;
      CardView cvStore = ViewBindings.findChildViewById(rootView, id);
      if (cvStore == null) {
        break missingId;
      }

      id = R.id.storeImage;
      // The de.hdodenhof CircleImageView is required like the rest. If the layout uses a plain
      // ImageView under this ID, the assignment throws ClassCastException.
      CircleImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.txtStoreName;
      TextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all ten views were found. This cast needs the layout's root to be a
      // ConstraintLayout.
      return new ActivityProfileOptionsBinding((ConstraintLayout) rootView, btnBack, cvBalance,
          cvCommissionRules, cvHistoryCredit, cvProfile, cvStore, storeImage, txtStoreName,
          txtUserName, txtVersion);
    }
    // getResourceName gives the "package:type/entry" form. A missing txtVersion, for example, is
    // reported as "com.telsanix.seller:id/txtVersion".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
