/*
 * Supplies the composable body for each navigation entry: one object holds a navigator and a route
 * byte, and each call to invoke switches on that byte to exactly one branch. Each branch casts the
 * arguments it uses to a scope object, a Composer and boxed Integer flags, obtains the callbacks
 * its screen needs, all bound to the shared navigator, and calls one screen function before
 * returning Unit.INSTANCE. Every callback is obtained the same way: h is called with the navigator
 * (and in three cases also the scope), the value from P is read, and a new instance is built and
 * handed to n0 only when changed is true or that value is identical to ComposeEmpty.VALUE. Routes
 * 25 to 28 go to four private helpers built the same way, and any byte outside 0 to 28 runs the
 * default branch.
 */
package unnamed;

/**
 * Composable content of the navigation entries, chosen by {@code routeIndex}. Each callback handed
 * to a screen is remembered in the composer and only rebuilt when the navigator changes.
 */
public final class NavDestinationContent implements ErasedCallback {
    /**
     * Picks the switch branch in invoke and is never reassigned after construction. Values 0 to 28
     * each have a case, so 27 runs renderModelContent and 3 runs the ProfileScreen branch, while
     * any other byte, negatives such as -1 included, runs the default branch.
     */
    public final byte routeIndex;
    /**
     * Every callback built in this class is constructed with this reference, and every reuse check
     * passes it to h first or alongside the scope, so the rebuild decision in each block depends
     * on it.
     */
    public final NavigationDispatcher navigator;

    /**
     * Takes the navigator first and the route byte second, the reverse of the field order; neither
     * is checked, so a null navigator is stored as given and only shows up later inside the
     * callbacks built from it.
     */
    public NavDestinationContent(NavigationDispatcher navigationDispatcher, byte b) {
        this.routeIndex = b;
        this.navigator = navigationDispatcher;
    }

    /**
     * Handles route 28: casts the scope to SheetScope, obtains a navigateBack reference and
     * NavigatorAction values with bytes 6, 7 and 8, and passes all four Action2 values to
     * HomeScreen. Unlike cases 0, 1 and 5 it calls neither f nor U, so HomeScreen is always called
     * and the flags reach it only through the mask with 14.
     */
    private final Object renderHomeContent(Object obj, Object obj2, Object obj3) {
        SheetScope HomeScaffold = (SheetScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument must be a boxed Integer: null fails with NullPointerException when
        // unboxed and any other type with ClassCastException, both before any callback is built.
        int intValue = ((Integer) obj3).intValue();
        NavigationDispatcher navigationDispatcher = this.navigator;
        // Each of the four blocks below has this shape: h with the navigator, a read through P,
        // then a rebuild only if changed is true or the read value is the empty sentinel;
        // otherwise the value read is cast and used as is.
        boolean changed = composer.h(navigationDispatcher);
        Object remembered = composer.P();
        // The sentinel check is an identity comparison, so only this exact object counts as empty;
        // a stored null would not trigger a rebuild and would be cast and passed on as null.
        EmptyValue composeEmpty = ComposeEmpty.VALUE;
        if (changed || remembered == composeEmpty) {
            // The strings name navigateBack on NavigationDispatcher together with its JVM
            // descriptor, no parameters and a void return; the trailing byte here is 25, and every
            // other NavigationReference site in this class passes a different byte.
            remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 25);
            // Reached only on a rebuild; the new instance goes to n0 and is also used directly for
            // the rest of this pass.
            composer.n0(remembered);
        }
        Action2 action2 = (Action2) remembered;
        boolean changed2 = composer.h(navigationDispatcher);
        Object remembered2 = composer.P();
        if (changed2 || remembered2 == composeEmpty) {
            // The three NavigatorAction values differ only in their byte, 6, 7 and 8, and they
            // fill HomeScreen's three slots after the navigateBack reference in that order. Across
            // the class the NavigatorAction bytes 0 to 8 each appear exactly once.
            remembered2 = new NavigatorAction(navigationDispatcher, (byte) 6);
            composer.n0(remembered2);
        }
        Action2 action22 = (Action2) remembered2;
        boolean changed3 = composer.h(navigationDispatcher);
        Object remembered3 = composer.P();
        if (changed3 || remembered3 == composeEmpty) {
            remembered3 = new NavigatorAction(navigationDispatcher, (byte) 7);
            composer.n0(remembered3);
        }
        Action2 action23 = (Action2) remembered3;
        boolean changed4 = composer.h(navigationDispatcher);
        Object remembered4 = composer.P();
        if (changed4 || remembered4 == composeEmpty) {
            remembered4 = new NavigatorAction(navigationDispatcher, (byte) 8);
            composer.n0(remembered4);
        }
        // Arguments are positional: scope, navigateBack, the byte 6, 7 and 8 actions, a null, the
        // composer and the flags masked with 14. The mask keeps only bits 2, 4 and 8, so incoming
        // flags of 23 (16 + 4 + 2 + 1) reach the screen as 6.
        HomeScreenKt.HomeScreen(HomeScaffold, action2, action22, action23, (Action2) remembered4, null, composer, intValue & 14);
        // Unit.INSTANCE is the result of every path in this class, inline cases and helpers alike.
        return Unit.INSTANCE;
    }

