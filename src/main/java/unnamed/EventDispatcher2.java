/*
 * Declares two operations on values: transforming a value alone, and handling a value with an
 * EventContext.
 */
package unnamed;

public interface EventDispatcher2 {
   Object transform(Object value);

   Object handle(EventContext context, Object value);
}
