/*
 * Lists five AR availability outcomes: unsupported, not installed, needing an update, a failed
 * check and a failed session.
 */
package unnamed;

public enum ArAvailability {
  Unsupported,
  NotInstalled,
  NeedsUpdate,
  CheckFailed,
  SessionFailed;

}
