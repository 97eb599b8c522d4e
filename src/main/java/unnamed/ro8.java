/*
 * Holds one am3 reference; toString ignores it and returns fixed text.
 */
package unnamed;

public final class ro8 {
    public final am3 a;

    public ro8(am3 a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "SizeTransform(clip=true)";
    }
}
