/*
 * Two screens, each holding the route string that identifies it.
 */
package unnamed;

public enum ScreenRoute {
    Login("login"),
    Welcome("welcome");

    public final String route;

    ScreenRoute(String route) {
        this.route = route;
    }
}
