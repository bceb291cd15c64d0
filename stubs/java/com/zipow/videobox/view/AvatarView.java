/*
 * Stand-in for a view of the Zoom SDK's chat UI, which no registry here serves: what
 * MMChatListItemView uses. See README.md.
 */
package com.zipow.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A chat's avatar. */
public class AvatarView extends View {
    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
