/*
 * Holds two static InputViewOwner slots, both created when the class loads, and gives lazy access
 * to a shared ItemList. getDefaultCache stores a new empty ItemList in lazyCache when the slot is
 * empty, and otherwise returns whatever the slot holds. createCallbackWrapper wraps a calculation
 * in a new DerivedValue, passing null as its second argument.
 */
package unnamed;

public abstract class SharedCompositionCache {

    public static final InputViewOwner lazyCache;
    public static final InputViewOwner stateKey;

    static {
        InputViewOwner keyOwner = new InputViewOwner((byte) 27);
        stateKey = keyOwner;
        InputViewOwner cacheOwner = new InputViewOwner((byte) 27);
        lazyCache = cacheOwner;
    }

    public static final ItemList getDefaultCache() {
        InputViewOwner owner0 = lazyCache;
        ItemList cast = (ItemList) owner0.get();
        if (cast == null) {
            cast = new ItemList(new ListItem[0]);
            owner0.set(cast);
        }

        return cast;
    }

    public static final DerivedValue createCallbackWrapper(NoArgFunction calculation) {
        return new DerivedValue(calculation, null);
    }
}
