/*
 * Stand-in for a view of the Zoom SDK's chat UI, which no registry here serves: what
 * MMChatListItemView uses. See README.md.
 */
package us.zoom.zmsg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A contact's presence dot. */
public class PresenceStateView extends View {
    public PresenceStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
