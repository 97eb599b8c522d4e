/*
 * Interface whose default w computes a weight with b from three es values, then passes it with the
 * same three values to l.
 */
package unnamed;

public interface waa {
    boolean a();

    long b(es mixer, es base, es overlay);

    es l(long weight, es mixer, es base, es overlay);

    es s(long weight, es mixer, es base, es overlay);

    default es w(es target, es mixer, es base) {
        long weight = b(target, mixer, base);
        return l(weight, target, mixer, base);
    }
}
