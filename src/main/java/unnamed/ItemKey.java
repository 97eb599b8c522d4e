/*
 * A composite key whose equality runs through a delegate: two keys match when their delegates are
 * equal, the delegate judges the values equivalent, and the owners are the same instance. hashCode
 * mixes the delegate's own hash, its hashOf for the value and the owner's hash using the
 * multiplier 31.
 */
package unnamed;

public final class ItemKey {
    public final ImageModelEqualityDelegate codec;
    public final Object value;
    public final Owner owner;

    public ItemKey(Object itemId, ImageModelEqualityDelegate imageModelContract, Owner imageModelEqualityDelegate) {
        this.value = itemId;
        this.codec = imageModelContract;
        this.owner = imageModelEqualityDelegate;
    }

    @Override
    public final boolean equals(Object other){
        if (this == other) return true;
        if (other instanceof ItemKey) {
            ItemKey key = (ItemKey)other;
            if (Objects2.isEqual(codec, key.codec)) {
                ImageModelEqualityDelegate delegate = codec;
                if (delegate.areEquivalent(value, key.value)) {
                    // The owner is compared by reference identity, not with equals.
                    return this.owner == key.owner;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode(){
        ImageModelEqualityDelegate codec = this.codec;
        int hash = codec.hashCode();
        hash = hash * 31;
        Object value = this.value;
        hash += codec.hashOf(value);
        hash = hash * 31;
        Owner owner = this.owner;
        int h = owner.hashCode();
        return hash + h;
    }
}
