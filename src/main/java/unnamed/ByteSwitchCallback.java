/*
 * Forwards one event to a ModelConfig2 target, chosen by kind: kind 0 reads the argument as a
 * SizeValue and starts with its packed value, and any other kind reads it as a Sample, moves by
 * its position delta and then consumes it.
 */
package unnamed;

public final class ByteSwitchCallback implements SuspendFunction1 {
	public final byte kind;
	public final ModelConfig2 target;

	public ByteSwitchCallback(ModelConfig2 target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object object) {
		byte kind = this.kind;
		KotlinUnit unit = KotlinUnit.INSTANCE;
		ModelConfig2 target = this.target;
		switch (kind) {
		case 0:
			target.onStart(((SizeValue) object).packedValue, PointerKind.DEFAULT);
			return unit;
		case 1: {
			Sample sample = (Sample) object;
			target.onMove(PhotoItemComposable.positionDelta(sample, false));
			sample.consume();
			return unit;
		}
		default: {
			Sample sample = (Sample) object;
			target.onMove(PhotoItemComposable.positionDelta(sample, false));
			sample.consume();
			return unit;
		}
		}
	}
}
