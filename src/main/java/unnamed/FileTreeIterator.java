/*
 * Yields the root File first, then each entry directly inside it, one per computeNext call, and
 * returns null at the end. The children are listed on the second call and cached in children, with
 * childrenIndex as the cursor. If listing fails, the walker's onFail handler, when set, receives
 * the root and a FileAccessException, and iteration ends.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends BaseFileIterator {
    public boolean visitedRoot;
    public File[] children;
    public int childrenIndex;
    public final FileTreeWalker walker;

    public FileTreeIterator(FileTreeWalker fileTreeWalker, File file) {
        super(file);
        this.walker = fileTreeWalker;
    }

    @Override
    public final File computeNext() {
        File root = this.root;
        if (!this.visitedRoot) {
            this.visitedRoot = true;
            return root;
        }
        File[] fileArr = this.children;
        // The children were listed earlier and all of them have been returned, so iteration ends.
        if (fileArr != null && this.childrenIndex >= fileArr.length) {
            return null;
        }
        if (fileArr == null) {
            File[] fileArrListFiles = root.listFiles();
            this.children = fileArrListFiles;
            if (fileArrListFiles == null) {
                // Reports a directory that could not be listed.
                FileErrorHandler onFail = this.walker.walk.onFail;
                if (onFail != null) {
                    onFail.invoke(root, new FileAccessException(root));
                }
            }
            fileArr = this.children;
            // A null listing (failed) or an empty directory ends iteration with childrenIndex
            // still 0.
            if (fileArr == null || fileArr.length == 0) {
                return null;
            }
        }
        int i = this.childrenIndex;
        this.childrenIndex = i + 1;
        return fileArr[i];
    }
}
