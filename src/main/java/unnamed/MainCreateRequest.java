/*
 * Immutable request describing a create action: an id, a CreateType, a user id, a guest flag, and
 * permission and registration flags. copy yields a version in which the last two flags become true
 * unless mask bits keep them. equals, hashCode and toString cover all six fields.
 */
package unnamed;

public final class MainCreateRequest {
    public final String id;
    public final CreateType createType;
    public final long userId;
    public final boolean isGuest;
    public final boolean permissionGranted;
    public final boolean requiresRegistration;

    public MainCreateRequest(String id, CreateType createType, long userId, boolean isGuest, boolean permissionGranted, boolean requiresRegistration) {
        // id must be non-null: a null id throws here, and hashCode and equals also rely on it.
        id.getClass();
        this.id = id;
        this.createType = createType;
        this.userId = userId;
        this.isGuest = isGuest;
        this.permissionGranted = permissionGranted;
        this.requiresRegistration = requiresRegistration;
    }

    public static MainCreateRequest copy(MainCreateRequest state, int mask) {
        // The first four fields are always carried over unchanged; only permissionGranted and
        // requiresRegistration respond to the mask.
        String id = state.id;
        CreateType createType = state.createType;
        long userId = state.userId;
        boolean isGuest = state.isGuest;
        // Bit 16 keeps the old permissionGranted and bit 32 the old requiresRegistration; an unset
        // bit makes that flag true. For example, mask 16 keeps permissionGranted and forces
        // requiresRegistration to true, while mask 0 sets both to true.
        boolean permissionGranted = (mask & 16) != 0 ? state.permissionGranted : true;
        boolean requiresRegistration = (mask & 32) != 0 ? state.requiresRegistration : true;

        // state was already dereferenced above, so a null state has thrown before this point.
        state.getClass();
        id.getClass();
        return new MainCreateRequest(id, createType, userId, isGuest, permissionGranted, requiresRegistration);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MainCreateRequest)) {
            return false;
        }

        MainCreateRequest that = (MainCreateRequest) other;
        if (!ci1.q(this.id, that.id)) {
            return false;
        }
        // createType is compared by reference.
        if (this.createType != that.createType) {
            return false;
        }
        if (this.userId != that.userId) {
            return false;
        }
        if (this.isGuest != that.isGuest) {
            return false;
        }
        if (this.permissionGranted != that.permissionGranted) {
            return false;
        }
        if (this.requiresRegistration != that.requiresRegistration) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode();
        // createType is dereferenced without a null check, so hashCode needs a non-null
        // createType.
        hashCode = hashCode * 31 + this.createType.hashCode();
        hashCode = ErrorLogBuilder.hashLong(hashCode * 31, 31, this.userId);
        hashCode = ComposerErrors.hashBoolean(hashCode, 31, this.isGuest);
        hashCode = ComposerErrors.hashBoolean(hashCode, 31, this.permissionGranted);
        // requiresRegistration's hash is added last, without a further multiply by 31.
        return Boolean.hashCode(this.requiresRegistration) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MainCreateRequest(id=");
        sb.append(this.id);
        sb.append(", createType=");
        sb.append(this.createType);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", isGuest=");
        sb.append(this.isGuest);
        // The helper appends both labelled boolean pairs in one call, before the closing
        // parenthesis.
        ProtocolUtils.appendBooleanPair(", permissionGranted=", ", requiresRegistration=", sb, this.permissionGranted, this.requiresRegistration);
        sb.append(")");
        return sb.toString();
    }
}
