/*
 * Supplies a default durationNanos that ignores its three Dimensions arguments and returns (extra
 * seconds + seconds) × 1,000,000,000; for example, 3 and 2 give 5,000,000,000.
 */
package unnamed;

public interface DurationProvider extends DurationSource {
    @Override
    default long durationNanos(Dimensions dimensions, Dimensions dimensions2, Dimensions dimensions3) {
        int seconds = getSeconds();
        return (getExtraSeconds() + seconds) * 1000000000L;
    }

    int getSeconds();

    int getExtraSeconds();
}
