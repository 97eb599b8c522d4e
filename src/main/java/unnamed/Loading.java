package unnamed;

import org.libpag.PAGFile;

/**
 * Placeholder animation for a source that is still loading: it has a name but no PAGFile, and two
 * placeholders are equal when their keys are equal.
 */
public final class Loading implements PagAnimation {

    public final String sourceKey;

    public Loading(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    @Override
    public final String getName() {
        return sourceKey;
    }

    @Override
    public final PAGFile getPagFile() {
        return null; // 加载中尚无 PAGFile
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Loading)) return false;
        Loading that = (Loading) other;
        // Equality and hashCode both use only sourceKey, so equal placeholders always hash alike.
        return sourceKey.equals(that.sourceKey);
    }

    @Override
    public final int hashCode() {
        return sourceKey.hashCode();
    }

    @Override
    public final String toString() {
        return TextConcat.concat("Loading(sourceKey=", sourceKey, ")");
    }
}
