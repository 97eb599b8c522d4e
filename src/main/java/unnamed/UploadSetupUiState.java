/*
 * Immutable snapshot of the upload setup screen: chosen media and model options, session status,
 * local-save and upload progress, tips and an optional dialog. Changes go through copy$default,
 * which builds a new snapshot taking each field from its argument or from the old state according
 * to a bit mask. canStartUpload and isUploading derive what the screen may do from the stage, the
 * session flags and the dialog. equals and hashCode cover all 26 fields in constructor order.
 */
package unnamed;

import java.util.List;

public final class UploadSetupUiState {
   public final CreateType createType;
   public final boolean autoObjectMasking;
   /**
    * May be null. Neither the constructor nor copy$default checks it, and hashCode maps null to 0.
    */
   public final String uploadSizeText;
   public final float uploadProgress;
   public final boolean removeBackground;
   public final boolean isVip;
   /**
    * Any value other than UploadStage.None counts as uploading in isUploading.
    */
   public final UploadStage uploadStage;
   public final boolean isSavingToLocal;
   public final boolean visibility;
   public final boolean isCheckingAnonymousUpload;
   public final ModelQuality polygonQuality;
   /**
    * May be null. canStartUpload requires null, and equals, hashCode and toString all accept null.
    */
   public final DialogState dialogState;
   public final boolean sessionReady;
   public final MediaDescriptor mediaPreview;
   /**
    * Must be non-null. It is compared with EqualityHelper.equal and hashed through
    * DistanceUtils.hashList.
    */
   public final List uploadTips;
   /**
    * The constructor does not check it, but copy$default requires it non-null, and so does equals,
    * which calls equals on this object's value.
    */
   public final String modelName;
   public final boolean isSavedToLocal;
   public final boolean isCancellingUpload;
   public final boolean isLoadingSession;
   public final MediaType2 mediaKind;
   public final FileFormat fileFormat;
   /**
    * Same rule as modelName: unchecked by the constructor, but required non-null by copy$default
    * and by equals.
    */
   public final String sessionId;
   public final ResolutionLevel textureResolution;
   public final boolean trainAi;
   public final ThreeDgsFormat threeDgsFormat;
   public final BottomAction bottomAction;

   public UploadSetupUiState(CreateType createType, String sessionId, MediaType2 mediaKind, MediaDescriptor mediaPreview, String modelName, boolean autoObjectMasking, boolean removeBackground, boolean trainAi, boolean visibility, ModelQuality polygonQuality, ResolutionLevel textureResolution, FileFormat fileFormat, ThreeDgsFormat threeDgsFormat, String uploadSizeText, boolean isVip, boolean isLoadingSession, boolean sessionReady, BottomAction bottomAction, boolean isCheckingAnonymousUpload, boolean isSavingToLocal, boolean isSavedToLocal, UploadStage uploadStage, float uploadProgress, boolean isCancellingUpload, List uploadTips, DialogState dialogState) {
      // getClass serves as a null check, so each of these ten arguments throws
      // NullPointerException when null. sessionId, modelName, uploadSizeText and dialogState pass
      // unchecked.
      createType.getClass();
      mediaKind.getClass();
      mediaPreview.getClass();
      polygonQuality.getClass();
      textureResolution.getClass();
      fileFormat.getClass();
      threeDgsFormat.getClass();
      bottomAction.getClass();
      uploadStage.getClass();
      uploadTips.getClass();
      this.createType = createType;
      this.sessionId = sessionId;
      this.mediaKind = mediaKind;
      this.mediaPreview = mediaPreview;
      this.modelName = modelName;
      this.autoObjectMasking = autoObjectMasking;
      this.removeBackground = removeBackground;
      this.trainAi = trainAi;
      this.visibility = visibility;
      this.polygonQuality = polygonQuality;
      this.textureResolution = textureResolution;
      this.fileFormat = fileFormat;
      this.threeDgsFormat = threeDgsFormat;
      this.uploadSizeText = uploadSizeText;
      this.isVip = isVip;
      this.isLoadingSession = isLoadingSession;
      this.sessionReady = sessionReady;
      this.bottomAction = bottomAction;
      this.isCheckingAnonymousUpload = isCheckingAnonymousUpload;
      this.isSavingToLocal = isSavingToLocal;
      this.isSavedToLocal = isSavedToLocal;
      this.uploadStage = uploadStage;
      this.uploadProgress = uploadProgress;
      this.isCancellingUpload = isCancellingUpload;
      this.uploadTips = uploadTips;
      this.dialogState = dialogState;
   }

