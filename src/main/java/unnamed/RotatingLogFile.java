/*
 * Appends byte entries to size-capped log files in one directory, opening lazily and rolling over
 * at 5,242,880 bytes (5 MiB). ensureOpen reuses the first listed file while it is under the cap,
 * rotateToNewFile creates a timestamp-named file, pruneOldLogs trims the directory back to six
 * files, and snapshotTo copies every log elsewhere. outputStream, currentFileSize and isOpen are
 * shared by these methods; a failed write clears all three so the next writeEntry reopens from
 * disk.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class RotatingLogFile implements AutoCloseable {
    /**
     * Matches kiri-app-, eight digits, T, six digits, a dot, three digits, an optional -N, then
     * .log, which is the shape rotateToNewFile produces.
     */
    public static final MediaTypeRef LOG_FILE_NAME_PATTERN = new MediaTypeRef("^kiri-app-\\d{8}T\\d{6}\\.\\d{3}(?:-\\d+)?\\.log$");
    public final File logDirectory;
    public final Action2 clock;
    public final SimpleDateFormat dateFormat;
    public BufferedOutputStream outputStream;
    /**
     * The open file's length on opening plus each entry written since; close and a failed write
     * reset it to 0.
     */
    public long currentFileSize;
    public boolean isOpen;

    public RotatingLogFile(File file) {
        LogOptions logOptions = LogOptions.INSTANCE;
        SystemClock systemClock = SystemClock.INSTANCE;
        this.logDirectory = file;
        this.clock = systemClock;
        this.dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS", Locale.US);
    }

    /**
     * Flush and close are tried separately, each swallowing any Throwable, so a failed flush still
     * attempts close and outputStream ends null either way; isOpen is left to the caller.
     */
    public final void closeStream() {
        try {
            BufferedOutputStream bufferedOutputStream = this.outputStream;
            if (bufferedOutputStream != null) {
                bufferedOutputStream.flush();
            }
        } catch (Throwable unused) {
        }

        try {
            BufferedOutputStream bufferedOutputStream2 = this.outputStream;
            if (bufferedOutputStream2 != null) {
                bufferedOutputStream2.close();
            }
        } catch (Throwable unused2) {
        }

        this.outputStream = null;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        closeStream();
        this.isOpen = false;
        this.currentFileSize = 0;
    }

    /**
     * Does nothing while isOpen. If the path is a plain file or mkdirs fails, the problem goes to
     * reportError without throwing and isOpen stays false, so writeEntry then fails on its
     * null-stream check. Pruning runs first, so the file chosen comes from what remains.
     */
    public final void ensureOpen() throws IOException {
        if (this.isOpen) {
            return;
        }
        File file = this.logDirectory;
        if (file.isDirectory() || !file.exists() && file.mkdirs()) {
            pruneOldLogs(null);
            File file2 = (File) CollectionUtils2.first(listLogFiles());
            // The first listed file is appended to only while under the cap; with no files, or a
            // full one, a new file is rotated in.
            if (file2 == null || file2.length() >= 5242880) {
                rotateToNewFile();
            } else {
                this.currentFileSize = file2.length();
                this.outputStream = new BufferedOutputStream(new FileOutputStream(file2, true));
            }

            this.isOpen = true;
        } else {
            ConsumerSlot.reportError(DistanceUtils.concat("Unable to create log directory: ", file.getAbsolutePath()));
        }
    }

    public final List listLogFiles() {
        File[] listFiles = this.logDirectory.listFiles();
        List list;
        if (listFiles != null) {
            // listFiles returns null for a missing or unreadable directory, which yields the empty
            // list; otherwise entries are kept by DatabaseProvider 2 and sorted by comparator 3,
            // then 4.
            ItemSequence listIterable = listFiles.length == 0 ? qw2.a : new ItemFlow(listFiles, (byte) 0);
            DatabaseProvider fileFilter = new DatabaseProvider((byte) 2);
            FilteredIterable filtered = new FilteredIterable(listIterable, true, fileFilter);
            ComparatorChain combineComparators = AppUiUtils.combineAll(new DatabaseProvider((byte) 3), new DatabaseProvider((byte) 4));
            SortedIterable sorted = new SortedIterable(filtered, combineComparators, (byte) 1);
            list = SetUtils.toList(sorted);
        } else {
            list = null;
        }

        if (list == null) {
            list = CollectionsUtil.EMPTY;
        }
        return list;
    }

    public final void pruneOldLogs(File file) {
        // Deletes the surplus over six, e.g. nine files gives three. The walk goes from the front
        // of the list, skips the file to keep and any whose delete fails, and stops deleting once
        // that many succeed, so a failed delete moves the loss to a later file.
        int size = listLogFiles().size() - 6;
        if (size < 0) {
            size = 0;
        }

        if (size == 0) {
            return;
        }

        List listLogFiles = listLogFiles();
        Iterator it3 = listLogFiles.iterator();
        int i2 = size;
        while (it3.hasNext()) {
            File file2 = (File) it3.next();
            if (i2 > 0 && !Objects2.sameFile(file2, file) && file2.delete()) {
                --i2;
            }
        }
    }

    public final void rotateToNewFile() throws IOException {
        File file;
        closeStream();
        // The default zone is read at each rotation, so a zone change shows in the next file name.
        TimeZone defaultTimeZone = TimeZone.getDefault();
        SimpleDateFormat simpleDateFormat = this.dateFormat;
        simpleDateFormat.setTimeZone(defaultTimeZone);
        String format = simpleDateFormat.format(new Date(((Number) this.clock.invoke()).longValue()));
        File file2 = this.logDirectory;
        int i2 = 0;
        // createNewFile returns false when the name is taken, so rotations in the same millisecond
        // get -1, -2 and so on; an I/O error throws out of the loop instead of retrying.
        while (true) {
            String suffix = i2 == 0 ? "" : ComposerErrors.formatIndex(i2, "-");
            String fileName = DistanceUtils.concatAll("kiri-app-", format, suffix, ".log");
            file = new File(file2, fileName);
            if (file.createNewFile()) {
                break;
            } else {
                i2++;
            }
        }

        this.currentFileSize = file.length();
        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
        this.outputStream = new BufferedOutputStream(fileOutputStream);
        // Pruning after creation counts the new file but excludes it, leaving six files including
        // the new one when deletes succeed.
        pruneOldLogs(file);
    }

    /**
     * Copies each listed log into the destination under the same name and modification time and
     * returns the copies in list order, after flushing so the open file's buffered entries are
     * included. A missing source directory gives an empty list; a bad, equal or clashing
     * destination is reported and gives null.
     */
    public final List snapshotTo(File file, Action2 kl) throws IOException {
        try {
            BufferedOutputStream bufferedOutputStream = this.outputStream;
            if (bufferedOutputStream != null) {
                bufferedOutputStream.flush();
            }

            File file3 = this.logDirectory;
            if (!file3.isDirectory()) {
                return CollectionsUtil.EMPTY;
            }

            if (file.exists() && !file.isDirectory()) {
                ConsumerSlot.reportError(DistanceUtils.concat("Log snapshot destination is not a directory: ", file.getAbsolutePath()));
                return null;
            }

            if (!file.exists() && !file.mkdirs()) {
                ConsumerSlot.reportError(DistanceUtils.concat("Unable to create log snapshot directory: ", file.getAbsolutePath()));
                return null;
            }

            // Canonical paths catch a destination that reaches the source through links or ..
            // segments.
            if (Objects2.sameFile(file3.getCanonicalFile(), file.getCanonicalFile())) {
                ConsumerSlot.reportError("Log snapshot destination must differ from source directory");
                return null;
            }

            List listLogFiles = listLogFiles();
            ArrayList snapshots = new ArrayList(IterableSizes.sizeOrDefault(listLogFiles, 10));
            Iterator it2 = listLogFiles.iterator();
            while (it2.hasNext()) {
                File file4 = (File) it2.next();
                // kl is polled before each file, where a stop reports and returns null, and before
                // each 8192-byte chunk, where it throws IOException instead.
                if ((Boolean) kl.invoke()) {
                    ConsumerSlot.reportError("Log snapshot was cancelled");
                    return null;
                }

                String name = file4.getName();
                File file5 = FileUtils.resolve(file, name);
                // Copies already made in this call stay in the destination when it stops here.
                if (file5.exists()) {
                    ConsumerSlot.reportError(DistanceUtils.concat("Log snapshot target already exists: ", file5.getAbsolutePath()));
                    return null;
                }

                try {
                    FileInputStream fileInputStream = new FileInputStream(file4);
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 8192);

                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file5);
                        BufferedOutputStream bufferedOutputStream2 = new BufferedOutputStream(fileOutputStream, 8192);

                        try {
                            byte[] bArr2 = new byte[8192];
                            while (true) {
                                if ((Boolean) kl.invoke()) {
                                    throw new IOException("Log snapshot was cancelled");
                                }

                                int read = bufferedInputStream.read(bArr2);
                                if (read < 0) {
                                    break;
                                }
                                bufferedOutputStream2.write(bArr2, 0, read);
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                AppUtilKt.closeQuietly(bufferedOutputStream2, th);
                            }
                        }
                        bufferedOutputStream2.close();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            AppUtilKt.closeQuietly(bufferedInputStream, th);
                        }
                    }

                    bufferedInputStream.close();
                    file5.setLastModified(file4.lastModified());
                } catch (Exception e) {
                    // A failure deletes only the partial target before rethrowing.
                    file5.delete();
                    throw e;
                }
                snapshots.add(file5);
            }

            return snapshots;

        } catch (Throwable th) {
            throw th;
        }
    }

    public final void writeEntry(CrashlyticsHolder entry) throws IOException {
        // entry.delegate must be a byte[]. An entry over the cap throws inside the try, so it also
        // closes the current file before the IllegalArgumentException escapes.
        byte[] maxInLineBlobSizeMode = (byte[]) entry.delegate;
        try {
            if (maxInLineBlobSizeMode.length > 5242880) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            ensureOpen();
            long j = this.currentFileSize;
            // Rotation needs existing data and an overflow: with 5,000,000 bytes written, a
            // 300,000-byte entry rotates, while an empty file takes any entry up to the cap.
            if (j > 0) {
                if (j + maxInLineBlobSizeMode.length > 5242880) {
                    rotateToNewFile();
                }
            }

            BufferedOutputStream bufferedOutputStream = this.outputStream;
            if (bufferedOutputStream == null) {
                throw new IllegalStateException("Required value was null.");
            } else {
                bufferedOutputStream.write(maxInLineBlobSizeMode);
                bufferedOutputStream.flush();
                this.currentFileSize += maxInLineBlobSizeMode.length;
                return;
            }
        } catch (Exception e) {
            // Resets the same state as close, so the next call reopens from disk.
            closeStream();
            this.isOpen = false;
            this.currentFileSize = 0;
            throw e;
        }
    }
}
