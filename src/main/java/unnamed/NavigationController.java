/*
 * Keeps a route stack consistent with the user's login and guest state, and applies navigation
 * commands to it. Each handle call first runs syncState, which re-reads the session from
 * stateProvider, reports it to stateListener and resets or replaces the stack when the login state
 * changes. handle then applies the command and logs the stack before and after. While logged out,
 * only AuthRoute entries are allowed, and other routes turn into a fresh sign-in stack.
 * Whole-stack rewrites go through replaceStack, which rejects an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class NavigationController implements NavigationHandler {
    public final RouteStack stack;
    public final StateProvider stateProvider;
    public final StateListener stateListener;
    /**
     * Starts from the constructor argument and is overwritten with isLoggedIn on every syncState
     * call.
     */
    public boolean authenticated;
    /**
     * Mirrors the session's isGuest flag. While it is true, sign-in navigations that carry a
     * source are deferred into pending.
     */
    public boolean overlayVisible;
    /**
     * Holds the deferred PendingGuestRegistrationNavigation, or null. It is cleared when guest
     * mode ends, on resetStack, and after a ReplaceStackCommand.
     */
    public final qy6 pending;

    public NavigationController(boolean authenticated, boolean registerSheetOpen, RouteStack stack, StateProvider stateProvider, StateListener stateListener) {
        this.stack = stack;
        this.stateProvider = stateProvider;
        this.stateListener = stateListener;
        this.authenticated = authenticated;
        this.overlayVisible = registerSheetOpen;
        this.pending = mr8.d(null);
        or8 entries = stack.entries;
        // An empty initial stack is a precondition failure. If Preconditions.fail returns, throw
        // null still aborts construction with a NullPointerException.
        if (entries.isEmpty()) {
            Preconditions.fail("\u5bfc\u822a\u6808\u4e0d\u80fd\u4e3a\u7a7a\u3002");
            throw null;
        }
        // Without a login, any route outside the auth flow sends the stack back to sign-in
        if (!this.authenticated && !entries.isEmpty()) {
            ListIterator iterator = entries.listIterator();
            while (iterator.hasNext()) {
                if (!(iterator.next() instanceof AuthRoute)) {
                    // The early return skips the main-route check below, because that check
                    // applies only to logged-in users.
                    resetStack(true);
                    syncState();
                    return;
                }
            }
        }
        // A logged-in user whose stack gives an AuthRoute from tn1.W0 starts at MainRoute alone.
        if (this.authenticated && tn1.W0(this.stack) instanceof AuthRoute) {
            replaceStack(un1.b0(MainRoute.INSTANCE));
        }
        // Runs last so the stack is re-checked against the live session. If the session disagrees
        // with the constructor flags, syncState resets or replaces the stack again.
        syncState();
    }

    @Override
    public boolean handle(Attachment command) {
        // Syncs first so the command is judged against the current login state rather than the
        // state cached by the previous call.
        syncState();
        RouteStack stack = this.stack;
        String before = AppUtils.describeStack(stack);
        or8 entries = stack.entries;
        boolean handled = false;
        if (command instanceof NavigateCommand) {
            NavigateCommand navigateCommand = (NavigateCommand) command;
            handled = navigateTo(navigateCommand.route, navigateCommand.options, false);
        } else if (command.equals(BackCommand.INSTANCE)) {
            // Back is ignored on a single-entry stack, so this command never empties the stack and
            // then reports unhandled.
            if (entries.size() != 1) {
                yn1.N0(stack);
                handled = true;
            }
        } else if (command instanceof ClearToCommand) {
            Route route = ((ClearToCommand) command).route;
            // Scans backwards from the end so the most recent matching route wins. index is the
            // iterator's b field plus one, or -1 when no entry matches.
            ListIterator iterator = stack.listIterator(entries.size());
            int index;
            while (true) {
                xw3 it = (xw3) iterator;
                if (!it.hasPrevious()) {
                    index = -1;
                    break;
                }
                if (ci1.q((Route) it.previous(), route)) {
                    index = it.b + 1;
                    break;
                }
            }
            if (index >= 0) {
                // A match never trims below one entry: i is index, but at least 1. yn1.N0 repeats
                // until the stack holds i entries.
                int i = index >= 1 ? index : 1;
                while (stack.entries.size() > i) {
                    yn1.N0(stack);
                }
                handled = true;
            }
        } else if (command instanceof ReplaceStackCommand) {
            List list = ((ReplaceStackCommand) command).routes;
            // While logged out, every route in the list must be an AuthRoute. A single other route
            // makes the whole stack a fresh SignInRoute(0, 3) instead. An empty list reaches
            // replaceStack, which fails on it.
            if (!this.authenticated && !list.isEmpty()) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        replaceStack(list);
                        break;
                    }
                    if (!(((Route) it.next()) instanceof AuthRoute)) {
                        replaceStack(un1.b0(new SignInRoute(0, 3)));
                        break;
                    }
                }
            } else {
                replaceStack(list);
            }
            // Any deferred guest navigation is dropped once the stack has been replaced.
            setPendingOverlay(null);
            handled = true;
        } else {
            // Unknown command types are reported and return false without being logged.
            ErrorHandler.fail();
            return false;
        }
        String commandText = AppUtils.describeCommand(command);
        String after = AppUtils.describeStack(stack);
        LoggerTwo.log(3, "feature.main", ErrorLogBuilder.build(new StringBuilder("handle command=").append(commandText).append(" handled=").append(handled).append(" before="), before, " after=", after));
        return handled;
    }

    /**
     * Rebuilds the stack as an auth flow. It uses the SignInRoute that tn1.f1 picks from those
     * already on the stack, or a new one, followed by the stack's tn1.f1 entry when that entry is
     * a HomeMenuScope in DeleteAccount mode and keepDeleteAccount is true.
     */
    public final void resetStack(boolean keepDeleteAccount) {
        HomeMenuScope deleteCandidate = null;
        setPendingOverlay(null);
        RouteStack stack = this.stack;
        Object last = tn1.f1(stack);
        HomeMenuScope homeMenuScope = last instanceof HomeMenuScope ? (HomeMenuScope) last : null;
        if (homeMenuScope != null && keepDeleteAccount && homeMenuScope.registerMode == RegisterMode.DeleteAccount) {
            deleteCandidate = homeMenuScope;
        }
        ArrayList signInRoutes = new ArrayList<>();
        ListIterator iterator = stack.entries.listIterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof SignInRoute) {
                signInRoutes.add(next);
            }
        }
        SignInRoute signInRoute = (SignInRoute) tn1.f1(signInRoutes);
        // The second array element is null whenever no delete-account screen is kept.
        replaceStack(m00.B0(new AuthRoute[]{signInRoute == null ? new SignInRoute(0, 3) : signInRoute, deleteCandidate}));
    }

    public final NavigationState currentRoute() {
        RouteStack stack = this.stack;
        // The stage is AuthFlow when tn1.e1 of the stack is an AuthRoute, otherwise MainTabs. The
        // tab string is profile when SwitchScope appears anywhere on the stack, otherwise model.
        return new NavigationState(tn1.e1(stack) instanceof AuthRoute ? NavigationStage.AuthFlow : NavigationStage.MainTabs, stack.contains(SwitchScope.INSTANCE) ? "profile" : "model");
    }

    /**
     * Returns false only when popUpTo names a route that is not on the stack. Every other path
     * returns true, including redirects. Passing skipOverlay as true bypasses the guest deferral.
     */
    public final boolean navigateTo(Route route, ObserverTask options, boolean skipOverlay) {
        boolean isAuthRoute = route instanceof AuthRoute;
        // A non-auth route while logged out becomes a fresh sign-in stack and is still reported as
        // handled.
        if (!isAuthRoute && !this.authenticated) {
            replaceStack(un1.b0(new SignInRoute(0, 3)));
            return true;
        }
        // While the guest registration overlay is shown, sign-in with a source is deferred
        if (!skipOverlay && isAuthRoute) {
            boolean overlayVisible = this.overlayVisible;
            AuthRoute authRoute = (AuthRoute) route;
            if (overlayVisible && authRoute instanceof SignInRoute && ((SignInRoute) authRoute).source != null) {
                setPendingOverlay(new PendingGuestRegistrationNavigation((SignInRoute) route, options));
                return true;
            }
        }
        // popUpTo is searched from the top, as in ClearToCommand. A miss returns false before the
        // stack has changed.
        Route popUpTo = options.popUpTo;
        Integer popIndex = null;
        RouteStack stack = this.stack;
        if (popUpTo != null) {
            ListIterator iterator = stack.listIterator(stack.entries.size());
            int index;
            while (true) {
                xw3 it = (xw3) iterator;
                if (!it.hasPrevious()) {
                    index = -1;
                    break;
                }
                if (ci1.q((Route) it.previous(), popUpTo)) {
                    index = it.b + 1;
                    break;
                }
            }
            if (index >= 0) {
                popIndex = index;
            }
            if (popIndex == null) {
                return false;
            }
        }
        if (popIndex != null) {
            // inclusive also removes the matched entry. For a found index of 2, keep is 2 when
            // inclusive and 3 otherwise.
            int keep = options.inclusive ? popIndex.intValue() : popIndex.intValue() + 1;
            while (stack.entries.size() > keep) {
                yn1.N0(stack);
            }
        }
        MainRoute mainRoute = MainRoute.INSTANCE;
        // MainRoute and SwitchScope reset the stack to fixed shapes instead of pushing, so
        // navigating to them again never stacks duplicates.
        if (ci1.q(route, mainRoute)) {
            replaceStack(un1.b0(mainRoute));
            return true;
        }
        SwitchScope switchScope = SwitchScope.INSTANCE;
        if (ci1.q(route, switchScope)) {
            replaceStack(un1.c0(new Route[]{mainRoute, switchScope}));
            return true;
        }
        // While logged out, the sign-in route becomes the whole stack. While logged in, yn1.N0
        // repeats while tn1.f1 of the stack is an AuthRoute, and then the route is added.
        if (route instanceof SignInRoute) {
            if (!this.authenticated) {
                replaceStack(un1.b0(route));
                return true;
            }
            while (tn1.f1(stack) instanceof AuthRoute) {
                yn1.N0(stack);
            }
            stack.entries.add(route);
            return true;
        }
        // Other routes are added only when they differ from tn1.f1 of the stack. Repeating the
        // same navigation therefore adds nothing and still returns true.
        if (!ci1.q(tn1.f1(stack), route)) {
            stack.entries.add(route);
        }
        return true;
    }

    public final void replaceStack(List list) {
        if (!list.isEmpty()) {
            RouteStack stack = this.stack;
            // Keep the prefix shared with the new list and replace only the differing tail
            ArrayList pairs = tn1.F1(stack, list);
            ArrayList shared = new ArrayList<>();
            int size = pairs.size();
            int i = 0;
            // Counting stops at the first unequal pair. For example, stack [A, B, C] and list [A,
            // B, D] share 2, so the stack is cut to 2 entries before the rest of the list is
            // added.
            while (i < size) {
                Object item = pairs.get(i);
                i++;
                px6 pair = (px6) item;
                if (!ci1.q((Route) pair.a, (Route) pair.b)) {
                    break;
                }
                shared.add(item);
            }
            int sharedCount = shared.size();
            while (stack.entries.size() > sharedCount) {
                yn1.N0(stack);
            }
            stack.addAll(tn1.S0(list, sharedCount));
            return;
        }
        // An empty list hits the same precondition failure as an empty initial stack and leaves
        // the stack unchanged.
        Preconditions.fail("\u5bfc\u822a\u6808\u4e0d\u80fd\u4e3a\u7a7a\u3002");
    }

    public final void setPendingOverlay(PendingGuestRegistrationNavigation pendingGuestRegistrationNavigation) {
        this.pending.setValue(pendingGuestRegistrationNavigation);
    }

    /**
     * Pulls the session, stores the new flags, sends a fresh MainNavigationSession to
     * stateListener, then applies at most one stack rewrite. The order of the checks below decides
     * which rewrite wins.
     */
    public final void syncState() {
        MainNavigationSession mainNavigationSession = (MainNavigationSession) this.stateProvider.invoke();
        boolean loggedIn = mainNavigationSession.isLoggedIn;
        boolean guest = mainNavigationSession.isGuest;
        boolean invalid = mainNavigationSession.isInvalid;
        // The old values are captured before they are overwritten so the transitions can be
        // detected below.
        boolean wasLoggedIn = this.authenticated;
        boolean wasGuest = this.overlayVisible;
        this.authenticated = loggedIn;
        this.overlayVisible = guest;
        this.stateListener.invoke(new MainNavigationSession(loggedIn, guest, invalid));
        // Leaving guest mode drops any deferred navigation.
        if (!guest) {
            setPendingOverlay(null);
        }
        RouteStack stack = this.stack;
        // When logged out with an invalid session, any delete-account screen on the stack forces a
        // reset that does not keep it.
        if (!loggedIn && invalid && (stack == null || !stack.entries.isEmpty())) {
            ListIterator iterator = stack.entries.listIterator();
            while (iterator.hasNext()) {
                Route next = (Route) iterator.next();
                if (ci1.q(next, DeleteAccount.INSTANCE) || ((next instanceof HomeMenuScope) && ((HomeMenuScope) next).registerMode == RegisterMode.DeleteAccount)) {
                    resetStack(false);
                    return;
                }
            }
        }
        // Logout resets to sign-in. The delete-account screen is kept only when the session is not
        // invalid; for example, invalid false leads to resetStack(true).
        if (wasLoggedIn && !loggedIn) {
            resetStack(!invalid);
            return;
        }
        // Login replaces the stack with MainRoute alone.
        if (!wasLoggedIn && loggedIn) {
            replaceStack(un1.b0(MainRoute.INSTANCE));
            return;
        }
        // Reached only when the login state has not changed. A logged-in guest who becomes a full
        // user has the stack replaced by MainRoute if any auth route remains on it.
        if (wasGuest && !guest && loggedIn && (stack == null || !stack.entries.isEmpty())) {
            ListIterator iterator = stack.entries.listIterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return;
                }
                if (iterator.next() instanceof AuthRoute) {
                    replaceStack(un1.b0(MainRoute.INSTANCE));
                    return;
                }
            }
        }
    }
}