    /**
     * Handles route 27: casts the scope to UploadSetup, obtains two Action2 references and three
     * SuspendFunction1 callbacks, and passes them to UploadSetupScreen; like the other helpers it
     * has no guard and no flag completion.
     */
    private final Object renderModelContent(Object obj, Object obj2, Object obj3) {
        UploadSetup ModelScaffold = (UploadSetup) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        NavigationDispatcher navigationDispatcher = this.navigator;
        boolean changed = composer.h(navigationDispatcher);
        Object remembered = composer.P();
        EmptyValue composeEmpty = ComposeEmpty.VALUE;
        if (changed || remembered == composeEmpty) {
            // Same navigateBack reference shape as in the other helpers, with trailing byte 23.
            remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 23);
            composer.n0(remembered);
        }
        Action2 action2 = (Action2) remembered;
        boolean changed2 = composer.h(navigationDispatcher);
        Object remembered2 = composer.P();
        if (changed2 || remembered2 == composeEmpty) {
            // Unlike the navigateBack references, this names exitScanToModelList on AppNavigation
            // rather than a NavigationDispatcher method; its descriptor takes one object parameter
            // and returns void, and its sixth argument is 1 where the navigateBack sites pass 0.
            // It is still bound to the same navigator.
            remembered2 = new NavigationReference(0, navigationDispatcher, AppNavigation.class, "exitScanToModelList", "exitScanToModelList(Lcom/altetra/core/navigation/nav3/AppNavigator;)V", 1, (byte) 24);
            composer.n0(remembered2);
        }
        Action2 action22 = (Action2) remembered2;
        boolean changed3 = composer.h(navigationDispatcher);
        Object remembered3 = composer.P();
        if (changed3 || remembered3 == composeEmpty) {
            // NavigatorCallback bytes 12, 13 and 14 fill the three suspending slots in order; each
            // stored value is cast to SuspendFunction1 on the next line, so a value of another
            // type there would fail with ClassCastException.
            remembered3 = new NavigatorCallback(navigationDispatcher, (byte) 12);
            composer.n0(remembered3);
        }
        SuspendFunction1 function1 = (SuspendFunction1) remembered3;
        boolean changed4 = composer.h(navigationDispatcher);
        Object remembered4 = composer.P();
        if (changed4 || remembered4 == composeEmpty) {
            remembered4 = new NavigatorCallback(navigationDispatcher, (byte) 13);
            composer.n0(remembered4);
        }
        SuspendFunction1 function12 = (SuspendFunction1) remembered4;
        boolean changed5 = composer.h(navigationDispatcher);
        Object remembered5 = composer.P();
        if (changed5 || remembered5 == composeEmpty) {
            remembered5 = new NavigatorCallback(navigationDispatcher, (byte) 14);
            composer.n0(remembered5);
        }
        // The two Action2 values come before the three SuspendFunction1 values; because back and
        // exit share a type, swapping them would still compile, so this argument order alone ties
        // each callback to its parameter.
        UploadSetupScreenKt.UploadSetupScreen(ModelScaffold, action2, action22, function1, function12, (SuspendFunction1) remembered5, null, composer, intValue & 14);
        return Unit.INSTANCE;
    }

    /**
     * Handles route 26: casts the scope to LayoutScope and obtains navigateBack and
     * exitScanToModelList references (bytes 21 and 22), a navigateTo reference and a
     * NavigatorCallback with byte 16 for CaptureScreen.
     */
    private final Object renderScanContent(Object obj, Object obj2, Object obj3) {
        LayoutScope ScanScaffold = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        NavigationDispatcher navigationDispatcher = this.navigator;
        boolean changed = composer.h(navigationDispatcher);
        Object remembered = composer.P();
        EmptyValue composeEmpty = ComposeEmpty.VALUE;
        if (changed || remembered == composeEmpty) {
            remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 21);
            composer.n0(remembered);
        }
        Action2 action2 = (Action2) remembered;
        boolean changed2 = composer.h(navigationDispatcher);
        Object remembered2 = composer.P();
        if (changed2 || remembered2 == composeEmpty) {
            remembered2 = new NavigationReference(0, navigationDispatcher, AppNavigation.class, "exitScanToModelList", "exitScanToModelList(Lcom/altetra/core/navigation/nav3/AppNavigator;)V", 1, (byte) 22);
            composer.n0(remembered2);
        }
        Action2 action22 = (Action2) remembered2;
        boolean changed3 = composer.h(navigationDispatcher);
        Object remembered3 = composer.P();
        if (changed3 || remembered3 == composeEmpty) {
            // NavigateToReference differs from the other references: its first argument is 1
            // rather than 0, its descriptor names navigateTo with two object parameters (a key and
            // options) and a void return, and the result is cast to SuspendFunction1, not Action2.
            remembered3 = new NavigateToReference(1, navigationDispatcher, NavigationDispatcher.class, "navigateTo", "navigateTo(Lcom/altetra/core/navigation/nav3/KiriNavKey;Lcom/altetra/core/navigation/nav3/NavigationOptions;)V", 0, (byte) 5);
            composer.n0(remembered3);
        }
        SuspendFunction1 function1 = (SuspendFunction1) remembered3;
        boolean changed4 = composer.h(navigationDispatcher);
        Object remembered4 = composer.P();
        if (changed4 || remembered4 == composeEmpty) {
            remembered4 = new NavigatorCallback(navigationDispatcher, (byte) 16);
            composer.n0(remembered4);
        }
        // Scope, back, exit, the navigateTo reference and the byte 16 callback in construction
        // order, with the same mask of 14 on the flags as the other helpers.
        CaptureUiHelpers.CaptureScreen(ScanScaffold, action2, action22, function1, (SuspendFunction1) remembered4, null, composer, intValue & 14);
        return Unit.INSTANCE;
    }

    /**
     * Handles route 25: casts the scope to ContentScope and obtains a navigateBack reference (byte
     * 20), a navigateTo reference (byte 4) and a NavigatorCallback with byte 15, all passed to
     * SettingsContent.
     */
    private final Object renderSettingsContent(Object obj, Object obj2, Object obj3) {
        ContentScope SettingsScaffold = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        NavigationDispatcher navigationDispatcher = this.navigator;
        boolean changed = composer.h(navigationDispatcher);
        Object remembered = composer.P();
        EmptyValue composeEmpty = ComposeEmpty.VALUE;
        if (changed || remembered == composeEmpty) {
            remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 20);
            composer.n0(remembered);
        }
        Action2 action2 = (Action2) remembered;
        boolean changed2 = composer.h(navigationDispatcher);
        Object remembered2 = composer.P();
        if (changed2 || remembered2 == composeEmpty) {
            // Same navigateTo reference as in renderScanContent, with trailing byte 4 instead of
            // 5.
            remembered2 = new NavigateToReference(1, navigationDispatcher, NavigationDispatcher.class, "navigateTo", "navigateTo(Lcom/altetra/core/navigation/nav3/KiriNavKey;Lcom/altetra/core/navigation/nav3/NavigationOptions;)V", 0, (byte) 4);
            composer.n0(remembered2);
        }
        SuspendFunction1 function1 = (SuspendFunction1) remembered2;
        boolean changed3 = composer.h(navigationDispatcher);
        Object remembered3 = composer.P();
        if (changed3 || remembered3 == composeEmpty) {
            remembered3 = new NavigatorCallback(navigationDispatcher, (byte) 15);
            composer.n0(remembered3);
        }
        // Only three callbacks here: there is no exitScanToModelList reference, unlike the scan
        // and model routes.
        DateFormatter.SettingsContent(SettingsScaffold, action2, function1, (SuspendFunction1) remembered3, null, composer, intValue & 14);
        return Unit.INSTANCE;
    }

    /**
     * Called with the scope the route expects, a Composer and boxed Integer flags. The cast type
     * for obj changes per case, so each routeIndex must be paired with its matching scope type or
     * the cast throws ClassCastException; cases 14 to 18, 21 to 24 and default never read obj, and
     * 15 and 23 do not read obj3 either.
     */
    @Override // unnamed.ErasedCallback
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Read once before the switch and shared by every inline case; the helpers for 25 to 28
        // read the field again themselves.
        NavigationDispatcher navigationDispatcher = this.navigator;
        EmptyValue composeEmpty = ComposeEmpty.VALUE;
        // A byte switch: cases 0 to 28 are listed, and any value outside that range, negatives
        // included, falls to the default branch.
        switch (this.routeIndex) {
            // AccountAuthProvider scope, one of three cases (with 1 and 5) that complete the flags
            // through f and then guard the work with U. The callbacks are a navigateBack action
            // and one suspending callback.
            case 0: {
                AccountAuthProvider ResetInputForm = (AccountAuthProvider) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Mark whether the receiver changed when the caller has not done so
                if ((intValue & 6) == 0) {
                    // For incoming flags 1, bits 4 and 2 are clear, so the result is 5 when f
                    // returns true and 3 when it returns false; flags that already hold 2 or 4
                    // skip the f call entirely.
                    intValue |= composer.f(ResetInputForm) ? 4 : 2;
                }
                // U gets the low bit and a boolean that is false only when bits 16 and 2 are set
                // and bit 1 is clear, as with flags 18 or 22 (22 & 19 = 18), and true otherwise,
                // e.g. 20 & 19 = 16. When U returns false the else branch runs instead.
                if (composer.U(intValue & 1, (intValue & 19) != 18)) {
                    boolean changed = composer.h(navigationDispatcher);
                    Object remembered = composer.P();
                    if (changed || remembered == composeEmpty) {
                        // DispatchingAction is built with the same argument shape as
                        // NavigationReference but is a separate class with its own bytes, 2 to 10
                        // and 29 across invoke.
                        remembered = new DispatchingAction(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 2);
                        composer.n0(remembered);
                    }
                    Action2 action2 = (Action2) remembered;
                    boolean changed2 = composer.h(navigationDispatcher);
                    Object remembered2 = composer.P();
                    if (changed2 || remembered2 == composeEmpty) {
                        // EventDispatchFunction with byte 6 is the suspending callback here;
                        // across invoke these bytes cover 1 to 11 and 23 to 29, each used once.
                        remembered2 = new EventDispatchFunction(navigationDispatcher, (byte) 6);
                        composer.n0(remembered2);
                    }
                    // Masking with 14 keeps bits 2 and 4, so the 4 or 2 added by the f step
                    // reaches AccountSheet.
                    ScanSheetKt.AccountSheet(ResetInputForm, action2, (SuspendFunction1) remembered2, null, composer, intValue & 14);
                } else {
                    // Only U returning false leads here: X is called, and none of h, P or n0 runs,
                    // so no stored callback is read or replaced on this pass.
                    composer.X();
                }
                return Unit.INSTANCE;
            }
            // SignUpForm scope with the same flag completion and U guard as case 0. Two
            // navigateBack actions, bytes 3 and 4, are built as separate instances in their own
            // blocks and fill SignUpScreen's two Action2 slots.
            case 1: {
                SignUpForm ResetPasswordRouteContent = (SignUpForm) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(ResetPasswordRouteContent) ? 4 : 2;
                }
                if (composer.U(intValue & 1, (intValue & 19) != 18)) {
                    boolean changed = composer.h(navigationDispatcher);
                    Object remembered = composer.P();
                    if (changed || remembered == composeEmpty) {
                        remembered = new DispatchingAction(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 3);
                        composer.n0(remembered);
                    }
                    Action2 action2 = (Action2) remembered;
                    boolean changed2 = composer.h(navigationDispatcher);
                    Object remembered2 = composer.P();
                    if (changed2 || remembered2 == composeEmpty) {
                        remembered2 = new DispatchingAction(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 4);
                        composer.n0(remembered2);
                    }
                    Action2 action22 = (Action2) remembered2;
                    boolean changed3 = composer.h(navigationDispatcher);
                    Object remembered3 = composer.P();
                    if (changed3 || remembered3 == composeEmpty) {
                        // Byte 10 EventDispatchFunction is the only suspending callback
                        // SignUpScreen receives.
                        remembered3 = new EventDispatchFunction(navigationDispatcher, (byte) 10);
                        composer.n0(remembered3);
                    }
                    BarcodeData1.SignUpScreen(ResetPasswordRouteContent, action2, action22, (SuspendFunction1) remembered3, null, composer, intValue & 14);
                } else {
                    // As in case 0, a false result from U skips all callback blocks and the screen
                    // call.
                    composer.X();
                }
                return Unit.INSTANCE;
            }
            // HomeScope scope with no f step and no U guard: every call to this case runs all four
            // callback blocks and calls the screen, and the flags are only masked with 14 at the
            // call.
            case 2: {
                HomeScope ModelSheetScaffold = (HomeScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean changed = composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    // NavigatorAction byte 4 is the only Action2 here; the three
                    // EventDispatchFunction callbacks that follow use bytes 7, 8 and 9 in that
                    // order.
                    remembered = new NavigatorAction(navigationDispatcher, (byte) 4);
                    composer.n0(remembered);
                }
                Action2 action2 = (Action2) remembered;
                boolean changed2 = composer.h(navigationDispatcher);
                Object remembered2 = composer.P();
                if (changed2 || remembered2 == composeEmpty) {
                    remembered2 = new EventDispatchFunction(navigationDispatcher, (byte) 7);
                    composer.n0(remembered2);
                }
                SuspendFunction1 function1 = (SuspendFunction1) remembered2;
                boolean changed3 = composer.h(navigationDispatcher);
                Object remembered3 = composer.P();
                if (changed3 || remembered3 == composeEmpty) {
                    remembered3 = new EventDispatchFunction(navigationDispatcher, (byte) 8);
                    composer.n0(remembered3);
                }
                SuspendFunction1 function12 = (SuspendFunction1) remembered3;
                boolean changed4 = composer.h(navigationDispatcher);
                Object remembered4 = composer.P();
                if (changed4 || remembered4 == composeEmpty) {
                    remembered4 = new EventDispatchFunction(navigationDispatcher, (byte) 9);
                    composer.n0(remembered4);
                }
                // ModelSheetContent receives the single action and then the three suspending
                // callbacks in the order they were built.
                FailureBase.ModelSheetContent(ModelSheetScaffold, action2, function1, function12, (SuspendFunction1) remembered4, null, composer, intValue & 14);
                return Unit.INSTANCE;
            }
            // DrawableComponent scope, unguarded; obtains three Action2 values and three
            // SuspendFunction1 values, one of which also captures the scope object.
            case 3: {
                DrawableComponent ProfileScreenContent = (DrawableComponent) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean changed = composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    // NavigatorAction byte 0 is the first Action2; navigateBack comes second and
                    // NavigatorAction byte 1 third, which is the order ProfileScreen receives
                    // them.
                    remembered = new NavigatorAction(navigationDispatcher, (byte) 0);
                    composer.n0(remembered);
                }
                Action2 action2 = (Action2) remembered;
                boolean changed2 = composer.h(navigationDispatcher);
                Object remembered2 = composer.P();
                if (changed2 || remembered2 == composeEmpty) {
                    remembered2 = new DispatchingAction(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 5);
                    composer.n0(remembered2);
                }
                Action2 action22 = (Action2) remembered2;
                boolean changed3 = composer.h(navigationDispatcher);
                Object remembered3 = composer.P();
                if (changed3 || remembered3 == composeEmpty) {
                    remembered3 = new NavigatorAction(navigationDispatcher, (byte) 1);
                    composer.n0(remembered3);
                }
                Action2 action23 = (Action2) remembered3;
                // Uses | rather than ||, so h runs for both the navigator and the scope on every
                // pass and a true from either causes a rebuild; with || the second call would be
                // skipped whenever the first returned true.
                boolean changed4 = composer.h(navigationDispatcher) | composer.h(ProfileScreenContent);
                Object remembered4 = composer.P();
                if (changed4 || remembered4 == composeEmpty) {
                    // ScreenNavigatorCallback holds both the navigator and this scope, which is
                    // why its check includes the scope; the other blocks in this case check only
                    // the navigator.
                    remembered4 = new ScreenNavigatorCallback(navigationDispatcher, ProfileScreenContent, (byte) 11);
                    composer.n0(remembered4);
                }
                SuspendFunction1 function1 = (SuspendFunction1) remembered4;
                boolean changed5 = composer.h(navigationDispatcher);
                Object remembered5 = composer.P();
                if (changed5 || remembered5 == composeEmpty) {
                    // EventDispatchFunction bytes 1 and 2 fill the last two suspending slots, in
                    // that order.
                    remembered5 = new EventDispatchFunction(navigationDispatcher, (byte) 1);
                    composer.n0(remembered5);
                }
                SuspendFunction1 function12 = (SuspendFunction1) remembered5;
                boolean changed6 = composer.h(navigationDispatcher);
                Object remembered6 = composer.P();
                if (changed6 || remembered6 == composeEmpty) {
                    remembered6 = new EventDispatchFunction(navigationDispatcher, (byte) 2);
                    composer.n0(remembered6);
                }
                // Seven callbacks reach ProfileScreen in construction order: three actions, the
                // scope-bound callback, then bytes 1 and 2, followed by null, the composer and
                // flags & 14.
                ProfileScreenKt.ProfileScreen(ProfileScreenContent, action2, action22, action23, function1, function12, (SuspendFunction1) remembered6, null, composer, intValue & 14);
                return Unit.INSTANCE;
            }
            // CaptureScope scope, unguarded like case 2; one navigateBack action and three
            // suspending callbacks, the first of them bound to the scope as in case 3.
            case 4: {
                CaptureScope CaptureScreenContent = (CaptureScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean changed = composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    remembered = new DispatchingAction(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 6);
                    composer.n0(remembered);
                }
                Action2 action2 = (Action2) remembered;
                // Same non-short-circuit pairing of navigator and scope as case 3, here for the
                // ScreenNavigatorCallback with byte 12.
                boolean changed2 = composer.h(navigationDispatcher) | composer.h(CaptureScreenContent);
                Object remembered2 = composer.P();
                if (changed2 || remembered2 == composeEmpty) {
                    remembered2 = new ScreenNavigatorCallback(navigationDispatcher, CaptureScreenContent, (byte) 12);
                    composer.n0(remembered2);
                }
                SuspendFunction1 function1 = (SuspendFunction1) remembered2;
                boolean changed3 = composer.h(navigationDispatcher);
                Object remembered3 = composer.P();
                if (changed3 || remembered3 == composeEmpty) {
                    remembered3 = new EventDispatchFunction(navigationDispatcher, (byte) 4);
                    composer.n0(remembered3);
                }
                SuspendFunction1 function12 = (SuspendFunction1) remembered3;
                boolean changed4 = composer.h(navigationDispatcher);
                Object remembered4 = composer.P();
                if (changed4 || remembered4 == composeEmpty) {
                    remembered4 = new EventDispatchFunction(navigationDispatcher, (byte) 5);
                    composer.n0(remembered4);
                }
                // Scope, the back action, then the byte 12, 4 and 5 callbacks in that order.
                CaptureScreenKt.CaptureContent(CaptureScreenContent, action2, function1, function12, (SuspendFunction1) remembered4, null, composer, intValue & 14);
                return Unit.INSTANCE;
            }
            // WelcomeUiForm scope with the same f step and U guard as cases 0 and 1, so flags with
            // bits 16 and 2 set and bit 1 clear lead to X instead of the screen.
            case 5: {
                WelcomeUiForm WelcomeScreenContent = (WelcomeUiForm) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(WelcomeScreenContent) ? 4 : 2;
                }
                if (composer.U(intValue & 1, (intValue & 19) != 18)) {
                    boolean changed = composer.h(navigationDispatcher);
                    Object remembered = composer.P();
                    if (changed || remembered == composeEmpty) {
                        remembered = new DispatchingAction(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 7);
                        composer.n0(remembered);
                    }
                    Action2 action2 = (Action2) remembered;
                    boolean changed2 = composer.h(navigationDispatcher);
                    Object remembered2 = composer.P();
                    if (changed2 || remembered2 == composeEmpty) {
                        // Byte 11 is the highest EventDispatchFunction byte among the inline cases
                        // that use the 1 to 11 run.
                        remembered2 = new EventDispatchFunction(navigationDispatcher, (byte) 11);
                        composer.n0(remembered2);
                    }
                    WelcomeScreenKt.WelcomeScreen(WelcomeScreenContent, action2, (SuspendFunction1) remembered2, null, composer, intValue & 14);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }
            // HomeInputMethods scope, unguarded. The first callback depends on both the scope and
            // the navigator; here the scope goes to h first, the reverse of the order in cases 3
            // and 4, and | again makes both calls run every pass.
            case 6: {
                HomeInputMethods HomeAuthScreenContent = (HomeInputMethods) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean changed = composer.h(HomeAuthScreenContent) | composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    // HomeMenuAdapter takes the scope before the navigator, again the reverse of
                    // ScreenNavigatorCallback's argument order; its byte is 8.
                    remembered = new HomeMenuAdapter(HomeAuthScreenContent, navigationDispatcher, (byte) 8);
                    composer.n0(remembered);
                }
                Action2 action2 = (Action2) remembered;
                boolean changed2 = composer.h(navigationDispatcher);
                Object remembered2 = composer.P();
                if (changed2 || remembered2 == composeEmpty) {
                    remembered2 = new DispatchingAction(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 8);
                    composer.n0(remembered2);
                }
                Action2 action22 = (Action2) remembered2;
                boolean changed3 = composer.h(navigationDispatcher);
                Object remembered3 = composer.P();
                if (changed3 || remembered3 == composeEmpty) {
                    remembered3 = new EventDispatchFunction(navigationDispatcher, (byte) 3);
                    composer.n0(remembered3);
                }
                // HomeInputSheet gets the scope-bound action, then navigateBack, then the byte 3
                // suspending callback.
                ScanSheetKt.HomeInputSheet(HomeAuthScreenContent, action2, action22, (SuspendFunction1) remembered3, null, composer, intValue & 14);
                return Unit.INSTANCE;
            }
            // ProfileContent scope, unguarded; three Action2 values, NavigatorAction byte 2,
            // navigateBack and NavigatorAction byte 3, passed in that order to DualPaneLayout.
            case 7: {
                ProfileContent ResetPasswordContent = (ProfileContent) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean changed = composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    remembered = new NavigatorAction(navigationDispatcher, (byte) 2);
                    composer.n0(remembered);
                }
                Action2 action2 = (Action2) remembered;
                boolean changed2 = composer.h(navigationDispatcher);
                Object remembered2 = composer.P();
                if (changed2 || remembered2 == composeEmpty) {
                    remembered2 = new DispatchingAction(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 9);
                    composer.n0(remembered2);
                }
                Action2 action22 = (Action2) remembered2;
                boolean changed3 = composer.h(navigationDispatcher);
                Object remembered3 = composer.P();
                if (changed3 || remembered3 == composeEmpty) {
                    remembered3 = new NavigatorAction(navigationDispatcher, (byte) 3);
                    composer.n0(remembered3);
                }
                // The third action is cast to Action2 inside the argument list rather than through
                // a local, but it is used exactly like the other two.
                DualPaneLayoutKt.DualPaneLayout(ResetPasswordContent, action2, action22, (Action2) remembered3, null, composer, intValue & 14);
                return Unit.INSTANCE;
            }
            // ButtonContent scope, unguarded; TopAppBarContent needs only a navigateBack action,
            // DispatchingAction byte 10.
            case 8: {
                ButtonContent TopAppBarContent = (ButtonContent) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean changed = composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    remembered = new DispatchingAction(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 10);
                    composer.n0(remembered);
                }
                ResultUtils.TopAppBarContent(TopAppBarContent, (Action2) remembered, null, composer, intValue & 14);
                return Unit.INSTANCE;
            }
            // ModelViewerContentHolder scope, unguarded; navigateBack uses DispatchingAction byte
            // 29, and the suspending callback is EventDispatchFunction byte 28.
            case 9: {
                ModelViewerContentHolder ModelViewerScaffold = (ModelViewerContentHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean changed = composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    remembered = new DispatchingAction(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 29);
                    composer.n0(remembered);
                }
                Action2 action2 = (Action2) remembered;
                boolean changed2 = composer.h(navigationDispatcher);
                Object remembered2 = composer.P();
                if (changed2 || remembered2 == composeEmpty) {
                    remembered2 = new EventDispatchFunction(navigationDispatcher, (byte) 28);
                    composer.n0(remembered2);
                }
                ModelViewerRouteKt.ModelViewerRoute(ModelViewerScaffold, action2, (SuspendFunction1) remembered2, null, composer, intValue & 14);
                return Unit.INSTANCE;
            }
            // AnimationContentWrapper scope with a single NavigationReference to navigateBack,
            // byte 0, passed to BreadcrumbSection with flags & 14.
            case 10: {
                AnimationContentWrapper EmptyModelListContent = (AnimationContentWrapper) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean changed = composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 0);
                    composer.n0(remembered);
                }
                BreadcrumbSectionKt.BreadcrumbSection(EmptyModelListContent, (Action2) remembered, null, composer, intValue & 14);
                return Unit.INSTANCE;
            }
            // CoinPackListContent scope, unguarded; one navigateBack reference,
            // EventDispatchFunction byte 29, then NavigatorCallback bytes 0 to 3, giving
            // SubscriptionScreen one action and five suspending callbacks.
            case 11: {
                CoinPackListContent SubscriptionScreenContent = (CoinPackListContent) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean changed = composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 1);
                    composer.n0(remembered);
                }
                Action2 action2 = (Action2) remembered;
                boolean changed2 = composer.h(navigationDispatcher);
                Object remembered2 = composer.P();
                if (changed2 || remembered2 == composeEmpty) {
                    remembered2 = new EventDispatchFunction(navigationDispatcher, (byte) 29);
                    composer.n0(remembered2);
                }
                SuspendFunction1 function1 = (SuspendFunction1) remembered2;
                boolean changed3 = composer.h(navigationDispatcher);
                Object remembered3 = composer.P();
                if (changed3 || remembered3 == composeEmpty) {
                    remembered3 = new NavigatorCallback(navigationDispatcher, (byte) 0);
                    composer.n0(remembered3);
                }
                SuspendFunction1 function12 = (SuspendFunction1) remembered3;
                boolean changed4 = composer.h(navigationDispatcher);
                Object remembered4 = composer.P();
                if (changed4 || remembered4 == composeEmpty) {
                    remembered4 = new NavigatorCallback(navigationDispatcher, (byte) 1);
                    composer.n0(remembered4);
                }
                SuspendFunction1 function13 = (SuspendFunction1) remembered4;
                boolean changed5 = composer.h(navigationDispatcher);
                Object remembered5 = composer.P();
                if (changed5 || remembered5 == composeEmpty) {
                    remembered5 = new NavigatorCallback(navigationDispatcher, (byte) 2);
                    composer.n0(remembered5);
                }
                SuspendFunction1 function14 = (SuspendFunction1) remembered5;
                boolean changed6 = composer.h(navigationDispatcher);
                Object remembered6 = composer.P();
                if (changed6 || remembered6 == composeEmpty) {
                    remembered6 = new NavigatorCallback(navigationDispatcher, (byte) 3);
                    composer.n0(remembered6);
                }
                // Argument order matches construction: the EventDispatchFunction first, then
                // NavigatorCallback 0, 1, 2 and 3.
                SubscriptionScreenKt.SubscriptionScreen(SubscriptionScreenContent, action2, function1, function12, function13, function14, (SuspendFunction1) remembered6, null, composer, intValue & 14);
                return Unit.INSTANCE;
            }
            // SelectionWithProgress scope with only a navigateBack reference, byte 2, for
            // ModelListContent.
            case 12: {
                SelectionWithProgress ModelListContent = (SelectionWithProgress) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean changed = composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 2);
                    composer.n0(remembered);
                }
                ModelListComposables.ModelListContent(ModelListContent, (Action2) remembered, null, composer, intValue & 14);
                return Unit.INSTANCE;
            }
            // ForegroundIconScope scope, unguarded; a navigateBack reference (byte 3) and five
            // EventDispatchFunction callbacks with bytes 23 to 27, passed to
            // MeasurementSettingsScreen in ascending order.
            case 13: {
                ForegroundIconScope ProfileBadge = (ForegroundIconScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean changed = composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 3);
                    composer.n0(remembered);
                }
                Action2 action2 = (Action2) remembered;
                boolean changed2 = composer.h(navigationDispatcher);
                Object remembered2 = composer.P();
                if (changed2 || remembered2 == composeEmpty) {
                    remembered2 = new EventDispatchFunction(navigationDispatcher, (byte) 23);
                    composer.n0(remembered2);
                }
                SuspendFunction1 function1 = (SuspendFunction1) remembered2;
                boolean changed3 = composer.h(navigationDispatcher);
                Object remembered3 = composer.P();
                if (changed3 || remembered3 == composeEmpty) {
                    remembered3 = new EventDispatchFunction(navigationDispatcher, (byte) 24);
                    composer.n0(remembered3);
                }
                SuspendFunction1 function12 = (SuspendFunction1) remembered3;
                boolean changed4 = composer.h(navigationDispatcher);
                Object remembered4 = composer.P();
                if (changed4 || remembered4 == composeEmpty) {
                    remembered4 = new EventDispatchFunction(navigationDispatcher, (byte) 25);
                    composer.n0(remembered4);
                }
                SuspendFunction1 function13 = (SuspendFunction1) remembered4;
                boolean changed5 = composer.h(navigationDispatcher);
                Object remembered5 = composer.P();
                if (changed5 || remembered5 == composeEmpty) {
                    remembered5 = new EventDispatchFunction(navigationDispatcher, (byte) 26);
                    composer.n0(remembered5);
                }
                SuspendFunction1 function14 = (SuspendFunction1) remembered5;
                boolean changed6 = composer.h(navigationDispatcher);
                Object remembered6 = composer.P();
                if (changed6 || remembered6 == composeEmpty) {
                    remembered6 = new EventDispatchFunction(navigationDispatcher, (byte) 27);
                    composer.n0(remembered6);
                }
                AppUtil.MeasurementSettingsScreen(ProfileBadge, action2, function1, function12, function13, function14, (SuspendFunction1) remembered6, null, composer, intValue & 14);
                return Unit.INSTANCE;
            }
            // obj is never read. The guard masks with 17 instead of 19, so its boolean is false
            // only when bit 16 is set and bit 1 is clear, e.g. flags 16 or 18 (18 & 17 = 16), and
            // true for 0 or 17. There is no f step.
            case 14: {
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.U(intValue & 1, (intValue & 17) != 16)) {
                    boolean changed = composer.h(navigationDispatcher);
                    Object remembered = composer.P();
                    if (changed || remembered == composeEmpty) {
                        remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 17);
                        composer.n0(remembered);
                    }
                    Action2 action2 = (Action2) remembered;
                    boolean changed2 = composer.h(navigationDispatcher);
                    Object remembered2 = composer.P();
                    if (changed2 || remembered2 == composeEmpty) {
                        // NavigatorAction byte 5 is the second Action2 for CardSection.
                        remembered2 = new NavigatorAction(navigationDispatcher, (byte) 5);
                        composer.n0(remembered2);
                    }
                    // A literal 0 replaces flags & 14 here, so none of the incoming bits reach
                    // CardSection.
                    CardSectionKt.CardSection(action2, (Action2) remembered2, null, composer, 0);
                } else {
                    // As in every guarded case, this path calls X and skips every callback block
                    // and the screen call.
                    composer.X();
                }
                return Unit.INSTANCE;
            }
            // Reads neither obj nor obj3 and has no guard, so a null third argument is never
            // unboxed in this case; only a navigateBack reference (byte 18) is obtained before
            // AppIcon is called with flags 0.
            case 15: {
                Composer composer = (Composer) obj2;
                boolean changed = composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 18);
                    composer.n0(remembered);
                }
                AppIconKt.AppIcon((Action2) remembered, null, composer, 0);
                return Unit.INSTANCE;
            }
            // No scope; same mask-17 guard as case 14, with navigateBack byte 9 and
            // NavigatorCallback byte 6 passed to HorizontalSpaceBetween with flags 0.
            case 16: {
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.U(intValue & 1, (intValue & 17) != 16)) {
                    boolean changed = composer.h(navigationDispatcher);
                    Object remembered = composer.P();
                    if (changed || remembered == composeEmpty) {
                        remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 9);
                        composer.n0(remembered);
                    }
                    Action2 action2 = (Action2) remembered;
                    boolean changed2 = composer.h(navigationDispatcher);
                    Object remembered2 = composer.P();
                    if (changed2 || remembered2 == composeEmpty) {
                        remembered2 = new NavigatorCallback(navigationDispatcher, (byte) 6);
                        composer.n0(remembered2);
                    }
                    AnimationStateBase.HorizontalSpaceBetween(action2, (SuspendFunction1) remembered2, null, composer, 0);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }
            // Same mask-17 guard; a boolean is read through j before the single callback block
            // (NavigatorCallback byte 9).
            case 17: {
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.U(intValue & 1, (intValue & 17) != 16)) {
                    // The value from j is cast to Boolean and unboxed: a non-Boolean throws
                    // ClassCastException and null throws NullPointerException before any callback
                    // is obtained. It is read on each guarded pass, not stored, and becomes
                    // ProfileHeader's second argument.
                    boolean booleanValue = ((Boolean) composer.j(SwitchStateKey.LOCAL)).booleanValue();
                    boolean changed = composer.h(navigationDispatcher);
                    Object remembered = composer.P();
                    if (changed || remembered == composeEmpty) {
                        remembered = new NavigatorCallback(navigationDispatcher, (byte) 9);
                        composer.n0(remembered);
                    }
                    ProfileHeaderKt.ProfileHeader((SuspendFunction1) remembered, booleanValue, null, composer, 0);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }
            // Mask-17 guard; navigateBack reference byte 10 and NavigatorCallback byte 10 share a
            // byte but are different classes, and both go to ViewModelSection with flags 0.
            case 18: {
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.U(intValue & 1, (intValue & 17) != 16)) {
                    boolean changed = composer.h(navigationDispatcher);
                    Object remembered = composer.P();
                    if (changed || remembered == composeEmpty) {
                        remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 10);
                        composer.n0(remembered);
                    }
                    Action2 action2 = (Action2) remembered;
                    boolean changed2 = composer.h(navigationDispatcher);
                    Object remembered2 = composer.P();
                    if (changed2 || remembered2 == composeEmpty) {
                        remembered2 = new NavigatorCallback(navigationDispatcher, (byte) 10);
                        composer.n0(remembered2);
                    }
                    ViewModelSectionKt.ViewModelSection(action2, (SuspendFunction1) remembered2, null, composer, 0);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }
            // LowerLeftScope scope, unguarded, flags masked with 14; only a navigateBack
            // reference, byte 11, for CameraFacingIconButton.
            case 19: {
                LowerLeftScope LowerLeft = (LowerLeftScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean changed = composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 11);
                    composer.n0(remembered);
                }
                TopBarRightSide1.CameraFacingIconButton(LowerLeft, (Action2) remembered, null, composer, intValue & 14);
                return Unit.INSTANCE;
            }
            // BackgroundContainerScope scope, unguarded; FrameCaptureButton takes no null
            // argument, unlike the other screen calls, so its parameters are scope, action,
            // composer and flags.
            case 20: {
                BackgroundContainerScope BottomBar = (BackgroundContainerScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean changed = composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 12);
                    composer.n0(remembered);
                }
                TopBarRightSide1.FrameCaptureButton(BottomBar, (Action2) remembered, composer, intValue & 14);
                return Unit.INSTANCE;
            }
            // Mask-17 guard; navigateBack byte 13 and NavigatorCallback byte 7 go to
            // LowerLeftActions with flags 0.
            case 21: {
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.U(intValue & 1, (intValue & 17) != 16)) {
                    boolean changed = composer.h(navigationDispatcher);
                    Object remembered = composer.P();
                    if (changed || remembered == composeEmpty) {
                        remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 13);
                        composer.n0(remembered);
                    }
                    Action2 action2 = (Action2) remembered;
                    boolean changed2 = composer.h(navigationDispatcher);
                    Object remembered2 = composer.P();
                    if (changed2 || remembered2 == composeEmpty) {
                        remembered2 = new NavigatorCallback(navigationDispatcher, (byte) 7);
                        composer.n0(remembered2);
                    }
                    TopBarRightSide1.LowerLeftActions(action2, (SuspendFunction1) remembered2, null, composer, 0);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }
            // Mask-17 guard with a single navigateBack reference, byte 14, for DeletionScreen.
            case 22: {
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.U(intValue & 1, (intValue & 17) != 16)) {
                    boolean changed = composer.h(navigationDispatcher);
                    Object remembered = composer.P();
                    if (changed || remembered == composeEmpty) {
                        remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 14);
                        composer.n0(remembered);
                    }
                    BreadcrumbSectionKt.DeletionScreen((Action2) remembered, null, composer, 0);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }
            // Like case 15, reads only the composer: no guard, no flags, one navigateBack
            // reference with byte 15 for ModelActionScreen.
            case 23: {
                Composer composer = (Composer) obj2;
                boolean changed = composer.h(navigationDispatcher);
                Object remembered = composer.P();
                if (changed || remembered == composeEmpty) {
                    remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 15);
                    composer.n0(remembered);
                }
                MediaUtils_androidKt.ModelActionScreen((Action2) remembered, null, composer, 0);
                return Unit.INSTANCE;
            }
            // Mask-17 guard; navigateBack byte 16 and NavigatorCallback byte 8 go to
            // ResetPasswordScreen with flags 0.
            case 24: {
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.U(intValue & 1, (intValue & 17) != 16)) {
                    boolean changed = composer.h(navigationDispatcher);
                    Object remembered = composer.P();
                    if (changed || remembered == composeEmpty) {
                        remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 16);
                        composer.n0(remembered);
                    }
                    Action2 action2 = (Action2) remembered;
                    boolean changed2 = composer.h(navigationDispatcher);
                    Object remembered2 = composer.P();
                    if (changed2 || remembered2 == composeEmpty) {
                        remembered2 = new NavigatorCallback(navigationDispatcher, (byte) 8);
                        composer.n0(remembered2);
                    }
                    ResetPasswordScreenKt.ResetPasswordScreen(action2, (SuspendFunction1) remembered2, null, composer, 0);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }
            // Routes 25 to 28 pass all three arguments unchanged to the helpers, which have no U
            // guard and no f step, so they behave like the unguarded inline cases such as 2 and 3.
            case 25:
                return renderSettingsContent(obj, obj2, obj3);
            case 26:
                return renderScanContent(obj, obj2, obj3);
            case 27:
                return renderModelContent(obj, obj2, obj3);
            case 28:
                return renderHomeContent(obj, obj2, obj3);
            // Every byte not listed above lands here, e.g. 29, 100 or -5. obj is ignored, the
            // mask-17 guard applies, the navigateBack reference uses byte 26, and
            // HomeFloatingActionButtons is called with flags 0.
            default: {
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.U(intValue & 1, (intValue & 17) != 16)) {
                    boolean changed = composer.h(navigationDispatcher);
                    Object remembered = composer.P();
                    if (changed || remembered == composeEmpty) {
                        remembered = new NavigationReference(0, navigationDispatcher, NavigationDispatcher.class, "navigateBack", "navigateBack()V", 0, (byte) 26);
                        composer.n0(remembered);
                    }
                    HomeFabScreenKt.HomeFloatingActionButtons((Action2) remembered, null, composer, 0);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
