/*
 * Holds an Endpoint and a Listener2 together as one immutable pair.
 */
package unnamed;

public final class ChannelPair {
	public final Endpoint first;
	public final Listener2 second;

	public ChannelPair(Endpoint first, Listener2 second) {
		this.first = first;
		this.second = second;
	}
}
