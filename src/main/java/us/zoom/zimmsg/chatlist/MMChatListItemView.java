/*
 * A chat list row view that inflates a session list item layout into itself and keeps references
 * to its child views so other code can fill them in. Each of the three constructors calls
 * initViews after the superclass constructor, so the fields are set as soon as the view is built.
 */
package us.zoom.zimmsg.chatlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zipow.videobox.view.AvatarView;

import us.zoom.proguard.MessengerInstance;
import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.PresenceStateView;
import us.zoom.zmsg.view.ZmSessionBriefInfoTitleView;

public class MMChatListItemView extends LinearLayout {
    /**
     * The fields are package-private, so classes in this package can read and change them
     * directly.
     */
    AvatarView avatarView;
    ZMEllipsisTextView sessionTitle;
    ZmSessionBriefInfoTitleView titleView;
    TextView messageText;
    TextView atText;
    TextView noteBubble;
    TextView timeText;
    ImageView e2eFlagView;
    PresenceStateView presenceView;
    ImageView bellIcon;
    ImageView mutedIcon;
    View unreadBubble;
    ImageView errorIcon;

    public MMChatListItemView(Context context) {
        super(context);
        initViews();
    }

    public MMChatListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MMChatListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Each field assumes the view under that id has its type; a mismatch throws ClassCastException
     * while the view is being built.
     */
    private void initViews() {
        // Passing this as the root attaches the layout's children to this LinearLayout, so the
        // findViewById calls below search those children.
        inflate(getContext(), R.layout.zm_mm_chat_session_list_item, this);
        this.avatarView = findViewById(R.id.avatarView);
        this.messageText = findViewById(R.id.txtMessage);
        this.timeText = findViewById(R.id.txtTime);
        this.noteBubble = findViewById(R.id.txtNoteBubble);
        this.presenceView = findViewById(R.id.imgPresence);
        this.e2eFlagView = findViewById(R.id.imgE2EFlag);
        this.bellIcon = findViewById(R.id.imgBell);
        this.mutedIcon = findViewById(R.id.ivMutedInNewStyle);
        this.unreadBubble = findViewById(R.id.unreadBubble);
        this.errorIcon = findViewById(R.id.imgErrorMessage);
        this.atText = findViewById(R.id.txtAt);
        this.titleView = findViewById(R.id.sessionListItemTitleView);
        // When the layout has no view with this id, titleView is null and sessionTitle stays null
        // too. Callers then have to check sessionTitle for null before using it.
        if (this.titleView != null) {
            // The title text view is taken from the title view, passing the messenger instance.
            this.sessionTitle =
                    this.titleView.getTitleTextView(MessengerInstance.get());
        }
    }
}
