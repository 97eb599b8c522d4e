/*
 * Boolean check on a StickyOffsetCalculator. Variant 0 asks whether offset is below limit, and any
 * other variant asks whether offset is above zero; both values are read fresh on every call.
 */
package unnamed;

public final class ThresholdCondition implements Action2 {
    public final byte variant;
    public final StickyOffsetCalculator calculator;

    public ThresholdCondition(final StickyOffsetCalculator calculator, final byte variant) {
        this.variant = variant;
        this.calculator = calculator;
    }

    @Override
    public final Object invoke() {
        final byte variant = this.variant;
        boolean result = true;
        final StickyOffsetCalculator calculator = this.calculator;
        switch (variant) {
            default: {
                // The comparison is negated, so a NaN offset gives false in both branches.
                if (!(calculator.offset.getValue() > 0.0f)) {
                    result = false;
                }
                return result;
            }
            case 0: {
                if (!(calculator.offset.getValue() < calculator.limit.getValue())) {
                    result = false;
                }
                return result;
            }
        }
    }
}
