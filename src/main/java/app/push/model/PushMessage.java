/*
 * Immutable value holding one push message. The constructor copies its thirteen arguments into the
 * matching public final fields with no checks, so null strings or enums and any int values are
 * stored as given.
 */
package app.push.model;

public final class PushMessage {
    public final long messageId;
    public final String senderId;
    public final String recipient;
    public final MessageType type;
    public final PlatformType platform;
    public final String title;
    public final String body;
    /**
     * priority and ttl are plain ints; no range is enforced here, so zero and negatives are kept.
     */
    public final int priority;
    public final int ttl;
    public final String link;
    public final EventType event;
    public final String imageUrl;
    public final String packageName;

    public PushMessage(long messageId, String senderId, String recipient, MessageType messageType, PlatformType platformType,
                       String title, String body, int priority, int ttl, String link, EventType eventType, String imageUrl, String packageName) {

        this.messageId = messageId;
        this.senderId = senderId;
        this.recipient = recipient;
        this.type = messageType;
        this.platform = platformType;
        this.title = title;
        this.body = body;
        this.priority = priority;
        this.ttl = ttl;
        this.link = link;
        this.event = eventType;
        this.imageUrl = imageUrl;
        this.packageName = packageName;
    }
}
