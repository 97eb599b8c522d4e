/*
 * Immutable record of a session's ids, index, event time in microseconds, data collection status
 * and Firebase installation details. Equality and hashing cover all seven fields.
 */
package unnamed;

public final class SessionInfo {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final f72 dataCollectionStatus;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, f72 dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
        // Each getClass call throws NullPointerException for a null value. dataCollectionStatus
        // and firebaseInstallationId are stored unchecked, but equals and hashCode call their
        // methods, so they must also be non-null.
        sessionId.getClass();
        firstSessionId.getClass();
        firebaseAuthenticationToken.getClass();
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public final boolean equals(Object arg8) {
        if (this == arg8) {
            return true;
        }

        if (!(arg8 instanceof SessionInfo)) {
            return false;
        }
        else {
            // Compares the three unchecked strings with ci1.q, the index and timestamp with ==,
            // and the other two fields with equals. Any mismatch returns false.
            if (ci1.q(this.sessionId, ((SessionInfo) arg8).sessionId) && ci1.q(this.firstSessionId, ((SessionInfo) arg8).firstSessionId) && this.sessionIndex == ((SessionInfo) arg8).sessionIndex && this.eventTimestampUs == ((SessionInfo) arg8).eventTimestampUs && this.dataCollectionStatus.equals(((SessionInfo) arg8).dataCollectionStatus) && this.firebaseInstallationId.equals(((SessionInfo) arg8).firebaseInstallationId) && ci1.q(this.firebaseAuthenticationToken, ((SessionInfo) arg8).firebaseAuthenticationToken)) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is folded field by field in declaration order, passing 31 into each helper, so
        // reordering the steps changes every hash.
        int idsHash = bt7.g(this.sessionId.hashCode() * 31, 31, this.firstSessionId);
        int timestampHash = g02.f(o62.g(this.sessionIndex, idsHash, 31), 31, this.eventTimestampUs);
        int installationHash = bt7.g((this.dataCollectionStatus.hashCode() + timestampHash) * 31, 31, this.firebaseInstallationId);
        return this.firebaseAuthenticationToken.hashCode() + installationHash;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, ending with the authentication token and a
        // closing parenthesis.
        return o62.l(new StringBuilder("SessionInfo(sessionId=").append(this.sessionId).append(", firstSessionId=").append(this.firstSessionId).append(", sessionIndex=").append(this.sessionIndex).append(", eventTimestampUs=").append(this.eventTimestampUs).append(", dataCollectionStatus=").append(this.dataCollectionStatus).append(", firebaseInstallationId=").append(this.firebaseInstallationId).append(", firebaseAuthenticationToken="), this.firebaseAuthenticationToken, ')');
    }
}
