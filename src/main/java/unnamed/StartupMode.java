/*
 * Two startup modes, with ordinals 0 for Startup and 1 for Manual.
 */
package unnamed;

public enum StartupMode {
   Startup,
   Manual;

   private StartupMode() {
   }
}
