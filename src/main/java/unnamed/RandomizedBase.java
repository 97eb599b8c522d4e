/*
 * Base class that passes 0 to BaseSeeded. By default, createRandom returns the calling thread's
 * ThreadLocalRandom.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomizedBase extends BaseSeeded {
    public Random createRandom() {
        Random random = ThreadLocalRandom.current();
        return random;
    }

    public RandomizedBase() {
        super(0);
    }
}
