/*
 * Names two RulerSpec values from one label: current uses the name as given and maximum appends "
 * maximum", so "Heap" gives "Heap maximum". toString returns the bare name.
 */
package unnamed;

public final class LabelledPair implements LabelProvider {
    public final String name;
    public final RulerSpec current;
    public final RulerSpec maximum;

    public LabelledPair(String name) {
        super();
        this.name = name;
        String maximumHeader = name.concat(" maximum");
        this.current = new RulerSpec(name);
        this.maximum = new RulerSpec(maximumHeader);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
