/*
 * Abstract Collection built on ObservableBase; subclasses must supply an ItemBuilder.
 */
package unnamed;

import java.util.Collection;

public abstract class ObservableCollectionBase extends ObservableBase implements Collection {

    public abstract ItemBuilder getBuilder();

}
