/*
 * Joins ValueHolder2 and Dismissible into one interface, adding no members.
 */
package unnamed;

public interface ModelMeasureScope extends ValueHolder2, Dismissible {}