   // Each set bit in mask keeps the corresponding value of state instead of the given argument.
   public static UploadSetupUiState copy$default(UploadSetupUiState state, CreateType createType, String sessionId, MediaType2 mediaKind, MediaDescriptor mediaPreview, String modelName, boolean autoObjectMasking, boolean removeBackground, boolean trainAi, boolean visibility, ModelQuality polygonQuality, ResolutionLevel textureResolution, FileFormat fileFormat, ThreeDgsFormat threeDgsFormat, String uploadSizeText, boolean isVip, boolean isLoadingSession, boolean sessionReady, BottomAction bottomAction, boolean isCheckingAnonymousUpload, boolean isSavingToLocal, boolean isSavedToLocal, UploadStage uploadStage, float uploadProgress, boolean isCancellingUpload, List uploadTips, DialogState dialogState, int mask) {
      CreateType newCreateType = createType;
      // Mask bits follow constructor order, from value 1 for createType up to 33554432 (bit 25)
      // for dialogState. Mask 3 keeps createType and sessionId from state and takes all other
      // fields from the arguments. Mask 0 uses only the arguments.
      if ((mask & 1) != 0) {
         newCreateType = state.createType;
      }

      String newSessionId = sessionId;
      if ((mask & 2) != 0) {
         newSessionId = state.sessionId;
      }

      MediaType2 newMediaKind = mediaKind;
      if ((mask & 4) != 0) {
         newMediaKind = state.mediaKind;
      }

      MediaDescriptor newMediaPreview = mediaPreview;
      if ((mask & 8) != 0) {
         newMediaPreview = state.mediaPreview;
      }

      String newModelName = modelName;
      if ((mask & 16) != 0) {
         newModelName = state.modelName;
      }

      boolean newAutoObjectMasking = autoObjectMasking;
      if ((mask & 32) != 0) {
         newAutoObjectMasking = state.autoObjectMasking;
      }

      boolean newRemoveBackground = removeBackground;
      if ((mask & 64) != 0) {
         newRemoveBackground = state.removeBackground;
      }

      boolean newTrainAi = trainAi;
      if ((mask & 128) != 0) {
         newTrainAi = state.trainAi;
      }

      boolean newVisibility = visibility;
      if ((mask & 256) != 0) {
         newVisibility = state.visibility;
      }

      ModelQuality newPolygonQuality = polygonQuality;
      if ((mask & 512) != 0) {
         newPolygonQuality = state.polygonQuality;
      }

      ResolutionLevel newTextureResolution = textureResolution;
      if ((mask & 1024) != 0) {
         newTextureResolution = state.textureResolution;
      }

      FileFormat newFileFormat = fileFormat;
      if ((mask & 2048) != 0) {
         newFileFormat = state.fileFormat;
      }

      ThreeDgsFormat newThreeDgsFormat = threeDgsFormat;
      if ((mask & 4096) != 0) {
         newThreeDgsFormat = state.threeDgsFormat;
      }

      String newUploadSizeText = uploadSizeText;
      if ((mask & 8192) != 0) {
         newUploadSizeText = state.uploadSizeText;
      }

      boolean newIsVip = isVip;
      // To change only isVip, a caller sets every bit except this one: 67108863 - 16384 =
      // 67092479, so the other 25 fields come from state.
      if ((mask & 16384) != 0) {
         newIsVip = state.isVip;
      }

      boolean newIsLoadingSession = isLoadingSession;
      if ((32768 & mask) != 0) {
         newIsLoadingSession = state.isLoadingSession;
      }

      boolean newSessionReady = sessionReady;
      if ((65536 & mask) != 0) {
         newSessionReady = state.sessionReady;
      }

      BottomAction newBottomAction = bottomAction;
      if ((131072 & mask) != 0) {
         newBottomAction = state.bottomAction;
      }

      boolean newIsCheckingAnonymousUpload = isCheckingAnonymousUpload;
      if ((262144 & mask) != 0) {
         newIsCheckingAnonymousUpload = state.isCheckingAnonymousUpload;
      }

      boolean newIsSavingToLocal = isSavingToLocal;
      if ((524288 & mask) != 0) {
         newIsSavingToLocal = state.isSavingToLocal;
      }

      boolean newIsSavedToLocal = isSavedToLocal;
      if ((1048576 & mask) != 0) {
         newIsSavedToLocal = state.isSavedToLocal;
      }

      UploadStage newUploadStage = uploadStage;
      if ((2097152 & mask) != 0) {
         newUploadStage = state.uploadStage;
      }

      float newUploadProgress = uploadProgress;
      // Bit 22, value 4194304, keeps the old progress. The float is copied unchanged, with no
      // clamping.
      if ((4194304 & mask) != 0) {
         newUploadProgress = state.uploadProgress;
      }

      boolean newIsCancellingUpload = isCancellingUpload;
      if ((8388608 & mask) != 0) {
         newIsCancellingUpload = state.isCancellingUpload;
      }

      List newUploadTips = uploadTips;
      if ((16777216 & mask) != 0) {
         newUploadTips = state.uploadTips;
      }

      DialogState newDialogState = dialogState;
      // Value 33554432 is the highest bit read, so any higher mask bits have no effect.
      if ((mask & 33554432) != 0) {
         newDialogState = state.dialogState;
      }

      // Null checks run after the merge, so a null argument is accepted when its mask bit keeps
      // the old value. Here sessionId and modelName are checked as well, which the constructor
      // does not do.
      state.getClass();
      newCreateType.getClass();
      newSessionId.getClass();
      newMediaKind.getClass();
      newMediaPreview.getClass();
      newModelName.getClass();
      newPolygonQuality.getClass();
      newTextureResolution.getClass();
      newFileFormat.getClass();
      newThreeDgsFormat.getClass();
      newBottomAction.getClass();
      newUploadStage.getClass();
      newUploadTips.getClass();
      // Always builds a new object; state itself is left unchanged.
      return new UploadSetupUiState(newCreateType, newSessionId, newMediaKind, newMediaPreview, newModelName, newAutoObjectMasking, newRemoveBackground, newTrainAi, newVisibility, newPolygonQuality, newTextureResolution, newFileFormat, newThreeDgsFormat, newUploadSizeText, newIsVip, newIsLoadingSession, newSessionReady, newBottomAction, newIsCheckingAnonymousUpload, newIsSavingToLocal, newIsSavedToLocal, newUploadStage, newUploadProgress, newIsCancellingUpload, newUploadTips, newDialogState);
   }

