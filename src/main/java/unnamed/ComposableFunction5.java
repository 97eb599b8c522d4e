/*
 * Declares a composable content callback taking two integers, an item, a composer and a changed
 * value.
 */
package unnamed;

public interface ComposableFunction5 extends StateSource {
    Object invokeContent(Integer first, Integer second, Object item, Composer composer, Integer changed);
}
