/*
 * Maintains the app's exported log archives on disk. deleteExportedLogs removes finished archives
 * and their ".tmp" partial files, recognised by the two name patterns. nextLogName picks a name
 * that collides with neither kind. clearStagingDir empties a working directory and ensureDirectory
 * creates one. A path that exists but is not a directory is reported with a warning instead of an
 * exception.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public abstract class AppLogFiles {

    /**
     * Anchored with ^ and $, so only the whole file name counts; the optional group before ".zip"
     * accepts a dash and digits after the timestamp.
     */
    public static final MediaTypeRef exportZipPattern =
            new MediaTypeRef("^kiri-app-logs-\\d{8}T\\d{6}\\.\\d{3}(?:-\\d+)?\\.zip$");

    /**
     * Matches the same names with ".tmp" appended; nextLogName also treats such a file as
     * occupying its name.
     */
    public static final MediaTypeRef tempZipPattern =
            new MediaTypeRef("^kiri-app-logs-\\d{8}T\\d{6}\\.\\d{3}(?:-\\d+)?\\.zip\\.tmp$");

    public static final void deleteExportedLogs(File exportDir) {
        if (exportDir.exists() && !exportDir.isDirectory()) {
            ConsumerSlot.logWarning(DistanceUtils.concat("App log export path is not a directory: ",
                    exportDir.getAbsolutePath()));
            return;
        }

        // A missing directory passes the check above, and listFiles then gives null, so nothing is
        // deleted.
        File[] files = exportDir.listFiles();
        if (files != null) {
            ArrayList<File> matching = new ArrayList<>();
            for (File file : files) {
                if (file.isFile()) {
                    String name = file.getName();
                    if (!exportZipPattern.matches(name)) {
                        String otherName = file.getName();
                        if (!tempZipPattern.matches(otherName)) {
                            continue;
                        }
                    }
                    matching.add(file);
                }
            }
            // The result of delete is ignored, so a file that cannot be removed stays without any
            // warning.
            for (File file : matching) {
                file.delete();
            }
        }
    }

    public static final void clearStagingDir(File stagingDir) {
        if (stagingDir.exists() && !stagingDir.isDirectory()) {
            ConsumerSlot.logWarning(DistanceUtils.concat("App log staging path is not a directory: ",
                    stagingDir.getAbsolutePath()));
            return;
        }

        File[] children = stagingDir.listFiles();

        if (children != null) {
            for (File child : children) {
                // Only the children are removed; the staging directory itself stays in place.
                FileExtensions.deleteRecursively(child);
            }

        }
    }

    public static final String nextLogName(File directory, String timestamp) {
        int attempt = 0;

        String name;
        while (true) {
            // Attempt 0 yields the bare timestamp name, and later attempts add a suffix built from
            // the counter. The loop has no upper bound and ends at the first free name.
            name = DistanceUtils.format("kiri-app-logs-", timestamp, attempt == 0 ? "" : ComposerErrors.format(attempt, "-"), ".zip");
            File zipFile = FileExtensions.resolveFile(directory, name);
            boolean taken = true;
            if (!zipFile.exists() && !FileExtensions.resolveFile(directory, name.concat(".tmp")).exists()) {
                taken = false;
            }

            if (!taken) {
                break;
            }

            ++attempt;
        }

        return name;
    }

    public static final void ensureDirectory(File directory) {
        boolean available = true;
        // Passes when the path is already a directory or mkdirs creates it. A non-directory file
        // at the path, or a failed mkdirs, only logs a warning, so callers get no failure signal.
        if (!directory.isDirectory() && (directory.exists() || !directory.mkdirs())) {
            available = false;
        }

        if (!available) {
            ConsumerSlot.logWarning(DistanceUtils.concat("Unable to create directory: ", directory.getAbsolutePath()));
        }

    }
}
