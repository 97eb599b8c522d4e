/*
 * Exposes an archive file system rooted at one path as a fetch source whose byte source is opened
 * lazily on first request and then shared by later callers. One lock object guards the closed flag
 * and the cached source, so getRootPath, getSource and close see a consistent state. After close,
 * both path and source access throw IllegalStateException.
 */
package unnamed;

public final class ArchiveFileSystemHandle implements FetchSource {
    public final ArchiveFileSystem fileSystem;
    public final String name;
    public final AutoCloseable resource;
    public final Object lock;
    public OpenedSource cachedSource;
    public final ArchivePath rootPath;
    public boolean closed;

    public ArchiveFileSystemHandle(ArchivePath rootPath, ArchiveFileSystem fileSystem, String source, AutoCloseable resource) {
        this.rootPath = rootPath;
        this.fileSystem = fileSystem;
        this.name = source;
        this.resource = resource;
        this.lock = new Object();
    }

    @Override public final ArchivePath getRootPath() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            return this.rootPath;
        }
    }

    /**
     * The handle is marked closed before anything is released, so a getSource call waiting on the
     * lock fails instead of reopening. Runtime exceptions from closing propagate; checked ones are
     * dropped.
     */
    @Override public final void close() {
        synchronized (this.lock) {
            this.closed = true;
            OpenedSource source = this.cachedSource;
            if (source != null) {
                try {
                    source.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception unused) {
                }
            }
            AutoCloseable closeable = this.resource;
            if (closeable != null) {
                try {
                    ComposerErrors.closeQuietly(closeable);
                } catch (RuntimeException e2) {
                    throw e2;
                } catch (Exception unused2) {
                }
            }
        }
    }

    /**
     * No failure is ever reported for this source.
     */
    @Override public final FailureBase getFailure() {
        return null;
    }

    @Override public final ArchiveFileSystem getFileSystem() {
        return this.fileSystem;
    }

    @Override public final ArchivePath getPath() {
        return getRootPath();
    }

    @Override public final BufferedSource getSource() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            OpenedSource source = this.cachedSource;
            if (source != null) {
                return source;
            }
            // The first call opens the root path through the file system and caches the wrapper.
            // Later calls return that same instance until close.
            source = CoreUtils.createDelegate(this.fileSystem.openSource(this.rootPath));
            this.cachedSource = source;
            return source;
        }
    }
}
