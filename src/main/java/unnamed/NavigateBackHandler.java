/*
 * Three-argument composable body that renders a back control wired to
 * NavigationDispatcher.navigateBack. Type 0 renders BackNavigationBar for a TopBarScope, and any
 * other type renders BackNavigationButton for a BottomBarScope. Both branches remember a method
 * reference to navigateBack on the dispatcher and rebuild it only when the dispatcher instance
 * changes.
 */
package unnamed;

public final class NavigateBackHandler implements AuthCallback {
    public final byte type;
    public final NavigationDispatcher dispatcher;

    public NavigateBackHandler(NavigationDispatcher navigationDispatcher, byte b) {
        this.type = b;
        this.dispatcher = navigationDispatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        MediaUtils empty = ComposeEmpty.EMPTY;
        switch (this.type) {
            case 0: {
                TopBarScope topBarScope = (TopBarScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = (Integer) obj3;
                // getClass makes a null scope throw a NullPointerException.
                topBarScope.getClass();
                // Skipped only when flags & 0x11 equals 16, that is, bit 16 set and bit 1 clear;
                // shouldExecute also receives bit 1 on its own.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    NavigationDispatcher navigationDispatcher = this.dispatcher;
                    boolean changed = composer.changedInstance(navigationDispatcher);
                    Object remembered = composer.rememberedValue();
                    // The reference is built only when the dispatcher instance changed or nothing
                    // is remembered yet, so later recompositions pass the same callback object to
                    // the bar.
                    if (changed || remembered == empty) {
                        MethodReference reference = new MethodReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 27);
                        composer.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    BackNavigationBar.render((NoArgFunction) (CallableReference) remembered, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlinUnit;
            }
            // Mirrors case 0 for a BottomBarScope; only the scope type, the reference's last
            // argument (28 instead of 27) and the rendered control differ.
            default: {
                BottomBarScope bottomBarScope = (BottomBarScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = (Integer) obj3;
                bottomBarScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    NavigationDispatcher navigationDispatcher = this.dispatcher;
                    boolean changed = composer.changedInstance(navigationDispatcher);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        MethodReference reference = new MethodReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 28);
                        composer.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    BackNavigationButton.render((NoArgFunction) (CallableReference) remembered, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlinUnit;
            }
        }
    }
}
