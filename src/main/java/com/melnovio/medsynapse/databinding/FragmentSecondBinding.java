/*
 * Holds the root ConstraintLayout of the fragment_second layout along with its button_second
 * Button and textview_second TextView. Inflation creates the root detached, optionally appends it
 * to a parent, and then hands it to bind. bind resolves both children by id and throws a
 * NullPointerException naming the first one absent.
 */
package com.melnovio.medsynapse.databinding;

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

import com.melnovio.medsynapse.R;

public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final TextView textviewSecond;

  private FragmentSecondBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSecond,
      @NonNull TextView textviewSecond) {
    this.rootView = rootView;
    this.buttonSecond = buttonSecond;
    this.textviewSecond = textviewSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to produce layout
    // params, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the returned view is always the layout
    // root. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      // Attaching relies on a non-null parent, so passing true with null fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.button_second;
      Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.textview_second;
      TextView textviewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textviewSecond == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type with correct children fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentSecondBinding((ConstraintLayout) rootView, buttonSecond, textviewSecond);
    }
    // Only the first failed lookup is reported. If button_second is missing, textview_second is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
