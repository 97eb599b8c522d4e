/*
 * Adapts a two-argument callback into a call that draws points for a render scope, an item list
 * and a material instance, passing on the composition context it receives. Both variant branches
 * make the same drawPoints call, so the variant does not change behavior.
 */
package unnamed;

import com.google.android.filament.MaterialInstance;

import java.util.List;

public final class MaterialPreviewContent implements BinaryFunction {
    public final byte variant;
    public final List $items;
    public final MaterialInstance $materialInstance;
    public final RenderScope $state;
    public final int $$changed;

    public MaterialPreviewContent(RenderScope renderScope, List list, MaterialInstance materialInstance, int i, byte b) {
        this.variant = b;
        this.$state = renderScope;
        this.$items = list;
        this.$materialInstance = materialInstance;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored changed flags before updateChangedFlags; for example,
        // a stored 4 becomes 5.
        int i = this.$$changed | 1;
        MaterialInstance materialInstance = this.$materialInstance;
        List list = this.$items;
        RenderScope renderScope = this.$state;
        switch (this.variant) {
            case 0:
                ArSceneKt.drawPoints(renderScope, list, materialInstance, (ComposeContext) obj, ScanSheetKt.updateChangedFlags(i));
                return KotlinUnit.INSTANCE;
            default:
                ArSceneKt.drawPoints(renderScope, list, materialInstance, (ComposeContext) obj, ScanSheetKt.updateChangedFlags(i));
                return KotlinUnit.INSTANCE;
        }
    }
}
