/*
 * Renders one photo row. It casts four untyped arguments, fills in the change bits for the item
 * and the index, then reads the photo string at that index from items. It builds a 1-based label
 * and a selected flag and hands them, with a remembered click handler, to
 * PhotoItemComposable.render. The PhotoItem argument feeds only the change bits.
 */
package unnamed;

import java.util.List;

public final class PhotoListItemContent implements ComposeFunction {
    public final SuspendFunction1 callback;
    public final List items;
    public final int selectedIndex;
    public final boolean selectable;

    public PhotoListItemContent(int selectedIndex, SuspendFunction1 SuspendFunction1, List list, boolean selectable) {
        this.items = list;
        this.selectedIndex = selectedIndex;
        this.selectable = selectable;
        this.callback = SuspendFunction1;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        PhotoItem photoItem = (PhotoItem) scope;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the mask-6 bits are unset, they become 4 or 2 depending on composer.f for the item.
        // The index bits at mask 48 get 32 or 16 the same way below.
        if ((changed & 6) == 0) {
            changed |= composer.f(photoItem) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        boolean isSelected = false;
        boolean indexChanged = true;
        // changed & 147 equals 146 only when the item bits are 2, the index bits are 16, bit 128
        // is set and bit 1 is clear, as in 2+16+128.
        if (composer.U(changed & 1, (changed & 147) != 146)) {
            String photo = (String) this.items.get(index);
            composer.d0(-1432758505);
            // Index 0 yields number 1, so labels count from one.
            String label = ComposerErrors.withNumber(index + 1, "photo ");
            int selected = this.selectedIndex;
            if (index == selected) {
                isSelected = true;
            }
            SuspendFunction1 onClick = this.callback;
            boolean callbackChanged = composer.f(onClick);
            // With index bits 32, indexChanged stays true. With 16, 16^48 gives 32, which passes
            // the first test, and it becomes false.
            if ((((changed & 112) ^ 48) <= 32 || !composer.d(index))) {
                if ((changed & 48) != 32) {
                    indexChanged = false;
                }
            }
            // Reuse the remembered click handler unless the callback or index changed.
            Object remembered = composer.P();
            // PhotoClickHandler stores index and onClick when built, so it is rebuilt if either
            // differs or if the slot still holds the EMPTY marker.
            if (callbackChanged | indexChanged || remembered == ComposerMarkers.EMPTY) {
                remembered = new PhotoClickHandler(index, onClick);
                composer.n0(remembered);
            }
            PhotoItemComposable.render(photo, label, isSelected, this.selectable, (Action2) remembered, composer, 0);
            composer.q(false);
        } else {
            composer.X();
        }
        return KotlinUnit.INSTANCE;
    }
}
