/*
 * Immutable value record describing the outcome of a scan upload: counts, size, timing, success
 * and failure detail, visibility and AI-training choices, media and source kinds, account tier,
 * email and camera settings. Value equality, a hash code that folds every field, and a readable
 * dump are written by hand, field by field in the same order.
 */
package unnamed;

public final class ScanUploadResultParams {
    public final String serialize;
    public final long count;
    public final double sizeMb;
    public final long durationMillis;
    public final boolean isSuccess;
    public final String failReason;
    public final FailureDetail failMessage;
    public final boolean visibility;
    public final ModelInfo sourceType;
    public final UploadKind mediaType;
    public final String fileFormat;
    public final boolean enableTrainingForAi;
    public final AccountTier userType;
    public final String email;
    /**
     * Has no constructor argument; every instance sets it to the same empty string, so it never
     * makes two instances differ.
     */
    public final String changeCamera;
    public final boolean isUseManualCameraSettingMode;
    public final double timeIntervalSec;

    public ScanUploadResultParams(String serialize, long count, double sizeMb, long durationMillis, boolean isSuccess,
            String failReason, FailureDetail failMessage, boolean visibility, ModelInfo sourceType,
            UploadKind mediaType, String fileFormat, boolean enableTrainingForAi, AccountTier userType,
            String email, boolean isUseManualCameraSettingMode, double timeIntervalSec) {
        this.serialize = serialize;
        this.count = count;
        this.sizeMb = sizeMb;
        this.durationMillis = durationMillis;
        this.isSuccess = isSuccess;
        this.failReason = failReason;
        this.failMessage = failMessage;
        this.visibility = visibility;
        this.sourceType = sourceType;
        this.mediaType = mediaType;
        this.fileFormat = fileFormat;
        this.enableTrainingForAi = enableTrainingForAi;
        this.userType = userType;
        this.email = email;
        // Fixed value rather than a parameter, which keeps equals, hashCode and toString
        // consistent across instances.
        this.changeCamera = "";
        this.isUseManualCameraSettingMode = isUseManualCameraSettingMode;
        this.timeIntervalSec = timeIntervalSec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScanUploadResultParams) {
                ScanUploadResultParams other = (ScanUploadResultParams) obj;
                // Doubles are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0
                // differ, matching Double.hashCode below. failMessage, sourceType, mediaType and
                // userType are compared by identity. Only serialize is compared in a null-tolerant
                // way.
                if (Objects2.equal(serialize, other.serialize)
                        && count == other.count
                        && Double.compare(sizeMb, other.sizeMb) == 0
                        && durationMillis == other.durationMillis
                        && isSuccess == other.isSuccess
                        && failReason.equals(other.failReason)
                        && failMessage == other.failMessage
                        && visibility == other.visibility
                        && sourceType == other.sourceType
                        && mediaType == other.mediaType
                        && fileFormat.equals(other.fileFormat)
                        && enableTrainingForAi == other.enableTrainingForAi
                        && userType == other.userType
                        && email.equals(other.email)
                        && changeCamera.equals(other.changeCamera)
                        && isUseManualCameraSettingMode == other.isUseManualCameraSettingMode
                        && Double.compare(timeIntervalSec, other.timeIntervalSec) == 0) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null serialize hashes as 0, matching the null-tolerant comparison in equals.
        int hash = (serialize == null ? 0 : serialize.hashCode());
        // Each step folds the next field in with multiplier 31, in the same order as equals; a
        // field added to equals needs a matching step here to keep equal objects hashing the same.
        hash = ErrorLogBuilder.combineLong(hash * 31, 31, count);
        hash = ComposerErrors.combineDouble(sizeMb, hash, 31);
        hash = ErrorLogBuilder.combineLong(hash, 31, durationMillis);
        hash = ComposerErrors.combineBoolean(hash, 31, isSuccess);
        hash = ComposerErrors.combineString(hash, 31, failReason);
        
        FailureDetail detail = failMessage;
        // A null failMessage contributes 0 instead of throwing.
        int detailHash = (detail == null ? 0 : detail.hashCode());
        
        hash = ComposerErrors.combineBoolean((hash + detailHash) * 31, 31, visibility);
        hash = (hash + sourceType.hashCode()) * 31;
        hash = ComposerErrors.combineString((hash + mediaType.hashCode()) * 31, 31, fileFormat);
        hash = ComposerErrors.combineBoolean(hash, 31, enableTrainingForAi);
        hash = ComposerErrors.combineString((hash + userType.hashCode()) * 31, 31, email);
        hash = ComposerErrors.combineString(hash, 31, changeCamera);
        hash = ComposerErrors.combineBoolean(hash, 31, isUseManualCameraSettingMode);
        // The last field is added without a trailing multiply, which ends the fold.
        return Double.hashCode(timeIntervalSec) + hash;
    }

    @Override
    public final String toString() {
        // The printed name is ScanUploadResultCommonParams, so log searches must use that label
        // rather than the class name.
        StringBuilder sb = new StringBuilder("ScanUploadResultCommonParams(serialize=");
        sb.append(serialize);
        sb.append(", count=");
        sb.append(count);
        sb.append(", sizeMb=");
        sb.append(sizeMb);
        sb.append(", durationMillis=");
        sb.append(durationMillis);
        sb.append(", isSuccess=");
        sb.append(isSuccess);
        sb.append(", failReason=");
        sb.append(failReason);
        sb.append(", failMessage=");
        sb.append(failMessage);
        sb.append(", visibility=");
        sb.append(visibility);
        sb.append(", sourceType=");
        sb.append(sourceType);
        sb.append(", mediaType=");
        sb.append(mediaType);
        sb.append(", fileFormat=");
        sb.append(fileFormat);
        sb.append(", enableTrainingForAi=");
        sb.append(enableTrainingForAi);
        sb.append(", userType=");
        sb.append(userType);
        // Appends email and changeCamera with their labels in one helper call; the output keeps
        // the constructor's field order.
        StringBuilderHelper.appendFields(sb, ", email=", email, ", changeCamera=", changeCamera);
        sb.append(", isUseManualCameraSettingMode=");
        sb.append(isUseManualCameraSettingMode);
        sb.append(", timeIntervalSec=");
        sb.append(timeIntervalSec);
        sb.append(")");
        return sb.toString();
    }
}
