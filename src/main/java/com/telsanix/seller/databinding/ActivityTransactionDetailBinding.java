/*
 * Gives typed access to the activity_transaction_detail layout, whose root is a ConstraintLayout
 * holding buttons, image views, two guidelines, a card, a RecyclerView and a text view. inflate
 * creates the tree and defers to bind, which finds each required child in a fixed order. bind
 * throws with the resource name of the first child that is missing. The private constructor only
 * stores what bind found, so every public field is non-null once an instance exists.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsanix.seller.R;

public final class ActivityTransactionDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnReverse;

  @NonNull
  public final ImageView btnSendWhatsapp;

  @NonNull
  public final ImageView btnShowTicket;

  @NonNull
  public final CardView cardView;

  /**
   * Guidelines are bound like any other view, so removing either guideline from the layout makes
   * bind fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  /**
   * Refers to the same instance as rootView: bind casts the root instead of searching for a child
   * with this id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvTransactionDetail;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so instances come only from bind after all thirteen child views are found.
   */
  private ActivityTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnReverse, @NonNull ImageView btnSendWhatsapp,
      @NonNull ImageView btnShowTicket, @NonNull CardView cardView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView imageView5, @NonNull ImageView imageView7,
      @NonNull ImageView imageView9, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvTransactionDetail, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReverse = btnReverse;
    this.btnSendWhatsapp = btnSendWhatsapp;
    this.btnShowTicket = btnShowTicket;
    this.cardView = cardView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.main = main;
    this.rvTransactionDetail = rvTransactionDetail;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent shape the
    // LayoutParams, while the add is done separately below. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    // Children are checked in the written order. The first absent one ends the block, and later
    // views are never looked up.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReverse;
      // The result is cast to Button on assignment, so a view of another class carrying this id
      // throws ClassCastException rather than the missing-view message.
      Button btnReverse = ViewBindings.findChildViewById(rootView, id);
      if (btnReverse == null) {
        break missingId;
      }

      id = R.id.btnSendWhatsapp;
      ImageView btnSendWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnShowTicket;
      ImageView btnShowTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTicket == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, after the ten preceding lookups
      // have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvTransactionDetail;
      RecyclerView rvTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionDetail == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main, so both fields hold one
      // object.
      return new ActivityTransactionDetailBinding((ConstraintLayout) rootView, btnBack, btnReverse,
          btnSendWhatsapp, btnShowTicket, cardView, guideline, guideline2, imageView5, imageView7,
          imageView9, main, rvTransactionDetail, textView3);
    }
    // The failure surfaces as a NullPointerException whose message carries the resolved resource
    // name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
