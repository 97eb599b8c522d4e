/*
 * Immutable PhotoDialogState holding one int index. Equality, hash and printed form all come from
 * that index alone, so two instances with the same index compare equal and hash alike.
 */
package unnamed;

public final class DeletePhotoConfirm implements PhotoDialogState {
    public final int index;

    public DeletePhotoConfirm(int i) {
        this.index = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DeletePhotoConfirm) && this.index == ((DeletePhotoConfirm) obj).index;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override // java.lang.Object
    public final String toString() {
        return BuilderHelper.format(this.index, "DeletePhotoConfirm(index=", ")");
    }
}
