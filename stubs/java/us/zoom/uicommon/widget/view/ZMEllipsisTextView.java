/*
 * Stand-in for a view of the Zoom SDK's chat UI, which no registry here serves: what
 * MMChatListItemView uses. See README.md.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/** A one-line text that ends in an ellipsis when it does not fit. */
public class ZMEllipsisTextView extends TextView {
    public ZMEllipsisTextView(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
