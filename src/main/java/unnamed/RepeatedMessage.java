/*
 * Protobuf-lite style message with one repeated items field and a shared default instance that is
 * registered when the class loads. newMessageInstance answers method codes. It returns a
 * descriptor object built from the default instance and the RepeatedItem class, a new message, a
 * builder, the default, or a per-class value, and null for other codes.
 */
package unnamed;

import java.util.List;

public final class RepeatedMessage extends SettingsOwner {
    private static final RepeatedMessage defaultInstance = new RepeatedMessage();
    private MessageList items;

    static {
        SettingsOwner.registerDefault(RepeatedMessage.class, defaultInstance);
    }

    public RepeatedMessage() {
        // New messages start with the shared empty list.
        this.items = ArrayMessageList.EMPTY;
    }

    public static RepeatedMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override // unnamed.SettingsOwner
    public final Object newMessageInstance(int i) {
        // The switch works on i - 1, so i = 3 reaches case 2 and i = 7 reaches case 6.
        switch (i - 1) {
            case 2:
                Object[] objects = {"", RepeatedItem.class};
                return new i3b(defaultInstance, "", objects);
            case 3:
                return new RepeatedMessage();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return SettingsOwner.forClass(RepeatedMessage.class);
            default:
                return null;
        }
    }

    public final List getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }
}
