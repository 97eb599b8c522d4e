/*
 * Holds session details, an optional background time and an optional process-data map. The
 * constructor that takes a presence mask fails unless sessionDetails is present and nulls any
 * absent optional field. The plain constructor and copy$default require a non-null sessionDetails.
 * equals, hashCode and toString cover all three fields.
 */
package unnamed;

import java.util.Map;

@sd8
public final class SessionData {
    public static final SessionDataCompanion Companion = new SessionDataCompanion();
    /**
     * One slot per field in declaration order: only processDataMap's slot is filled, with the
     * result of y75.p, and the other two are null.
     */
    public static final ej4[] childSerializers;
    public final SessionDetails sessionDetails;
    public final BackgroundTime backgroundTime;
    public final Map processDataMap;

    static {
        IndexedProvider provider = new IndexedProvider((byte) 23);
        childSerializers = new ej4[]{null, null, y75.p(tm4.PUBLICATION, provider)};
    }

    // Bits of i mark which fields were present; the first one is required.
    public SessionData(int i, SessionDetails sessionDetails, BackgroundTime backgroundTime, Map map) {
        // Bit 1 must be set; otherwise jab.L receives the mask, 1 and
        // SessionDataSerializer.INSTANCE.e(), and if it returns, throw null raises
        // NullPointerException.
        if (1 != (i & 1)) {
            jab.L(i, 1, SessionDataSerializer.INSTANCE.e());
            throw null;
        }
        this.sessionDetails = sessionDetails;
        // A clear bit overrides the argument: i = 5 stores the map but sets backgroundTime to null
        // even when one is passed.
        if ((i & 2) == 0) {
            this.backgroundTime = null;
        } else {
            this.backgroundTime = backgroundTime;
        }
        if ((i & 4) == 0) {
            this.processDataMap = null;
        } else {
            this.processDataMap = map;
        }
    }

    public SessionData(SessionDetails sessionDetails, BackgroundTime backgroundTime, Map map) {
        // Throws NullPointerException when sessionDetails is null; backgroundTime and map may be
        // null.
        sessionDetails.getClass();
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.processDataMap = map;
    }

    /**
     * A set bit keeps the existing field and a clear bit takes the argument, so i = 6 replaces
     * only sessionDetails.
     */
    public static SessionData copy$default(SessionData sessionData, SessionDetails sessionDetails, BackgroundTime backgroundTime, Map map, int i) {
        if ((i & 1) != 0) {
            sessionDetails = sessionData.sessionDetails;
        }
        if ((i & 2) != 0) {
            backgroundTime = sessionData.backgroundTime;
        }
        if ((i & 4) != 0) {
            map = sessionData.processDataMap;
        }
        sessionData.getClass();
        sessionDetails.getClass();
        return new SessionData(sessionDetails, backgroundTime, map);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionData)) {
            return false;
        }
        SessionData sessionData = (SessionData) obj;
        if (!ci1.q(this.sessionDetails, sessionData.sessionDetails)) {
            return false;
        }
        if (!ci1.q(this.backgroundTime, sessionData.backgroundTime)) {
            return false;
        }
        if (!ci1.q(this.processDataMap, sessionData.processDataMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.sessionDetails.hashCode() * 31;
        BackgroundTime backgroundTime = this.backgroundTime;
        // Hashes backgroundTime through Long.hashCode of its value field rather than its own
        // hashCode.
        int hashCode2 = (hashCode + (backgroundTime == null ? 0 : Long.hashCode(backgroundTime.value))) * 31;
        Map map = this.processDataMap;
        return hashCode2 + (map != null ? map.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SessionData(sessionDetails=" + this.sessionDetails + ", backgroundTime=" + this.backgroundTime + ", processDataMap=" + this.processDataMap + ")";
    }
}
