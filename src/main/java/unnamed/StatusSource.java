/*
 * Declares an unwrappable source that reports an integer level and an enabled flag.
 */
package unnamed;

public interface StatusSource extends TypeUnwrapper {

   int getLevel();

   boolean isEnabled();
}
