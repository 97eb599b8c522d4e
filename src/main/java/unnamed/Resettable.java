/*
 * Declares bind(PagedQueryApi) and reset(); nothing in this file implements them.
 */
package unnamed;

public interface Resettable {
   void bind(PagedQueryApi api);

   void reset();
}
