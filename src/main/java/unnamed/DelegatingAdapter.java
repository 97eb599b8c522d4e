/*
 * A final MessageBuilderBase that adds nothing and passes the LiteMessage straight to its
 * superclass.
 */
package unnamed;

public final class DelegatingAdapter extends MessageBuilderBase {

  public DelegatingAdapter(LiteMessage instance) {
    super(instance);
  }
}
