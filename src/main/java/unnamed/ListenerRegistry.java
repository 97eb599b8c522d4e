/*
 * Declares operations to register, update, unregister, release and clear MapperTask entries, and
 * remove defaults to unregister.
 */
package unnamed;

public interface ListenerRegistry {
    void clear();

    default void remove(MapperTask mapperTask) {
        unregister(mapperTask);
    }

    void register(MapperTask mapperTask);

    void release();

    void unregister(MapperTask mapperTask);

    void update(MapperTask mapperTask);
}
