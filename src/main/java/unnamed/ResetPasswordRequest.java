/*
 * Serializable request carrying an email, a verification UUID and code, plus the action to take on
 * success. The four-argument constructor is for direct use and rejects nulls, while the
 * constructor taking a leading bitmask checks which fields are present and reports missing ones
 * through the serializer's descriptor. Equality compares every field, with successAction by
 * reference.
 */
package unnamed;

@ApiModel
public final class ResetPasswordRequest implements ApiRequest {

    /**
     * 用户邮箱
     */
    public final String email;

    /**
     * 验证码 UUID
     */
    public final String uuid;

    /**
     * 验证码
     */
    public final String code;

    public final RequestFactory2 successAction;

    public static final ResetPasswordRequestCompanion Companion = new ResetPasswordRequestCompanion();
    /**
     * Per-field serializers in field order; only the fourth, for successAction, is set, and it is
     * built lazily.
     */
    public static final LazySerializer[] $childSerializers;

    static {
        ProviderLambda provider = new ProviderLambda((byte) 29);
        $childSerializers = new LazySerializer[]{
                null, null, null,
                BuiltinSerializers.lazy(SyncPublication.PUBLICATION, provider)
        };
    }

    public ResetPasswordRequest(int i, String email, String uuid, String code, RequestFactory2 successAction) {
        // Bits 0 to 2 mark email, uuid and code as present; all three are required, so a mask of 5
        // (binary 101, uuid missing) fails here.
        if (7 != (i & 7)) {
            ComposeSupport.throwMissingFields(i, 7, ResetPasswordRequestSerializer.INSTANCE.getDescriptor());
            // Ends the branch; should the helper return, throw null raises NullPointerException.
            throw null;
        }
        this.email = email;
        this.uuid = uuid;
        this.code = code;
        // Bit 3 marks successAction as present; a mask of 7 gives OpenLogin, while 15 keeps the
        // passed value.
        if ((i & 8) == 0) {
            this.successAction = RequestFactory2.OpenLogin;
        } else {
            this.successAction = successAction;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetPasswordRequest)) {
            return false;
        }
        ResetPasswordRequest j = (ResetPasswordRequest) other;
        if (!Objects2.areEqual(this.email, j.email)) {
            return false;
        }
        if (!Objects2.areEqual(this.uuid, j.uuid)) {
            return false;
        }
        return Objects2.areEqual(this.code, j.code) && this.successAction == j.successAction;
    }

    @Override
    public final int hashCode() {
        // Folds the three strings through combine with factor 31, then adds successAction's hash;
        // it uses the same fields as equals, so equal requests hash alike.
        int g = ComposerErrors.combine(ComposerErrors.combine(this.email.hashCode() * 31, 31, this.uuid), 31, this.code);
        return this.successAction.hashCode() + g;
    }

    @Override
    public final String toString() {
        return "ResetPassword(email=" + this.email + ", uuid=" + this.uuid + ", code=" + this.code + ", successAction=" + this.successAction + ")";
    }

    public ResetPasswordRequest(String email, String uuid, String code, RequestFactory2 successAction) {
        // Each getClass call throws NullPointerException on null, so all four fields are non-null
        // afterwards.
        email.getClass();
        uuid.getClass();
        code.getClass();
        successAction.getClass();
        this.email = email;
        this.uuid = uuid;
        this.code = code;
        this.successAction = successAction;
    }
}
