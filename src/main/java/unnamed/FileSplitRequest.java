/*
 * Immutable description of a file split: input file, output directory and base name. Equality and
 * hashing use those three fields. toString also prints a fixed split size of 16777216 bytes and
 * reuseExisting=false, neither of which is stored.
 */
package unnamed;

import java.io.File;

public final class FileSplitRequest {
    public final File inputFile;
    public final File outputDir;
    public final String baseName;

    public FileSplitRequest(File inputFile, File outputDir, String baseName) {
        // Each getClass call throws NullPointerException for a null argument, so all three values
        // must be non-null.
        inputFile.getClass();
        outputDir.getClass();
        baseName.getClass();
        this.inputFile = inputFile;
        this.outputDir = outputDir;
        this.baseName = baseName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FileSplitRequest)) {
            return false;
        } else {
            FileSplitRequest other = (FileSplitRequest) obj;
            return Check.areEqual(inputFile, other.inputFile) && Check.areEqual(outputDir, other.outputDir) && Check.areEqual(baseName, other.baseName);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes outputDir + inputFile*31, then baseName, and then folds in the constants
        // 0x1000000 (16777216) and Boolean.hashCode(false), which match the fixed values toString
        // reports.
        return Boolean.hashCode(false) + ErrorLogBuilder.combineLongHash(MessageFormatter.combineHash((outputDir.hashCode() + inputFile.hashCode() * 31) * 31, 31, baseName), 31, 0x1000000L);
    }

    @Override
    public final String toString() {
        return MessageFormatter2.concatAndBuild(new StringBuilder("FileSplitRequest(inputFile=").append(inputFile).append(", outputDir=").append(outputDir).append(", baseName="), baseName, ", splitSizeBytes=16777216, reuseExisting=false)");
    }

}
