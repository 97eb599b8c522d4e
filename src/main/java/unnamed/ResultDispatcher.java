/*
 * A Runnable that reads a status code from its source each time it runs and hands the code to the
 * listener. Mode 0 reports the code as a status, and any other mode reports it as a result.
 */
package unnamed;

public final class ResultDispatcher implements Runnable {
  public final byte mode;
  public final StatusListener target;
  public final StatusSource source;

  public ResultDispatcher(StatusListener target, StatusReader future, StatusSource calls, byte mode) {
    this.mode = mode;
    this.target = target;
    this.source = calls;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        int statusCode = StatusReader.readStatus(source);
        target.reportStatus(statusCode);
        break;
      default:
        statusCode = StatusReader.readStatus(source);
        target.reportResult(statusCode);
        break;
    }
  }
}
