/*
 * View binding for activity_meeting_launcher: a ConstraintLayout root with no bound children,
 * reached by inflate, which hands the inflated layout to bind.
 */
package com.melnovio.medsynapse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnovio.medsynapse.R;

public final class ActivityMeetingLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMeetingLauncherBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens next, and attachToParent
    // true with a null parent fails at that step.
    View root = inflater.inflate(R.layout.activity_meeting_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingLauncherBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a ConstraintLayout makes this cast throw.
    return new ActivityMeetingLauncherBinding((ConstraintLayout) rootView);
  }
}
