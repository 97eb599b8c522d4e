/*
 * Two-way lookup between TaskPriority and integers, filled once in the static block.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

/**
 * Maps {@link TaskPriority} values to and from integer values.
 */
public abstract class PriorityMapping {
    public static final SparseArray valueToPriority = new SparseArray<>();
    public static final HashMap priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(TaskPriority.DEFAULT, 0);
        priorityToValue.put(TaskPriority.VERY_LOW, 1);
        priorityToValue.put(TaskPriority.HIGHEST, 2);

        // valueToPriority is derived from priorityToValue, so the two tables match;
        // SparseArray.append copes with HashMap's unspecified key order.
        for (TaskPriority key : (Set<TaskPriority>) priorityToValue.keySet()) {
            valueToPriority.append((Integer) priorityToValue.get(key), key);
        }
    }

    /**
     * Get the integer value corresponding to the given {@link TaskPriority} value.
     * @param priority the priority
     * @return the value
     */
    public static int toValue(final TaskPriority priority) {
        Integer retval = (Integer) priorityToValue.get(priority);
        if (retval != null) {
            return retval;
        }
        // An unknown priority, including null, is reported to Unreachable2 and mapped to 0.
        Unreachable2.report((Object) priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    /**
     * Example: fromValue(2) returns HIGHEST; a value such as 5 has no entry and goes to
     * Preconditions.fail.
     */
    public static TaskPriority fromValue(final int value) {
        final TaskPriority priority = (TaskPriority) valueToPriority.get(value);
        if (priority != null) {
            return priority;
        } else {
            Preconditions.fail(ComposerErrors.format(value, "Unknown Priority for value "));
            return null;
        }
    }
}
