/*
 * Immutable snapshot of the main screen's state: login, guest and VIP flags, prompt and dialog
 * visibility, ids tied to subscription prompts, and a pending create request. New states come from
 * the constructor or from copy$default. copy$default takes each field either from a source state
 * or from its own argument, according to a bit mask. equals, hashCode and toString cover all
 * twelve fields in declaration order, so two states holding the same values compare equal and hash
 * alike.
 */
package unnamed;

public final class MainUiState {
   public final boolean isLoggedIn;
   public final boolean isGuest;
   public final boolean isVip;
   public final boolean showBlackFridayProfile;
   public final boolean notificationPermissionPromptShown;
   /**
    * A plain long, compared with != and folded into the hash by HashCodes.hashLong.
    */
   public final long notificationPermissionPromptRequestId;
   public final boolean isCheckingAnonymousUpload;
   public final VersionUpdateDialogState versionUpdateDialog;
   /**
    * Boxed ids may be null; hashCode counts null as 0, and equals compares them through
    * Check.areEqual rather than by reference.
    */
   public final Long subscriptionTrialPromptUserId;
   public final Long subscriptionBlackFridayPromptUserId;
   public final CreateRequest createRequest;
   public final boolean showCameraPermissionDeniedDialog;

   /**
    * Stores every argument as given, with no checks or copies, so any list or object passed in
    * stays shared with the caller.
    */
   public MainUiState(boolean isLoggedIn, boolean isGuest, boolean isVip, boolean showBlackFridayProfile, boolean notificationPermissionPromptShown, long notificationPermissionPromptRequestId, boolean isCheckingAnonymousUpload, VersionUpdateDialogState versionUpdateDialog, Long subscriptionTrialPromptUserId, Long subscriptionBlackFridayPromptUserId, CreateRequest createRequest, boolean showCameraPermissionDeniedDialog) {
      super();
      this.isLoggedIn = isLoggedIn;
      this.isGuest = isGuest;
      this.isVip = isVip;
      this.showBlackFridayProfile = showBlackFridayProfile;
      this.notificationPermissionPromptShown = notificationPermissionPromptShown;
      this.notificationPermissionPromptRequestId = notificationPermissionPromptRequestId;
      this.isCheckingAnonymousUpload = isCheckingAnonymousUpload;
      this.versionUpdateDialog = versionUpdateDialog;
      this.subscriptionTrialPromptUserId = subscriptionTrialPromptUserId;
      this.subscriptionBlackFridayPromptUserId = subscriptionBlackFridayPromptUserId;
      this.createRequest = createRequest;
      this.showCameraPermissionDeniedDialog = showCameraPermissionDeniedDialog;
   }

   /**
    * A set bit in params keeps the source's field, and a clear bit takes the argument. Bits run 1,
    * 2, 4 up to 2048 in field order. For example, params 1 | 128 = 129 keeps isLoggedIn and
    * versionUpdateDialog from the source and takes the other ten fields from the arguments.
    */
   public static MainUiState copy$default(MainUiState source, boolean isLoggedIn, boolean isGuest, boolean isVip, boolean showBlackFridayProfile, boolean notificationPermissionPromptShown, long notificationPermissionPromptRequestId, boolean isCheckingAnonymousUpload, VersionUpdateDialogState versionUpdateDialog, Long subscriptionTrialPromptUserId, Long subscriptionBlackFridayPromptUserId, CreateRequest createRequest, boolean showCameraPermissionDeniedDialog, int params) {
      return new MainUiState(
         (params & 1) != 0 ? source.isLoggedIn : isLoggedIn,
         (params & 2) != 0 ? source.isGuest : isGuest,
         (params & 4) != 0 ? source.isVip : isVip,
         (params & 8) != 0 ? source.showBlackFridayProfile : showBlackFridayProfile,
         (params & 16) != 0 ? source.notificationPermissionPromptShown : notificationPermissionPromptShown,
         (params & 32) != 0 ? source.notificationPermissionPromptRequestId : notificationPermissionPromptRequestId,
         (params & 64) != 0 ? source.isCheckingAnonymousUpload : isCheckingAnonymousUpload,
         (params & 128) != 0 ? source.versionUpdateDialog : versionUpdateDialog,
         (params & 256) != 0 ? source.subscriptionTrialPromptUserId : subscriptionTrialPromptUserId,
         (params & 512) != 0 ? source.subscriptionBlackFridayPromptUserId : subscriptionBlackFridayPromptUserId,
         (params & 1024) != 0 ? source.createRequest : createRequest,
         (params & 2048) != 0 ? source.showCameraPermissionDeniedDialog : showCameraPermissionDeniedDialog
      );
   }

