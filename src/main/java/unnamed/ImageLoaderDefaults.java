/*
 * Immutable bundle of fourteen settings: a file system, three execution contexts, three cache
 * policies, three factories, and size resolver, scale, precision and extras. DEFAULT is the shared
 * instance built at class load. equals and hashCode cover every field, so bundles built from equal
 * values compare equal. toString prints each field under a Defaults( label.
 */
package unnamed;

public final class ImageLoaderDefaults {
    public final ImageFileSystem fileSystem;
    public final ExecutionContext interceptorContext;
    public final ExecutionContext fetcherContext;
    public final ExecutionContext decoderContext;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;
    public final SuspendFunction1 placeholderFactory;
    public final SuspendFunction1 errorFactory;
    public final SuspendFunction1 fallbackFactory;
    public final SizeResolver sizeResolver;
    public final Scale scale;
    public final Precision precision;
    public final Extras extras;
    /**
     * Assigned once in the static block below, so code reading it after class initialisation sees
     * the fully built bundle.
     */
    public static final ImageLoaderDefaults DEFAULT;

    /**
     * Stores each argument as given, with no null checks or copies; hashCode later needs every
     * field to be non-null.
     */
    public ImageLoaderDefaults(ImageFileSystem fileSystem, ExecutionContext interceptorContext, ExecutionContext fetcherContext, ExecutionContext decoderContext, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy, SuspendFunction1 placeholderFactory, SuspendFunction1 errorFactory, SuspendFunction1 fallbackFactory, SizeResolver sizeResolver, Scale scale, Precision precision, Extras extras) {
        this.fileSystem = fileSystem;
        this.interceptorContext = interceptorContext;
        this.fetcherContext = fetcherContext;
        this.decoderContext = decoderContext;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
        this.extras = extras;
    }

    static {
        PlaceholderNone placeholderNone = PlaceholderNone.NONE;
        FileSystemImpl fileSystemImpl = ImageFileSystem.SYSTEM;
        WorkDispatcher ioDispatcher = DispatcherPool.IO;
        DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
        OriginalSizeResolver sizeResolver = SizeResolver.ORIGINAL;
        Precision precision = Precision.EXACT;
        Extras extras = Extras.EMPTY;
        CachePolicy cachePolicy = CachePolicy.ENABLED;
        // Fetching and decoding both run on the IO dispatcher, while interceptors get the
        // empty context. All three cache policies are enabled, and placeholder, error and fallback
        // all use NONE.
        DEFAULT = new ImageLoaderDefaults(fileSystemImpl, EmptyExecutionContext.INSTANCE, ioDispatcher, ioDispatcher, cachePolicy, cachePolicy, cachePolicy, placeholderNone, placeholderNone, placeholderNone, sizeResolver, Scale.FIT, precision, extras);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageLoaderDefaults)) {
            return false;
        }
        ImageLoaderDefaults imageLoaderDefaults = (ImageLoaderDefaults) obj;
        // Reference-typed fields are compared with EqualityUtils.areEqual; the chain returns false
        // at the first mismatch.
        if (!EqualityUtils.areEqual(this.fileSystem, imageLoaderDefaults.fileSystem) || !EqualityUtils.areEqual(this.interceptorContext, imageLoaderDefaults.interceptorContext) || !EqualityUtils.areEqual(this.fetcherContext, imageLoaderDefaults.fetcherContext) || !EqualityUtils.areEqual(this.decoderContext, imageLoaderDefaults.decoderContext)) {
            return false;
        }
        // Cache policies, scale and precision are compared by identity with !=, so two distinct
        // objects of those types count as different even if they look alike.
        if (this.memoryCachePolicy != imageLoaderDefaults.memoryCachePolicy || this.diskCachePolicy != imageLoaderDefaults.diskCachePolicy || this.networkCachePolicy != imageLoaderDefaults.networkCachePolicy || !EqualityUtils.areEqual(this.placeholderFactory, imageLoaderDefaults.placeholderFactory) || !EqualityUtils.areEqual(this.errorFactory, imageLoaderDefaults.errorFactory) || !EqualityUtils.areEqual(this.fallbackFactory, imageLoaderDefaults.fallbackFactory) || !EqualityUtils.areEqual(this.sizeResolver, imageLoaderDefaults.sizeResolver) || this.scale != imageLoaderDefaults.scale || this.precision != imageLoaderDefaults.precision || !EqualityUtils.areEqual(this.extras, imageLoaderDefaults.extras)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + field hash, starting from
        // fileSystem. With only two fields whose hashes are 2 and 5, this gives 2 * 31 + 5 = 67.
        // extras contributes the hash of its value field, and a null field throws
        // NullPointerException.
        return this.extras.value.hashCode() + ((this.precision.hashCode() + ((this.scale.hashCode() + ((this.sizeResolver.hashCode() + ((this.fallbackFactory.hashCode() + ((this.errorFactory.hashCode() + ((this.placeholderFactory.hashCode() + ((this.networkCachePolicy.hashCode() + ((this.diskCachePolicy.hashCode() + ((this.memoryCachePolicy.hashCode() + ((this.decoderContext.hashCode() + ((this.fetcherContext.hashCode() + ((this.interceptorContext.hashCode() + (this.fileSystem.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The three context fields are labelled interceptorCoroutineContext,
        // fetcherCoroutineContext and decoderCoroutineContext here, not by their field names.
        return "Defaults(fileSystem=" + this.fileSystem + ", interceptorCoroutineContext=" + this.interceptorContext + ", fetcherCoroutineContext=" + this.fetcherContext + ", decoderCoroutineContext=" + this.decoderContext + ", memoryCachePolicy=" + this.memoryCachePolicy + ", diskCachePolicy=" + this.diskCachePolicy + ", networkCachePolicy=" + this.networkCachePolicy + ", placeholderFactory=" + this.placeholderFactory + ", errorFactory=" + this.errorFactory + ", fallbackFactory=" + this.fallbackFactory + ", sizeResolver=" + this.sizeResolver + ", scale=" + this.scale + ", precision=" + this.precision + ", extras=" + this.extras + ')';
    }
}
