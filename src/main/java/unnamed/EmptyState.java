/*
 * An IncompleteState holding only an active flag. It never carries a result, and its text reads
 * Active or New.
 */
package unnamed;

public final class EmptyState implements IncompleteState {
  public final boolean active;

  public EmptyState(boolean active) {
    this.active = active;
  }

  @Override
  public boolean isActive() {
    return active;
  }

  @Override
  public HandlerList getResult() {
    return null;
  }

  @Override
  public String toString() {
    return "Empty{" + (isActive() ? "Active" : "New") + '}';
  }
}
