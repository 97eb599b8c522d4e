/*
 * Builds text layout results for a string and style, reusing earlier results from a cache the
 * factory owns. create wraps the text in a StyledText, fills defaults selected by mask bits, and
 * passes the factory's own direction, density and platform on to getOrCreate. getOrCreate builds a
 * LayoutInput key and looks it up, either in an LruMap store or in a single last-key/last-value
 * slot, depending on which one the cache uses. A hit whose layer handle is not stale is reused
 * with new outer constraints. Otherwise a new layer is measured and stored in the same place the
 * lookup used.
 */
package unnamed;

public final class CachedLayerFactory {
    public final PlatformResolver platform;
    public final Density density;
    public final LayoutDirection config;
    public final LayoutCache cache;

    public CachedLayerFactory(PlatformResolver platform, Density density, LayoutDirection config) {
        this.platform = platform;
        this.density = density;
        this.config = config;
        cache = new LayoutCache((byte) 1);
    }

    public static LayoutResult create(CachedLayerFactory factory, String text, TextStyleConfig style, boolean flag, int maxLines, long constraints, int mask) {
        // Each mask bit replaces one argument with its default: 8 forces flag to true, 0x10 makes
        // maxLines unbounded, and 0x20 swaps in ConstraintsFactory.of(0, 0, 0, 0, 15). For
        // example, mask 0x18 keeps the given constraints but sets flag to true and removes the
        // line limit.
        boolean resolvedFlag = (mask & 8) != 0 ? true : flag;
        int resolvedMax = (mask & 0x10) != 0 ? Integer.MAX_VALUE : maxLines;
        long resolvedConstraints = (mask & 0x20) != 0 ? ConstraintsFactory.of(0, 0, 0, 0, 15) : constraints;
        LayoutDirection config = factory.config;
        Density density = factory.density;
        PlatformResolver platform = factory.platform;
        factory.getClass();
        // Only bit 0x20 is set in the mask passed on, and getOrCreate does not test it, so the
        // explicit config, density and platform read from the factory above are the ones used.
        return getOrCreate(factory, new StyledText(text), style, resolvedFlag, resolvedMax, resolvedConstraints, config, density, platform, 32);
    }

    // Bits set in mask select the default for the matching argument.
    public static LayoutResult getOrCreate(CachedLayerFactory factory, StyledText key, TextStyleConfig style, boolean flag, int lines, long constraints, LayoutDirection configIn, Density densityIn, PlatformResolver platformIn, int mask) {
        if ((mask & 8) != 0) {
            flag = true;
        }
        // The width limit starts unbounded and is narrowed to the maximum width only when flag is
        // set and the constraints have a bounded width.
        int limit = Integer.MAX_VALUE;
        int maxLines = (mask & 0x10) != 0 ? Integer.MAX_VALUE : lines;
        LayoutDirection config;
        if ((mask & 0x80) != 0) {
            config = factory.config;
        } else {
            config = configIn;
        }
        Density density;
        if ((mask & 0x100) != 0) {
            density = factory.density;
        } else {
            density = densityIn;
        }
        PlatformResolver platform = (mask & 0x200) != 0 ? factory.platform : platformIn;
        LayoutCache cache = factory.cache;
        CollectionsUtil defaults = CollectionsUtil.EMPTY;
        LayoutInput layerKey = new LayoutInput(key, style, defaults, maxLines, flag, 1, density, config, platform, constraints);
        LayoutResult cached = null;
        // The labelled block lets a single-slot cache whose stored key differs from the probe jump
        // straight to the miss path.
        cacheLookup: {
            if (cache != null) {
                CacheKey probe = new CacheKey(layerKey);
                LruMap map = (LruMap) cache.store;
                LayoutResult found;
                if (map != null) {
                    found = (LayoutResult) map.get(probe);
                } else {
                    if (!Objects2.areEqual((CacheKey) cache.lastKey, probe)) {
                        break cacheLookup;
                    }
                    found = (LayoutResult) cache.lastValue;
                }
                // An entry whose layer handle reports stale is treated as a miss, so the layer is
                // rebuilt and the entry overwritten below.
                if (found != null && !found.layer.handle.isStale()) {
                    cached = found;
                }
            }
        }
        if (cached != null) {
            TextLayer cachedLayer = cached.layer;
            int dInt = (int) (float) Math.ceil(cachedLayer.width);
            // The size is packed with the ceiling of the width in the high 32 bits and the ceiling
            // of the height in the low 32 bits, then constrained. For example, width 10.2 and
            // height 4.5 give (11L << 32) | 5.
            long packed = ConstraintsFactory.constrain(constraints, (int) (float) Math.ceil(cachedLayer.height) & 0xffffffffL | (long) dInt << 32);
            return new LayoutResult(layerKey, cachedLayer, packed);
        }
        TextStyleConfig resolvedStyle = TextStyles.resolve(style, config);
        KeyHandle handle = new KeyHandle(key, density, platform, resolvedStyle, defaults, flag);
        int minimum = ConstraintsHolder.minWidth(constraints);
        if (flag && ConstraintsHolder.hasBoundedWidth(constraints)) {
            limit = ConstraintsHolder.maxWidth(constraints);
        }
        // When the minimum equals the limit, that width is used as is. Otherwise the ceiling of
        // the intrinsic width is clamped into the range from minimum to limit; for example, min 0,
        // limit 100 and intrinsic 37.4 give 38.
        long extent = AppNavigator.makeConstraints(0, minimum != limit ? CoreUtils.coerceIntBetween((int) (float) Math.ceil(handle.intrinsicWidth()), minimum, limit) : limit, 0, ConstraintsHolder.maxHeight(constraints));
        TextLayer layer = new TextLayer(handle, extent, maxLines, 1);
        int dInt = (int) (float) Math.ceil(layer.width);
        long packed = ConstraintsFactory.constrain(constraints, (int) (float) Math.ceil(layer.height) & 0xffffffffL | (long) dInt << 32);
        LayoutResult created = new LayoutResult(layerKey, layer, packed);
        if (cache != null) {
            LruMap map = (LruMap) cache.store;
            if (map != null) {
                // With a map store the new result is added under a fresh key; without one, the
                // single slot is overwritten, dropping any previous entry.
                map.put(new CacheKey(layerKey), created);
                return created;
            }
            cache.lastKey = new CacheKey(layerKey);
            cache.lastValue = created;
        }
        return created;
    }
}
