/*
 * Holds one AppInfo reference, which is fixed at construction.
 */
package unnamed;

public final class DelegateHolder2 {
    public final AppInfo info;

    public DelegateHolder2(AppInfo appInfo) {
        this.info = appInfo;
    }
}
