/*
 * An upload event carrying only a target. Two instances are equal when their targets are equal,
 * and both the hash and the text come from that target.
 */
package unnamed;

public final class OpenDraftUploadSetup implements UploadEvent {
  public final UploadTarget target;

  public OpenDraftUploadSetup(UploadTarget target) {
    this.target = target;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OpenDraftUploadSetup)) return false;
    OpenDraftUploadSetup that = (OpenDraftUploadSetup) o;
    return target.equals(that.target);
  }

  @Override
  public int hashCode() {
    return target.hashCode();
  }

  @Override
  public String toString() {
    return "OpenDraftUploadSetup(target=" + target + ")";
  }
}
