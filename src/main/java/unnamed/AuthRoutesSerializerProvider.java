/*
 * Builds the serializer for the sealed AuthRoutes hierarchy. It lists nine subclass tokens and
 * pairs each, by array index, with a serializer. It then hands both arrays and the hierarchy's
 * serial name to SealedHierarchySerializer. Three object routes get a SingletonSerializer built
 * from their INSTANCE, and the rest reuse shared serializer instances.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AuthRoutesSerializerProvider {

  public static final AuthRoutesSerializerProvider INSTANCE;
  public final Serializer serializer() {
    KotlinClass baseClass = KotlinClasses.of(AuthRoutes.class);

    // Nine entries, and position matters: the serializer at the same index below is used for this
    // class, so any insertion here needs a matching insertion there.
    KotlinClass [] subclasses = new KotlinClass[]{
       KotlinClasses.of
     (ModelSheetScope.class),
       KotlinClasses.of
      (DeleteAccount.class),
       KotlinClasses.of
      (HomeTopBarScope.class),
       KotlinClasses.of
      (ActionEvent.class),
       KotlinClasses.of
      (ModelDialogScope.class),
       KotlinClasses.of
      (ResetPasswordRequest.class),
       KotlinClasses.of
      (SignUp.class),
       KotlinClasses.of
      (HomeMenuScope.class),
       KotlinClasses.of
     (SettingsListScope.class)
    };

    // These three SingletonSerializers are built anew on every call to serializer(). Each serial
    // name is the string given, not the Java class name; for example, ModelSheetScope is named
    // ...AuthRoutes.ChangePassword.
    ModelSheetScope changePassword = ModelSheetScope.INSTANCE;
    Annotation [] changePasswordAnnotations = {};

    SingletonSerializer changePasswordSerializer = new SingletonSerializer("com.altetra.feature.auth.api.AuthRoutes.ChangePassword", changePassword, changePasswordAnnotations);

    DeleteAccount deleteAccount = DeleteAccount.INSTANCE;
    Annotation [] deleteAccountAnnotations = {};

    SingletonSerializer deleteAccountSerializer = new SingletonSerializer("com.altetra.feature.auth.api.AuthRoutes.DeleteAccount", deleteAccount, deleteAccountAnnotations);

    ModelDialogScope recoverPassword = ModelDialogScope.INSTANCE;
    Annotation [] recoverPasswordAnnotations = {};

    SingletonSerializer recoverPasswordSerializer = new SingletonSerializer("com.altetra.feature.auth.api.AuthRoutes.RecoverPassword", recoverPassword, recoverPasswordAnnotations);

    // Serializers in the same order as the subclasses above
    Serializer [] serializers = {
       changePasswordSerializer,
       deleteAccountSerializer,
       HomeTopBarScopeSerializer
      .INSTANCE,
       LoginSerializer
      .INSTANCE,
       recoverPasswordSerializer,
       ResetPasswordRequestSerializer
      .INSTANCE,
       SignUpRouteSerializer
      .INSTANCE,
       HomeMenuScopeSerializer
      .INSTANCE,
       SettingsListScopeSerializer
      .INSTANCE
     };

    // Empty arrays, here and above, attach no serial annotations to the hierarchy or to the object
    // routes.
    Annotation [] annotations = {};

    return new SealedHierarchySerializer("com.altetra.feature.auth.api.AuthRoutes", baseClass, subclasses, serializers, annotations);
  }

  static {
    // Created once at class initialization, and serializer() keeps no state, so all callers can
    // share this one object.
    INSTANCE = new
     AuthRoutesSerializerProvider();
  }
}
