package unnamed;

public final class ThreadNode {

  public volatile Thread thread;

  public volatile ThreadNode next;

  public ThreadNode(int sentinel) {
    // Used for the sentinel; records no thread.
  }

  public ThreadNode() {
    WaiterSupport.helper.putThread(this, Thread.currentThread());
  }

  public static final ThreadNode SENTINEL = new ThreadNode(0);
}
