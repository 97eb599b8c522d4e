/*
 * Records one pointer sample together with its previous sample: the id, time, position, pressed
 * state and pressure now, and the time, position and pressed state before. Every field is fixed at
 * construction except consumed, which starts false and may be set later. toString renders
 * positions through SizeValue and the id through describePointerId.
 */
package unnamed;

public final class IndirectPointerInputChange {
	public final long id;
	public final long uptimeMillis;
	public final long position;
	public final boolean pressed;
	public final float pressure;
	public final long previousUptimeMillis;
	public final long previousPosition;
	public final boolean previousPressed;
	/**
	 * The only mutable field; toString reports it as isConsumed.
	 */
	public boolean consumed;

	public IndirectPointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure,
			long previousUptimeMillis, long previousPosition, boolean previousPressed) {
		this.id = id;
		this.uptimeMillis = uptimeMillis;
		this.position = position;
		this.pressed = pressed;
		this.pressure = pressure;
		this.previousUptimeMillis = previousUptimeMillis;
		this.previousPosition = previousPosition;
		this.previousPressed = previousPressed;
	}

	@Override
	public final String toString() {
		String idText = AppUtil.describePointerId(id);
		String positionText = SizeValue.toDisplayString(position);
		String previousPositionText = SizeValue.toDisplayString(previousPosition);
		boolean isConsumed = consumed;

		StringBuilder builder = new StringBuilder("IndirectPointerInputChange(id=");
		builder.append(idText);
		builder.append(", uptimeMillis=");
		builder.append(uptimeMillis);
		builder.append(", position=");
		builder.append(positionText);
		builder.append(", pressed=");
		builder.append(pressed);
		builder.append(", pressure=");
		builder.append(pressure);
		builder.append(", previousUptimeMillis=");
		builder.append(previousUptimeMillis);
		builder.append(", previousPosition=");
		builder.append(previousPositionText);
		// The last two label-and-value pairs are written through appendBooleans, and the closing
		// parenthesis is appended after it returns.
		ProtocolUtils.appendBooleans(", previousPressed=", ", isConsumed=", builder, previousPressed, isConsumed);

		return builder.append(")").toString();
	}
}
