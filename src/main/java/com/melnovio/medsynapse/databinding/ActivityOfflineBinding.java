/*
 * View binding for activity_offline that holds typed references to its app bar, back image, title
 * text and StyledPlayerView. inflate creates the layout and passes it to bind. bind looks up each
 * child by id and either builds the binding or throws, naming the first id it could not find.
 */
package com.melnovio.medsynapse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.melnovio.medsynapse.R;

public final class ActivityOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final StyledPlayerView videoView;

  private ActivityOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appbar, @NonNull ImageView back, @NonNull TextView title,
      @NonNull StyledPlayerView videoView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step, so the binding always wraps the inflated layout, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves this block with id still holding the lookup that failed, which the code
    // after the block reports.
    missingId: {
      id = R.id.appbar;
      // Searches the root's descendants, not the root itself; null means the layout lacks this
      // view.
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // If title and video_view are both missing, the checks stop here, so only title is reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_view;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every public field is non-null.
      return new ActivityOfflineBinding((ConstraintLayout) rootView, appbar, back, title,
          videoView);
    }
    // Yields a name such as "com.melnovio.medsynapse:id/back" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
