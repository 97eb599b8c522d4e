/*
 * Context element tied to a ComposerCore: it reports the composer's active flag and collected
 * items, and it joins context chains through the ScanSheetKt helpers under one shared key.
 */
package unnamed;

import java.util.List;

public final class ScopedContextElement implements ScopedContext, ContextElement {
    public static final ZipEngine KEY = new ZipEngine((byte) 7);
    public final ComposerCore owner;
    
    public ScopedContextElement(ComposerCore owner) {
        this.owner = owner;
    }
    
    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        // Folding applies the operation once, to the initial value and this element.
        return operation.invoke(initial, this);
    }
    
    @Override
    public final ContextElement get(ContextKey key) {
        return ScanSheetKt.getElement(this, key);
    }
    
    @Override
    public final ContextChain minusKey(ContextKey key) {
        return ScanSheetKt.minusElement(this, key);
    }
    
    @Override
    public final ContextChain plus(ContextChain context) {
        return ScanSheetKt.plusContext(this, context);
    }
    
    /**
     * The expected count is ignored, and the owner's items are returned as given.
     */
    @Override
    public final List getItems(Integer expectedItems) {
        return owner.collectItems();
    }
    
    @Override
    public final boolean isActive() {
        return owner.active;
    }
    
    @Override
    public final ContextKey getKey() {
        return KEY;
    }
}
