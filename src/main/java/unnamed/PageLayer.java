/*
 * Declares the two layers, Page and Overlay, plus a companion holder and a serializer from
 * BuiltinSerializers.lazy.
 */
package unnamed;

/**
 * Layer a page is shown on.
 */
@SerializableType()
public enum PageLayer {
   Page,
   Overlay;
   public static final PageLayerCompanion Companion = new PageLayerCompanion();
   public static final LazySerializer serializer = BuiltinSerializers.lazy(SyncPublication.PUBLICATION, new RouteProvider((byte) 22));
}
