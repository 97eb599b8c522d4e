/*
 * Immutable serializable value holding twenty attributes, with equality, hashing and a text form
 * that cover every field. The constructor takes a bit mask along with the values and substitutes a
 * default for each field whose bit is clear. equals, hashCode and toString all walk the same
 * twenty fields in declaration order. A new field must be added to all three and given the next
 * mask bit, so that equal objects keep hashing alike.
 */
package unnamed;

@Serializable
public final class ModelProperties {
    /**
     * The single shared ScanSerializerHolder, created when the class is initialized.
     */
    public static final ScanSerializerHolder Companion = new ScanSerializerHolder();

    public final long id;

    public final String serialize;

    public final String calculateName;

    public final String ifMask;

    public final String tagName;

    public final boolean isVisibility;

    public final boolean isLike;

    public final int score;

    public final long createTime;

    public final int imgSum;

    public final String coverUrl;

    public final int modelQuality;

    public final int textureQuality;

    public final String fileFormatName;

    public final String lowPolyFaceCounts;

    public final String highPolyFaceCounts;

    public final int property;

    public final int scanType;

    public final boolean aiTrain;

    public final boolean isAverageBlend;

    /**
     * Bit k of seenMask (value 1<<k) belongs to the k-th value parameter, from id at 1 to
     * isAverageBlend at 524288. A clear bit replaces the argument with 0, 0L, false or the empty
     * string, whatever was passed. For example, seenMask 5 (binary 101) keeps id and
     * calculateName, and resets serialize and every field after calculateName to its default.
     * Values whose bit is set are stored exactly as given.
     */
    public ModelProperties(int seenMask, long id, String serialize, String calculateName, String ifMask, String tagName, boolean isVisibility, boolean isLike, int score, long createTime, int imgSum, String coverUrl, int modelQuality, int textureQuality, String fileFormatName, String lowPolyFaceCounts, String highPolyFaceCounts, int property, int scanType, boolean aiTrain, boolean isAverageBlend) {
        if ((seenMask & 1) == 0) {
            this.id = 0;
        } else {
            this.id = id;
        }
        if ((seenMask & 2) == 0) {
            this.serialize = "";
        } else {
            this.serialize = serialize;
        }
        if ((seenMask & 4) == 0) {
            this.calculateName = "";
        } else {
            this.calculateName = calculateName;
        }
        if ((seenMask & 8) == 0) {
            this.ifMask = "";
        } else {
            this.ifMask = ifMask;
        }
        if ((seenMask & 16) == 0) {
            this.tagName = "";
        } else {
            this.tagName = tagName;
        }
        if ((seenMask & 32) == 0) {
            this.isVisibility = false;
        } else {
            this.isVisibility = isVisibility;
        }
        if ((seenMask & 64) == 0) {
            this.isLike = false;
        } else {
            this.isLike = isLike;
        }
        if ((seenMask & 128) == 0) {
            this.score = 0;
        } else {
            this.score = score;
        }
        if ((seenMask & 256) == 0) {
            this.createTime = 0;
        } else {
            this.createTime = createTime;
        }
        if ((seenMask & 512) == 0) {
            this.imgSum = 0;
        } else {
            this.imgSum = imgSum;
        }
        if ((seenMask & 1024) == 0) {
            this.coverUrl = "";
        } else {
            this.coverUrl = coverUrl;
        }
        if ((seenMask & 2048) == 0) {
            this.modelQuality = 0;
        } else {
            this.modelQuality = modelQuality;
        }
        if ((seenMask & 4096) == 0) {
            this.textureQuality = 0;
        } else {
            this.textureQuality = textureQuality;
        }
        if ((seenMask & 8192) == 0) {
            this.fileFormatName = "";
        } else {
            this.fileFormatName = fileFormatName;
        }
        if ((seenMask & 16384) == 0) {
            this.lowPolyFaceCounts = "";
        } else {
            this.lowPolyFaceCounts = lowPolyFaceCounts;
        }
        if ((32768 & seenMask) == 0) {
            this.highPolyFaceCounts = "";
        } else {
            this.highPolyFaceCounts = highPolyFaceCounts;
        }
        if ((65536 & seenMask) == 0) {
            this.property = 0;
        } else {
            this.property = property;
        }
        if ((131072 & seenMask) == 0) {
            this.scanType = 0;
        } else {
            this.scanType = scanType;
        }
        if ((262144 & seenMask) == 0) {
            this.aiTrain = false;
        } else {
            this.aiTrain = aiTrain;
        }
        // This is the highest bit used (1<<19). A mask of 1048575, with all twenty bits set, keeps
        // every argument.
        if ((seenMask & 524288) == 0) {
            this.isAverageBlend = false;
        } else {
            this.isAverageBlend = isAverageBlend;
        }
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference.
     * Primitives use ==, and strings go through Intrinsics.areEqual, which treats two nulls as
     * equal and otherwise defers to equals. Because the class is final, the instanceof test cannot
     * admit a subclass.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelProperties)) {
            return false;
        }
        ModelProperties modelProperty = (ModelProperties) other;
        if (this.id != modelProperty.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serialize, modelProperty.serialize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.calculateName, modelProperty.calculateName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ifMask, modelProperty.ifMask)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagName, modelProperty.tagName)) {
            return false;
        }
        if (this.isVisibility != modelProperty.isVisibility) {
            return false;
        }
        if (this.isLike != modelProperty.isLike) {
            return false;
        }
        if (this.score != modelProperty.score) {
            return false;
        }
        if (this.createTime != modelProperty.createTime) {
            return false;
        }
        if (this.imgSum != modelProperty.imgSum) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverUrl, modelProperty.coverUrl)) {
            return false;
        }
        if (this.modelQuality != modelProperty.modelQuality) {
            return false;
        }
        if (this.textureQuality != modelProperty.textureQuality) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileFormatName, modelProperty.fileFormatName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lowPolyFaceCounts, modelProperty.lowPolyFaceCounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.highPolyFaceCounts, modelProperty.highPolyFaceCounts)) {
            return false;
        }
        if (this.property != modelProperty.property) {
            return false;
        }
        if (this.scanType != modelProperty.scanType) {
            return false;
        }
        if (this.aiTrain != modelProperty.aiTrain) {
            return false;
        }
        if (this.isAverageBlend == modelProperty.isAverageBlend) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals, passing 31 to each type-specific helper along
     * with the running value. The seed is Long.hashCode(id)*31. Equal objects hash alike only
     * while this method and equals list the same fields.
     */
    public final int hashCode() {
        int head = ComposerErrors.hashAddBoolean(ComposerErrors.hashAddBoolean(ComposerErrors.hashAddString(ComposerErrors.hashAddString(ComposerErrors.hashAddString(ComposerErrors.hashAddString(Long.hashCode(this.id) * 31, 31, this.serialize), 31, this.calculateName), 31, this.ifMask), 31, this.tagName), 31, this.isVisibility), 31, this.isLike);
        // PropertyHelper.hashAddInt takes the field first and the running hash second, which is
        // the reverse of the string, long and boolean helpers.
        int withCreateTime = ErrorLogBuilder.hashAddLong(PropertyHelper.hashAddInt(this.score, head, 31), 31, this.createTime);
        int withCoverUrl = ComposerErrors.hashAddString(PropertyHelper.hashAddInt(this.imgSum, withCreateTime, 31), 31, this.coverUrl);
        int withModelQuality = PropertyHelper.hashAddInt(this.modelQuality, withCoverUrl, 31);
        int withHighPoly = ComposerErrors.hashAddString(ComposerErrors.hashAddString(ComposerErrors.hashAddString(PropertyHelper.hashAddInt(this.textureQuality, withModelQuality, 31), 31, this.fileFormatName), 31, this.lowPolyFaceCounts), 31, this.highPolyFaceCounts);
        int withProperty = PropertyHelper.hashAddInt(this.property, withHighPoly, 31);
        int withAiTrain = ComposerErrors.hashAddBoolean(PropertyHelper.hashAddInt(this.scanType, withProperty, 31), 31, this.aiTrain);
        // isAverageBlend is added last with no further multiplication. Flipping only this field
        // therefore shifts the hash by 6, because Boolean.hashCode gives 1231 for true and 1237
        // for false.
        return Boolean.hashCode(this.isAverageBlend) + withAiTrain;
    }

    /**
     * Renders as ModelProperties(id=..., serialize=..., ...), listing every field in declaration
     * order, and StringBuilder prints a null string as "null". The last boolean and the closing
     * parenthesis are appended by ErrorLogBuilder.appendBooleanAndClose, and its result is
     * returned.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ModelProperties(id=");
        sb.append(this.id);
        sb.append(", serialize=");
        sb.append(this.serialize);
        sb.append(", calculateName=");
        sb.append(this.calculateName);
        sb.append(", ifMask=");
        sb.append(this.ifMask);
        sb.append(", tagName=");
        sb.append(this.tagName);
        sb.append(", isVisibility=");
        sb.append(this.isVisibility);
        sb.append(", isLike=");
        sb.append(this.isLike);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", createTime=");
        sb.append(this.createTime);
        sb.append(", imgSum=");
        sb.append(this.imgSum);
        sb.append(", coverUrl=");
        sb.append(this.coverUrl);
        sb.append(", modelQuality=");
        sb.append(this.modelQuality);
        sb.append(", textureQuality=");
        sb.append(this.textureQuality);
        sb.append(", fileFormatName=");
        sb.append(this.fileFormatName);
        sb.append(", lowPolyFaceCounts=");
        sb.append(this.lowPolyFaceCounts);
        sb.append(", highPolyFaceCounts=");
        sb.append(this.highPolyFaceCounts);
        sb.append(", property=");
        sb.append(this.property);
        sb.append(", scanType=");
        sb.append(this.scanType);
        sb.append(", aiTrain=");
        sb.append(this.aiTrain);
        sb.append(", isAverageBlend=");
        return ErrorLogBuilder.appendBooleanAndClose(sb, this.isAverageBlend, ")");
    }
}
