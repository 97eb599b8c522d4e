/*
 * Immutable set of model properties with value equality over all 17 fields and a hash that folds
 * them in constructor order. copy$default rebuilds an instance in which only aiTrain and isVisible
 * can change, each kept from the source when its mask bit is set. modelId, name, coverUrl and
 * fileFormatName are checked for null on construction. calculateId, polygonQuality,
 * textureResolution and the two Boolean flags may be null. category, scanMode, source and score
 * are dereferenced by hashCode, so hashing needs them non-null.
 */
package unnamed;

public final class ModelPropertiesDetail {
    /**
     * Nullable, so null stays distinct from false in equals and hashes to 0.
     */
    public final Boolean autoObjectMaskingEnabled;
    public final boolean aiTrain;
    /**
     * Nullable; contributes 0 to the hash when absent.
     */
    public final Integer calculateId;
    /**
     * Compared with != in equals and dereferenced by hashCode.
     */
    public final ModelCategory category;
    public final String coverUrl;
    /**
     * Compared as a primitive and folded into the hash through ErrorLogBuilder.mixLong.
     */
    public final long createTime;
    public final String fileFormatName;
    public final boolean isVisible;
    public final String modelId;
    public final String name;
    public final int mediaAmount;
    public final PolygonQuality polygonQuality;
    public final ScanMode scanMode;
    public final ScoreLevel score;
    public final MediaSource source;
    public final TextureResolution textureResolution;
    public final Boolean textureSmoothingEnabled;

    /**
     * Throws NullPointerException through getClass when modelId, name, coverUrl or fileFormatName
     * is null; other reference arguments are stored without checks.
     */
    public ModelPropertiesDetail(String modelId, Integer calculateId, ModelCategory category, String name, String coverUrl, long createTime, ScanMode scanMode, MediaSource source, int mediaAmount, PolygonQuality polygonQuality, TextureResolution textureResolution, String fileFormatName, Boolean autoObjectMaskingEnabled, Boolean textureSmoothingEnabled, boolean aiTrain, boolean isVisible, ScoreLevel score) {
        modelId.getClass();
        name.getClass();
        coverUrl.getClass();
        fileFormatName.getClass();
        this.modelId = modelId;
        this.calculateId = calculateId;
        this.category = category;
        this.name = name;
        this.coverUrl = coverUrl;
        this.createTime = createTime;
        this.scanMode = scanMode;
        this.source = source;
        this.mediaAmount = mediaAmount;
        this.polygonQuality = polygonQuality;
        this.textureResolution = textureResolution;
        this.fileFormatName = fileFormatName;
        this.autoObjectMaskingEnabled = autoObjectMaskingEnabled;
        this.textureSmoothingEnabled = textureSmoothingEnabled;
        this.aiTrain = aiTrain;
        this.isVisible = isVisible;
        this.score = score;
    }

