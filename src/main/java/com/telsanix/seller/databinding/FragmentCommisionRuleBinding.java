/*
 * Wraps the fragment_commision_rule layout, whose CardView root holds a single RecyclerView, in a
 * binding that exposes both views. inflate builds the view tree and defers to bind. bind checks
 * for the one required child and throws NullPointerException naming its ID when it is absent.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsanix.seller.R;

public final class FragmentCommisionRuleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvCommissionRule;

  private FragmentCommisionRuleBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvCommissionRule) {
    this.rootView = rootView;
    this.rvCommissionRule = rvCommissionRule;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommisionRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommisionRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_commision_rule, parent, false);
    // With attachToParent false, the returned root stays detached until the caller adds it to a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommisionRuleBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup the label has a single break, so id always equals R.id.rvCommissionRule
    // when the throw below runs.
    missingId: {
      id = R.id.rvCommissionRule;
      RecyclerView rvCommissionRule = ViewBindings.findChildViewById(rootView, id);
      if (rvCommissionRule == null) {
        break missingId;
      }

      // The root passed to bind must be a CardView; any other root type throws ClassCastException
      // here.
      return new FragmentCommisionRuleBinding((CardView) rootView, rvCommissionRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
