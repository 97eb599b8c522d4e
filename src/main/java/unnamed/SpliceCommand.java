/*
 * Base for SCTE-35 splice command metadata; toString names the concrete subclass, so a subclass
 * Foo prints "...type=Foo".
 */
package unnamed;

public abstract class SpliceCommand implements MetadataItem {
    @Override
    public String toString() {
        String simpleName = getClass().getSimpleName();
        // The capacity covers the 29-character prefix plus the name.
        StringBuilder sb = new StringBuilder(simpleName.length() + 35);
        sb.append("SCTE-35 splice command: type=");
        sb.append(simpleName);
        return sb.toString();
    }
}
