/*
 * Computes the position of one normalized coordinate space relative to another. When either side
 * normalizes to LookaheadCoordinates, that side's positionOf is used, and otherwise the start's
 * own positionOf is called.
 */
package unnamed;

public interface TemporalDifferenceCalculator {

    Coordinates normalize(Coordinates zone);

    default long difference(Coordinates startZone, Coordinates endZone) {

        Coordinates normalizedStart = normalize(startZone);
        Coordinates normalizedEnd   = normalize(endZone);

        if (normalizedStart instanceof LookaheadCoordinates) {
            return ((LookaheadCoordinates) normalizedStart).positionOf(normalizedEnd, 0L, true);
        }
        if (normalizedEnd instanceof LookaheadCoordinates) {
            // Flips the sign bit of both packed components
            return ((LookaheadCoordinates) normalizedEnd).positionOf(normalizedStart, 0L, true) ^ 0x8000000080000000L;
        }

        return normalizedStart.positionOf(normalizedEnd, 0L, true);
    }
}
