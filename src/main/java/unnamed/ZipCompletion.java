/*
 * Immutable event reporting a finished zip: the output file, the elapsed milliseconds and whether
 * an existing file was reused. Value equality covers all three fields.
 */
package unnamed;

import java.io.File;

public final class ZipCompletion implements ZipEvent {
  public final File outputZipFile;
  public final long elapsedMillis;
  public final boolean reusedExisting;

  public ZipCompletion(File outputZipFile, long elapsedMillis, boolean reusedExisting) {
    this.outputZipFile = outputZipFile;
    this.elapsedMillis = elapsedMillis;
    this.reusedExisting = reusedExisting;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof ZipCompletion)) {
      return false;
    }

    ZipCompletion that = (ZipCompletion) o;

    return Objects2.areEqual(outputZipFile, that.outputZipFile)
        && elapsedMillis == that.elapsedMillis
        && reusedExisting == that.reusedExisting;
  }

  @Override
  public int hashCode() {
    // Starts from the file's hash and folds in Long.hashCode and Boolean.hashCode with the
    // multiply-by-31 step. It uses the same fields equals checks, so equal events hash alike.
    int result = outputZipFile.hashCode();
    result = 31 * result + Long.hashCode(elapsedMillis);
    result = 31 * result + Boolean.hashCode(reusedExisting);

    return result;
  }

  @Override
  public String toString() {
    // The printed label is ZipComplete rather than the class name, so searching logs for the class
    // name will miss it.
    return "ZipComplete("
        + "outputZipFile="
        + outputZipFile
        + ", "
        + "elapsedMillis="
        + elapsedMillis
        + ", "
        + "reusedExisting="
        + reusedExisting
        + ")";
  }
}
