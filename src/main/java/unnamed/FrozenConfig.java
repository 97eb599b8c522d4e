/*
 * Immutable snapshot of a mutable ViewConfig: the constructor copies its eleven fields, and
 * toBuilder writes them back into a new ViewConfig, so a round trip keeps every value. The field
 * names differ from the source names (count becomes minSize, index becomes maxSize, and so on), so
 * both methods must keep the same mapping. Equality and hash cover all eleven fields.
 */
package unnamed;

import java.util.Objects;

public final class FrozenConfig {
	public final int minSize;
	public final int maxSize;
	public final int count;
	public final boolean enabled;
	public final boolean visible;
	public final int flags;
	public final SettingsValue style;
	public final int radius;
	public final int offset;
	public final boolean animated;
	public final boolean clipped;

	public FrozenConfig(ViewConfig config) {
		minSize = config.count;
		maxSize = config.index;
		count = config.total;
		enabled = config.enabled;
		visible = config.visible;
		flags = config.limit;
		style = config.config;
		radius = config.offset;
		offset = config.size;
		animated = config.locked;
		clipped = config.ready;
	}

	public final ViewConfig toBuilder() {
		ViewConfig config = new ViewConfig();
		config.count = minSize;
		config.index = maxSize;
		config.total = count;
		config.enabled = enabled;
		config.visible = visible;
		config.limit = flags;
		config.config = style;
		config.offset = radius;
		config.size = offset;
		config.locked = animated;
		config.ready = clipped;
		return config;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other != null) {
				Class otherClass = other.getClass();
				// The check is an exact class match rather than instanceof; because the class is
				// final, both give the same answer here.
				if (FrozenConfig.class == otherClass) {
					FrozenConfig that = (FrozenConfig) other;
					// The primitive fields are compared first, and style is compared last using
					// this object's style.equals, which needs a non-null style.
					if (this.minSize != that.minSize || this.maxSize != that.maxSize || this.count != that.count
							|| this.enabled != that.enabled || this.visible != that.visible || this.flags != that.flags
							|| this.radius != that.radius
							|| this.offset != that.offset || this.animated != that.animated
							|| this.clipped != that.clipped
							|| !this.style.equals(that.style)) {
						return false;
					}

					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		Object[] values = new Object[11];
		values[0] = this.minSize;
		values[1] = this.maxSize;
		values[2] = this.count;
		values[3] = this.enabled;
		values[4] = this.visible;
		values[5] = this.flags;
		Integer radiusValue = this.radius;
		Integer offsetValue = this.offset;
		Boolean clippedValue = this.clipped;
		Boolean animatedValue = this.animated;
		values[6] = this.style;
		values[7] = radiusValue;
		values[8] = offsetValue;
		values[9] = clippedValue;
		values[10] = animatedValue;
		// Objects.hash combines the array in slot order; clipped sits before animated, unlike the
		// field order, but equal objects still hash alike.
		return Objects.hash(values);
	}
}
