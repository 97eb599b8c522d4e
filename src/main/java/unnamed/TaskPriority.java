/*
 * Three task priorities, whose declaration order gives ordinals 0 to 2.
 */
package unnamed;

public enum TaskPriority {
   DEFAULT,
   VERY_LOW,
   HIGHEST;
}
