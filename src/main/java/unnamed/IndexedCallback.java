/*
 * Turns a byte index, chosen once at construction, into a call of a one-argument callback with the
 * matching singleton. One class can therefore serve as many fixed no-argument actions. Each invoke
 * makes exactly one callback call and returns the Kotlin Unit singleton.
 */
package unnamed;

public final class IndexedCallback implements Action2 {
    /**
     * Selects the singleton that invoke passes. Values 0 through 28 have their own case; every
     * other byte value, negative ones included, goes to the default.
     */
    public final byte index;
    /**
     * Receives the chosen singleton on each invoke; whatever it returns is discarded.
     */
    public final SuspendFunction1 callback;

    public IndexedCallback(SuspendFunction1 callback, byte index) {
        this.index = index;
        this.callback = callback;
    }

    /**
     * Calls the callback once with the singleton for the stored index and always returns Unit,
     * whatever the callback returns; for example, index 3 passes Option3.INSTANCE.
     */
    @Override
    public final Object invoke() {
        byte idx = this.index;
        Placeholder placeholder = Placeholder.INSTANCE;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        SuspendFunction1 callback = this.callback;
        // Up to index 21 the Option number equals the index. Indices 22 and 23 both pass the same
        // Placeholder instance. From 24 on, the Option number is two lower than the index, so
        // index 26 passes Option24.
        switch (idx) {
            case 0 -> {
                callback.invoke(Option0.INSTANCE);
                return unit;
            }
            case 1 -> {
                callback.invoke(Option1.INSTANCE);
                return unit;
            }
            case 2 -> {
                callback.invoke(Option2.INSTANCE);
                return unit;
            }
            case 3 -> {
                callback.invoke(Option3.INSTANCE);
                return unit;
            }
            case 4 -> {
                callback.invoke(Option4.INSTANCE);
                return unit;
            }
            case 5 -> {
                callback.invoke(Option5.INSTANCE);
                return unit;
            }
            case 6 -> {
                callback.invoke(Option6.INSTANCE);
                return unit;
            }
            case 7 -> {
                callback.invoke(Option7.INSTANCE);
                return unit;
            }
            case 8 -> {
                callback.invoke(Option8.INSTANCE);
                return unit;
            }
            case 9 -> {
                callback.invoke(Option9.INSTANCE);
                return unit;
            }
            case 10 -> {
                callback.invoke(Option10.INSTANCE);
                return unit;
            }
            case 11 -> {
                callback.invoke(Option11.INSTANCE);
                return unit;
            }
            case 12 -> {
                callback.invoke(Option12.INSTANCE);
                return unit;
            }
            case 13 -> {
                callback.invoke(Option13.INSTANCE);
                return unit;
            }
            case 14 -> {
                callback.invoke(Option14.INSTANCE);
                return unit;
            }
            case 15 -> {
                callback.invoke(Option15.INSTANCE);
                return unit;
            }
            case 16 -> {
                callback.invoke(Option16.INSTANCE);
                return unit;
            }
            case 17 -> {
                callback.invoke(Option17.INSTANCE);
                return unit;
            }
            case 18 -> {
                callback.invoke(Option18.INSTANCE);
                return unit;
            }
            case 19 -> {
                callback.invoke(Option19.INSTANCE);
                return unit;
            }
            case 20 -> {
                callback.invoke(Option20.INSTANCE);
                return unit;
            }
            case 21 -> {
                callback.invoke(Option21.INSTANCE);
                return unit;
            }
            // This case and the next pass the same placeholder, so two indices map to one value.
            case 22 -> {
                callback.invoke(placeholder);
                return unit;
            }
            case 23 -> {
                callback.invoke(placeholder);
                return unit;
            }
            case 24 -> {
                callback.invoke(Option22.INSTANCE);
                return unit;
            }
            case 25 -> {
                callback.invoke(Option23.INSTANCE);
                return unit;
            }
            case 26 -> {
                callback.invoke(Option24.INSTANCE);
                return unit;
            }
            case 27 -> {
                callback.invoke(Option25.INSTANCE);
                return unit;
            }
            case 28 -> {
                callback.invoke(Option26.INSTANCE);
                return unit;
            }
            // Reached for index 29 and above and for any negative byte; all of them pass Option27.
            default -> {
                callback.invoke(Option27.INSTANCE);
                return unit;
            }
        }
    }
}