    /**
     * Copies every other field from detail. aiTrain and isVisible come from the arguments unless
     * their mask bit is set. Mask 16384 keeps detail.aiTrain and takes the isVisible argument,
     * mask 49152 (16384 + 32768) yields a copy equal to detail, and mask 0 uses both arguments.
     * Other mask bits have no effect.
     */
    public static ModelPropertiesDetail copy$default(ModelPropertiesDetail detail, boolean aiTrain, boolean isVisible, int mask) {
        String modelId = detail.modelId;
        Integer calculateId = detail.calculateId;
        ModelCategory category = detail.category;
        String name = detail.name;
        String coverUrl = detail.coverUrl;
        long createTime = detail.createTime;
        ScanMode scanMode = detail.scanMode;
        MediaSource source = detail.source;
        int mediaAmount = detail.mediaAmount;
        PolygonQuality polygonQuality = detail.polygonQuality;
        TextureResolution textureResolution = detail.textureResolution;
        String fileFormatName = detail.fileFormatName;
        Boolean autoObjectMaskingEnabled = detail.autoObjectMaskingEnabled;
        Boolean textureSmoothingEnabled = detail.textureSmoothingEnabled;
        if ((mask & 16384) != 0) {
            aiTrain = detail.aiTrain;
        }
        boolean newAiTrain = aiTrain;
        if ((mask & 32768) != 0) {
            isVisible = detail.isVisible;
        }
        ScoreLevel score = detail.score;
        detail.getClass();
        modelId.getClass();
        name.getClass();
        coverUrl.getClass();
        fileFormatName.getClass();
        return new ModelPropertiesDetail(modelId, calculateId, category, name, coverUrl, createTime, scanMode, source, mediaAmount, polygonQuality, textureResolution, fileFormatName, autoObjectMaskingEnabled, textureSmoothingEnabled, newAiTrain, isVisible, score);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ModelPropertiesDetail)) return false;
            ModelPropertiesDetail other = (ModelPropertiesDetail) obj;
            // category, scanMode, source, polygonQuality, textureResolution and score are compared
            // with !=, and the rest with Objects2.equal or primitive ==. All 17 fields are
            // checked.
            if (!Objects2.equal(this.modelId, other.modelId) || !Objects2.equal(this.calculateId, other.calculateId) || this.category != other.category || !Objects2.equal(this.name, other.name) || !Objects2.equal(this.coverUrl, other.coverUrl) || this.createTime != other.createTime || this.scanMode != other.scanMode || this.source != other.source || this.mediaAmount != other.mediaAmount || this.polygonQuality != other.polygonQuality || this.textureResolution != other.textureResolution || !Objects2.equal(this.fileFormatName, other.fileFormatName) || !Objects2.equal(this.autoObjectMaskingEnabled, other.autoObjectMaskingEnabled) || !Objects2.equal(this.textureSmoothingEnabled, other.textureSmoothingEnabled) || this.aiTrain != other.aiTrain || this.isVisible != other.isVisible || this.score != other.score) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from modelId and folds each later field in constructor order with a 31
        // multiplier, partly inline and partly through helper calls.
        int hash = this.modelId.hashCode() * 31;
        int none = 0;
        Integer calculateId = this.calculateId;
        int withId = (hash + (calculateId == null ? 0 : calculateId.hashCode())) * 31;
        int withTime = ErrorLogBuilder.mixLong(ComposerErrors.mixString(ComposerErrors.mixString((this.category.hashCode() + withId) * 31, 31, this.name), 31, this.coverUrl), 31, this.createTime);
        int withScanMode = (this.scanMode.hashCode() + withTime) * 31;
        int withSource = (this.source.hashCode() + withScanMode) * 31;
        int withAmount = HashHelpers.mixInt(this.mediaAmount, withSource, 31);
        PolygonQuality polygonQuality = this.polygonQuality;
        // Nullable fields add 0 when absent, so calculateId, polygonQuality, textureResolution and
        // the two Boolean flags never throw here.
        int withQuality = (withAmount + (polygonQuality == null ? 0 : polygonQuality.hashCode())) * 31;
        TextureResolution textureResolution = this.textureResolution;
        int withFormat = ComposerErrors.mixString((withQuality + (textureResolution == null ? 0 : textureResolution.hashCode())) * 31, 31, this.fileFormatName);
        Boolean autoObjectMaskingEnabled = this.autoObjectMaskingEnabled;
        int withMasking = ((autoObjectMaskingEnabled == null ? 0 : autoObjectMaskingEnabled.hashCode()) + withFormat) * 31;
        Boolean textureSmoothingEnabled = this.textureSmoothingEnabled;
        int withFlags = ComposerErrors.mixBoolean(ComposerErrors.mixBoolean((withMasking + (textureSmoothingEnabled != null ? textureSmoothingEnabled.hashCode() : none)) * 31, 31, this.aiTrain), 31, this.isVisible);
        // score is added last with no multiply after it and must be non-null.
        return this.score.hashCode() + withFlags;
    }

    @Override
    public final String toString() {
        // Labels modelId as id in the text.
        StringBuilder sb = new StringBuilder("ModelPropertiesDetail(id=");
        sb.append(this.modelId);
        sb.append(", calculateId=");
        sb.append(this.calculateId);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", coverUrl=");
        sb.append(this.coverUrl);
        sb.append(", createTime=");
        sb.append(this.createTime);
        sb.append(", scanMode=");
        sb.append(this.scanMode);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", mediaAmount=");
        sb.append(this.mediaAmount);
        sb.append(", polygonQuality=");
        sb.append(this.polygonQuality);
        sb.append(", textureResolution=");
        sb.append(this.textureResolution);
        sb.append(", fileFormatName=");
        sb.append(this.fileFormatName);
        sb.append(", autoObjectMaskingEnabled=");
        sb.append(this.autoObjectMaskingEnabled);
        sb.append(", textureSmoothingEnabled=");
        sb.append(this.textureSmoothingEnabled);
        sb.append(", aiTrain=");
        sb.append(this.aiTrain);
        sb.append(", isVisible=");
        sb.append(this.isVisible);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(")");
        return sb.toString();
    }
}
