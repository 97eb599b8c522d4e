/*
 * Media entry for an explore list, holding ids, display text, a media source and an optional local
 * path; equality covers all eight fields, and withLocalMediaPath builds a changed copy.
 */
package unnamed;

/**
 * Value class. id, title, creator, tag and jumpPath are required. mediaUrl and mediaType are not
 * checked here, yet hashCode dereferences mediaType. mediaUrl and localMediaPath may be null.
 */
public final class ModelExploreMediaItem {

    public final String id;
    public final String title;
    public final String creator;
    public final String tag;
    public final String mediaUrl;
    public final MediaType mediaType;
    public final String jumpPath;
    public final String localMediaPath;

    public ModelExploreMediaItem(
            String id,
            String title,
            String creator,
            String tag,
            String mediaUrl,
            MediaType mediaType,
            String jumpPath,
            String localMediaPath) {
        // Each getClass call throws NullPointerException on a null required argument before any
        // field is assigned.
        id.getClass();
        title.getClass();
        creator.getClass();
        tag.getClass();
        jumpPath.getClass();
        this.id = id;
        this.title = title;
        this.creator = creator;
        this.tag = tag;
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
        this.jumpPath = jumpPath;
        this.localMediaPath = localMediaPath;
    }

    // Copy of the item with only the local media path replaced.
    public static ModelExploreMediaItem withLocalMediaPath(ModelExploreMediaItem item, String localMediaPath) {
        String id = item.id;
        String title = item.title;
        String creator = item.creator;
        String tag = item.tag;
        // mediaUrl and mediaType carry over from the item as they are; only localMediaPath comes
        // from the argument and may be null.
        String mediaUrl = item.mediaUrl;
        MediaType mediaType = item.mediaType;
        String jumpPath = item.jumpPath;
        item.getClass();
        id.getClass();
        title.getClass();
        creator.getClass();
        tag.getClass();
        jumpPath.getClass();
        return new ModelExploreMediaItem(id, title, creator, tag, mediaUrl, mediaType, jumpPath, localMediaPath);
    }

    /**
     * Identity short-circuits first; null or an object of any other class is unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ModelExploreMediaItem) {
            ModelExploreMediaItem that = (ModelExploreMediaItem)other;
            // Objects2.equal covers the nullable fields, while mediaType is compared by reference
            // with ==.
            return Objects2.equal(this.id, that.id)
                    && Objects2.equal(this.title, that.title)
                    && Objects2.equal(this.creator, that.creator)
                    && Objects2.equal(this.tag, that.tag)
                    && Objects2.equal(this.mediaUrl, that.mediaUrl)
                    && this.mediaType == that.mediaType
                    && Objects2.equal(this.jumpPath, that.jumpPath)
                    && Objects2.equal(this.localMediaPath, that.localMediaPath);
        } else {
            return false;
        }
    }

    /**
     * Hashes fields in equals order with multiplier 31. mediaUrl and localMediaPath are treated as
     * nullable, contributing 0 when null.
     */
    public int hashCode() {
        int result = this.id.hashCode();
        // Each step is result * 31 + next; with id hashing to 1 and title to 2, the partial result
        // is 1 * 31 + 2 = 33.
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.creator.hashCode();
        result = result * 31 + this.tag.hashCode();
        result = result * 31 + (this.mediaUrl == null ? 0 : this.mediaUrl.hashCode());
        result = result * 31 + this.mediaType.hashCode();
        result = result * 31 + this.jumpPath.hashCode();
        String path = this.localMediaPath;
        result = result * 31 + (path == null ? 0 : path.hashCode());
        return result;
    }

    public String toString() {
        // String concatenation prints a null field as "null", so the optional fields never fail
        // here.
        return "ModelExploreMediaItem(id="
                + this.id
                + ", title="
                + this.title
                + ", creator="
                + this.creator
                + ", tag="
                + this.tag
                + ", mediaUrl="
                + this.mediaUrl
                + ", mediaType="
                + this.mediaType
                + ", jumpPath="
                + this.jumpPath
                + ", localMediaPath="
                + (this.localMediaPath)
                + ")";
    }
}
