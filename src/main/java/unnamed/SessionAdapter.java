/*
 * BaseSessionAdapter subclass that only forwards the suspend block and content slot to its
 * superclass.
 */
package unnamed;

public final class SessionAdapter extends BaseSessionAdapter {

  public SessionAdapter(SuspendFunction1 block, ContentSlot slot) {
    super(block, slot);
  }
}
