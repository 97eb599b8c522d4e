/*
 * Defines one k0c flag, obtained from f4b.c with its key and false.
 */
package unnamed;

public final class SessionStitchingFlags {
    public static final k0c sessionStitchingTokenEnabled = f4b.c.c("measurement.session_stitching_token_enabled", false);
}
