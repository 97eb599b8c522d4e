/*
 * Immutable record of shared-storage settings, with eleven fields set once by the constructor and
 * read directly, plus value-based equals, hashCode and toString. Seven reference arguments are
 * checked for null at construction, so equals can call each list's equals without a guard. The
 * lists arrive as ReadOnlyList but are stored and exposed as plain List.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class SharedStorageInfo {
  public final boolean shouldUseSharedStorage;
  public final List enabledBackings;
  public final SecretValue secret;
  public final String dirPath;
  public final String gmsCoreDirPath;
  public final List includeStaticConfigPackages;
  public final List excludeStaticConfigPackages;
  public final boolean hasStorageInfoFromGms;
  public final boolean allowEmptySnapshotToken;
  public final boolean enableCommitV2Api;
  public final ClientFlagSet clientFlags;

  public SharedStorageInfo(boolean shouldUseSharedStorage, ReadOnlyList enabledBackings, SecretValue secret, String dirPath, String gmsCoreDirPath, ReadOnlyList includeStaticConfigPackages, ReadOnlyList excludeStaticConfigPackages, boolean hasStorageInfoFromGms, boolean allowEmptySnapshotToken, boolean enableCommitV2Api, ClientFlagSet clientFlags) {
    // Each getClass call throws NullPointerException for a null argument, so construction fails
    // before any field is set.
    enabledBackings.getClass();
    secret.getClass();
    dirPath.getClass();
    gmsCoreDirPath.getClass();
    includeStaticConfigPackages.getClass();
    excludeStaticConfigPackages.getClass();
    clientFlags.getClass();
    this.shouldUseSharedStorage = shouldUseSharedStorage;
    // The lists are stored as the same objects, not copied, so equality and hash follow whatever
    // those objects contain.
    this.enabledBackings = enabledBackings;
    this.secret = secret;
    this.dirPath = dirPath;
    this.gmsCoreDirPath = gmsCoreDirPath;
    this.includeStaticConfigPackages = includeStaticConfigPackages;
    this.excludeStaticConfigPackages = excludeStaticConfigPackages;
    this.hasStorageInfoFromGms = hasStorageInfoFromGms;
    this.allowEmptySnapshotToken = allowEmptySnapshotToken;
    this.enableCommitV2Api = enableCommitV2Api;
    this.clientFlags = clientFlags;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof SharedStorageInfo) {
        SharedStorageInfo other = (SharedStorageInfo) o;
        // The && chain stops at the first mismatch. Booleans use ==, the lists their own equals,
        // and the other references Objects2.areEqual.
        if (shouldUseSharedStorage == other.shouldUseSharedStorage && enabledBackings.equals(other.enabledBackings) && Objects2.areEqual(secret, other.secret) && Objects2.areEqual(dirPath, other.dirPath) && Objects2.areEqual(gmsCoreDirPath, other.gmsCoreDirPath) && includeStaticConfigPackages.equals(other.includeStaticConfigPackages) && excludeStaticConfigPackages.equals(other.excludeStaticConfigPackages) && hasStorageInfoFromGms == other.hasStorageInfoFromGms && allowEmptySnapshotToken == other.allowEmptySnapshotToken && enableCommitV2Api == other.enableCommitV2Api && Objects2.areEqual(clientFlags, other.clientFlags)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The ten slots hash every field except clientFlags. Equal objects still get equal hashes
    // because equals checks all eleven fields, but objects that differ only in clientFlags
    // collide.
    Object[] os = new Object[10];
    os[0] = this.shouldUseSharedStorage;
    // The booleans are autoboxed so Objects.hash can take them as elements; Boolean hashes true as
    // 1231 and false as 1237.
    Boolean boxedHasStorageInfoFromGms = this.hasStorageInfoFromGms;
    Boolean boxedAllowEmptySnapshotToken = this.allowEmptySnapshotToken;
    Boolean boxedEnableCommitV2Api = this.enableCommitV2Api;
    os[1] = this.enabledBackings;
    os[2] = secret;
    os[3] = dirPath;
    os[4] = gmsCoreDirPath;
    os[5] = includeStaticConfigPackages;
    os[6] = excludeStaticConfigPackages;
    os[7] = boxedHasStorageInfoFromGms;
    os[8] = boxedAllowEmptySnapshotToken;
    os[9] = boxedEnableCommitV2Api;
    // Objects.hash folds the array as 31 times the running total plus each element hash, so
    // reordering the slots changes the result.
    return Objects.hash(os);
  }

  @Override
  public final String toString() {
    boolean shouldUseSharedStorage = this.shouldUseSharedStorage;
    // Each printed part is measured first so the builder can be sized once; String.valueOf gives
    // the same text that append writes later.
    int shouldUseLength = String.valueOf(shouldUseSharedStorage).length();
    List enabledBackings = this.enabledBackings;
    int enabledBackingsLength = String.valueOf(enabledBackings).length();
    SecretValue secret = this.secret;
    int secretLength = String.valueOf(secret).length();
    String dirPath = this.dirPath;
    int dirPathLength = String.valueOf(dirPath).length();
    String gmsCoreDirPath = this.gmsCoreDirPath;
    int gmsCoreDirPathLength = String.valueOf(gmsCoreDirPath).length();
    List includeStaticConfigPackages = this.includeStaticConfigPackages;
    int includeLength = String.valueOf(includeStaticConfigPackages).length();
    List excludeStaticConfigPackages = this.excludeStaticConfigPackages;
    int excludeLength = String.valueOf(excludeStaticConfigPackages).length();
    boolean hasStorageInfoFromGms = this.hasStorageInfoFromGms;
    int hasStorageInfoLength = String.valueOf(hasStorageInfoFromGms).length();
    boolean allowEmptySnapshotToken = this.allowEmptySnapshotToken;
    int allowEmptyLength = String.valueOf(allowEmptySnapshotToken).length();
    boolean enableCommitV2Api = this.enableCommitV2Api;
    int enableCommitLength = String.valueOf(enableCommitV2Api).length();
    ClientFlagSet clientFlags = this.clientFlags;
    // The constants are the fixed label lengths. 59 is the opening text through
    // shouldUseSharedStorage= (41) plus ', enabledBackings=' (18), 9 is ', secret=', and so on
    // down to 1 for the closing parenthesis. The capacity is only a hint, so a wrong sum costs a
    // regrow, not wrong text.
    StringBuilder builder = new StringBuilder(shouldUseLength + 59 + enabledBackingsLength + 9 + secretLength + 10 + dirPathLength + 17 + gmsCoreDirPathLength + 30 + includeLength + 30 + excludeLength + 24 + hasStorageInfoLength + 26 + allowEmptyLength + 20 + enableCommitLength + 14 + String.valueOf(clientFlags).length() + 1);
    builder.append("SharedStorageInfo(shouldUseSharedStorage=");
    builder.append(shouldUseSharedStorage);
    builder.append(", enabledBackings=");
    builder.append(enabledBackings);
    builder.append(", secret=");
    builder.append(secret);
    builder.append(", dirPath=");
    builder.append(dirPath);
    builder.append(", gmsCoreDirPath=");
    builder.append(gmsCoreDirPath);
    builder.append(", includeStaticConfigPackages=");
    builder.append(includeStaticConfigPackages);
    builder.append(", excludeStaticConfigPackages=");
    builder.append(excludeStaticConfigPackages);
    builder.append(", hasStorageInfoFromGms=");
    builder.append(hasStorageInfoFromGms);
    // The two trailing labels and values go to ProtocolUtils.appendFlags; the 26 and 20 in the
    // capacity sum are those labels' lengths.
    ProtocolUtils.appendFlags(", allowEmptySnapshotToken=", ", enableCommitV2Api=", builder, allowEmptySnapshotToken, enableCommitV2Api);
    builder.append(", clientFlags=");
    builder.append(clientFlags);
    builder.append(')');
    return builder.toString();
  }
}
