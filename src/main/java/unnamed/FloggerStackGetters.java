/*
 * Picks a stack getter once at class load by trying the listed class names in order and keeping
 * the first that loads and instantiates as a FallbackStackGetter subclass.
 */
package unnamed;

/** Chooses the first stack getter that can be loaded, else the fallback one. */
public abstract class FloggerStackGetters {
    public static final FallbackStackGetter stackGetter;
    public static final String[] stackGetterClassNames = {
            "com.google.common.flogger.util.StackWalkerStackGetter",
            "com.google.common.flogger.util.JavaLangAccessStackGetter"
    };
    static {
        FallbackStackGetter impl = null;
        int i = 0;
        // The bound 2 matches the two names in stackGetterClassNames.
        while (i < 2) {
            try {
                Class<?> cls = Class.forName(stackGetterClassNames[i]);
                impl = cls.asSubclass(FallbackStackGetter.class).getDeclaredConstructor().newInstance();
            } catch (Throwable t) {
                impl = null;
            }
            if (impl != null) break;
            i++;
        }
        stackGetter = (impl != null) ? impl : new FallbackStackGetter();
    }
}
