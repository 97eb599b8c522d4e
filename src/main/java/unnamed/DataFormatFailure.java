/*
 * Wraps an ARCore DataInvalidFormatException as a CameraResult, exposes it through getException
 * and bases equality, hash code and text on that cause alone.
 */
package unnamed;

import com.google.ar.core.exceptions.DataInvalidFormatException;

public final class DataFormatFailure extends CameraResult {
	public final DataInvalidFormatException cause;

	public DataFormatFailure(DataInvalidFormatException cause) {
		this.cause = cause;
	}

	@Override
	public final Exception getException() {
		return cause;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof DataFormatFailure) {
				DataFormatFailure that = (DataFormatFailure) other;
				// Two failures are equal only when their causes are equal under the exception's
				// own equals.
				if (cause.equals(that.cause))
					return true;
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return cause.hashCode();
	}

	@Override
	public final String toString() {
		return "DataInvalidFormat(cause=" + cause + ")";
	}
}
