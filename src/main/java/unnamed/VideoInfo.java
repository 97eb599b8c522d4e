package unnamed;

/**
 * 视频信息
 * @param coverPath 视频封面路径
 * @param videoPath 视频本身路径
 * @param durationSeconds 视频时长（秒）
 */
public final class VideoInfo implements MediaDescriptor {
    public final String coverPath;
    public final String videoPath;
    public final long durationSeconds;

    /**
     * Duration comes first in the constructor but last among the fields.
     */
    public VideoInfo(long durationSeconds, String coverPath, String videoPath) {
        // Null check: a null videoPath throws NullPointerException here. coverPath is not checked,
        // but hashCode calls a method on it, so it must be non-null too.
        videoPath.getClass();
        this.coverPath = coverPath;
        this.videoPath = videoPath;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof VideoInfo)) {
            return false;
        }

        VideoInfo that = (VideoInfo) other;
        if (!java.util.Objects.equals(this.coverPath, that.coverPath)) {
            return false;
        }
        if (!ci1.q(this.videoPath, that.videoPath)) {
            return false;
        }

        if (this.durationSeconds != that.durationSeconds) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash covers the same three fields as equals, in field order, folded with multiplier 31.
        int hashCode = ComposerErrors.hashString(this.coverPath.hashCode() * 31, 31, this.videoPath);
        return Long.hashCode(this.durationSeconds) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = DistanceUtils.concat("Video(coverPath=", this.coverPath, ", videoPath=", this.videoPath, ", durationSeconds=");
        return StringBuilderTail.appendAndFinish(this.durationSeconds, ")", builder);
    }
}