   /**
    * Fields are checked in declaration order, and the first mismatch returns false. Booleans and
    * the long are compared with !=, and the four reference fields go through Check.areEqual.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MainUiState)) {
         return false;
      } else {
         MainUiState that = (MainUiState)other;
         if (this.isLoggedIn != that.isLoggedIn) {
            return false;
         } else if (this.isGuest != that.isGuest) {
            return false;
         } else if (this.isVip != that.isVip) {
            return false;
         } else if (this.showBlackFridayProfile != that.showBlackFridayProfile) {
            return false;
         } else if (this.notificationPermissionPromptShown != that.notificationPermissionPromptShown) {
            return false;
         } else if (this.notificationPermissionPromptRequestId != that.notificationPermissionPromptRequestId) {
            return false;
         } else if (this.isCheckingAnonymousUpload != that.isCheckingAnonymousUpload) {
            return false;
         } else if (!Check.areEqual(this.versionUpdateDialog, that.versionUpdateDialog)) {
            return false;
         } else if (!Check.areEqual(this.subscriptionTrialPromptUserId, that.subscriptionTrialPromptUserId)) {
            return false;
         } else if (!Check.areEqual(this.subscriptionBlackFridayPromptUserId, that.subscriptionBlackFridayPromptUserId)) {
            return false;
         } else if (!Check.areEqual(this.createRequest, that.createRequest)) {
            return false;
         } else {
            return this.showCameraPermissionDeniedDialog == that.showCameraPermissionDeniedDialog;
         }
      }
   }

   @Override
   public int hashCode() {
      // The nested helper calls fold the first seven fields in declaration order, each time with
      // multiplier 31, starting from isLoggedIn's Boolean hash times 31.
      int result = MessageFormatter.hashBoolean(HashCodes.hashLong(MessageFormatter.hashBoolean(MessageFormatter.hashBoolean(MessageFormatter.hashBoolean(MessageFormatter.hashBoolean(Boolean.hashCode(this.isLoggedIn) * 31, 31, this.isGuest), 31, this.isVip), 31, this.showBlackFridayProfile), 31, this.notificationPermissionPromptShown), 31, this.notificationPermissionPromptRequestId), 31, this.isCheckingAnonymousUpload);
      VersionUpdateDialogState versionUpdateDialog = this.versionUpdateDialog;
      // Each nullable field adds its hash, or 0 when null, and the sum is then multiplied by 31
      // before the next field.
      result = (result + (versionUpdateDialog == null ? 0 : versionUpdateDialog.hashCode())) * 31;
      Long trialPromptUserId = this.subscriptionTrialPromptUserId;
      result = (result + (trialPromptUserId == null ? 0 : trialPromptUserId.hashCode())) * 31;
      Long blackFridayPromptUserId = this.subscriptionBlackFridayPromptUserId;
      result = (result + (blackFridayPromptUserId == null ? 0 : blackFridayPromptUserId.hashCode())) * 31;
      CreateRequest createRequest = this.createRequest;
      result = (result + (createRequest != null ? createRequest.hashCode() : 0)) * 31;
      // The last boolean is added without a trailing multiply, so it only shifts the final value.
      return Boolean.hashCode(this.showCameraPermissionDeniedDialog) + result;
   }

   /**
    * Renders as MainUiState(name=value, ...) with fields in declaration order; StringBuilder
    * prints null references as null.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MainUiState(isLoggedIn=");
      builder.append(this.isLoggedIn);
      builder.append(", isGuest=");
      builder.append(this.isGuest);
      builder.append(", isVip=");
      builder.append(this.isVip);
      builder.append(", showBlackFridayProfile=");
      builder.append(this.showBlackFridayProfile);
      builder.append(", notificationPermissionPromptShown=");
      builder.append(this.notificationPermissionPromptShown);
      builder.append(", notificationPermissionPromptRequestId=");
      builder.append(this.notificationPermissionPromptRequestId);
      builder.append(", isCheckingAnonymousUpload=");
      builder.append(this.isCheckingAnonymousUpload);
      builder.append(", versionUpdateDialog=");
      builder.append(this.versionUpdateDialog);
      builder.append(", subscriptionTrialPromptUserId=");
      builder.append(this.subscriptionTrialPromptUserId);
      builder.append(", subscriptionBlackFridayPromptUserId=");
      builder.append(this.subscriptionBlackFridayPromptUserId);
      builder.append(", createRequest=");
      builder.append(this.createRequest);
      builder.append(", showCameraPermissionDeniedDialog=");
      builder.append(this.showCameraPermissionDeniedDialog);
      builder.append(')');
      return builder.toString();
   }
}
