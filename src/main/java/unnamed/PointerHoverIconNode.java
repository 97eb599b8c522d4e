/*
 * Modifier node for the pointer hover icon. Setting an icon looks up the pointer-icon provider
 * node by its key and passes the icon to the shared setter for that provider's handle. When no
 * provider is found, the call does nothing.
 */
package unnamed;

public final class PointerHoverIconNode extends NodeBase {
    @Override public final Object getName() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    @Override public final void setPointerIcon(ConstantsHolder pointerIcon) {
        PointerIconProvider provider = (PointerIconProvider) BuiltinSerializers.findNode(this, NodeKeys.POINTER_ICON);
        if (provider != null) {
            PointerIconOwner scope = (PointerIconOwner) provider;
            // A null icon is replaced by the shared default from InternalUtils.
            if (pointerIcon == null) {
                ConstantsHolder.DEFAULT_VALUE.getClass();
                pointerIcon = InternalUtils.priority1000;
            }
            PointerIconSetter.INSTANCE.setIcon(scope.handle, pointerIcon);
        }
    }

    public PointerHoverIconNode(AndroidPointerIcon icon, NodeOwner owner) {
        super(icon, owner);
    }
}
