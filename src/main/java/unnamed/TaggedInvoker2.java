/*
 * Each instance holds a one-byte tag and a payload fixed at construction, and invoke branches on
 * the tag to cast both the payload and the argument to the types that branch expects; a mismatched
 * pair fails with ClassCastException. Tags 21 and 16 are set by dedicated constructors, the rest
 * come through the generic one. Many branches only mutate the payload or the argument and return
 * the Kotlin unit value, while others return a new value such as a copied UI state, a clamped
 * delta or a graph handle. Tag 16 forwards to a nested instance, and any tag outside 0 to 25
 * reaches the registry-release branch.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.List;

/** Runs one of several small callbacks, chosen by {@link #tag}, against {@link #payload}. */
public final class TaggedInvoker2 implements ValueCallback2 {
    public final byte tag;
    public final Object payload;

    public TaggedInvoker2(Object payload, byte tag) {
        this.tag = tag;
        this.payload = payload;
    }

    /**
     * Builds the tag 21 variant, whose payload is the upload key used to reset the upload form.
     */
    public TaggedInvoker2(UploadCleanupCoordinator uploadCleanupCoordinator, final UploadKey uploadKey) {
        this.tag = 21;
        this.payload = uploadKey;
    }

    /**
     * Builds the tag 16 variant, which wraps another invoker and forwards menu node data to it.
     */
    public TaggedInvoker2(TaggedInvoker2 delegate, NodeKey nodeKey) {
        this.tag = 16;
        this.payload = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.tag) {
            case 0:
                Task2 task2 = (Task2) this.payload;
                Sample sample = (Sample) obj;
                long position = sample.position;
                Disposable2 disposable2 = (Disposable2) task2.state;
                boolean selected = false;
                // Selection is attempted only when the holder is enabled, its text is non-empty
                // and its layout has coordinates.
                if (disposable2.isEnabled() && disposable2.value().annotated.text.length() != 0) {
                    LayoutHolder layoutHolder = disposable2.layout;
                    if (layoutHolder != null && layoutHolder.coordinates() != null) {
                        task2.select(disposable2.value(), position, false, NonNullSource.DEFAULT);
                        selected = true;
                    }
                }
                // The sample is consumed only after a selection was made, so unhandled samples
                // stay available to others.
                if (selected) {
                    sample.consume();
                }
                return KotlinUnit.INSTANCE;
            case 1:
                ContentValuesWriter contentValuesWriter = (ContentValuesWriter) obj;
                ColumnSource columnSource = (ColumnSource) this.payload;
                ColumnHelper.put(contentValuesWriter, columnSource.columns);
                return KotlinUnit.INSTANCE;
            case 2:
                ((List) obj).add((Float) ((ValueProducer) this.payload).invoke());
                return Boolean.TRUE;
            case 3:
                obj.getClass();
                return ((ProviderLambda) this.payload).invoke();
            case 4:
                ((List) obj).getClass();
                return (Serializer) this.payload;
            case 5:
                ((Boolean) obj).getClass();
                ((Trigger) this.payload).invoke();
                return KotlinUnit.INSTANCE;
            case 6:
                Meter meter = (Meter) obj;
                ShadowSpec shadowSpec = (ShadowSpec) this.payload;
                // Elevation is three times the density, e.g. density 2.0 gives elevation 6.0.
                meter.setShadowElevation(meter.density.value() * 3);
                meter.setShape(shadowSpec.shape);
                meter.setClip(shadowSpec.clip);
                meter.setAmbientShadowColor(shadowSpec.ambientColor);
                meter.setSpotShadowColor(shadowSpec.spotColor);
                return KotlinUnit.INSTANCE;
            case 7:
                Meter meter2 = (Meter) obj;
                LayerSpec layerSpec = (LayerSpec) this.payload;
                meter2.setScaleX(layerSpec.scaleX);
                meter2.setScaleY(layerSpec.scaleY);
                meter2.setAlpha(layerSpec.alpha);
                float f = layerSpec.translationX;
                // Some properties are assigned directly rather than through setters; each one sets
                // its own changedFields bit only when the value differs, so an unchanged property
                // leaves the mask as it was. The bits used here are 8 translationX, 0x100
                // rotationX, 0x200 rotationY, 0x800 cameraDistance, 0x20000 renderEffect, 0x80000
                // blendMode, 0x40000 colorFilter and 0x100000 layerEffect.
                if (meter2.translationX != f) {
                    meter2.changedFields |= 8;
                    meter2.translationX = f;
                }
                meter2.setTranslationY(layerSpec.translationY);
                meter2.setShadowElevation(layerSpec.shadowElevation);
                float f2 = layerSpec.rotationX;
                if (meter2.rotationX != f2) {
                    meter2.changedFields |= 0x100;
                    meter2.rotationX = f2;
                }
                float f3 = layerSpec.rotationY;
                if (meter2.rotationY != f3) {
                    meter2.changedFields |= 0x200;
                    meter2.rotationY = f3;
                }
                meter2.setRotationZ(layerSpec.rotationZ);
                float f4 = layerSpec.cameraDistance;
                if (meter2.cameraDistance != f4) {
                    meter2.changedFields |= 0x800;
                    meter2.cameraDistance = f4;
                }
                meter2.setTransformOrigin(layerSpec.transformOrigin);
                meter2.setShape(layerSpec.shape);
                meter2.setClip(layerSpec.clip);
                AuthApi authApi = layerSpec.renderEffect;
                if (!Objects2.areEqual(meter2.renderEffect, authApi)) {
                    meter2.changedFields |= 0x20000;
                    meter2.renderEffect = authApi;
                }
                meter2.setAmbientShadowColor(layerSpec.ambientShadowColor);
                meter2.setSpotShadowColor(layerSpec.spotShadowColor);
                meter2.setCompositingStrategy(layerSpec.compositingStrategy);
                int i2 = layerSpec.blendMode;
                if (meter2.blendMode != i2) {
                    meter2.changedFields |= 0x80000;
                    meter2.blendMode = i2;
                }
                TimeoutSpec timeoutSpec = layerSpec.colorFilter;
                if (!Objects2.areEqual(meter2.colorFilter, timeoutSpec)) {
                    meter2.changedFields |= 0x40000;
                    meter2.colorFilter = timeoutSpec;
                }
                LayerEffect layerEffect = layerSpec.layerEffect;
                if (!Objects2.areEqual(meter2.layerEffect, layerEffect)) {
                    meter2.changedFields |= 0x100000;
                    meter2.layerEffect = layerEffect;
                }
                return KotlinUnit.INSTANCE;
            case 8:
                SingleSubscriptionManager manager = (SingleSubscriptionManager) this.payload;
                Subscription subscription = manager.subscription;
                subscription.getClass();
                if (!Objects2.areEqual(manager.subscription, subscription)) {
                    StateChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                // One watched object is kept in soleWatchedObject until a second arrives; then
                // both move into a new WatchSet and the single slot is cleared. The rule kept is
                // that the single slot is null whenever the set exists.
                WatchSet watchSet = manager.watchSet;
                Object soleWatched = manager.soleWatchedObject;
                if (watchSet == null) {
                    if (soleWatched == null) {
                        manager.soleWatchedObject = obj;
                    } else {
                        WatchSet emptySet = WatchSets.EMPTY;
                        WatchSet newSet = new WatchSet();
                        newSet.add(soleWatched);
                        newSet.add(obj);
                        manager.watchSet = newSet;
                        manager.soleWatchedObject = null;
                    }
                } else {
                    // A set alongside a non-null single object breaks the rule above, so it fails
                    // before adding.
                    if (soleWatched != null) {
                        StateChecks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    watchSet.add(obj);
                }
                return KotlinUnit.INSTANCE;
            case 9:
                return ((ComposerMapper) this.payload).map(ComposeHelpersKt.requireComposer(((ComposerHolder) obj).composer));
            case 10:
                ActionCallbacks actionCallbacks = (ActionCallbacks) this.payload;
                // All record access happens under the callbacks lock, so the lazy map creation and
                // tracking below are not interleaved with other callers.
                synchronized (actionCallbacks.lock) {
                    CallbackRecord record = actionCallbacks.current;
                    record.getClass();
                    Object key = record.key;
                    key.getClass();
                    int version = record.version;
                    ValueMap values = record.values;
                    // The value map is created once per record and registered in the store under
                    // the record's key, so later calls reuse the same map.
                    if (values == null) {
                        values = new ValueMap();
                        record.values = values;
                        record.store.put(key, values);
                    }
                    record.track(obj, version, key, values);
                }
                return KotlinUnit.INSTANCE;
            case 11:
                ((ResultFrame) obj).getClass();
                return new CleanupTask((BillingManager) this.payload, (byte) 20);
            case 12:
                FloatCell floatCell = (FloatCell) this.payload;
                floatCell.value = 0.0f;
                return KotlinUnit.INSTANCE;
            case 13:
                LazyContentScope contentScope = (LazyContentScope) obj;
                MemberCenterUiState memberCenterUiState = (MemberCenterUiState) this.payload;
                contentScope.getClass();
                List list = memberCenterUiState.historyItems;
                ItemKeys itemKeys = new ItemKeys((byte) 27);
                int size = list.size();
                IndexedLambda indexedLambda = new IndexedLambda(itemKeys, list, (byte) 19);
                ListLambda listLambda = new ListLambda(list, (byte) 9);
                ItemComposable itemComposable = new ItemComposable(list);
                // One lazy item is emitted per history entry, keyed and typed by the two lambdas
                // over the same list.
                contentScope.items(size, indexedLambda, listLambda, new ComposableBlock(802480018, true, itemComposable));
                // A single extra loading_more item is appended after the history only while more
                // items are loading.
                if (memberCenterUiState.isLoadingMore) {
                    LazyContentScope.item(contentScope, "loading_more", MemberCenterSlots.loadingMore, 2);
                }
                return KotlinUnit.INSTANCE;
            case 14:
                PaintScope paintScope = (PaintScope) obj;
                Drawable drawable = (Drawable) this.payload;
                CanvasHandle canvas = paintScope.context().canvas();
                // The packed size keeps the width in the high 32 bits and the height in the low 32 bits.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (paintScope.size() >> 32)),
                        (int) Float.intBitsToFloat((int) (paintScope.size() & 0xffffffffL)));
                // The drawable paints into the platform canvas unwrapped from the draw scope's
                // canvas.
                drawable.draw(CanvasUtils.unwrapCanvas(canvas));
                return KotlinUnit.INSTANCE;
            case 15:
                ScopeTarget scopeTarget = (ScopeTarget) this.payload;
                ((ValueCallback2) obj).invoke(scopeTarget);
                return KotlinUnit.INSTANCE;
            case 16:
                TaggedInvoker2 delegate = (TaggedInvoker2) this.payload;
                KindProvider kindProvider = (KindProvider) obj;
                // Only menu data nodes are accepted: their data goes to the wrapped invoker and
                // TRUE is returned; any other node fails with an argument error.
                if (kindProvider instanceof MenuDataNode) {
                    MenuDataNode dataNode = (MenuDataNode) kindProvider;
                    delegate.invoke(dataNode.data);
                    return Boolean.TRUE;
                }
                Preconditions.failArgument("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                return null;
            case 17:
                StickyOffsetCalculator stickyOffsetCalculator = (StickyOffsetCalculator) this.payload;
                float floatValue = ((Float) obj).floatValue();
                Animatable2 animatable2 = stickyOffsetCalculator.offset;
                // The delta is clamped so the offset stays within zero and the viewport size, and
                // the applied delta is returned. For example, offset 80 and viewport 100: delta 30
                // gives h 110, so only 20 is applied and the offset becomes 100; delta -90 gives h
                // -10, so -80 is applied and the offset becomes 0.
                float h = animatable2.getFloat() + floatValue;
                Animatable2 animatable22 = stickyOffsetCalculator.viewportSize;
                if (h > animatable22.getFloat()) {
                    floatValue = animatable22.getFloat() - animatable2.getFloat();
                } else if (h < 0.0f) {
                    floatValue = -animatable2.getFloat();
                }
                animatable2.setFloat(animatable2.getFloat() + floatValue);
                return Float.valueOf(floatValue);
            case 18:
                LinkStyles linkStyles = (LinkStyles) this.payload;
                AnnotationRange range = (AnnotationRange) obj;
                Annotation2 annotation = (Annotation2) range.item;
                // Only URL or clickable links without their own styles receive the shared styles;
                // styled links and other annotations are returned unchanged.
                if ((annotation instanceof UrlLink) && ((UrlLink) annotation).styles == null) {
                    UrlLink urlLink = (UrlLink) annotation;
                    LinkListener listener = urlLink.listener;
                    // The copy replaces only the annotation item and keeps the range's other
                    // values.
                    return AnnotationRange.copy(range, new UrlLink(urlLink.url, linkStyles, listener), 0, 14);
                }
                if ((annotation instanceof ClickableLink) && ((ClickableLink) annotation).styles == null) {
                    ClickableLink clickableLink = (ClickableLink) annotation;
                    LinkListener listener2 = clickableLink.listener;
                    range = AnnotationRange.copy(range, new ClickableLink(clickableLink.tag, linkStyles, listener2), 0, 14);
                }
                return range;
            case 19:
                PendingWork pendingWork = (PendingWork) this.payload;
                // Clearing the job reference marks that no work is pending.
                pendingWork.job = null;
                return KotlinUnit.INSTANCE;
            case 20:
                PropertySink sink = (PropertySink) obj;
                TripleState tripleState = (TripleState) this.payload;
                sink.getClass();
                // Exposes the three current values under the names first, second and third.
                PropertySink.put(sink, "first", tripleState.first.read());
                PropertySink.put(sink, "second", tripleState.second.read());
                PropertySink.put(sink, "third", tripleState.third.read());
                return KotlinUnit.INSTANCE;
            case 21:
                UploadSetupUiState uploadSetupUiState = (UploadSetupUiState) obj;
                UploadKey uploadKey = (UploadKey) this.payload;
                uploadSetupUiState.getClass();
                // Returns a form reset to its defaults, carrying over only the key's primary and
                // secondary values.
                return UploadSetupUiState.copy$default(uploadSetupUiState, uploadKey.primaryValue, uploadKey.secondaryValue, MediaType2.Photo, ScanMode.DEFAULT, "", false, false, true, true, ModelQuality.High, ResolutionLevel.T4k, ModelFormat.Obj, PointCloudFormat.Ply, null, false, true, false, ErrorKind.None, false, false, false, UploadStage.None, 0.0f, false, EmptyItems.INSTANCE, null, 24576);
            case 22:
                UploadSetupUiState uploadSetupUiState2 = (UploadSetupUiState) obj;
                ActionEvent4 actionEvent4 = (ActionEvent4) this.payload;
                uploadSetupUiState2.getClass();
                actionEvent4.getClass();
                if (actionEvent4 instanceof PackagingEvent) {
                    PackagingStep step = ((PackagingEvent) actionEvent4).step;
                    // Packaging steps change the state only while uploading; otherwise the state
                    // is returned unchanged.
                    if (uploadSetupUiState2.isUploading()) {
                        float f6;
                        if (step instanceof PackagingStarted) {
                            // Packaging spans progress 0 to 0.35: started 0.02, zipping up to
                            // 0.16, split plan 0.18, split parts from 0.18 up to 0.35 and split
                            // done 0.35. For example zip at 50 percent gives 0.08 and a split part
                            // at 50 percent gives 0.265.
                            f6 = 0.02f;
                        } else if (step instanceof ZipProgress) {
                            f6 = (((ZipProgress) step).percent / 100.0f) * 0.16f;
                        } else if (step instanceof ZipCompletion) {
                            f6 = 0.16f;
                        } else if (step instanceof SplitPlan) {
                            f6 = 0.18f;
                        } else if (step instanceof SplitPartProgress) {
                            f6 = 0.18f + ((((SplitPartProgress) step).percent / 100.0f) * 0.17f);
                        } else if (step instanceof SplitProgress) {
                            f6 = 0.35f;
                        } else {
                            Unreachable.raise();
                            return null;
                        }
                        // The stage and the clamped progress are the only values supplied; the
                        // rest of the copy comes from the current state.
                        return UploadSetupUiState.copy$default(uploadSetupUiState2, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, UploadStage.Packaging, CoreUtils.coerceFloatBetween(f6, 0.0f, 0.35f), false, null, null, 60817407);
                    }
                } else if (actionEvent4 instanceof ItemAddedEvent) {
                    // Adding the item moves to the task-creation stage at a fixed 0.4 progress.
                    return UploadSetupUiState.copy$default(uploadSetupUiState2, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, UploadStage.CreatingTask, 0.4f, false, null, null, 60817407);
                } else {
                    // Item updates and finished events leave the state unchanged.
                    if (!(actionEvent4 instanceof ItemUpdatedEvent)) {
                        if (actionEvent4 instanceof TransferEvent) {
                            TransferState transferState = ((TransferEvent) actionEvent4).state;
                            float f7;
                            if (transferState instanceof TransferStarted) {
                                // Transfer spans 0.42 to 0.95: started 0.42, progress adds percent
                                // times 0.53, finished 0.95. For example 50 percent gives 0.42 +
                                // 0.265 = 0.685.
                                f7 = 0.42f;
                            } else if (transferState instanceof UploadProgress) {
                                f7 = 0.42f + ((((UploadProgress) transferState).percent / 100.0f) * 0.53f);
                            } else if (transferState instanceof TransferFinished) {
                                f7 = 0.95f;
                            } else {
                                Unreachable.raise();
                                return null;
                            }
                            return UploadSetupUiState.copy$default(uploadSetupUiState2, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, UploadStage.UploadingParts, CoreUtils.coerceFloatBetween(f7, 0.42f, 0.95f), false, null, null, 60817407);
                        } else if (actionEvent4 instanceof NotifyEvent) {
                            // Notifying the server shows a fixed 0.98 progress.
                            return UploadSetupUiState.copy$default(uploadSetupUiState2, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, UploadStage.NotifyingServer, 0.98f, false, null, null, 60817407);
                        } else if (!(actionEvent4 instanceof FinishedEvent)) {
                            // Any other event subtype is treated as impossible and raised.
                            Unreachable.raise();
                            return null;
                        }
                    }
                }
                return uploadSetupUiState2;
            case 23:
                UploadSetupUiState uploadSetupUiState3 = (UploadSetupUiState) obj;
                SettingEvent settingEvent = (SettingEvent) this.payload;
                int initialValue = UploadViewModel.INITIAL_VALUE;
                uploadSetupUiState3.getClass();
                ResumeState resumeState = uploadSetupUiState3.resumeState;
                // Only a ResumeInfo resume state is updated; any other resume state leaves the
                // form unchanged.
                ResumeInfo resumeInfo = resumeState instanceof ResumeInfo ? (ResumeInfo) resumeState : null;
                // A new ResumeInfo keeps the id and details and takes the enabled flag from the
                // setting event, which must be a FlagSettingEvent.
                return resumeInfo != null ? UploadSetupUiState.copy$default(uploadSetupUiState3, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, new ResumeInfo(resumeInfo.id, resumeInfo.details, ((FlagSettingEvent) settingEvent).enabled), 33554431) : uploadSetupUiState3;
            case 24:
                UploadSetupUiState uploadSetupUiState4 = (UploadSetupUiState) obj;
                Long expectedId = (Long) this.payload;
                ResumeState resumeState2 = uploadSetupUiState4.resumeState;
                ResumeInfo resumeInfo2 = resumeState2 instanceof ResumeInfo ? (ResumeInfo) resumeState2 : null;
                // The state is kept when there is no resume info or its id matches the expected
                // one; a mismatched id yields a copy given a null resume argument.
                return (resumeInfo2 == null || Objects2.areEqual(resumeInfo2.id, expectedId)) ? uploadSetupUiState4 : UploadSetupUiState.copy$default(uploadSetupUiState4, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 33554431);
            case 25:
                GraphFactory graphFactory = (GraphFactory) this.payload;
                GraphConfig graphConfig = (GraphConfig) obj;
                graphConfig.getClass();
                GraphStore store = graphFactory.store;
                CameraGraphHandle graph;
                // Name generation and opening happen under the store lock, and a closed store
                // fails the check instead of opening a graph.
                synchronized (store.lock) {
                    if (store.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    Object counterRef = GraphName.counter;
                    GraphCounter counter = GraphName.counter;
                    counter.getClass();
                    // The shared counter is incremented atomically, so each graph gets the next
                    // number in its name, such as CameraGraph-3 after two earlier graphs.
                    String graphName = "CameraGraph-" + GraphCounter.updater.incrementAndGet(counter);
                    graph = store.open(graphConfig, new GraphName(graphName));
                }
                return graph;
            default:
                ReferenceRegistry registry = ((RegistryOwner) this.payload).registry();
                // Unknown keys are ignored; a known entry is marked released and removed right
                // away only when its reference count is zero or below.
                RegistryEntry entry = (RegistryEntry) registry.entries.get(obj);
                if (entry != null) {
                    entry.released = true;
                    if (entry.refCount <= 0) {
                        registry.remove(obj);
                    }
                }
                return KotlinUnit.INSTANCE;
        }
    }
}
