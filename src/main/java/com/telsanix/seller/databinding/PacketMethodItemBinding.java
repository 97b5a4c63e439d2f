/*
 * Maps the packet_method_item card layout to typed fields: the root CardView (also exposed as
 * cvMain), an image and two text labels. inflate produces the views and calls bind. bind takes the
 * root as cvMain without a search, then looks up the three children, failing with the resource
 * name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsanix.seller.R;

public final class PacketMethodItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up: it is the root view itself, so cvMain and getRoot() return the same object.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView imgPacket;

  @NonNull
  public final TextView txtPacketAmount;

  @NonNull
  public final TextView txtPacketName;

  private PacketMethodItemBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView imgPacket, @NonNull TextView txtPacketAmount,
      @NonNull TextView txtPacketName) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgPacket = imgPacket;
    this.txtPacketAmount = txtPacketAmount;
    this.txtPacketName = txtPacketName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PacketMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, which leaves the root detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PacketMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the flag is applied by the
    // separate addView call, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.packet_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PacketMethodItemBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // Casting first means that a root which is not a CardView throws ClassCastException before
      // any missing child can be reported.
      CardView cvMain = (CardView) rootView;

      id = R.id.imgPacket;
      ImageView imgPacket = ViewBindings.findChildViewById(rootView, id);
      if (imgPacket == null) {
        break missingId;
      }

      id = R.id.txtPacketAmount;
      TextView txtPacketAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPacketAmount == null) {
        break missingId;
      }

      id = R.id.txtPacketName;
      TextView txtPacketName = ViewBindings.findChildViewById(rootView, id);
      if (txtPacketName == null) {
        break missingId;
      }

      return new PacketMethodItemBinding((CardView) rootView, cvMain, imgPacket, txtPacketAmount,
          txtPacketName);
    }
    // For example, if imgPacket is found but txtPacketAmount is not, the message names
    // txtPacketAmount and txtPacketName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
