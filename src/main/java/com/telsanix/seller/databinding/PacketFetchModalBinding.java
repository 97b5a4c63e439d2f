/*
 * Holds the five required views of packet_fetch_modal: cancel and send buttons, an operator image,
 * a number input and an operator name label. This is the same set as the confirmation modal
 * without the amount input. inflate creates the tree, and bind resolves each child in turn. bind
 * constructs the binding only when all five resolve and otherwise throws NullPointerException
 * naming the first absent id.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telsanix.seller.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PacketFetchModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CircleImageView imgOperator;

  /**
   * This is the only input field; this layout's binding has no amount input.
   */
  @NonNull
  public final TextInputEditText tiNumber;

  @NonNull
  public final TextView txtOperatorName;

  /**
   * Private, so instances come only from bind, which guarantees that each argument is non-null.
   */
  private PacketFetchModalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull CircleImageView imgOperator,
      @NonNull TextInputEditText tiNumber, @NonNull TextView txtOperatorName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.imgOperator = imgOperator;
    this.tiNumber = tiNumber;
    this.txtOperatorName = txtOperatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PacketFetchModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PacketFetchModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation. Attaching, if requested, happens next
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.packet_fetch_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PacketFetchModalBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.imgOperator;
      CircleImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
      if (imgOperator == null) {
        break missingId;
      }

      id = R.id.tiNumber;
      TextInputEditText tiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiNumber == null) {
        break missingId;
      }

      id = R.id.txtOperatorName;
      TextView txtOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (txtOperatorName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all lookups, so a missing child is reported
      // before a wrongly typed root.
      return new PacketFetchModalBinding((ConstraintLayout) rootView, btnCancel, btnSend,
          imgOperator, tiNumber, txtOperatorName);
    }
    // id still holds the last id assigned before the break, for example R.id.tiNumber when only
    // the number input is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
