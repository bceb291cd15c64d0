/*
 * Stand-in for a view of the Zoom SDK's chat UI, which no registry here serves: what
 * MMChatListItemView uses. See README.md.
 */
package us.zoom.proguard;

/** The chat messenger the UI belongs to; one per process. */
public class MessengerInstance {
    private static final MessengerInstance INSTANCE = new MessengerInstance();

    public static MessengerInstance get() {
        return INSTANCE;
    }
}
