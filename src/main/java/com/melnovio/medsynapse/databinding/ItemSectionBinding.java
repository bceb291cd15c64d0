/*
 * Holds the root LinearLayout of the item_section layout and four of its children: two ImageViews
 * and two TextViews. The inflate overloads create the root without attaching it, append it to a
 * parent on request, and then call bind. bind looks up bookmark_timeline, textSectionTitle,
 * textStartTime and videoplaypass in that order and builds the holder only if all four exist.
 * Otherwise it throws, naming the first id that could not be found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovio.medsynapse.R;

public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookmarkTimeline;

  @NonNull
  public final TextView textSectionTitle;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final ImageView videoplaypass;

  private ItemSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookmarkTimeline, @NonNull TextView textSectionTitle,
      @NonNull TextView textStartTime, @NonNull ImageView videoplaypass) {
    this.rootView = rootView;
    this.bookmarkTimeline = bookmarkTimeline;
    this.textSectionTitle = textSectionTitle;
    this.textStartTime = textStartTime;
    this.videoplaypass = videoplaypass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated, so the root's layout_ attributes are
    // ignored and the caller must set params before adding it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params while
    // still returning the layout root itself.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent. Calling with null and true throws
      // NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The id is recorded before each lookup to report failures. For example, if
      // bookmark_timeline and textSectionTitle resolve but textStartTime does not, the message
      // names textStartTime, and videoplaypass is never searched.
      id = R.id.bookmark_timeline;
      ImageView bookmarkTimeline = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTimeline == null) {
        break missingId;
      }

      id = R.id.textSectionTitle;
      TextView textSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSectionTitle == null) {
        break missingId;
      }

      id = R.id.textStartTime;
      TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.videoplaypass;
      ImageView videoplaypass = ViewBindings.findChildViewById(rootView, id);
      if (videoplaypass == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed. A different root
      // class throws ClassCastException at this point.
      return new ItemSectionBinding((LinearLayout) rootView, bookmarkTimeline, textSectionTitle,
          textStartTime, videoplaypass);
    }
    // getResourceName gives the full package:type/entry form of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
