/*
 * Four constants naming how a coroutine is started: default, lazy, atomic or undispatched.
 */
package unnamed;

public enum CoroutineStart {
   DEFAULT,
   LAZY,
   ATOMIC,
   UNDISPATCHED;
}
