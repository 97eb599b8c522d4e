/*
 * The three outcomes of a plan flow: start, already subscribed, or change.
 */
package unnamed;

public enum PlanStatus {
	Start,
	AlreadySubscribed,
	Change;
}
