/*
 * Enumerates three screen orientation values: LANDSCAPE, PORTRAIT and WHATEVER.
 */
package top.quanotra.mkbaselib.base

enum class ScreenOrientation {
    LANDSCAPE, PORTRAIT, WHATEVER
}