   /**
    * All four conditions must hold: session ready, not still loading, stage None, and no dialog. A
    * ready session with a dialog showing returns false.
    */
   public final boolean canStartUpload() {
      return this.sessionReady && !this.isLoadingSession && !this.isUploading() && this.dialogState == null;
   }

   /**
    * Compares the stage by identity against UploadStage.None. Every other stage, whatever it
    * stands for, counts as uploading.
    */
   public final boolean isUploading() {
      boolean uploading;
      if (this.uploadStage != UploadStage.None) {
         uploading = true;
      } else {
         uploading = false;
      }

      return uploading;
   }

   /**
    * Enum fields are compared by identity and sessionId and modelName by equals, so those two must
    * be non-null on this object. The remaining object fields go through EqualityHelper.equal.
    * Float.compare treats NaN as equal to NaN but 0.0 and -0.0 as different.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof UploadSetupUiState)) {
            return false;
         }

         UploadSetupUiState state = (UploadSetupUiState)other;
         if (this.createType != state.createType || !this.sessionId.equals(state.sessionId) || this.mediaKind != state.mediaKind || !EqualityHelper.equal(this.mediaPreview, state.mediaPreview) || !this.modelName.equals(state.modelName) || this.autoObjectMasking != state.autoObjectMasking || this.removeBackground != state.removeBackground || this.trainAi != state.trainAi || this.visibility != state.visibility || this.polygonQuality != state.polygonQuality || this.textureResolution != state.textureResolution || this.fileFormat != state.fileFormat || this.threeDgsFormat != state.threeDgsFormat || !EqualityHelper.equal(this.uploadSizeText, state.uploadSizeText) || this.isVip != state.isVip || this.isLoadingSession != state.isLoadingSession || this.sessionReady != state.sessionReady || this.bottomAction != state.bottomAction || this.isCheckingAnonymousUpload != state.isCheckingAnonymousUpload || this.isSavingToLocal != state.isSavingToLocal || this.isSavedToLocal != state.isSavedToLocal || this.uploadStage != state.uploadStage || Float.compare(this.uploadProgress, state.uploadProgress) != 0 || this.isCancellingUpload != state.isCancellingUpload || !EqualityHelper.equal(this.uploadTips, state.uploadTips) || !EqualityHelper.equal(this.dialogState, state.dialogState)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the same order as equals with factor 31, so equal states hash alike.
      // Each helper takes the running value, the factor 31 and the next field.
      int result = ComposerErrors.hashString(this.createType.hashCode() * 31, 31, this.sessionId);
      result = (this.mediaKind.hashCode() + result) * 31;
      result = ComposerErrors.hashBoolean(ComposerErrors.hashBoolean(ComposerErrors.hashBoolean(ComposerErrors.hashBoolean(ComposerErrors.hashString((this.mediaPreview.hashCode() + result) * 31, 31, this.modelName), 31, this.autoObjectMasking), 31, this.removeBackground), 31, this.trainAi), 31, this.visibility);
      result = (this.polygonQuality.hashCode() + result) * 31;
      result = (this.textureResolution.hashCode() + result) * 31;
      result = (this.fileFormat.hashCode() + result) * 31;
      // Hashes uploadSizeText inline, with null counting as 0.
      result = ComposerErrors.hashBoolean(ComposerErrors.hashBoolean(ComposerErrors.hashBoolean(((this.threeDgsFormat.hashCode() + result) * 31 + (this.uploadSizeText == null ? 0 : this.uploadSizeText.hashCode())) * 31, 31, this.isVip), 31, this.isLoadingSession), 31, this.sessionReady);
      result = ComposerErrors.hashBoolean(ComposerErrors.hashBoolean(ComposerErrors.hashBoolean((this.bottomAction.hashCode() + result) * 31, 31, this.isCheckingAnonymousUpload), 31, this.isSavingToLocal), 31, this.isSavedToLocal);
      result = DistanceUtils.hashList(ComposerErrors.hashBoolean(ComposerErrors.hashFloat((this.uploadStage.hashCode() + result) * 31, 31, this.uploadProgress), 31, this.isCancellingUpload), 31, this.uploadTips);
      DialogState dialogState = this.dialogState;
      // Adds dialogState last without a further factor of 31, with null counting as 0.
      return result + (dialogState == null ? 0 : dialogState.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("UploadSetupUiState(createType=");
      builder.append(this.createType);
      builder.append(", sessionId=");
      builder.append(this.sessionId);
      builder.append(", mediaKind=");
      builder.append(this.mediaKind);
      builder.append(", mediaPreview=");
      builder.append(this.mediaPreview);
      builder.append(", modelName=");
      builder.append(this.modelName);
      builder.append(", autoObjectMasking=");
      builder.append(this.autoObjectMasking);
      builder.append(", removeBackground=");
      // The label order assumes appendBooleanPair writes removeBackground, the trainAi label and
      // value, then the visibility label, which the next append completes. The isVip and
      // isCheckingAnonymousUpload groups below follow the same pattern.
      BuilderHelper.appendBooleanPair(", trainAi=", ", visibility=", builder, this.removeBackground, this.trainAi);
      builder.append(this.visibility);
      builder.append(", polygonQuality=");
      builder.append(this.polygonQuality);
      builder.append(", textureResolution=");
      builder.append(this.textureResolution);
      builder.append(", fileFormat=");
      builder.append(this.fileFormat);
      builder.append(", threeDgsFormat=");
      builder.append(this.threeDgsFormat);
      builder.append(", uploadSizeText=");
      builder.append(this.uploadSizeText);
      builder.append(", isVip=");
      BuilderHelper.appendBooleanPair(", isLoadingSession=", ", sessionReady=", builder, this.isVip, this.isLoadingSession);
      builder.append(this.sessionReady);
      builder.append(", bottomAction=");
      builder.append(this.bottomAction);
      builder.append(", isCheckingAnonymousUpload=");
      BuilderHelper.appendBooleanPair(", isSavingToLocal=", ", isSavedToLocal=", builder, this.isCheckingAnonymousUpload, this.isSavingToLocal);
      builder.append(this.isSavedToLocal);
      builder.append(", uploadStage=");
      builder.append(this.uploadStage);
      builder.append(", uploadProgress=");
      builder.append(this.uploadProgress);
      builder.append(", isCancellingUpload=");
      builder.append(this.isCancellingUpload);
      builder.append(", uploadTips=");
      builder.append(this.uploadTips);
      builder.append(", dialogState=");
      builder.append(this.dialogState);
      builder.append(")");
      return builder.toString();
   }
}
