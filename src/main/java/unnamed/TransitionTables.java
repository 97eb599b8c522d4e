/*
 * Builds a static lookup of allowed state transitions, keyed by an int that packs the target and
 * source state ids. It stores three entries: waiting start to itself, waiting start to in
 * progress, and in progress back to waiting start.
 */
package unnamed;

public abstract class TransitionTables {
  public static final IntHashMap transitions;

  static {
    State waitingStart = States.WAITING_START;
    int waitingStartId = waitingStart.id;
    SelfTransition waitingStartToWaitingStart = new SelfTransition(States.WAITING_START, States.WAITING_START, 1);
    State inProgress = States.IN_PROGRESS;
    // The key is (to.id << 6) | from.id, so distinct pairs give distinct keys only while every id
    // fits in six bits (0 to 63). For example, ids from 1 to 2 give (2 << 6) | 1 = 129.
    int waitingStartToInProgress = (inProgress.id << 6) | waitingStartId;
    StateTransition waitingStartToInProgress2 = new StateTransition(States.WAITING_START, States.IN_PROGRESS, 0);
    int inProgressToWaitingStart = (waitingStartId << 6) | inProgress.id;
    StateTransition inProgressToWaitingStart2 = new StateTransition(States.IN_PROGRESS, States.WAITING_START, 0);
    IntHashMap emptyMap = IntHashMaps.EMPTY;
    IntHashMap intHashMap = new IntHashMap();
    intHashMap.insert((waitingStartId << 6) | waitingStartId, waitingStartToWaitingStart);
    intHashMap.insert(waitingStartToInProgress, waitingStartToInProgress2);
    intHashMap.insert(inProgressToWaitingStart, inProgressToWaitingStart2);
    transitions = intHashMap;
  }
}
