package unnamed;

public final class WaiterNode
{
	/**
	 * Volatile so that other threads see links and thread changes.
	 */
	public volatile WaiterNode next;
	
	public volatile Thread thread;
	
	/**
	 * Marker instance created without a thread.
	 */
	public static final WaiterNode SENTINEL = new WaiterNode(0);
	
	public WaiterNode()
	{
		// Stores the calling thread in this node.
		fyb.f.o(this, Thread.currentThread());
	}
	
	/**
	 * Leaves thread null; used for SENTINEL.
	 */
	public WaiterNode(int marker)
	{
	}
}
