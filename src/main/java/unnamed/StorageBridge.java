/*
 * Forwards label, text and timestamp writes to the owner cast to a SettingsDelegate, calling the
 * inherited checkOpen first on every write.
 */
package unnamed;

public final class StorageBridge extends BaseSettingsWrapper {
    public final void setLabelValue(String value) {
        checkOpen();
        ((SettingsDelegate) this.owner).putLabel(value);
    }

    public final void setTextValue(String value) {
        checkOpen();
        ((SettingsDelegate) this.owner).putText(value);
    }

    public final void setTimestamp(long timestamp) {
        checkOpen();
        ((SettingsDelegate) this.owner).putTimestamp(timestamp);
    }

    public StorageBridge(SettingsOwner settingsOwner) {
        super(settingsOwner);
    }
}
