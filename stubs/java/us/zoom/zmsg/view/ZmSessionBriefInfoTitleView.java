/*
 * Stand-in for a view of the Zoom SDK's chat UI, which no registry here serves: what
 * MMChatListItemView uses. See README.md.
 */
package us.zoom.zmsg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import us.zoom.proguard.MessengerInstance;
import us.zoom.uicommon.widget.view.ZMEllipsisTextView;

/** A chat row's title line, holding the title text. */
public class ZmSessionBriefInfoTitleView extends LinearLayout {
    private final ZMEllipsisTextView titleTextView;

    public ZmSessionBriefInfoTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleTextView = new ZMEllipsisTextView(context);
        addView(titleTextView);
    }

    public ZMEllipsisTextView getTitleTextView(MessengerInstance messengerInstance) {
        return titleTextView;
    }
}
