/*
 * Factory that never builds a cache: create returns null for every key.
 */
package unnamed;

public final class EmptyCacheProvider implements ComponentFactory {
	@Override
	public final Cache create(CacheKey key, int loadThumbnail) {
		return null;
	}
}
