/*
 * Turns the custom_alert_dialog_modal layout into a typed holder for its root ConstraintLayout and
 * four child views: two buttons, a status image and a message text. Both inflate overloads inflate
 * the layout and hand the root to bind. bind looks up each child by ID in a fixed order and calls
 * the private constructor only when all four are found. bind can also wrap a view tree that was
 * inflated elsewhere.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsanix.seller.R;

public final class CustomAlertDialogModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView icStatus;

  @NonNull
  public final TextView txtMessage;

  /**
   * Private, so every instance comes from bind, after each argument has been checked for null.
   */
  private CustomAlertDialogModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSend, @NonNull ImageView icStatus,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.icStatus = icStatus;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_alert_dialog_modal, parent, false);
    // When attachToParent is true, parent must not be null; otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogModalBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break out of this block leaves the ID of the first
    // view not found, ready for the error message below.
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

      id = R.id.ic_status;
      ImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new CustomAlertDialogModalBinding((ConstraintLayout) rootView, btnCancel, btnSend,
          icStatus, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.telsanix.seller:id/btnSend".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
