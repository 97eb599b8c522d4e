/*
 * Immutable value describing a video and its cover image: paths, MD5 strings, sizes, duration and
 * a cropped flag. Equality covers all eight fields.
 */
package unnamed;

public final class VideoInfo2 implements DraftFileResult {
    public final String videoPath;
    public final String coverPath;
    public final long videoDurationSeconds;
    public final String videoMd5;
    public final String coverMd5;
    public final long videoSizeBytes;
    public final long coverSizeBytes;
    public final boolean cropped;

    public VideoInfo2(
            String videoPath,
            String coverPath,
            long videoDurationSeconds,
            String videoMd5,
            String coverMd5,
            long videoSizeBytes,
            long coverSizeBytes,
            boolean cropped
    ) {
        // The four strings must be non-null, or getClass throws NullPointerException; the numeric
        // fields and the flag are taken as given.
        videoPath.getClass();
        coverPath.getClass();
        videoMd5.getClass();
        coverMd5.getClass();
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        this.videoDurationSeconds = videoDurationSeconds;
        this.videoMd5 = videoMd5;
        this.coverMd5 = coverMd5;
        this.videoSizeBytes = videoSizeBytes;
        this.coverSizeBytes = coverSizeBytes;
        this.cropped = cropped;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoInfo2)) {
            return false;
        }
        VideoInfo2 v = (VideoInfo2) other;
        // Strings are compared by Objects2.areEqual and the numbers and flag by !=, so two
        // instances built from equal arguments are equal.
        if (!Objects2.areEqual(videoPath, v.videoPath)
                || !Objects2.areEqual(coverPath, v.coverPath)
                || videoDurationSeconds != v.videoDurationSeconds
                || !Objects2.areEqual(videoMd5, v.videoMd5)
                || !Objects2.areEqual(coverMd5, v.coverMd5)
                || videoSizeBytes != v.videoSizeBytes
                || coverSizeBytes != v.coverSizeBytes
                || cropped != v.cropped) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result;
        // Folds the fields in declaration order with multiplier 31, starting from
        // videoPath.hashCode() * 31. Strings go through ComposerErrors.hashString and longs
        // through ErrorLogBuilder.hashLong.
        int hash1 = ErrorLogBuilder.hashLong(
                ComposerErrors.hashString(videoPath.hashCode() * 31, 31, coverPath),
                31,
                videoDurationSeconds
        );
        hash1 = ComposerErrors.hashString(
                ComposerErrors.hashString(hash1, 31, videoMd5),
                31,
                coverMd5
        );
        hash1 = ErrorLogBuilder.hashLong(
                ErrorLogBuilder.hashLong(hash1, 31, videoSizeBytes),
                31,
                coverSizeBytes
        );

        // The cropped flag is added last as Boolean.hashCode, which is 1231 for true and 1237 for
        // false.
        result = hash1 + Boolean.hashCode(cropped);
        return result;
    }

    public String toString() {
        // Renders as Video(videoPath=..., coverPath=..., ..., cropped=...) with the fields in
        // declaration order; the label is Video, not the class name.
        StringBuilder sb = DistanceUtils.builderOf(
                "Video(videoPath=",
                videoPath,
                ", coverPath=",
                coverPath,
                ", videoDurationSeconds="
        );
        sb.append(videoDurationSeconds);
        sb.append(", videoMd5=");
        sb.append(videoMd5);
        sb.append(", coverMd5=");
        sb.append(coverMd5);
        sb.append(", videoSizeBytes=");
        sb.append(videoSizeBytes);
        // Appends the cover size between its label and the cropped label; the flag and the closing
        // parenthesis follow.
        ComposerErrors.appendLong(sb, ", coverSizeBytes=", coverSizeBytes, ", cropped=");
        return ErrorLogBuilder.appendBoolean(sb, cropped, ")");
    }
}
