/*
 * View binding for activity_player, giving typed access to eight views: app bar, back image,
 * network state text, progress bar, title, two bookmark images and the StyledPlayerView. inflate
 * builds the layout and passes it to bind. bind resolves each view by id in a fixed order and
 * builds the binding only when all eight are found. Otherwise it throws with the first missing id.
 */
package com.melnovio.medsynapse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.melnovio.medsynapse.R;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView networkState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoBookmark;

  @NonNull
  public final ImageView videoBookmarked;

  @NonNull
  public final StyledPlayerView videoView;

  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appbar, @NonNull ImageView back, @NonNull TextView networkState,
      @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull ImageView videoBookmark,
      @NonNull ImageView videoBookmarked, @NonNull StyledPlayerView videoView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.networkState = networkState;
    this.progressBar = progressBar;
    this.title = title;
    this.videoBookmark = videoBookmark;
    this.videoBookmarked = videoBookmarked;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the layout's own root as
    // the binding root even when a parent is given.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup share one exit, and id keeps the last id tried,
    // which names the missing view.
    missingId: {
      id = R.id.appbar;
      // Lookups search below the root, so the root view itself never matches an id.
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.networkState;
      TextView networkState = ViewBindings.findChildViewById(rootView, id);
      if (networkState == null) {
        break missingId;
      }

      // Checks run in declaration order; with progressBar and title both absent, the message names
      // progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // videoBookmark and videoBookmarked are separate required views, so a layout with only one
      // of them fails here or at the next check.
      id = R.id.videoBookmark;
      ImageView videoBookmark = ViewBindings.findChildViewById(rootView, id);
      if (videoBookmark == null) {
        break missingId;
      }

      id = R.id.videoBookmarked;
      ImageView videoBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (videoBookmarked == null) {
        break missingId;
      }

      id = R.id.video_view;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Every field is non-null once this line runs. The cast throws if the root is not a
      // ConstraintLayout.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, appbar, back, networkState,
          progressBar, title, videoBookmark, videoBookmarked, videoView);
    }
    // Turns the numeric id into its resource name, e.g. "com.melnovio.medsynapse:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
