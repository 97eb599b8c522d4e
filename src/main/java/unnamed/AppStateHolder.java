/*
 * Builds a holder of app-wide state slots around one AuthApi repository. Each slot comes from
 * rn2.b applied to a StateProvider built from the scope, this holder and a selector; the eighteen
 * selectors run from 0 to 17, each used once. Fifteen results are stored directly as jk7 fields.
 * The other three, for selectors 8, 7 and 3, are attached to the q93 holders flowC, flowB and
 * flowA.
 */
package unnamed;

public final class AppStateHolder {
    public final AuthApi repository;
    public final jk7 userState;
    public final jk7 sessionState;
    public final jk7 settingsState;
    public final q93 flowA;
    public final q93 flowB;
    public final q93 flowC;
    public final jk7 cacheState;
    public final jk7 networkState;
    public final jk7 syncState;
    public final jk7 taskState;
    public final jk7 profileState;
    public final jk7 historyState;
    public final jk7 billingState;
    public final jk7 statsState;
    public final jk7 notifyState;
    public final jk7 configState;
    public final jk7 searchState;
    public final jk7 startupState;

    public AppStateHolder(AppComponent scope, AuthApi repository) {
        // repository is assigned before any provider is built, since each StateProvider receives
        // this partly built holder.
        this.repository = repository;
        this.userState = rn2.b(new StateProvider(scope, this, 2, (byte) 2));
        this.sessionState = rn2.b(new StateProvider(scope, this, 1, (byte) 2));
        this.settingsState = rn2.b(new StateProvider(scope, this, 4, (byte) 2));
        // The three q93 holders are created empty first, because q93.a attaches a value to an
        // existing instance further down.
        this.flowA = new q93();
        this.flowB = new q93();
        this.flowC = new q93();
        this.cacheState = rn2.b(new StateProvider(scope, this, 9, (byte) 2));
        // Selector 8 is not kept in a field; it is reachable only through flowC, as selectors 7
        // and 3 are through flowB and flowA.
        q93.a(this.flowC, rn2.b(new StateProvider(scope, this, 8, (byte) 2)));
        q93.a(this.flowB, rn2.b(new StateProvider(scope, this, 7, (byte) 2)));
        this.networkState = rn2.b(new StateProvider(scope, this, 10, (byte) 2));
        this.syncState = rn2.b(new StateProvider(scope, this, 11, (byte) 2));
        this.taskState = rn2.b(new StateProvider(scope, this, 6, (byte) 2));
        this.profileState = rn2.b(new StateProvider(scope, this, 5, (byte) 2));
        q93.a(this.flowA, rn2.b(new StateProvider(scope, this, 3, (byte) 2)));
        this.historyState = rn2.b(new StateProvider(scope, this, 13, (byte) 2));
        this.billingState = rn2.b(new StateProvider(scope, this, 14, (byte) 2));
        this.statsState = rn2.b(new StateProvider(scope, this, 12, (byte) 2));
        this.notifyState = rn2.b(new StateProvider(scope, this, 15, (byte) 2));
        this.configState = rn2.b(new StateProvider(scope, this, 17, (byte) 2));
        this.searchState = rn2.b(new StateProvider(scope, this, 16, (byte) 2));
        this.startupState = rn2.b(new StateProvider(scope, this, 0, (byte) 2));
    }
}
