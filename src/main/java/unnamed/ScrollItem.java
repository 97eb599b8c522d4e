/*
 * Value pair of an icon id and a text resource id, with equality, hashing and text form all built
 * from both fields.
 */
package unnamed;

public final class ScrollItem {
    public final int icon;
    public final int textRes;

    public ScrollItem(int icon, int textRes) {
        this.icon = icon;
        this.textRes = textRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollItem)) {
            return false;
        }
        ScrollItem scrollItem = (ScrollItem) obj;
        return this.icon == scrollItem.icon && this.textRes == scrollItem.textRes;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so this is 31 * icon + textRes; e.g. icon 2 and
        // textRes 5 give 67.
        return Integer.hashCode(this.textRes) + (Integer.hashCode(this.icon) * 31);
    }

    @Override
    public final String toString() {
        return TextBuilder.joinInts(this.icon, this.textRes, "ScrollItem(icon=", ", textRes=", ")");
    }
}
