package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.google.android.filament.TransformManager;
import com.jalsalix.app.R;

import dev.lorberia.kotlin.math.Mat4;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import sun.misc.Unsafe;

public abstract class ComposeSupport {
    /**
     * Cached result of getDynamiteClassLoader. It stays null until a loader is actually found, so
     * a lookup that yields null is repeated on the next call.
     */
    public static ClassLoader dynamiteClassLoader;
    /**
     * Loader thread found or started by getDynamiteClassLoader. Once set, later lookups skip the
     * thread-group search and read this thread's context class loader directly.
     */
    public static Thread dynamiteThread;
    public static SharedRegistry sharedRegistry;
    /**
     * Filled on the first isCnGoogleDevice call from the watch hardware feature and kept from then
     * on.
     */
    public static Boolean isWatchDevice;
    /**
     * Filled once from the cn.google system feature; isCnGoogleDevice then reads this cached value
     * instead of asking PackageManager again.
     */
    public static Boolean hasCnGoogleFeature;
    public static Boolean spareFeatureFlag;
    public static Boolean reserveFeatureFlag;
    public static final int INITIAL_VALUE;
    public static final SymbolMarker RESUME_TOKEN;
    public static final ComposableBlock PRIMARY_CONTENT;
    public static final ComposableBlock SECONDARY_CONTENT;
    /**
     * Identity sentinel. findSegment returns it as soon as it reads it in a segment's next link,
     * so callers compare the result with == before treating it as a Segment.
     */
    public static final SymbolMarker CLOSED;
    public static final ColorToken INVERSE_SURFACE_COLOR;
    public static final ShapeToken CORNER_EXTRA_SMALL_SHAPE;
    public static final ColorToken INVERSE_ON_SURFACE_COLOR;
    public static final TypographyToken BODY_SMALL_TYPOGRAPHY;
    /**
     * Shared zero-length array; with no elements there is nothing to change, so one instance
     * serves every caller.
     */
    public static final long[] EMPTY_LONGS;
    /**
     * Scratch buffer of sixteen floats reused by every setTransform call; its contents are only
     * meaningful until the next call overwrites them.
     */
    public static final float[] transformBuffer;
    /**
     * Serializer entries are keyed by Java class and parser entries by type URL; the parser
     * entries below use the same ChaCha20Poly1305 key type URL that serializeKey writes and
     * parseKey and parseParameters check.
     */
    public static final ParametersSerializerEntry PARAMETERS_SERIALIZER;
    public static final ParametersParserEntry PARAMETERS_PARSER;
    public static final KeySerializerEntry KEY_SERIALIZER;
    public static final KeyParserEntry KEY_PARSER;

    static {
        INITIAL_VALUE = 0;
        RESUME_TOKEN = new SymbolMarker("RESUME_TOKEN", (byte) 7);
        PrimaryContentFn primaryContent = new PrimaryContentFn((byte) 11);
        // Each ComposableBlock pairs an integer key with its content function; the two blocks here
        // differ only in key and function.
        PRIMARY_CONTENT = new ComposableBlock(1230966758, false, primaryContent);
        SecondaryContentFn secondaryContent = new SecondaryContentFn((byte) 5);
        SECONDARY_CONTENT = new ComposableBlock(-1557205605, false, secondaryContent);
        CLOSED = new SymbolMarker("CLOSED", (byte) 7);
        INVERSE_SURFACE_COLOR = ColorToken.InverseSurface;
        CORNER_EXTRA_SMALL_SHAPE = ShapeToken.CornerExtraSmall;
        INVERSE_ON_SURFACE_COLOR = ColorToken.InverseOnSurface;
        BODY_SMALL_TYPOGRAPHY = TypographyToken.BodySmall;
        EMPTY_LONGS = new long[0];
        // Sized for a 4x4 matrix, which setTransform fills completely before each use.
        transformBuffer = new float[16];
        // ChaCha20Poly1305 parameter and key (de)serialization entries
        Class<ChaChaPolyParameters> parametersClass = ChaChaPolyParameters.class;
        ParametersSerializeFn serializeParameters = new ParametersSerializeFn((byte) 11);
        PARAMETERS_SERIALIZER = new ParametersSerializerEntry(parametersClass, serializeParameters);
        ParametersParseFn parseParameters = new ParametersParseFn((byte) 12);
        // Parsers are looked up by this URL string, so it has to match the URL written by
        // serializeKey; a different string would leave stored keys without a parser.
        PARAMETERS_PARSER = new ParametersParserEntry("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", parseParameters);
        Class<ChaChaPolyKey> keyClass = ChaChaPolyKey.class;
        KeySerializeFn serializeKey = new KeySerializeFn((byte) 12);
        KEY_SERIALIZER = new KeySerializerEntry(keyClass, serializeKey);
        KeyParseFn parseKey = new KeyParseFn((byte) 12);
        KEY_PARSER = new KeyParserEntry("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", parseKey);
    }

    /**
     * Returns a UnionView over both arguments after the null checks; set1 and set2 are the labels
     * handed to checkNotNull with each argument.
     */
    public static UnionView union(Set set, ImmutableSetView other) {
        NullChecks.checkNotNull(set, "set1");
        NullChecks.checkNotNull(other, "set2");
        return new UnionView(set, other);
    }

    /**
     * Both system-feature lookups are stored in static Booleans after the first query, so later
     * calls do not reach PackageManager for them. The returned value comes only from the cn.google
     * flag and the version gate.
     */
    public static boolean isCnGoogleDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (isWatchDevice == null) {
            isWatchDevice = packageManager.hasSystemFeature("android.hardware.type.watch");
        }
        Boolean cnGoogle = hasCnGoogleFeature;
        if (cnGoogle == null) {
            cnGoogle = context.getPackageManager().hasSystemFeature("cn.google");
            hasCnGoogleFeature = cnGoogle;
        }
        // Example: with cn.google present and requiresVersionGate() true, the result is true only
        // on API 30 or later; with the gate not required, the SDK level is never consulted.
        // Without the feature the result is false on every version.
        return cnGoogle && (!PlatformVersionCheck.requiresVersionGate() || Build.VERSION.SDK_INT >= 30);
    }

    /**
     * Builds the class name, a colon and item.toString(), e.g. "Foo:" followed by whatever a Foo
     * instance prints.
     */
    public static final String buildTag(TaggedItem item) {
        // Dereferences item so a null argument fails with NullPointerException here, before any
        // reflection runs.
        item.getClass();
        String simpleName = Reflect.kotlinClass(item.getClass()).simpleName();
        // When simpleName() yields null, the name from Class.getName() is used instead, so the
        // prefix is never null.
        String prefix = simpleName == null ? item.getClass().getName() : simpleName;
        return new StringBuilder(prefix).append(":").append(item).toString();
    }

    /**
     * Answers 0 both when the column is absent (getColumnIndex returns -1) and when the cell is
     * SQL NULL, so callers cannot tell either case from a stored zero.
     */
    public static final long getLongColumn(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            return cursor.getLong(columnIndex);
        }
        return 0L;
    }

    /**
     * Chooses an initial HashSet capacity so that expectedSize elements fit under the default 0.75
     * load factor without a rehash.
     */
    public static HashSet newHashSetWithExpectedSize(int expectedSize) {
        int capacity;
        // Small sizes use size + 1: 0 gives 1, 2 gives 3. Negative values can only reach this
        // branch, where they are passed to checkNonNegative.
        if (expectedSize < 3) {
            SharedHelpers.checkNonNegative(expectedSize, "expectedSize");
            capacity = expectedSize + 1;
        } else {
            // Larger sizes are divided by 0.75 and rounded up: 12 gives 16, 100 gives 134 (133.33
            // rounded up). From 2^30 upward the capacity is fixed at Integer.MAX_VALUE instead of
            // computed, which also keeps the cast within int range.
            capacity = expectedSize < 1073741824 ? (int) Math.ceil(expectedSize / 0.75) : Integer.MAX_VALUE;
        }
        return new HashSet<>(capacity);
    }

    /**
     * Runs block under the owner's snapshot observer with this node's observer scope as the key,
     * so reads made inside block are tied to that scope and reported through
     * NodeObserverScope.ON_CHANGED.
     */
    public static final void observeReads(UiNode node, Action block) {
        // The scope is created on first use and stored on the node, so later calls for the same
        // node reuse one scope rather than registering a new key each time.
        NodeObserverScope scope = node.ownerScope;
        if (scope == null) {
            scope = new NodeObserverScope((ObserverNodeLike) node);
            node.ownerScope = scope;
        }
        // requireOwner has to return a HostView here; any other owner type fails the cast.
        ObserverHolder snapshotObserver = ((HostView) NodeKit.requireOwner(node)).getSnapshotObserver();
        ScopeCallback onChanged = NodeObserverScope.ON_CHANGED;
        snapshotObserver.observer.observeReads(scope, onChanged, block);
    }

    // Walks the view's ancestors; no hint is taken from them.
    public static void scanParentsForHint(EditorInfo info, InputConnection connection, TextView view) {
        // The walk only happens when a connection exists and hintText is still null.
        if (connection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {}
        }
    }

    /**
     * Remembers a launcher for contract and registers it with the nearest result registry through
     * a disposable effect. Composer slots are read in call order, so the sequence of
     * rememberedValue calls here (key factory, launcher holder, launcher, effect lambdas) has to
     * stay the same on every composition.
     */
    public static final ManagedLauncher rememberActivityResultLauncher(ResultContract contract, ValueHandler onResult,
            ComposerScope composer, int changed) {
        StateHelpers.rememberUpdated(contract, composer);
        // Only onResult is wrapped as an updated state; the effect receives that state holder, so
        // it can reach the latest callback while the launcher object itself is kept.
        MutableValue currentOnResult = StateHelpers.rememberUpdated(onResult, composer);
        Object[] inputs = new Object[0];
        Object keyFactory = composer.rememberedValue();
        EmptySlot empty = ComposerSlots.EMPTY;
        if (keyFactory == empty) {
            // The key factory is created on first composition only and kept in its slot
            // afterwards.
            keyFactory = new KeyGenerators((byte) 3);
            composer.updateRememberedValue(keyFactory);
        }
        // The key is generated once through the remembered factory and stored with
        // rememberSaveable, so it stays the same across recompositions and saved-state
        // restoration.
        String key = (String) ComposeRuntimeHelpers.rememberSaveableKey(inputs, (Action) keyFactory, composer, 48);
        RegistryOwner owner = (RegistryOwner) composer.consume(ResultRegistryLocals.OWNER);
        // With no owner from the composition local, the context chain is searched: wrappers are
        // unwrapped through getBaseContext until one implements RegistryOwner, and reaching a
        // context that is not a ContextWrapper ends the search with null. Example: a theme wrapper
        // around an activity that implements RegistryOwner yields that activity.
        if (owner == null) {
            // The two branches open groups with different keys so the composer keeps their
            // contents apart; the single endGroup below closes whichever one was opened.
            composer.startReplaceGroup(1213380307);
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof RegistryOwner)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                owner = (RegistryOwner) context;
                break;
            }
        } else {
            composer.startReplaceGroup(1213379439);
        }
        // Closes the replace group opened by either branch above before any slot below is read.
        composer.endGroup(false);
        if (owner != null) {
            ResultRegistry registry = owner.getResultRegistry();
            // The LauncherRef and the ManagedLauncher wrapping it are created on first composition
            // only, so callers get the same launcher object across recompositions; the effect
            // lambdas receive the same LauncherRef.
            Object holderSlot = composer.rememberedValue();
            if (holderSlot == empty) {
                holderSlot = new LauncherRef();
                composer.updateRememberedValue(holderSlot);
            }
            LauncherRef launcherRef = (LauncherRef) holderSlot;
            Object launcherSlot = composer.rememberedValue();
            if (launcherSlot == empty) {
                launcherSlot = new ManagedLauncher(launcherRef);
                composer.updateRememberedValue(launcherSlot);
            }
            ManagedLauncher launcher = (ManagedLauncher) launcherSlot;
            // The non-short-circuit | makes every changed call run, since each one also stores its
            // current value in a composer slot; skipping one would misalign the slots read after
            // it.
            boolean invalid = composer.changedInstance(launcherRef) | composer.changedInstance(registry)
                    | composer.changed(key) | composer.changedInstance(contract) | composer.changed(currentOnResult);
            Object effectSlot = composer.rememberedValue();
            // The effect lambdas are rebuilt when any input above reports a change, or on first
            // composition.
            if (invalid || effectSlot == empty) {
                effectSlot = new LauncherEffectLambdas(launcherRef, registry, key, contract, currentOnResult, (byte) 1);
                composer.updateRememberedValue(effectSlot);
            }
            // The effect is tied to registry, key and contract, so a change in any of them
            // disposes the previous registration and runs the new lambdas.
            ComposeRuntimeHelpers.disposableEffect(registry, key, contract, (ValueHandler) effectSlot, composer);
            return launcher;
        }
        // Reached only when neither the composition local nor the context chain supplied an owner.
        Errors.illegalState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        return null;
    }

    /**
     * Runs block while a tracked index interval of the modifier's items is widened one index per
     * step past the placed range, until block returns non-null, no more content lies in that
     * direction, or the step limit is reached. It first looks for the nearest ancestor
     * BoundsSearchNode; if that ancestor carries the same beyondBoundsModifier, this call returns
     * null and block never runs.
     */
    public static final Object searchBeyondBounds(BoundsSearchNode searchNode, int direction, ValueHandler block) {
        // Only attached nodes may be searched; an unattached one fails here.
        if (!searchNode.node.isAttached) {
            InternalChecks.fail("visitAncestors called on an unattached node");
        }
        // The search starts at the parent so that this node can never find itself.
        UiNode current = searchNode.node.parent;
        LayoutNodeImpl layoutNode = NodeKit.requireLayoutNode(searchNode);
        int attempts;
        int layoutDirection;
        Object result;
        UiNode found;
        search: while (true) {
            attempts = 0;
            // These are reset on every pass of the search loop; after the break they still hold
            // these starting values, which the direction mapping and expansion below rely on.
            layoutDirection = 1;
            result = null;
            if (layoutNode == null) {
                found = null;
                break;
            }
            // Bit 0x400 in a kind set marks the node kind being searched for; a layout node whose
            // chain head does not aggregate that bit among its children is skipped without
            // visiting its nodes.
            if ((((UiNode) layoutNode.nodeChain.head).aggregateChildKinds & 0x400) != 0) {
                // Walks toward the chain head through parent links; each node with the bit is
                // expanded depth-first through its delegates until a BoundsSearchNode turns up.
                for (; current != null; current = current.parent) {
                    if ((current.kindSet & 0x400) != 0) {
                        found = current;
                        NodeVector stack = null;
                        while (found != null) {
                            if (found instanceof BoundsSearchNode) {
                                break search;
                            }
                            // A delegating node with exactly one matching delegate simply
                            // continues with that delegate; with several, all of them, including
                            // the first, are pushed and later visited in pop order.
                            if ((found.kindSet & 0x400) != 0 && found instanceof DelegatingUiNode) {
                                UiNode delegate = ((DelegatingUiNode) found).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++matches == 1) {
                                            found = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new UiNode[16]);
                                            }
                                            if (found != null) {
                                                stack.add(found);
                                                found = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            // Nodes that are neither a match nor a delegating node are dropped and
                            // the next pending delegate is popped; when popOrNull yields null,
                            // this node's expansion ends and the walk moves to the next parent.
                            found = NodeKit.popOrNull(stack);
                        }
                    }
                }
            }
            // After one layout node's chain is exhausted, the search moves to the parent layout
            // node and resumes at its chain tail; running out of layout nodes leaves found null.
            layoutNode = layoutNode.parentNode();
            if (layoutNode != null) {
                NodeChain chain = layoutNode.nodeChain;
                if (chain != null) {
                    current = (TailNode) chain.tail;
                    continue;
                }
            }
            current = null;
        }
        BoundsSearchNode ancestor = (BoundsSearchNode) found;
        // Expansion happens only when no ancestor was found or the ancestor's modifier differs
        // from this node's; with a null modifier nothing runs and null is returned.
        if (ancestor == null || !ObjectChecks.same(ancestor.beyondBoundsModifier(), searchNode.beyondBoundsModifier())) {
            BeyondBoundsModifier modifier = searchNode.beyondBoundsModifier();
            if (modifier != null) {
                // Directions 3 to 6 pass through unchanged, 1 becomes 2, and 2 keeps the 1 set at
                // the loop start, so 1 and 2 swap; any other value is reported as unsupported and
                // yields null.
                int mapped = 5;
                if (direction != 5) {
                    mapped = 6;
                    if (direction != 6) {
                        mapped = 3;
                        if (direction != 3) {
                            mapped = 4;
                            if (direction != 4) {
                                if (direction == 1) {
                                    layoutDirection = 2;
                                } else if (direction != 2) {
                                    Errors.illegalState("Unsupported direction for beyond bounds layout");
                                    return null;
                                }
                            } else {
                                layoutDirection = mapped;
                            }
                        } else {
                            layoutDirection = mapped;
                        }
                    } else {
                        layoutDirection = mapped;
                    }
                } else {
                    layoutDirection = mapped;
                }
                // With no items, no visible items or a detached modifier, block still runs once
                // with EMPTY_SCOPE and its result is returned directly.
                if (modifier.state.itemCount() > 0 && modifier.state.hasVisibleItems() && modifier.isAttached) {
                    boolean forward = modifier.isForward(layoutDirection);
                    BeyondBoundsState state = modifier.state;
                    int startIndex;
                    // The interval starts as a single index, the last placed item when moving
                    // forward or the first placed item when moving backward, and is registered in
                    // info.intervals before any step.
                    if (forward) {
                        startIndex = state.lastPlacedIndex();
                    } else {
                        startIndex = state.firstPlacedIndex();
                    }
                    Holder interval = new Holder();
                    BeyondBoundsInfo info = modifier.info;
                    info.getClass();
                    IndexInterval initial = new IndexInterval(startIndex, startIndex);
                    info.intervals.add(initial);
                    interval.value = initial;
                    // Steps are capped at twice the visible count but never more than itemCount: 5
                    // visible of 100 items allows 10 steps, 5 visible of 7 items allows 7.
                    int limit = modifier.state.visibleItemCount() * 2;
                    int itemCount = modifier.state.itemCount();
                    if (limit > itemCount) {
                        limit = itemCount;
                    }
                    // The condition is checked before block runs, so block is first invoked only
                    // after the interval has grown by one; if hasMoreContent is false at once,
                    // block never runs and null is returned.
                    for (; result == null && modifier.hasMoreContent((IndexInterval) interval.value, layoutDirection)
                            && attempts < limit; result = block.invoke(new BoundsScope(modifier, interval, layoutDirection))) {
                        IndexInterval last = (IndexInterval) interval.value;
                        int newStart = last.start;
                        int newEnd = last.end;
                        if (modifier.isForward(layoutDirection)) {
                            // Forward steps widen the end, backward steps widen the start: [10,10]
                            // becomes [10,11] forward or [9,10] backward.
                            newEnd++;
                        } else {
                            newStart--;
                        }
                        BeyondBoundsInfo addInfo = modifier.info;
                        addInfo.getClass();
                        IndexInterval next = new IndexInterval(newStart, newEnd);
                        // The new interval is added before the old one is removed, so
                        // info.intervals never lacks this call's interval between the two steps;
                        // each step also requests a remeasure of the modifier's layout node.
                        addInfo.intervals.add(next);
                        BeyondBoundsInfo removeInfo = modifier.info;
                        IndexInterval previous = (IndexInterval) interval.value;
                        removeInfo.intervals.remove(previous);
                        interval.value = next;
                        attempts++;
                        NodeKit.requireLayoutNode(modifier).requestRemeasure();
                    }
                    // Whatever block returned, the last interval is removed and one more remeasure
                    // is requested, so the widened range does not outlive this call.
                    BeyondBoundsInfo finalInfo = modifier.info;
                    IndexInterval last = (IndexInterval) interval.value;
                    finalInfo.intervals.remove(last);
                    NodeKit.requireLayoutNode(modifier).requestRemeasure();
                    return result;
                }
                return block.invoke(BeyondBoundsModifier.EMPTY_SCOPE);
            }
        }
        return null;
    }

    /**
     * Flattens mat into transformBuffer and hands it to Filament's TransformManager, which reads
     * the sixteen floats as a column-major 4x4 matrix. Each of mat's x, y, z and w vectors fills
     * four consecutive slots, so vector v component c lands at index 4*v + c; mat.getW().getX()
     * goes to index 12.
     */
    public static final void setTransform(TransformManager manager, int instance, Mat4 mat) {
        // Dereferences mat so a null matrix fails before the shared buffer is touched.
        mat.getClass();
        float x = mat.getX().getX();
        float[] values = transformBuffer;
        values[0] = x;
        values[1] = mat.getX().getY();
        values[2] = mat.getX().getZ();
        values[3] = mat.getX().getW();
        values[4] = mat.getY().getX();
        values[5] = mat.getY().getY();
        values[6] = mat.getY().getZ();
        values[7] = mat.getY().getW();
        values[8] = mat.getZ().getX();
        values[9] = mat.getZ().getY();
        values[10] = mat.getZ().getZ();
        values[11] = mat.getZ().getW();
        values[12] = mat.getW().getX();
        values[13] = mat.getW().getY();
        values[14] = mat.getW().getZ();
        values[15] = mat.getW().getW();
        manager.setTransform(instance, values);
    }

    /**
     * Returns an empty string for an absent column, a SQL NULL cell or a null string from the
     * cursor, so callers never receive null.
     */
    public static final String getStringColumn(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            String string = cursor.getString(columnIndex);
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    /**
     * Always ends by throwing a MissingFieldsException that names every required element not
     * marked as seen.
     */
    public static final void throwMissingFields(int seenMask, int requiredMask, FieldDescriptor descriptor) {
        descriptor.getClass();
        ArrayList missing = new ArrayList<>();
        // Bits set in requiredMask but clear in seenMask: seen 0b0101 and required 0b0111 give
        // 0b0010, so only element 1 is reported.
        int missingBits = ~seenMask & requiredMask;
        // All 32 bit positions are tested in turn; bit i maps to the descriptor's element i.
        for (int index = 0; index < 32; index++) {
            if ((missingBits & 1) != 0) {
                missing.add(descriptor.getElementName(index));
            }
            missingBits >>>= 1;
        }
        String serialName = descriptor.getSerialName();
        serialName.getClass();
        // Exactly one missing name gives the singular "Field ... is required" wording; any other
        // count uses the list form, e.g. Fields [a, b].
        String message = missing.size() == 1
                ? TextJoin.appendAll(new StringBuilder("Field '"), (String) missing.get(0), "' is required for type with serial name '",
                serialName, "', but it was missing")
                : "Fields " + missing + " are required for type with serial name '" + serialName + "', but they were missing";
        throw new MissingFieldsException(message, null, missing, serialName);
    }

    /**
     * Wraps the text in plain-text ClipData. When span styles exist, each styled range is encoded
     * as a Base64 parcel of tagged fields and attached over that range as an Annotation keyed
     * androidx.compose.text.SpanStyle. A field is written only when it is set, with a tag byte
     * from 1 to 12 in front of its value; without styles the original CharSequence is used
     * unchanged.
     */
    public static final ClipEntryWrapper toClipEntry(StyledText text) {
        List spanStyles = text.spanStyles;
        EmptyListHolder empty = EmptyListHolder.INSTANCE;
        // A null style list counts as empty, in which case no spannable or parcel is created.
        List styles = spanStyles == null ? empty : spanStyles;
        CharSequence plain = text.text;
        if (!styles.isEmpty()) {
            SpannableString spannable = new SpannableString(plain);
            ParcelWriter writer = new ParcelWriter((byte) 17, false);
            writer.parcel = Parcel.obtain();
            if (spanStyles == null) {
                spanStyles = empty;
            }
            int size = spanStyles.size();
            for (int index = 0; index < size; index++) {
                RangeItem range = (RangeItem) spanStyles.get(index);
                SpanStyleData style = (SpanStyleData) range.item;
                int start = range.start;
                int end = range.end;
                ((Parcel) writer.parcel).recycle();
                // The previous range's parcel has just been recycled; a fresh one means each
                // annotation holds only its own range's fields.
                writer.parcel = Parcel.obtain();
                ForegroundStyle foreground = style.foreground;
                long background = style.background;
                long letterSpacing = style.letterSpacing;
                long fontSize = style.fontSize;
                long foregroundColor = foreground.color();
                long unspecifiedColor = ColorValue.UNSPECIFIED;
                // Colors equal to the unspecified value are left out; the background below follows
                // the same rule.
                if (!PackedValues.equalsPacked(foregroundColor, unspecifiedColor)) {
                    writer.writeByteValue((byte) 1);
                    long color = style.foreground.color();
                    ((Parcel) writer.parcel).writeLong(color);
                }
                long unspecifiedUnit = TextUnitValues.UNSPECIFIED;
                boolean fontSizeUnspecified = TextUnitValues.same(fontSize, unspecifiedUnit);
                // Starts at 2, the code that remains when the synthesis value is 1.
                int synthesisCode = 2;
                if (!fontSizeUnspecified) {
                    writer.writeByteValue((byte) 2);
                    writer.writeTextUnit(fontSize);
                }
                FontWeightValue fontWeight = style.fontWeight;
                if (fontWeight != null) {
                    writer.writeByteValue((byte) 3);
                    int weight = fontWeight.weight;
                    ((Parcel) writer.parcel).writeInt(weight);
                }
                FontStyleValue fontStyle = style.fontStyle;
                if (fontStyle != null) {
                    int value = fontStyle.value;
                    writer.writeByteValue((byte) 4);
                    // Writes 1 only when the style value is 1; 0 and every other value become 0.
                    writer.writeByteValue(value == 0 || value != 1 ? (byte) 0 : (byte) 1);
                }
                FontSynthesisValue synthesis = style.fontSynthesis;
                if (synthesis != null) {
                    int value = synthesis.value;
                    writer.writeByteValue((byte) 5);
                    // Synthesis values map as 0 to 0, 65535 to 1, 1 to 2 (the starting code), 2 to
                    // 3, and anything else to 0.
                    if (value != 0) {
                        if (value == 65535) {
                            synthesisCode = 1;
                        } else if (value != 1) {
                            if (value == 2) {
                                synthesisCode = 3;
                            } else {
                                synthesisCode = 0;
                            }
                        }
                    } else {
                        synthesisCode = 0;
                    }
                    writer.writeByteValue((byte) synthesisCode);
                }
                String featureSettings = style.fontFeatureSettings;
                if (featureSettings != null) {
                    writer.writeByteValue((byte) 6);
                    ((Parcel) writer.parcel).writeString(featureSettings);
                }
                if (!TextUnitValues.same(letterSpacing, unspecifiedUnit)) {
                    writer.writeByteValue((byte) 7);
                    writer.writeTextUnit(letterSpacing);
                }
                BaselineShiftValue baselineShift = style.baselineShift;
                if (baselineShift != null) {
                    float multiplier = baselineShift.multiplier;
                    writer.writeByteValue((byte) 8);
                    writer.writeFloatValue(multiplier);
                }
                GeometricTransform transform = style.textGeometricTransform;
                if (transform != null) {
                    writer.writeByteValue((byte) 9);
                    writer.writeFloatValue(transform.scaleX);
                    writer.writeFloatValue(transform.skewX);
                }
                if (!PackedValues.equalsPacked(background, unspecifiedColor)) {
                    writer.writeByteValue((byte) 10);
                    ((Parcel) writer.parcel).writeLong(background);
                }
                DecorationValue decoration = style.textDecoration;
                if (decoration != null) {
                    writer.writeByteValue((byte) 11);
                    int mask = decoration.mask;
                    ((Parcel) writer.parcel).writeInt(mask);
                }
                ShadowValue shadow = style.shadow;
                if (shadow != null) {
                    writer.writeByteValue((byte) 12);
                    long shadowColor = shadow.color;
                    ((Parcel) writer.parcel).writeLong(shadowColor);
                    long offset = shadow.offset;
                    // The offset packs x in the high 32 bits and y in the low 32 bits as raw float
                    // bits; both are unpacked and written x first, then the blur radius.
                    writer.writeFloatValue(Float.intBitsToFloat((int) (offset >> 32)));
                    writer.writeFloatValue(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                    writer.writeFloatValue(shadow.blurRadius);
                }
                // marshall() yields the parcel's bytes, which are encoded with Base64's default
                // flags.
                String encoded = Base64.encodeToString(((Parcel) writer.parcel).marshall(), 0);
                // The annotation spans exactly this range's start and end in the spannable copy of
                // the text.
                spannable.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
            }
            plain = spannable;
        }
        // Whether styled or not, the result is plain-text clip data with the label "plain text".
        ClipData data = ClipData.newPlainText("plain text", plain);
        return new ClipEntryWrapper(data);
    }

    /**
     * Maps a credential-error type string to an exception: six exact types get dedicated classes
     * or generic codes, types starting with the public-key DOM exception prefix go to
     * createDomException, and anything else becomes a GenericCredentialException carrying the
     * type.
     */
    public static final CredentialFetchException createGetCredentialException(CharSequence message, String type) {
        switch (type) {
            case "android.credentials.GetCredentialException.TYPE_UNKNOWN":
                return new GenericCredentialException(message, (byte) 3);
            case "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION":
                return new UnsupportedCredentialException(message);
            case "android.credentials.GetCredentialException.TYPE_INTERRUPTED":
                return new GenericCredentialException(message, (byte) 1);
            case "android.credentials.GetCredentialException.TYPE_USER_CANCELED":
                return new CredentialCancelledException(message);
            case "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL":
                return new GenericCredentialException(message, (byte) 4);
            case "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION":
                return new GenericCredentialException(message, (byte) 2);
            default:
                break;
        }
        // For the DOM prefix the message is turned into a String first, or null when absent,
        // before the exception is built.
        if (TextHelpers.startsWith(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", false)) {
            int domMarker = PublicKeyDomException.INIT_MARKER;
            String text;
            if (message != null) {
                text = message.toString();
            } else {
                text = null;
            }
            try {
                if (!TextHelpers.startsWith(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", false)) {
                    throw new TypeParseException();
                }
                int parseMarker = PublicKeyDomException.INIT_MARKER;
                return ComposeRuntimeHelpers.createDomException(type, text);
            } catch (TypeParseException e) {
                return new GenericCredentialException(text, type);
            }
        }
        return new GenericCredentialException(message, type);
    }

    /**
     * Copies the key's secret bytes into a key proto and wraps its byte string as symmetric key
     * material under the ChaCha20Poly1305 type URL, with the output prefix from toPrefixType and
     * the key's ID requirement passed through.
     */
    public static ProtoKeySerializationData serializeKey(ChaChaPolyKey key) throws GeneralSecurityException {
        KeyProtoBuilder builder = ChaChaPolyKeyProto.newBuilder();
        // The secret bytes are copied into a proto byte string from offset 0 over their full
        // length.
        byte[] keyBytes = ((ByteArrayBox) key.secret.value).toByteArray();
        LiteralProtoBytes keyValue = ProtoBytes.copyFrom(keyBytes, 0, keyBytes.length);
        // Protobuf-lite builders copy their message before the first change so an earlier build()
        // result is not altered; the setter below writes into builder.instance directly, so this
        // call has to come first.
        builder.copyOnWrite();
        ChaChaPolyKeyProto.setKeyValue((ChaChaPolyKeyProto) builder.instance, keyValue);
        return ProtoKeySerializationData.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
                ((ChaChaPolyKeyProto) builder.build()).toByteString(), KeyMaterialKind.SYMMETRIC,
                toPrefixType(key.parameters.variant), key.idRequirement);
    }

    /**
     * Returns the context class loader of a thread named GmsDynamite inside a dynamiteLoader
     * thread group under the main thread's group, creating and starting the group or thread when
     * absent. The method is synchronized on the class; a null loader leaves dynamiteClassLoader
     * null, so the next call repeats the lookup, reusing dynamiteThread if it was set.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        ClassLoader loader = dynamiteClassLoader;
        if (loader == null) {
            Thread thread = dynamiteThread;
            loader = null;
            resolve: {
                if (thread == null) {
                    ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
                    if (mainGroup == null) {
                        thread = null;
                    } else {
                        // Finding or creating the group and thread runs under the Void.class
                        // monitor in addition to the class lock.
                        synchronized (Void.class) {
                            ready: {
                                Throwable error;
                                failed: {
                                    ThreadGroup group;
                                    try {
                                        // ThreadGroup.enumerate on a group array also lists nested
                                        // groups; the first group named dynamiteLoader is used,
                                        // and if none exists one is created under the main
                                        // thread's group.
                                        int activeGroupCount = mainGroup.activeGroupCount();
                                        ThreadGroup[] groups = new ThreadGroup[activeGroupCount];
                                        mainGroup.enumerate(groups);
                                        int threadIndex = 0;
                                        int groupIndex = 0;
                                        while (true) {
                                            if (groupIndex >= activeGroupCount) {
                                                group = null;
                                                break;
                                            }
                                            group = groups[groupIndex];
                                            if ("dynamiteLoader".equals(group.getName())) {
                                                break;
                                            }
                                            groupIndex++;
                                        }
                                        if (group == null) {
                                            group = new ThreadGroup(mainGroup, "dynamiteLoader");
                                        }
                                        // Within that group the first thread named GmsDynamite is
                                        // reused; otherwise a LoaderThread is created, given a
                                        // null context class loader and started.
                                        int activeCount = group.activeCount();
                                        Thread[] threads = new Thread[activeCount];
                                        group.enumerate(threads);
                                        while (true) {
                                            if (threadIndex >= activeCount) {
                                                thread = null;
                                                break;
                                            }
                                            thread = threads[threadIndex];
                                            if ("GmsDynamite".equals(thread.getName())) {
                                                break;
                                            }
                                            threadIndex++;
                                        }
                                        if (thread != null) {
                                            break ready;
                                        }
                                    } catch (SecurityException e) {
                                        error = e;
                                        thread = null;
                                        break failed;
                                    }
                                    try {
                                        thread = new LoaderThread(group, "GmsDynamite");
                                    } catch (SecurityException e) {
                                        error = e;
                                        break failed;
                                    }
                                    try {
                                        thread.setContextClassLoader(null);
                                        thread.start();
                                        break ready;
                                    } catch (SecurityException e) {
                                        error = e;
                                    }
                                }
                                String message = error.getMessage();
                                // The StringBuilder is presized to the 39-character prefix plus
                                // the message length; the second message below uses 41 for its
                                // prefix in the same way.
                                int length = String.valueOf(message).length() + 39;
                                Log.w("DynamiteLoaderV2CL",
                                        new StringBuilder(length).append("Failed to enumerate thread/threadgroup ")
                                        .append(message).toString());
                            }
                        }
                    }
                    // The outcome is stored even when null; with no thread, no loader is read and
                    // null is returned.
                    dynamiteThread = thread;
                    if (thread == null) {
                        break resolve;
                    }
                }
                // While holding the thread's monitor, the loader is read from dynamiteThread,
                // which refers to this same thread at this point.
                synchronized (thread) {
                    try {
                        loader = dynamiteThread.getContextClassLoader();
                    } catch (SecurityException e) {
                        String message = e.getMessage();
                        int length = String.valueOf(message).length() + 41;
                        Log.w("DynamiteLoaderV2CL",
                                new StringBuilder(length).append("Failed to get thread context classloader ").append(message)
                                .toString());
                    }
                }
            }
            // Stores whatever was read, including null, so only a non-null loader ends future
            // lookups.
            dynamiteClassLoader = loader;
        }
        return loader;
    }

    /**
     * Accepts only the ChaCha20Poly1305 type URL and version 0 keys; the key bytes are copied out
     * of the proto into a new secret holder, the variant comes from the output prefix, and the ID
     * requirement is passed through.
     */
    public static ChaChaPolyKey parseKey(ProtoKeySerializationData serialization) throws GeneralSecurityException {
        if (((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                ProtoBytes value = (ProtoBytes) serialization.value;
                ExtensionRegistryStub registry = ExtensionRegistryStub.EMPTY;
                int runtimeFlag = ProtoRuntime.INIT_FLAG;
                ChaChaPolyKeyProto proto = ChaChaPolyKeyProto.parseFrom(value, ExtensionRegistryStub.EMPTY);
                if (proto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                ChaChaVariant variant = toVariant((PrefixType) serialization.outputPrefix);
                byte[] bytes = proto.getKeyValue().toByteArray();
                return ChaChaPolyKey.create(variant, new SecretBytesHolder(ByteArrayBox.copyFrom(bytes)),
                        (Integer) serialization.idRequirement);
            } catch (InvalidProtoException e) {
                // A malformed proto is reported as a security failure with this message.
                SecurityErrors.fail("Parsing ChaCha20Poly1305Key failed");
                return null;
            }
        }
        // Any other type URL is rejected as an illegal argument.
        Errors.illegalArgument("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
        return null;
    }

    /**
     * The key-format proto is parsed only to check that it is well formed; the returned parameters
     * are built from the output prefix's variant alone.
     */
    public static ChaChaPolyParameters parseParameters(ProtoParametersData serialization) throws GeneralSecurityException {
        String typeUrl = (String) serialization.typeUrl;
        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                ProtoBytes value = (ProtoBytes) serialization.value;
                ExtensionRegistryStub registry = ExtensionRegistryStub.EMPTY;
                int runtimeFlag = ProtoRuntime.INIT_FLAG;
                // The parsed message is not kept; only a parse failure matters, which is rethrown
                // as GeneralSecurityException with the cause attached.
                ChaChaPolyKeyFormatProto.parseFrom(value, ExtensionRegistryStub.EMPTY);
            } catch (InvalidProtoException e) {
                throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
            }
            ChaChaVariant variant = toVariant((PrefixType) serialization.outputPrefix);
            return new ChaChaPolyParameters(variant);
        }
        Errors.illegalArgument("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ".concat(String.valueOf(typeUrl)));
        return null;
    }

    /**
     * Maps TINK to TINK, CRUNCHY to CRUNCHY and NO_PREFIX to RAW; any other variant throws with
     * its name.
     */
    public static PrefixType toPrefixType(ChaChaVariant variant) throws GeneralSecurityException {
        if (variant != ChaChaVariant.TINK) {
            if (variant != ChaChaVariant.CRUNCHY) {
                if (variant != ChaChaVariant.NO_PREFIX) {
                    throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.name));
                }
                return PrefixType.RAW;
            }
            return PrefixType.CRUNCHY;
        }
        return PrefixType.TINK;
    }

    /**
     * Reverses toPrefixType, except that LEGACY also maps to CRUNCHY, so a LEGACY key serialized
     * again comes back as CRUNCHY. Any prefix other than TINK, CRUNCHY, LEGACY or RAW throws.
     */
    public static ChaChaVariant toVariant(PrefixType prefixType) throws GeneralSecurityException {
        if (prefixType == PrefixType.TINK) {
            return ChaChaVariant.TINK;
        }
        if (prefixType == PrefixType.CRUNCHY || prefixType == PrefixType.LEGACY) {
            return ChaChaVariant.CRUNCHY;
        }
        if (prefixType != PrefixType.RAW) {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(prefixType)));
        }
        return ChaChaVariant.NO_PREFIX;
    }

    /**
     * Entry composable for the login screen: resolves the view model when defaults are needed,
     * collects its state, remembers a message host and a sign-in launcher, starts one effect keyed
     * on the view model and args.source and another keyed on the view model and args that receives
     * every callback, installs a back handler, and renders LoginScreen with the view model's
     * dispatch method.
     */
    public static final void LoginRoute(LoginArgs args, Action onClose, Action onLoggedIn, Action onSignUp,
            ValueHandler onNavigate, ValueHandler onOpenUrl, ValueHandler onShowMessage, LoginViewModel viewModel,
            ComposerScope composer, int changed) {
        // Each callback is dereferenced so a null one fails at entry.
        onClose.getClass();
        onLoggedIn.getClass();
        onSignUp.getClass();
        onNavigate.getClass();
        onOpenUrl.getClass();
        onShowMessage.getClass();
        composer.startRestartGroup(133881455);
        int dirty;
        // Each parameter owns three bits of dirty starting at bit 1: args bits 1-3, onClose bits
        // 4-6, and so on. When the caller left a parameter's bits at zero, the composer is asked
        // and 4 (changed) or 2 (same) is shifted into that slot, e.g. 32 or 16 for onClose.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(args) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClose) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onLoggedIn) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSignUp) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onNavigate) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onOpenUrl) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onShowMessage) ? 1048576 : 524288;
        }
        // The view model slot always gets its low bit, 0x400000, without asking the composer.
        if ((changed & 0xc00000) == 0) {
            dirty |= 0x400000;
        }
        LoginViewModel finalViewModel;
        // 0x492493 keeps bit 0 and the low bit of every parameter slot; the body may be skipped
        // only when that equals 0x492492, meaning every slot reports same and nothing forces a
        // run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            composer.startDefaults();
            int dirtyAfterDefaults;
            LoginViewModel currentViewModel;
            // On a restart with defaults still valid, the passed view model is reused and the
            // defaults group skipped; otherwise the view model is resolved from the current
            // ViewModelStoreOwner.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears bits 22-24, the view model's slot, on either path, so later checks never
                // depend on it.
                dirtyAfterDefaults = dirty & 0xfe3fffff;
                currentViewModel = viewModel;
            } else {
                ViewModelOwner owner = ViewModelOwnerLocals.current(composer);
                if (owner == null) {
                    // Without an owner the view model cannot be resolved, so an illegal state is
                    // reported with this message.
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ResolverScope scope = LayoutHelpers.rememberScope(ViewModelDefaults.scopeSource(owner), composer);
                ExtrasBundle extras = ViewModelDefaults.creationExtras(owner);
                currentViewModel = (LoginViewModel) ViewModelResolver.resolveViewModel(Reflect.kotlinClass(LoginViewModel.class), owner,
                        scope, extras, composer);
                dirtyAfterDefaults = dirty & 0xfe3fffff;
            }
            composer.endDefaults();
            // Resources are kept in an updated state holder; the event collector receives the
            // holder, which stays the same object while its value follows the current resources.
            MutableValue resources = StateHelpers.rememberUpdated((Resources) composer.consume(AndroidLocals.RESOURCES), composer);
            StateValue uiState = UiOps.collectAsState(currentViewModel.state, composer);
            Object hostSlot = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            // The host state is created on first composition and read back from its slot
            // afterwards.
            MessageHostState hostState = (MessageHostState) (hostSlot == empty ? SlotHelpers.createHostState(composer) : hostSlot);
            boolean successChanged = composer.changedInstance(currentViewModel);
            Object successSlot = composer.rememberedValue();
            if (successChanged || successSlot == empty) {
                successSlot = new LoginStateLambdas(currentViewModel, (byte) 2);
                composer.updateRememberedValue(successSlot);
            }
            ValueHandler onSignInResult = (ValueHandler) successSlot;
            boolean failureChanged = composer.changedInstance(currentViewModel);
            Object failureSlot = composer.rememberedValue();
            if (failureChanged || failureSlot == empty) {
                failureSlot = new LoginStateLambdas(currentViewModel, (byte) 3);
                composer.updateRememberedValue(failureSlot);
            }
            // The success and failure handlers are rebuilt only for a new view model instance, and
            // both are handed to the remembered sign-in launcher.
            SignInLauncher launcher = AuthLaunchers.rememberSignInLauncher(onSignInResult, (ValueHandler) failureSlot, composer);
            LoginSource source = args.source;
            boolean sourceChanged = composer.changedInstance(currentViewModel) | composer.changedInstance(args);
            Object initSlot = composer.rememberedValue();
            if (sourceChanged || initSlot == empty) {
                initSlot = new LoginEffects(currentViewModel, args, null, (byte) 21);
                composer.updateRememberedValue(initSlot);
            }
            PairHandler initEffect = (PairHandler) initSlot;
            int viewModelMarker = LoginViewModel.MARKER;
            // Restarts initEffect when the view model or args.source changes.
            ComposeRuntimeHelpers.launchedEffect(currentViewModel, source, initEffect, composer);
            // The collector is rebuilt when any callback's slot reports changed (4 shifted into
            // its slot, e.g. 32 for onClose) or when the view model, launcher, args or resources
            // holder differ; the non-short-circuit | keeps every changed call recording its slot.
            boolean eventsChanged = (dirtyAfterDefaults & 0x70000) == 131072 | (composer.changedInstance(currentViewModel)
                    | (dirtyAfterDefaults & 0x70) == 32 | (dirtyAfterDefaults & 0x380) == 256
                    | (dirtyAfterDefaults & 0x1c00) == 2048 | (0x380000 & dirtyAfterDefaults) == 1048576
                    | composer.changedInstance(launcher) | (0xe000 & dirtyAfterDefaults) == 16384
                    | composer.changedInstance(args) | composer.changed(resources));
            Object eventsSlot = composer.rememberedValue();
            if (eventsChanged || eventsSlot == empty) {
                LoginEventCollector collector = new LoginEventCollector(currentViewModel, onClose, onLoggedIn, onSignUp, onShowMessage,
                        launcher, onNavigate, args, hostState, onOpenUrl, resources, null);
                composer.updateRememberedValue(collector);
                eventsSlot = collector;
            }
            // Keyed on the view model and args, so a rebuilt collector on its own does not restart
            // a running effect.
            ComposeRuntimeHelpers.launchedEffect(currentViewModel, args, (PairHandler) eventsSlot, composer);
            boolean backChanged = composer.changedInstance(currentViewModel);
            Object backSlot = composer.rememberedValue();
            if (backChanged || backSlot == empty) {
                backSlot = new BackLambdas(currentViewModel, (byte) 26);
                composer.updateRememberedValue(backSlot);
            }
            UiOps.backHandler(false, (Action) backSlot, composer, 0, 1);
            LoginUiState state = (LoginUiState) uiState.getValue();
            boolean embedded = args.embedded;
            boolean dispatchChanged = composer.changedInstance(currentViewModel);
            Object dispatchSlot = composer.rememberedValue();
            finalViewModel = currentViewModel;
            if (dispatchChanged || dispatchSlot == empty) {
                // The slot holds a method reference to LoginViewModel.dispatch, rebuilt only for a
                // new view model instance, so LoginScreen receives the same callback across
                // recompositions.
                dispatchSlot = new MethodReference(1, currentViewModel, LoginViewModel.class, "dispatch",
                        "dispatch(Ljava/lang/Object;)V", 0, (byte) 9);
                composer.updateRememberedValue(dispatchSlot);
            }
            LoginScreen(state, hostState, embedded, (ValueHandler) (FunctionRef) dispatchSlot, composer, 48);
        } else {
            composer.skipToGroupEnd();
            finalViewModel = viewModel;
        }
        // The restart block re-invokes LoginRoute with the original changed flags and the view
        // model used in this run.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new RouteRestarters(args, onClose, onLoggedIn, onSignUp, onNavigate, onOpenUrl,
                    onShowMessage, finalViewModel, changed, (byte) 1);
        }
    }

    /**
     * Draws a canvas sized 16 whose drawer gets pointerState, an animated progress, the color and
     * a path that is reused across draws.
     */
    public static final void AnimatedPointer(PointerState pointerState, long color, ComposerScope composer, int changed) {
        composer.startRestartGroup(-1353562852);
        // pointerState is compared by equality and color with changedLong; both results are ORed
        // with the caller's bits.
        int dirty = (composer.changed(pointerState) ? 4 : 2) | changed | (composer.changedLong(color) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The path is created only on first composition, with its fill type set once.
            Object pathSlot = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (pathSlot == empty) {
                PathHandle created = PathFactory.create();
                pathSlot = created;
                created.setFillType(1);
                composer.updateRememberedValue(pathSlot);
            }
            PathHandle path = (PathHandle) pathSlot;
            Object targetSlot = composer.rememberedValue();
            if (targetSlot == empty) {
                targetSlot = DerivedStates.derivedOf(new PointerLambdas(pointerState, (byte) 24));
                composer.updateRememberedValue(targetSlot);
            }
            // Animates toward the derived state's current value with the theme's default-effects
            // motion spec.
            StateValue progress = Animations.animateFloat(((Number) ((StateValue) targetSlot).getValue()).floatValue(),
                    ThemeAccess.motionSpec(MotionToken.DefaultEffects, composer), null, null, composer, 0, 28);
            int stateBits = dirty & 0xe;
            int stateChanged = stateBits != 4 ? 0 : 1;
            Object drawSlot = composer.rememberedValue();
            if (stateChanged != 0 || drawSlot == empty) {
                drawSlot = new PointerDrawLambdas(pointerState, (byte) 12);
                composer.updateRememberedValue(drawSlot);
            }
            ValueHandler onDraw = (ValueHandler) drawSlot;
            UiModifier modifier = SizeModifiers.size(DrawModifiers.onDraw(BaseModifier.EMPTY, onDraw), 16.0F);
            // The drawer is rebuilt when pointerState reports changed (4 in bits 1-3), the
            // progress state differs, color reports changed (32 in bits 4-6), or the path instance
            // changes.
            boolean invalid = stateBits == 4 | composer.changed(progress) | (dirty & 0x70) == 32 | composer.changedInstance(path);
            Object painterSlot = composer.rememberedValue();
            if (invalid || painterSlot == empty) {
                PointerDrawer drawer = new PointerDrawer(pointerState, progress, color, path, (byte) 3);
                composer.updateRememberedValue(drawer);
                painterSlot = drawer;
            }
            WidgetKit.canvas(0, (ValueHandler) painterSlot, composer, modifier);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PointerRestart(pointerState, color, changed);
        }
    }

    /**
     * Provides content with a saveable registry that wraps the one read from
     * SaveableLocals.REGISTRY; the wrapper is remembered with rememberSaveable using a saver built
     * from the parent registry and a state holder, and is provided under the same local.
     */
    public static final void ProvideSaveableState(ComposableBlock content, ComposerScope composer, int changed) {
        composer.startRestartGroup(-709502251);
        // Skipped only when bits 0-1 of changed equal 2, meaning content was reported unchanged
        // and no run is forced.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object[] inputs = new Object[1];
            ProvidableLocal registryLocal = SaveableLocals.REGISTRY;
            SaveableRegistry registry = (SaveableRegistry) composer.consume(registryLocal);
            inputs[0] = registry;
            StateHolder holder = StateHolders.rememberHolder(composer);
            // The saver is rebuilt on each composition; only the init lambda is remembered, and it
            // is replaced when the registry or holder instance changes.
            NodeUpdateFn saveFn = new NodeUpdateFn((byte) 28);
            SaverLambdas restoreFn = new SaverLambdas(registry, holder, (byte) 21);
            SaverImpl saver = new SaverImpl(saveFn, restoreFn, (byte) 1);
            boolean invalid = composer.changedInstance(registry) | composer.changedInstance(holder);
            Object initSlot = composer.rememberedValue();
            if (invalid || initSlot == ComposerSlots.EMPTY) {
                initSlot = new HolderLambdas(registry, holder, (byte) 15);
                composer.updateRememberedValue(initSlot);
            }
            // The parent registry is the only input, so a different parent registry produces a new
            // provided registry.
            ProvidedRegistry provided = (ProvidedRegistry) ComposeRuntimeHelpers.rememberSaveableWithSaver(inputs, saver,
                    (Action) initSlot, composer, 0);
            Arrangements.provideLocal(registryLocal.provides(provided),
                    ComposeRuntimeHelpers.composableLambda(-412824043, new ProviderContent(content, provided, (byte) 27), composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ProviderRestart(content, changed, (byte) 3);
        }
    }

    /**
     * Lays out the login form: a full-size box with background and tap handling holds a vertically
     * scrolling column; inside, a header column carries the back bar and a padded form (title,
     * sign-up prompt, email and password fields, forgot-password link), followed by a spacer and a
     * bottom column with the animated login buttons and the social sign-in row. Sixteen parameters
     * need two flag words: dirty covers the first ten, dirtyActions the last six.
     */
    public static final void LoginContent(String email, String password, String emailError, String passwordError,
            boolean canSubmit, ValueHandler onEmailChange, ValueHandler onPasswordChange, Action onSignUp,
            Action onForgotPassword, Action onBack, Action onLogin, Action onAlternateLogin, Action onSecondaryLogin,
            Action onFirstProviderLogin, Action onSecondProviderLogin, AuthProvider loadingProvider, ComposerScope composer,
            int changed) {
        onEmailChange.getClass();
        onPasswordChange.getClass();
        onSignUp.getClass();
        onForgotPassword.getClass();
        onBack.getClass();
        onLogin.getClass();
        onAlternateLogin.getClass();
        onSecondaryLogin.getClass();
        onFirstProviderLogin.getClass();
        onSecondProviderLogin.getClass();
        composer.startRestartGroup(-1388000064);
        // Every slot is asked from the composer and ORed with the caller's bits, with 4 or 2
        // shifted into the slot as in the other composables.
        int dirtyText = changed | (composer.changed(email) ? 4 : 2) | (composer.changed(password) ? 32 : 16)
                | (composer.changed(emailError) ? 256 : 128);
        int dirtyErrors = dirtyText | (composer.changed(passwordError) ? 2048 : 1024);
        int dirtySubmit = dirtyErrors | (composer.changedBoolean(canSubmit) ? 16384 : 8192);
        int dirty = dirtySubmit | (composer.changedInstance(onEmailChange) ? 131072 : 65536)
                | (composer.changedInstance(onPasswordChange) ? 1048576 : 524288)
                | (composer.changedInstance(onSignUp) ? 8388608 : 4194304)
                | (composer.changedInstance(onForgotPassword) ? 67108864 : 33554432)
                | (composer.changedInstance(onBack) ? 536870912 : 268435456);
        int dirtyActions = (composer.changedInstance(onLogin) ? 4 : 2) | (composer.changedInstance(onAlternateLogin) ? 32 : 16)
                | (composer.changedInstance(onSecondaryLogin) ? 256 : 128)
                | (composer.changedInstance(onFirstProviderLogin) ? 2048 : 1024)
                | (composer.changedInstance(onSecondProviderLogin) ? 16384 : 8192)
                | (composer.changedInt(loadingProvider == null ? -1 : loadingProvider.ordinal()) ? 131072 : 65536);
        // Skipped only when every slot in both words reports same: 0x12492493 against 0x12492492
        // for the first ten parameters, 0x12493 against 0x12492 for the last six.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyActions & 0x12493) != 74898)) {
            Object[] inputs = new Object[0];
            Object visibilitySlot = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (visibilitySlot == empty) {
                visibilitySlot = new LoginStateFactories((byte) 0);
                composer.updateRememberedValue(visibilitySlot);
            }
            // Password visibility is kept with rememberSaveable, so it survives recreation; its
            // factory is remembered once.
            MutableValue passwordVisible = (MutableValue) ComposeRuntimeHelpers.rememberSaveableKey(inputs,
                    (Action) visibilitySlot, composer, 48);
            // These two states hold each field's bounds; they start null and are handed to the
            // onPlaced handlers below.
            Object emailBoundsSlot = composer.rememberedValue();
            if (emailBoundsSlot == empty) {
                emailBoundsSlot = StateHelpers.mutableStateOf(null);
                composer.updateRememberedValue(emailBoundsSlot);
            }
            MutableValue emailBounds = (MutableValue) emailBoundsSlot;
            Object passwordBoundsSlot = composer.rememberedValue();
            if (passwordBoundsSlot == empty) {
                passwordBoundsSlot = StateHelpers.mutableStateOf(null);
                composer.updateRememberedValue(passwordBoundsSlot);
            }
            MutableValue passwordBounds = (MutableValue) passwordBoundsSlot;
            ScrollPosition scroll = ScrollSupport.rememberScroll(composer);
            FocusController focus = (FocusController) composer.consume(UiLocals.FOCUS_MANAGER);
            KeyboardController keyboard = (KeyboardController) composer.consume(UiLocals.KEYBOARD_CONTROLLER);
            float touchSlop = ((ViewConfig) composer.consume(UiLocals.VIEW_CONFIGURATION)).touchSlop();
            // The dismiss action captures the focus manager and keyboard controller and is rebuilt
            // when either one changes.
            boolean focusChanged = composer.changedInstance(focus) | composer.changed(keyboard);
            Object dismissSlot = composer.rememberedValue();
            if (focusChanged || dismissSlot == empty) {
                dismissSlot = new FocusLambdas(focus, keyboard, (byte) 3);
                composer.updateRememberedValue(dismissSlot);
            }
            Action dismissKeyboard = (Action) dismissSlot;
            FillModifier fillSize = SizeModifiers.FILL_MAX_SIZE;
            UiModifier background = UiOps.background(fillSize, ColorFactory.fromArgb(4294440951L), ThemeAccess.RECTANGLE);
            // Both field bounds and the touch slop are the pointerInput keys, so the tap handler
            // restarts when a field's bounds state changes value or the slop changes; the handler
            // object itself is rebuilt only for a new slop or dismiss action.
            Object[] pointerKeys = {(RectBounds) emailBounds.getValue(), (RectBounds) passwordBounds.getValue(), touchSlop};
            boolean pointerChanged = composer.changedFloat(touchSlop) | composer.changed(dismissKeyboard);
            Object pointerSlot = composer.rememberedValue();
            if (pointerChanged || pointerSlot == empty) {
                pointerSlot = new TapToDismissHandler(touchSlop, dismissKeyboard, emailBounds, passwordBounds, (byte) 1);
                composer.updateRememberedValue(pointerSlot);
            }
            UiModifier pointerModifier = PointerInput.pointerInput(background, pointerKeys, (PointerInputEventHandler) pointerSlot);
            MeasurePolicyRef boxPolicy = BoxPolicies.boxPolicy(LayoutDefaults.TOP_START, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentCompositionLocalMap();
            UiModifier boxModifier = ModifierTools.materialize(composer, pointerModifier);
            UiNodeFactory.COMPANION.getClass();
            // Every node here follows the same order: open a reusable node, create it when
            // inserting or reuse the existing one, then set measure policy, local map, key hash
            // and modifier.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = LayoutNodeImpl.FACTORY;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdateFn setMeasurePolicy = LayoutDefaults.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdateFn setLocalMap = LayoutDefaults.SET_LOCAL_MAP;
            NodeUpdater.set(setLocalMap, composer, boxLocals);
            Integer boxKey = boxKeyHash;
            NodeUpdateFn setKeyHash = LayoutDefaults.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, composer, boxKey);
            NodeUpdater.syncKeyHash(composer);
            NodeUpdateFn setModifier = LayoutDefaults.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, boxModifier);
            UiModifier scrollModifier = ScrollSupport.verticalScroll(fillSize, scroll, true);
            CenteredArrangement center = Arrangements.CENTER;
            HorizontalAlign columnStart = LayoutDefaults.COLUMN_START;
            ColumnPolicy outerPolicy = ColumnPolicies.columnPolicy(center, columnStart, composer, 6);
            int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap outerLocals = composer.currentCompositionLocalMap();
            UiModifier outerModifier = ModifierTools.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, outerPolicy);
            NodeUpdater.set(setLocalMap, composer, outerLocals);
            // Inner nodes write the compound key hash through updateCompoundKey, while the root
            // box uses set followed by syncKeyHash.
            SlotHelpers.updateCompoundKey(outerKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, outerModifier);
            FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
            TopArrangement top = Arrangements.TOP;
            ColumnPolicy headerPolicy = ColumnPolicies.columnPolicy(top, columnStart, composer, 0);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap headerLocals = composer.currentCompositionLocalMap();
            UiModifier headerModifier = ModifierTools.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, headerPolicy);
            NodeUpdater.set(setLocalMap, composer, headerLocals);
            SlotHelpers.updateCompoundKey(headerKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, headerModifier);
            long barColor = ColorFactory.fromArgb(4294440951L);
            // The back bar's click lambda is rebuilt when the dismiss action changes or onBack
            // reports changed (4 in bits 28-30, i.e. 536870912).
            boolean backChanged = composer.changed(dismissKeyboard) | (dirty & 0x70000000) == 536870912;
            Object backSlot = composer.rememberedValue();
            if (backChanged || backSlot == empty) {
                backSlot = new ClickLambdas(dismissKeyboard, onBack, (byte) 8);
                composer.updateRememberedValue(backSlot);
            }
            // The back bar gets an empty title and the same ARGB value as the root background.
            TopBars.backBar("", barColor, (Action) backSlot, null, composer, 54, 8);
            UiModifier formPadding = LayoutHelpers.paddingSymmetric(fillWidth, 20.0F, 0.0F, 2);
            ColumnPolicy formPolicy = ColumnPolicies.columnPolicy(top, columnStart, composer, 0);
            int formKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap formLocals = composer.currentCompositionLocalMap();
            UiModifier formModifier = ModifierTools.materialize(composer, formPadding);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, formPolicy);
            NodeUpdater.set(setLocalMap, composer, formLocals);
            SlotHelpers.updateCompoundKey(formKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, formModifier);
            BaseModifier root = BaseModifier.EMPTY;
            String title = ComposeText.spacedString(root, 48.0F, composer, R.string.auth_login_title, composer);
            long primaryText = AppColors.PRIMARY_TEXT;
            long titleSize = Units.sp(30);
            long titleLineHeight = Units.sp(30);
            TextViews.text(title, null, primaryText, null, titleSize, FontWeightValue.HEADLINE_WEIGHT, 0L, null, null,
                    titleLineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 260010);
            String signUp = ComposeText.spacedString(root, 16.0F, composer, R.string.common_sign_up_button, composer);
            // Prompt and link label are joined with a space: "No account?" and "Sign up" give "No
            // account? Sign up", where the first occurrence of the label is found at 12 and styled
            // up to 19. If the label is not found, the prompt stays unstyled.
            String prompt = StringRes.get(R.string.auth_login_no_account_prompt_message, composer) + " " + signUp;
            int signUpIndex = TextSearch.indexOf(prompt, signUp, 0, false, 6);
            // The click handler wraps the whole prompt, not only the styled link range.
            UiModifier promptModifier = ModifierTools.clickable(root, new LoginClickLambdas(dismissKeyboard, onSignUp, (byte) 0));
            StringBuilder builder = new StringBuilder(16);
            new ArrayList<>();
            ArrayList styles = new ArrayList<>();
            new ArrayList<>();
            builder.append(prompt);
            if (signUpIndex >= 0) {
                SpanStyleData linkStyle = new SpanStyleData(AppColors.ACCENT, 0L, null, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, 65534);
                int signUpEnd = signUp.length() + signUpIndex;
                styles.add(new MutableRange(linkStyle, signUpIndex, signUpEnd, 8));
            }
            String promptString = builder.toString();
            ArrayList ranges = new ArrayList<>(styles.size());
            int size = styles.size();
            // Each mutable range is converted into a fixed range for the StyledText, using the
            // builder's final length.
            for (int index = 0; index < size; index++) {
                ranges.add(((MutableRange) styles.get(index)).toRange(builder.length()));
            }
            StyledText promptText = new StyledText(promptString, (List) ranges);
            long secondaryText = AppColors.SECONDARY_TEXT;
            long promptSize = Units.sp(14);
            long promptLineHeight = Units.sp(14);
            TextViews.styledText(promptText, promptModifier, secondaryText, promptSize, FontWeightValue.BODY_WEIGHT, null, 0L,
                    null, promptLineHeight, 0, false, 0, 0, null, null, null, composer, 1597440, 48, 522152);
            FieldLabel(ComposeText.spacedString(root, 24.0F, composer, R.string.auth_email_label, composer), composer, 0);
            UiModifier emailPadding = LayoutHelpers.paddingEdges(root, 0.0F, 12.0F, 0.0F, 0.0F, 13);
            FillModifier fullWidth = SizeModifiers.FILL_MAX_WIDTH;
            UiModifier emailSized = SizeModifiers.height(emailPadding.then(fullWidth), 49.0F);
            long fieldBackground = AppColors.FIELD_BACKGROUND;
            UiModifier emailBackground = UiOps.background(emailSized, fieldBackground, CornerShapes.rounded(8.0F));
            Object emailPlacedSlot = composer.rememberedValue();
            if (emailPlacedSlot == empty) {
                // The onPlaced lambda captures emailBounds, the same state the tap handler
                // receives.
                emailPlacedSlot = new FocusStateLambdas(emailBounds, (byte) 24);
                composer.updateRememberedValue(emailPlacedSlot);
            }
            UiModifier emailModifier = FocusModifiers.onPlaced(emailBackground, (ValueHandler) emailPlacedSlot);
            String emailHint = StringRes.get(R.string.common_email_example_placeholder, composer);
            KeyboardOpts emailKeyboard = new KeyboardOpts(6, 6, 115);
            boolean focusInstanceChanged = composer.changedInstance(focus);
            Object emailImeSlot = composer.rememberedValue();
            // The IME next action captures only the focus manager and is rebuilt for a new
            // instance.
            if (focusInstanceChanged || emailImeSlot == empty) {
                emailImeSlot = new ImeLambdas(focus, (byte) 2);
                composer.updateRememberedValue(emailImeSlot);
            }
            ValueHandler onEmailNext = (ValueHandler) emailImeSlot;
            KeyboardActs emailActions = new KeyboardActs(null, onEmailNext, null, 59);
            long inputText = AppColors.INPUT_TEXT;
            FontWeightValue inputWeight = FontWeightValue.INPUT_WEIGHT;
            long emailSize = Units.sp(15);
            long emailLineHeight = Units.sp(15);
            TextStyleSpec emailStyle;
            emailStyle = new TextStyleSpec(inputText, emailSize, inputWeight, 0L, 0L, 0, emailLineHeight, null, null, 16646136);
            // The flags forward email's slot (dirty & 0xe) unchanged and shift onEmailChange from
            // bits 16-18 up to 19-21, the slot of the field's seventh argument; the error's slot
            // goes to bits 7-9 of the third flag word.
            InputFields.field(email, emailModifier, null, false, false, emailHint, onEmailChange, null, false, null, true, false,
                    false, null, emailKeyboard, emailActions, null, null, null, emailStyle, null, emailError, 0L,
                    CornerShapes.rounded(8.0F), 0.0F, null, null, composer, dirty & 0xe | dirty << 3 & 0x380000, 196656,
                    dirty & 0x380, 246314908);
            FieldLabel(ComposeText.spacedString(root, 24.0F, composer, R.string.auth_password_label, composer), composer, 0);
            UiModifier passwordBackground = UiOps.background(SizeModifiers.height(LayoutHelpers.paddingEdges(root, 0.0F, 12.0F,
                    0.0F, 0.0F, 13).then(fullWidth), 49.0F), fieldBackground, CornerShapes.rounded(8.0F));
            Object passwordPlacedSlot = composer.rememberedValue();
            if (passwordPlacedSlot == empty) {
                passwordPlacedSlot = new FocusStateLambdas(passwordBounds, (byte) 25);
                composer.updateRememberedValue(passwordPlacedSlot);
            }
            UiModifier passwordModifier = FocusModifiers.onPlaced(passwordBackground, (ValueHandler) passwordPlacedSlot);
            boolean visible = (Boolean) passwordVisible.getValue();
            String passwordHint = StringRes.get(R.string.auth_password_placeholder, composer);
            KeyboardOpts passwordKeyboard = new KeyboardOpts(7, 7, 115);
            // The done action is rebuilt when the dismiss action changes, canSubmit reports
            // changed (16384), or onLogin does (4 in dirtyActions); it captures canSubmit as a
            // plain value.
            boolean passwordImeChanged = composer.changed(dismissKeyboard) | (dirty & 0xe000) == 16384
                    | (dirtyActions & 0xe) == 4;
            Object passwordImeSlot = composer.rememberedValue();
            if (passwordImeChanged || passwordImeSlot == empty) {
                passwordImeSlot = new PasswordImeLambdas((byte) 0, dismissKeyboard, onLogin, canSubmit);
                composer.updateRememberedValue(passwordImeSlot);
            }
            ValueHandler onPasswordDone = (ValueHandler) passwordImeSlot;
            KeyboardActs passwordActions = new KeyboardActs(onPasswordDone, null, null, 62);
            long passwordSize = Units.sp(15);
            long passwordLineHeight = Units.sp(15);
            TextStyleSpec passwordStyle;
            passwordStyle = new TextStyleSpec(inputText, passwordSize, inputWeight, 0L, 0L, 0, passwordLineHeight, null, null,
                    16646136);
            RoundedShape passwordShape = CornerShapes.rounded(8.0F);
            // The toggle lambda captures the passwordVisible state and is rebuilt when that state
            // object is reported changed.
            boolean visibilityChanged = composer.changed(passwordVisible);
            Object toggleSlot = composer.rememberedValue();
            if (visibilityChanged || toggleSlot == empty) {
                toggleSlot = new FocusStateLambdas(passwordVisible, (byte) 26);
                composer.updateRememberedValue(toggleSlot);
            }
            ValueHandler toggleVisibility = (ValueHandler) toggleSlot;
            int shifted = dirty >> 3;
            // Shifting dirty right by 3 moves password's slot from bits 4-6 into bits 1-3 and
            // passwordError from bits 10-12 into 7-9; onPasswordChange already sits at bits 19-21,
            // the field's seventh-argument slot.
            InputFields.field(password, passwordModifier, null, false, false, passwordHint, onPasswordChange, null, false, null,
                    false, true, visible, toggleVisibility, passwordKeyboard, passwordActions, null, null, null, passwordStyle,
                    null, passwordError, 0L, passwordShape, 0.0F, null, null, composer, shifted & 0xe | dirty & 0x380000,
                    196992, shifted & 0x380, 246288284);
            Spacers.spacer(composer, SizeModifiers.height(root, 16.0F));
            HorizontalAlign alignEnd = LayoutDefaults.ALIGN_END;
            UiModifier forgotModifier = ModifierTools.clickable(new AlignModifier(alignEnd),
                    new LoginClickLambdas(dismissKeyboard, onForgotPassword, (byte) 1));
            TextViews.text(StringRes.get(R.string.auth_forgot_password_button, composer), forgotModifier, AppColors.ACCENT, null,
                    Units.sp(12), inputWeight, 0L, null, null, Units.sp(12), 0, false, 0, 0, null, composer, 1597440, 48, 260008);
            // These two endGroup calls close the form column and then the header column, the
            // reverse of their opening order.
            composer.endGroup(true);
            composer.endGroup(true);
            // A spacer with a minimum height of 50 separates the header from the bottom column
            // inside the scroll.
            Spacers.spacer(composer, SizeModifiers.defaultMinSize(root, 50.0F, 0.0F, 2));
            UiModifier bottomPadding = LayoutHelpers.paddingSymmetric(InsetsUi.withSystemBarsPadding(composer, fullWidth), 20.0F,
                    0.0F, 2);
            ColumnPolicy bottomPolicy = ColumnPolicies.columnPolicy(top, columnStart, composer, 0);
            int bottomKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap bottomLocals = composer.currentCompositionLocalMap();
            UiModifier bottomModifier = ModifierTools.materialize(composer, bottomPadding);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, bottomPolicy);
            NodeUpdater.set(setLocalMap, composer, bottomLocals);
            SlotHelpers.updateCompoundKey(bottomKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, bottomModifier);
            boolean unchanged = false;
            // The button area is animated with loadingProvider as its target; that parameter's
            // slot moves from bits 16-18 of dirtyActions down to bits 4-6, the second-argument
            // slot.
            WidgetKit.animatedContent(fullWidth, loadingProvider, ComposeRuntimeHelpers.composableLambda(-830782038,
                    new LoginButtonContent(canSubmit, dismissKeyboard, onLogin, loadingProvider, onAlternateLogin,
                            onSecondaryLogin), composer), composer, dirtyActions >> 12 & 0x70 | 0x186);
            Spacers.spacer(composer, SizeModifiers.height(root, 24.0F));
            boolean firstProviderChanged = composer.changed(dismissKeyboard) | (dirtyActions & 0x1c00) == 2048;
            Object firstProviderSlot = composer.rememberedValue();
            if (firstProviderChanged || firstProviderSlot == empty) {
                firstProviderSlot = new ClickLambdas(dismissKeyboard, onFirstProviderLogin, (byte) 10);
                composer.updateRememberedValue(firstProviderSlot);
            }
            Action firstProvider = (Action) firstProviderSlot;
            // unchanged is false throughout, so only the dismiss action or onSecondProviderLogin
            // reporting changed (16384) rebuilds this lambda.
            boolean secondProviderChanged = composer.changed(dismissKeyboard)
                    | ((dirtyActions & 0xe000) == 16384 ? true : unchanged);
            Object secondProviderSlot = composer.rememberedValue();
            if (secondProviderChanged || secondProviderSlot == empty) {
                secondProviderSlot = new ClickLambdas(dismissKeyboard, onSecondProviderLogin, (byte) 7);
                composer.updateRememberedValue(secondProviderSlot);
            }
            SharedHelpers.socialSignInRow(6, firstProvider, (Action) secondProviderSlot, composer, fullWidth);
            // Closes the three nodes still open: the bottom column, the scroll column and the root
            // box.
            ComposerHelpers.endNodes(composer, true, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new LoginContentRestart(email, password, emailError, passwordError, canSubmit,
                    onEmailChange, onPasswordChange, onSignUp, onForgotPassword, onBack, onLogin, onAlternateLogin,
                    onSecondaryLogin, onFirstProviderLogin, onSecondProviderLogin, loadingProvider, changed);
        }
    }

    /**
     * Shows text in the primary text color at 14 sp with the label weight and a 14 sp line height;
     * only text's slot (dirty & 0xe) is forwarded, the other flag bits are constants.
     */
    public static final void FieldLabel(String text, ComposerScope composer, int changed) {
        composer.startRestartGroup(1156594106);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            long primaryText = AppColors.PRIMARY_TEXT;
            long fontSize = Units.sp(14);
            long lineHeight = Units.sp(14);
            TextViews.text(text, null, primaryText, null, fontSize, FontWeightValue.LABEL_WEIGHT, 0L, null, null, lineHeight,
                    0, false, 0, 0, null, composer, dirty & 0xe | 0x186000, 48, 260010);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new LabelRestart((byte) 2, changed, text);
        }
    }

    /**
     * Renders LoginContent from state inside a full-size box, then a translucent loading overlay
     * while state.loading is set, then the message host. Every LoginContent callback wraps
     * dispatch in its own remembered lambda, and all of them are rebuilt together when dispatch
     * reports changed (2048 in bits 10-12).
     */
    public static final void LoginScreen(LoginUiState state, MessageHostState hostState, boolean embedded,
            ValueHandler dispatch, ComposerScope composer, int changed) {
        composer.startRestartGroup(982862432);
        // Only state and dispatch are asked; the other parameters' bits come from changed as
        // passed.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(dispatch) ? 2048 : 1024);
        // Skipped only when the state, host state and dispatch slots report same (mask 0x413
        // against 0x412) and no run is forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x413) != 1042)) {
            FillModifier fillSize = SizeModifiers.FILL_MAX_SIZE;
            MeasurePolicyRef boxPolicy = BoxPolicies.boxPolicy(LayoutDefaults.TOP_START, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentCompositionLocalMap();
            UiModifier boxModifier = ModifierTools.materialize(composer, fillSize);
            UiNodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeImpl.FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutDefaults.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdater.set(LayoutDefaults.SET_LOCAL_MAP, composer, boxLocals);
            Integer boxKey = boxKeyHash;
            NodeUpdater.set(LayoutDefaults.SET_KEY_HASH, composer, boxKey);
            NodeUpdater.syncKeyHash(composer);
            NodeUpdater.set(LayoutDefaults.SET_MODIFIER, composer, boxModifier);
            String email = state.email;
            boolean loading = state.loading;
            String password = state.password;
            Number emailErrorRes = state.emailErrorRes;
            String passwordError = null;
            String emailError;
            // Error resources are resolved to strings only when present; the distinct group keys
            // for absent and present keep the two branches' contents apart.
            if (emailErrorRes == null) {
                composer.startReplaceGroup(-1677711679);
                composer.endGroup(false);
                emailError = null;
            } else {
                composer.startReplaceGroup(-1677711678);
                emailError = StringRes.get(emailErrorRes.intValue(), composer);
                composer.endGroup(false);
            }
            Number passwordErrorRes = state.passwordErrorRes;
            if (passwordErrorRes == null) {
                composer.startReplaceGroup(-1677624383);
            } else {
                composer.startReplaceGroup(-1677624382);
                passwordError = StringRes.get(passwordErrorRes.intValue(), composer);
            }
            // One endGroup closes whichever password group was opened.
            composer.endGroup(false);
            // canSubmit is simply the inverse of loading.
            boolean canSubmit = !loading;
            AuthProvider provider = state.provider;
            int dispatchBits = dirty & 0x1c00;
            int emailChanged = dispatchBits == 2048 ? 1 : 0;
            Object emailSlot = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (emailChanged != 0 || emailSlot == empty) {
                emailSlot = new LoginInputLambdas(dispatch, (byte) 28);
                composer.updateRememberedValue(emailSlot);
            }
            ValueHandler onEmailChange = (ValueHandler) emailSlot;
            int passwordChanged = dispatchBits == 2048 ? 1 : 0;
            Object passwordSlot = composer.rememberedValue();
            if (passwordChanged != 0 || passwordSlot == empty) {
                passwordSlot = new LoginInputLambdas(dispatch, (byte) 29);
                composer.updateRememberedValue(passwordSlot);
            }
            ValueHandler onPasswordChange = (ValueHandler) passwordSlot;
            int signUpChanged = dispatchBits == 2048 ? 1 : 0;
            Object signUpSlot = composer.rememberedValue();
            if (signUpChanged != 0 || signUpSlot == empty) {
                signUpSlot = new LoginActionLambdas(dispatch, (byte) 17);
                composer.updateRememberedValue(signUpSlot);
            }
            Action onSignUp = (Action) signUpSlot;
            int forgotChanged = dispatchBits == 2048 ? 1 : 0;
            Object forgotSlot = composer.rememberedValue();
            if (forgotChanged != 0 || forgotSlot == empty) {
                forgotSlot = new LoginActionLambdas(dispatch, (byte) 18);
                composer.updateRememberedValue(forgotSlot);
            }
            Action onForgotPassword = (Action) forgotSlot;
            int backChanged = dispatchBits == 2048 ? 1 : 0;
            Object backSlot = composer.rememberedValue();
            if (backChanged != 0 || backSlot == empty) {
                backSlot = new LoginActionLambdas(dispatch, (byte) 19);
                composer.updateRememberedValue(backSlot);
            }
            Action onBack = (Action) backSlot;
            int loginChanged = dispatchBits == 2048 ? 1 : 0;
            Object loginSlot = composer.rememberedValue();
            if (loginChanged != 0 || loginSlot == empty) {
                loginSlot = new LoginActionLambdas(dispatch, (byte) 20);
                composer.updateRememberedValue(loginSlot);
            }
            Action onLogin = (Action) loginSlot;
            int alternateChanged = dispatchBits == 2048 ? 1 : 0;
            Object alternateSlot = composer.rememberedValue();
            if (alternateChanged != 0 || alternateSlot == empty) {
                alternateSlot = new LoginActionLambdas(dispatch, (byte) 21);
                composer.updateRememberedValue(alternateSlot);
            }
            Action onAlternateLogin = (Action) alternateSlot;
            int secondaryChanged = dispatchBits == 2048 ? 1 : 0;
            Object secondarySlot = composer.rememberedValue();
            if (secondaryChanged != 0 || secondarySlot == empty) {
                secondarySlot = new LoginActionLambdas(dispatch, (byte) 22);
                composer.updateRememberedValue(secondarySlot);
            }
            Action onSecondaryLogin = (Action) secondarySlot;
            int firstProviderChanged = dispatchBits == 2048 ? 1 : 0;
            Object firstProviderSlot = composer.rememberedValue();
            if (firstProviderChanged != 0 || firstProviderSlot == empty) {
                firstProviderSlot = new LoginActionLambdas(dispatch, (byte) 23);
                composer.updateRememberedValue(firstProviderSlot);
            }
            Action onFirstProviderLogin = (Action) firstProviderSlot;
            int secondProviderChanged = dispatchBits == 2048 ? 1 : 0;
            Object secondProviderSlot = composer.rememberedValue();
            if (secondProviderChanged != 0 || secondProviderSlot == empty) {
                secondProviderSlot = new LoginActionLambdas(dispatch, (byte) 24);
                composer.updateRememberedValue(secondProviderSlot);
            }
            LoginContent(email, password, emailError, passwordError, canSubmit, onEmailChange, onPasswordChange, onSignUp,
                    onForgotPassword, onBack, onLogin, onAlternateLogin, onSecondaryLogin, onFirstProviderLogin,
                    (Action) secondProviderSlot, provider, composer, 0);
            // The overlay fills the box with black at 30% alpha, composed after the form.
            if (loading) {
                composer.startReplaceGroup(-1676663506);
                Indicators.loadingOverlay(UiOps.background(fillSize, ColorValue.withAlpha(ColorValue.BLACK, 0.3F),
                        ThemeAccess.RECTANGLE), null, IndicatorStyles.DEFAULT, composer, 390, 2);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1676434788);
                composer.endGroup(false);
            }
            // The host is composed last inside the box, after the form and the overlay.
            MessageHosts.host(hostState, null, null, composer, 6, 6);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ScreenRestart(state, hostState, embedded, dispatch, changed, (byte) 3);
        }
    }

    /**
     * Shows each pending part of state in a fixed order: sheet, editor panel, notice, rating
     * prompt, tutorial recommendation, toggle dialog, prompt, feature dialog and scale-limit
     * alert. Each part opens a replace group whose key differs between shown and hidden, and every
     * callback forwards to onEvent through a remembered lambda rebuilt only when onEvent reports
     * changed (32 in bits 4-6).
     */
    public static final void ModelDialogs(ModelScreenState state, ValueHandler onEvent, ComposerScope composer, int changed) {
        state.getClass();
        onEvent.getClass();
        composer.startRestartGroup(-1977920972);
        int dirtyState = changed | (composer.changedInstance(state) ? 4 : 2);
        // onEvent is asked only when changed leaves its bits at zero, while state is always asked.
        int dirty = (changed & 0x30) == 0 ? dirtyState | (composer.changedInstance(onEvent) ? 32 : 16) : dirtyState;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            SheetState sheet = state.pendingSheet;
            EmptySlot empty = ComposerSlots.EMPTY;
            if (sheet == null) {
                composer.startReplaceGroup(-1587213044);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1587213043);
                int eventBits = dirty & 0x70;
                int dismissChanged = eventBits == 32 ? 1 : 0;
                Object dismissSlot = composer.rememberedValue();
                if (dismissChanged != 0 || dismissSlot == empty) {
                    dismissSlot = new ModelActionLambdas(onEvent, (byte) 29);
                    composer.updateRememberedValue(dismissSlot);
                }
                Action onDismiss = (Action) dismissSlot;
                int selectChanged = eventBits == 32 ? 1 : 0;
                Object selectSlot = composer.rememberedValue();
                if (selectChanged != 0 || selectSlot == empty) {
                    selectSlot = new ModelHandlerLambdas(onEvent, (byte) 10);
                    composer.updateRememberedValue(selectSlot);
                }
                SheetHost.sheet(onDismiss, (ValueHandler) selectSlot, composer, 0);
                composer.endGroup(false);
            }
            EditorState editor = state.activeEditor;
            if (editor == null) {
                composer.startReplaceGroup(-1586900843);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1586900842);
                int eventBits = dirty & 0x70;
                int closeChanged = eventBits == 32 ? 1 : 0;
                Object closeSlot = composer.rememberedValue();
                if (closeChanged != 0 || closeSlot == empty) {
                    closeSlot = new ModelActionLambdas(onEvent, (byte) 24);
                    composer.updateRememberedValue(closeSlot);
                }
                Action onClose = (Action) closeSlot;
                int editChanged = eventBits == 32 ? 1 : 0;
                Object editSlot = composer.rememberedValue();
                if (editChanged != 0 || editSlot == empty) {
                    editSlot = new EditorLambdas(onEvent, (byte) 4);
                    composer.updateRememberedValue(editSlot);
                }
                ScopedContent onEdit = (ScopedContent) editSlot;
                int firstChanged = eventBits == 32 ? 1 : 0;
                Object firstSlot = composer.rememberedValue();
                if (firstChanged != 0 || firstSlot == empty) {
                    firstSlot = new ModelActionLambdas(onEvent, (byte) 25);
                    composer.updateRememberedValue(firstSlot);
                }
                Action firstAction = (Action) firstSlot;
                int secondChanged = eventBits == 32 ? 1 : 0;
                Object secondSlot = composer.rememberedValue();
                if (secondChanged != 0 || secondSlot == empty) {
                    secondSlot = new ModelActionLambdas(onEvent, (byte) 26);
                    composer.updateRememberedValue(secondSlot);
                }
                Action secondAction = (Action) secondSlot;
                int thirdChanged = eventBits == 32 ? 1 : 0;
                Object thirdSlot = composer.rememberedValue();
                if (thirdChanged != 0 || thirdSlot == empty) {
                    thirdSlot = new ModelActionLambdas(onEvent, (byte) 27);
                    composer.updateRememberedValue(thirdSlot);
                }
                Action thirdAction = (Action) thirdSlot;
                int fourthChanged = eventBits == 32 ? 1 : 0;
                Object fourthSlot = composer.rememberedValue();
                if (fourthChanged != 0 || fourthSlot == empty) {
                    fourthSlot = new ModelActionLambdas(onEvent, (byte) 28);
                    composer.updateRememberedValue(fourthSlot);
                }
                Action fourthAction = (Action) fourthSlot;
                int valueChanged = eventBits == 32 ? 1 : 0;
                Object valueSlot = composer.rememberedValue();
                if (valueChanged != 0 || valueSlot == empty) {
                    valueSlot = new ModelHandlerLambdas(onEvent, (byte) 13);
                    composer.updateRememberedValue(valueSlot);
                }
                ValueHandler onValue = (ValueHandler) valueSlot;
                int doneChanged = eventBits == 32 ? 1 : 0;
                Object doneSlot = composer.rememberedValue();
                if (doneChanged != 0 || doneSlot == empty) {
                    doneSlot = new ModelDialogLambdas(onEvent, (byte) 0);
                    composer.updateRememberedValue(doneSlot);
                }
                EditorPanels.editorPanel(editor, onClose, onEdit, firstAction, secondAction, thirdAction, fourthAction, onValue,
                        (Action) doneSlot, composer, 0);
                composer.endGroup(false);
            }
            NoticeKind notice = state.notice;
            int noticeCase;
            if (notice == null) {
                noticeCase = -1;
            } else {
                // The switch map turns the notice's ordinal into 1, 2 or 3, and -1 stands for no
                // notice; any other mapped value throws below.
                noticeCase = ModelDialogsSwitch.$SwitchMap$unnamed$NoticeKind[notice.ordinal()];
            }
            if (noticeCase != -1) {
                if (noticeCase != 1) {
                    if (noticeCase != 2) {
                        if (noticeCase != 3) {
                            throw ComposeText.noWhenBranch(1888511597, composer, false);
                        }
                        composer.startReplaceGroup(-1585195315);
                        int noticeChanged = (dirty & 0x70) == 32 ? 1 : 0;
                        Object noticeSlot = composer.rememberedValue();
                        if (noticeChanged != 0 || noticeSlot == empty) {
                            noticeSlot = new ModelDialogLambdas(onEvent, (byte) 3);
                            composer.updateRememberedValue(noticeSlot);
                        }
                        NoticeDialogs.showThirdNotice((Action) noticeSlot, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1585406704);
                        int noticeChanged = (dirty & 0x70) == 32 ? 1 : 0;
                        Object noticeSlot = composer.rememberedValue();
                        if (noticeChanged != 0 || noticeSlot == empty) {
                            noticeSlot = new ModelDialogLambdas(onEvent, (byte) 2);
                            composer.updateRememberedValue(noticeSlot);
                        }
                        NoticeDialogs.showSecondNotice((Action) noticeSlot, composer, 0);
                        composer.endGroup(false);
                    }
                } else {
                    composer.startReplaceGroup(-1585619147);
                    int noticeChanged = (dirty & 0x70) == 32 ? 1 : 0;
                    Object noticeSlot = composer.rememberedValue();
                    if (noticeChanged != 0 || noticeSlot == empty) {
                        noticeSlot = new ModelDialogLambdas(onEvent, (byte) 1);
                        composer.updateRememberedValue(noticeSlot);
                    }
                    NoticeDialogs.showFirstNotice((Action) noticeSlot, composer, 0);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(1888532888);
                composer.endGroup(false);
            }
            RatingPrompt ratingPrompt = state.ratingPrompt;
            if (ratingPrompt == null) {
                composer.startReplaceGroup(-1584975216);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1584975215);
                RatingKind kind = ratingPrompt.kind;
                DialogProps defaultProperties = RatingDialogs.PROPERTIES;
                // Rating kinds by ordinal: 0 uses the like title, 1 the export title, 2 the upload
                // milestone title; any other ordinal is treated as unreachable and ends the
                // method.
                int ordinal = kind.ordinal();
                int titleRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Branches.unreachable();
                            return;
                        }
                        titleRes = R.string.model_rating_upload_milestone_title;
                    } else {
                        titleRes = R.string.model_rating_export_title;
                    }
                } else {
                    titleRes = R.string.model_rating_like_title;
                }
                int eventBits = dirty & 0x70;
                int dismissChanged = eventBits == 32 ? 1 : 0;
                Object dismissSlot = composer.rememberedValue();
                if (dismissChanged != 0 || dismissSlot == empty) {
                    dismissSlot = new ModelDialogLambdas(onEvent, (byte) 4);
                    composer.updateRememberedValue(dismissSlot);
                }
                Action onDismiss = (Action) dismissSlot;
                int positiveChanged = eventBits == 32 ? 1 : 0;
                Object positiveSlot = composer.rememberedValue();
                if (positiveChanged != 0 || positiveSlot == empty) {
                    positiveSlot = new ModelDialogLambdas(onEvent, (byte) 5);
                    composer.updateRememberedValue(positiveSlot);
                }
                Action onPositive = (Action) positiveSlot;
                int negativeChanged = eventBits == 32 ? 1 : 0;
                Object negativeSlot = composer.rememberedValue();
                if (negativeChanged != 0 || negativeSlot == empty) {
                    negativeSlot = new ModelDialogLambdas(onEvent, (byte) 6);
                    composer.updateRememberedValue(negativeSlot);
                }
                RatingDialogs.ratingDialog(titleRes, onDismiss, onPositive, (Action) negativeSlot, composer, 0);
                composer.endGroup(false);
            }
            if (state.showTutorialRecommendation) {
                composer.startReplaceGroup(-1584585576);
                int eventBits = dirty & 0x70;
                int laterChanged = eventBits == 32 ? 1 : 0;
                Object laterSlot = composer.rememberedValue();
                if (laterChanged != 0 || laterSlot == empty) {
                    laterSlot = new ModelDialogLambdas(onEvent, (byte) 7);
                    composer.updateRememberedValue(laterSlot);
                }
                Action onLater = (Action) laterSlot;
                int viewChanged = eventBits == 32 ? 1 : 0;
                Object viewSlot = composer.rememberedValue();
                if (viewChanged != 0 || viewSlot == empty) {
                    viewSlot = new ModelActionLambdas(onEvent, (byte) 15);
                    composer.updateRememberedValue(viewSlot);
                }
                TutorialRecommendationDialog(onLater, (Action) viewSlot, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1584379922);
                composer.endGroup(false);
            }
            if (state.showToggleDialog) {
                composer.startReplaceGroup(-1584321115);
                boolean checked = state.toggleDialogChecked;
                int eventBits = dirty & 0x70;
                int dismissChanged = eventBits == 32 ? 1 : 0;
                Object dismissSlot = composer.rememberedValue();
                if (dismissChanged != 0 || dismissSlot == empty) {
                    dismissSlot = new ModelActionLambdas(onEvent, (byte) 16);
                    composer.updateRememberedValue(dismissSlot);
                }
                Action onDismiss = (Action) dismissSlot;
                int confirmChanged = eventBits == 32 ? 1 : 0;
                Object confirmSlot = composer.rememberedValue();
                if (confirmChanged != 0 || confirmSlot == empty) {
                    confirmSlot = new ModelActionLambdas(onEvent, (byte) 17);
                    composer.updateRememberedValue(confirmSlot);
                }
                Indicators.toggleDialog(checked, onDismiss, (Action) confirmSlot, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1584035698);
                composer.endGroup(false);
            }
            PromptState prompt = state.promptState;
            if (prompt == null) {
                composer.startReplaceGroup(-1584001351);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1584001350);
                int eventBits = dirty & 0x70;
                int dismissChanged = eventBits == 32 ? 1 : 0;
                Object dismissSlot = composer.rememberedValue();
                if (dismissChanged != 0 || dismissSlot == empty) {
                    dismissSlot = new ModelActionLambdas(onEvent, (byte) 18);
                    composer.updateRememberedValue(dismissSlot);
                }
                Action onDismiss = (Action) dismissSlot;
                int confirmChanged = eventBits == 32 ? 1 : 0;
                Object confirmSlot = composer.rememberedValue();
                if (confirmChanged != 0 || confirmSlot == empty) {
                    confirmSlot = new ModelActionLambdas(onEvent, (byte) 19);
                    composer.updateRememberedValue(confirmSlot);
                }
                InsetsUi.promptDialog(prompt, onDismiss, (Action) confirmSlot, composer, 8);
                composer.endGroup(false);
            }
            FeatureState feature = state.featureState;
            if (feature == null) {
                composer.startReplaceGroup(-1583709579);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1583709578);
                int eventBits = dirty & 0x70;
                int dismissChanged = eventBits == 32 ? 1 : 0;
                Object dismissSlot = composer.rememberedValue();
                if (dismissChanged != 0 || dismissSlot == empty) {
                    dismissSlot = new ModelActionLambdas(onEvent, (byte) 20);
                    composer.updateRememberedValue(dismissSlot);
                }
                Action onDismiss = (Action) dismissSlot;
                int firstChanged = eventBits == 32 ? 1 : 0;
                Object firstSlot = composer.rememberedValue();
                if (firstChanged != 0 || firstSlot == empty) {
                    firstSlot = new ModelHandlerLambdas(onEvent, (byte) 11);
                    composer.updateRememberedValue(firstSlot);
                }
                ValueHandler firstHandler = (ValueHandler) firstSlot;
                int secondChanged = eventBits == 32 ? 1 : 0;
                Object secondSlot = composer.rememberedValue();
                if (secondChanged != 0 || secondSlot == empty) {
                    secondSlot = new ModelHandlerLambdas(onEvent, (byte) 12);
                    composer.updateRememberedValue(secondSlot);
                }
                ValueHandler secondHandler = (ValueHandler) secondSlot;
                int confirmChanged = eventBits == 32 ? 1 : 0;
                Object confirmSlot = composer.rememberedValue();
                if (confirmChanged != 0 || confirmSlot == empty) {
                    confirmSlot = new ModelActionLambdas(onEvent, (byte) 21);
                    composer.updateRememberedValue(confirmSlot);
                }
                WidgetKit.featureDialog(feature, onDismiss, firstHandler, secondHandler, (Action) confirmSlot, composer, 0);
                composer.endGroup(false);
            }
            if (state.showScaleLimitDialog) {
                composer.startReplaceGroup(-1583119710);
                int eventBits = dirty & 0x70;
                int dismissChanged = eventBits == 32 ? 1 : 0;
                Object dismissSlot = composer.rememberedValue();
                if (dismissChanged != 0 || dismissSlot == empty) {
                    dismissSlot = new ModelActionLambdas(onEvent, (byte) 22);
                    composer.updateRememberedValue(dismissSlot);
                }
                Action onDismiss = (Action) dismissSlot;
                String title = StringRes.get(R.string.model_measure_scale_limit_title, composer);
                String description = StringRes.get(R.string.model_measure_scale_limit_description, composer);
                String okLabel = StringRes.get(R.string.common_ok_button, composer);
                int okChanged = eventBits == 32 ? 1 : 0;
                Object okSlot = composer.rememberedValue();
                if (okChanged != 0 || okSlot == empty) {
                    okSlot = new ModelActionLambdas(onEvent, (byte) 23);
                    composer.updateRememberedValue(okSlot);
                }
                Action onOk = (Action) okSlot;
                DialogButton okButton = new DialogButton(okLabel, onOk, false, 0L, 28);
                // The scale-limit alert shows a warning icon, title, description and one OK
                // button; dismissal and OK forward to onEvent through separate lambdas.
                AlertDialogs.alert(onDismiss, null, 0L, 0L, 0.0F, 0.0F, DialogIcon.Warning, null, title, null, description,
                        null, null, null, okButton, null, false, null, null, null, composer, 1572864, 0, 0, 2061758);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1582493138);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ModelDialogsRestart(state, onEvent, changed, (byte) 0);
        }
    }

    /**
     * Shows an alert with the discard confirmation message, a cancel button and a discard button
     * in its own color; the dialog's dismiss action is onCancel, the same action as the cancel
     * button.
     */
    public static final void DiscardChangesDialog(Action onCancel, Action onDiscard, ComposerScope composer, int changed) {
        onCancel.getClass();
        onDiscard.getClass();
        composer.startRestartGroup(-792972598);
        int dirty = changed | (composer.changedInstance(onCancel) ? 4 : 2) | (composer.changedInstance(onDiscard) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AlertDialogs.alert(onCancel, null, 0L, 0L, 0.0F, 0.0F, null, null,
                    StringRes.get(R.string.model_edit_discard_confirmation_message, composer), null, null, null, null,
                    new DialogButton(StringRes.get(R.string.common_cancel_button, composer), onCancel, false, 0L, 28),
                    new DialogButton(StringRes.get(R.string.model_crop_discard_button, composer), onDiscard, false,
                            ColorFactory.fromArgb(4278248419L), 20),
                    new DialogProps(true, true, false, false, 228), false, null, null, null, composer, dirty & 0xe, 1572864, 0,
                    1981950);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new DialogPairRestart(onCancel, onDiscard, changed, (byte) 3);
        }
    }

    /**
     * Box that composes content and then the refresh indicator, with a pull-refresh element
     * appended to modifier that receives refreshing, onRefresh, the state and the default
     * threshold.
     */
    public static final void PullRefreshBox(boolean refreshing, Action onRefresh, UiModifier modifier, PullRefreshState state,
            BoxAlignment alignment, ScopedContent indicator, ComposableBlock content, ComposerScope composer, int changed) {
        Integer contentFlags = 54;
        composer.startRestartGroup(-532332839);
        // Only refreshing and onRefresh are asked; the constant 0x36400 is ORed in for the
        // remaining slots.
        int dirty = changed | (composer.changedBoolean(refreshing) ? 4 : 2) | (composer.changedInstance(onRefresh) ? 32 : 16)
                | 0x36400;
        PullRefreshState currentState;
        BoxAlignment currentAlignment;
        ScopedContent currentIndicator;
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            composer.startDefaults();
            // On a restart with valid defaults the passed state, alignment and indicator are kept.
            // Otherwise the state comes from rememberSaveable with PullRefreshState.SAVER, the
            // alignment is top-start, and the indicator is a composable lambda over that state and
            // refreshing.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentState = state;
                currentAlignment = alignment;
                currentIndicator = indicator;
            } else {
                Object[] inputs = new Object[0];
                Object factorySlot = composer.rememberedValue();
                if (factorySlot == ComposerSlots.EMPTY) {
                    factorySlot = new RefreshLambdas((byte) 3);
                    composer.updateRememberedValue(factorySlot);
                }
                Action stateFactory = (Action) factorySlot;
                currentState = (PullRefreshState) ComposeRuntimeHelpers.rememberSaveableWithSaver(inputs, PullRefreshState.SAVER,
                        stateFactory, composer, 384);
                currentAlignment = LayoutDefaults.TOP_START;
                currentIndicator = ComposeRuntimeHelpers.composableLambda(1028036671, new RefreshIndicator(currentState, refreshing),
                        composer);
            }
            composer.endDefaults();
            float threshold = RefreshDefaults.THRESHOLD;
            UiModifier refreshModifier = modifier.then(new PullRefreshElement(refreshing, onRefresh, currentState, threshold));
            MeasurePolicyRef boxPolicy = BoxPolicies.boxPolicy(currentAlignment, false);
            int keyHash = ThemeAccess.compositeKeyHash(composer);
            LocalMap locals = composer.currentCompositionLocalMap();
            UiModifier boxModifier = ModifierTools.materialize(composer, refreshModifier);
            UiNodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeImpl.FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutDefaults.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdater.set(LayoutDefaults.SET_LOCAL_MAP, composer, locals);
            NodeUpdateFn setKeyHash = LayoutDefaults.SET_KEY_HASH;
            // The key hash is written only when inserting or when the stored value differs from
            // the current one.
            if (composer.inserting || !ObjectChecks.same(composer.rememberedValue(), keyHash)) {
                ComposerHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(LayoutDefaults.SET_MODIFIER, composer, boxModifier);
            BoxContentScope scope = BoxContentScope.INSTANCE;
            // Content is composed before the indicator, so the indicator comes later among the
            // box's children.
            content.call(scope, composer, contentFlags);
            currentIndicator.call(scope, composer, contentFlags);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            currentState = state;
            currentAlignment = alignment;
            currentIndicator = indicator;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PullRefreshRestart(refreshing, onRefresh, modifier, currentState, currentAlignment,
                    currentIndicator, content, changed);
        }
    }

    /**
     * Alert with a styled title (18 sp on 26 sp lines) and description (15 sp on 20 sp lines);
     * dismissal and the later button both call onLater, the other button calls onViewTutorials.
     */
    public static final void TutorialRecommendationDialog(Action onLater, Action onViewTutorials, ComposerScope composer,
            int changed) {
        composer.startRestartGroup(1640193927);
        int dirty = changed | (composer.changedInstance(onLater) ? 4 : 2) | (composer.changedInstance(onViewTutorials) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            String title = StringRes.get(R.string.model_tutorial_recommendation_title, composer);
            long titleColor = ColorFactory.fromArgb(4280690214L);
            long titleSize = Units.sp(18);
            long titleLineHeight = Units.sp(26);
            FontWeightValue titleWeight = FontWeightValue.DIALOG_TITLE_WEIGHT;
            TextStyleSpec titleStyle = new TextStyleSpec(titleColor, titleSize, titleWeight, 0L, 0L, 3, titleLineHeight, null,
                    null, 16613368);
            String description = StringRes.get(R.string.model_tutorial_recommendation_description, composer);
            long descriptionColor = ColorFactory.fromArgb(4284045657L);
            long descriptionSize = Units.sp(15);
            long descriptionLineHeight = Units.sp(20);
            FontWeightValue descriptionWeight = FontWeightValue.BODY_WEIGHT;
            AlertDialogs.alert(onLater, null, 0L, 0L, 0.0F, 0.0F, null, null, title, titleStyle, description,
                    new TextStyleSpec(descriptionColor, descriptionSize, descriptionWeight, 0L, 0L, 3, descriptionLineHeight,
                            null, null, 16613368), null,
                    new DialogButton(StringRes.get(R.string.model_later_button, composer), onLater, false, 0L, 28),
                    new DialogButton(StringRes.get(R.string.model_view_tutorials_button, composer), onViewTutorials, false, 0L,
                            28), null, false, null,
                    null, null, composer, dirty & 0xe, 0, 0, 2040318);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new DialogPairRestart(onLater, onViewTutorials, changed, (byte) 2);
        }
    }

    public static final StateFlowAdapter adaptState(StateSource source) {
        return new StateFlowAdapter(source, null);
    }

    /**
     * Reads bucket_id as text: a numeric value is returned as its long, any other text as
     * String.hashCode widened to long, and an absent column or NULL cell as 0. Example: "12345"
     * gives 12345, "abc" gives 96354.
     */
    public static final long getBucketId(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("bucket_id");
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            String string = cursor.getString(columnIndex);
            if (string == null) {
                string = "";
            }
            Long id = TextHelpers.toLongOrNull(string);
            if (id != null) {
                return id;
            }
            return string.hashCode();
        }
        return 0L;
    }

    /**
     * Describes how to collect flow through a buffer. A channel flow whose dropChannelOperators
     * yields an upstream keeps that upstream, its context and overflow policy, with a capacity
     * derived from its own; any other flow gets the default capacity, SUSPEND and an empty
     * context.
     */
    public static final BufferedFlowSpec toBufferedFlow(FlowSource flow) {
        ChannelDefaults.COMPANION.getClass();
        int defaultBuffer = ChannelConfig.BUFFERED_SIZE;
        // The default is one less than the buffered size, floored so it is never below zero: a
        // buffered size of 64 would give 63.
        int capacity = (1 >= defaultBuffer ? 1 : defaultBuffer) - 1;
        boolean isChannelFlow = flow instanceof ChannelFlowImpl;
        OverflowPolicy suspend = OverflowPolicy.SUSPEND;
        if (isChannelFlow) {
            ChannelFlowImpl channelFlow = (ChannelFlowImpl) flow;
            OverflowPolicy overflow = channelFlow.onBufferOverflow;
            FlowSource upstream = channelFlow.dropChannelOperators();
            if (upstream != null) {
                int flowCapacity = channelFlow.capacity;
                // An explicit capacity is kept as is; for -3, -2 or 0 the capacity becomes 0 when
                // the policy is not SUSPEND or the capacity was 0, and otherwise stays at the
                // default. Example: -2 with SUSPEND keeps the default.
                if (flowCapacity != -3 && flowCapacity != -2 && flowCapacity != 0) {
                    capacity = flowCapacity;
                } else if (overflow != suspend || flowCapacity == 0) {
                    capacity = 0;
                }
                ContextValue context = channelFlow.context;
                return new BufferedFlowSpec(capacity, overflow, context, upstream);
            }
        }
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        return new BufferedFlowSpec(capacity, suspend, emptyContext, flow);
    }

    /**
     * Draws an open chevron 10 by 5 units (converted with toPx) times spec.scale, stroked 2.5
     * wide, placed near the right edge of the square inscribed in bounds and rotated about the
     * draw scope's center.
     */
    public static final void drawIndicatorArrow(DrawContext scope, PathHandle path, RectBounds bounds, long color, float alpha,
            PointerSpec spec) {
        path.reset();
        path.path.moveTo(0.0F, 0.0F);
        float width = scope.toPx(10.0F);
        float scale = spec.scale;
        path.lineTo(width * scale / 2.0F, scope.toPx(5.0F) * scale);
        path.lineTo(scope.toPx(10.0F) * scale, 0.0F);
        // Example with toPx as identity and scale 1: bounds 100 by 60 centered at (50, 30) give
        // halfSide 30 and halfWidth 5, so the path moves to x 75, y 27.5.
        float halfSide = Math.min(bounds.right - bounds.left, bounds.bottom - bounds.top) / 2.0F;
        float halfWidth = scope.toPx(10.0F) * scale / 2.0F;
        float x = Float.intBitsToFloat((int) (bounds.center() >> 32)) + halfSide - halfWidth;
        float y = Float.intBitsToFloat((int) (bounds.center() & 0xffffffffL)) - scope.toPx(2.5F);
        // Offsets are packed with x in the high 32 bits and y in the low 32 bits as raw float
        // bits, the same layout read from bounds.center().
        path.translate((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
        float rotation = spec.angle - scope.toPx(2.5F);
        long pivot = scope.center();
        DrawTransform transform = scope.drawContext();
        long previousSize = transform.getSize();
        // The canvas is saved before rotating and restored in finally, so the rotation does not
        // carry into later drawing even if drawing throws.
        transform.canvas().save();
        try {
            ((TransformOps) transform.transform).rotate(pivot, rotation);
            DrawContext.drawPath(scope, path, color, alpha, new StrokeStyle(scope.toPx(2.5F), 0.0F, 0, 0, null, 30), 48);
        } finally {
            ComposerHelpers.restoreTransform(transform, previousSize);
        }
    }

    /**
     * Identical references are equal and non-sets never are; otherwise equal size plus containsAll
     * in one direction decides, which is enough because a set holds no duplicates. A containsAll
     * that throws NullPointerException or ClassCastException counts as unequal.
     */
    public static boolean setEquals(Set set, Object other) {
        if (set != other) {
            if (other instanceof Set) {
                Set otherSet = (Set) other;
                try {
                    if (set.size() == otherSet.size() && set.containsAll(otherSet)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {}
            }
            return false;
        }
        return true;
    }

    /**
     * Returns a filtered view of set. When set is already a filtered view, its predicate and the
     * new filter are combined with AND over the original unfiltered set, so repeated filtering
     * adds no further layer of views; sorted input gives a FilteredSortedSet.
     */
    public static FilteredSet filterSet(Set set, Filter filter) {
        if (set instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) set;
            if (sortedSet instanceof FilteredSet) {
                FilteredSet filtered = (FilteredSet) sortedSet;
                List filters = Arrays.asList(new Filter[]{filtered.predicate, filter});
                AndFilter combined = new AndFilter(filters);
                SortedSet unfiltered = (SortedSet) filtered.unfiltered;
                return new FilteredSortedSet(unfiltered, combined);
            }
            return new FilteredSortedSet(sortedSet, filter);
        }
        if (set instanceof FilteredSet) {
            FilteredSet filtered = (FilteredSet) set;
            List filters = Arrays.asList(new Filter[]{filtered.predicate, filter});
            AndFilter combined = new AndFilter(filters);
            Set unfiltered = (Set) filtered.unfiltered;
            return new FilteredSet(unfiltered, combined);
        }
        set.getClass();
        Set plainSet = (Set) set;
        return new FilteredSet(plainSet, filter);
    }

    // Walks the segment list from start, appending new segments until one with at least the given id is found.
    public static final Object findSegment(Segment start, long id, PairHandler createNext) {
        while (true) {
            Segment current = start;
            while (true) {
                // A removed segment is passed over even when its id is large enough.
                if (current.id >= id && !current.isRemoved()) {
                    return current;
                }
                Object next = UnsafeAccess.UNSAFE.getObjectVolatile(current, LinkedNode.NEXT_OFFSET);
                SymbolMarker closed = CLOSED;
                // Once a next link holds CLOSED, that sentinel is returned instead of a segment
                // and nothing more is appended.
                if (next == closed) {
                    return closed;
                }
                start = (Segment) (LinkedNode) next;
                if (start != null) {
                    break;
                }
                // The new segment gets the id after current's; if another thread links a segment
                // first, the CAS fails, the loop sees a non-null next, and the created segment is
                // dropped.
                Segment created = (Segment) createNext.invoke(current.id + 1L, current);
                Unsafe unsafe;
                long offset;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    offset = LinkedNode.NEXT_OFFSET;
                    if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                        // If current was marked removed meanwhile, remove runs again now that
                        // current has a successor.
                        if (current.isRemoved()) {
                            current.remove();
                        }
                        current = created;
                        break;
                    }
                } while (unsafe.getObjectVolatile(current, offset) == null);
            }
        }
    }

    /**
     * Returns the column's index, or throws with the missing name and every available column name
     * joined into the message.
     */
    public static final int getColumnIndexOrThrow(SqlCursor cursor, String name) {
        cursor.getClass();
        int index = CursorColumns.findIndex(cursor, name);
        if (index >= 0) {
            return index;
        }
        int columnCount = cursor.getColumnCount();
        ArrayList columns = new ArrayList<>(columnCount);
        for (int i = 0; i < columnCount; i++) {
            columns.add(cursor.getColumnName(i));
        }
        MessageErrors.throwWithMessage("Column '", name, "' does not exist. Available columns: [",
                CollectionsText.joinToString(columns, null, null, null, 0, null, 63), 93);
        return 0;
    }

    /**
     * Unwraps the Java class held by a KClassImpl; both dereferences fail with
     * NullPointerException on a null argument or result, and other KClassRef types fail the cast.
     */
    public static final Class javaClassOf(KClassRef kClass) {
        kClass.getClass();
        Class javaClass = ((KClassImpl) kClass).getJClass();
        javaClass.getClass();
        return javaClass;
    }

    /**
     * Returns the wrapper class for a primitive, e.g. int gives Integer.class and void gives
     * Void.class; reference types come back unchanged.
     */
    public static final Class javaObjectTypeOf(KClassRef kClass) {
        Class javaClass = ((KClassImpl) kClass).getJClass();
        if (javaClass.isPrimitive()) {
            switch (javaClass.getName()) {
                case "double":
                    return Double.class;
                case "int":
                    return Integer.class;
                case "byte":
                    return Byte.class;
                case "char":
                    return Character.class;
                case "long":
                    return Long.class;
                case "void":
                    return Void.class;
                case "boolean":
                    return Boolean.class;
                case "float":
                    return Float.class;
                case "short":
                    return Short.class;
                default:
                    break;
            }
        }
        return javaClass;
    }

    /**
     * Appends a CallbackElement holding callback to the end of the modifier chain.
     */
    public static final UiModifier withNodeCallback(UiModifier modifier, ValueHandler callback) {
        return modifier.then(new CallbackElement(callback));
    }

    /**
     * Each set bit in mask replaces its argument with a default: 0x1 scaleX, 0x2 scaleY and 0x4
     * alpha become 1, 0x20 elevation and 0x100 rotation become 0, 0x400 origin becomes center,
     * 0x800 shape becomes rectangle, 0x1000 clip becomes false, and 0x4000 and 0x8000 select the
     * default shadow colors. Example: mask 0x5 forces scaleX and alpha to 1 and keeps scaleY.
     */
    public static UiModifier graphicsLayer(UiModifier modifier, float scaleX, float scaleY, float alpha, float shadowElevation,
            float rotationZ, long transformOrigin, ShapeValue shape, boolean clip, long ambientShadowColor,
            long spotShadowColor, int mask) {
        float resolvedScaleX = (mask & 1) != 0 ? 1.0F : scaleX;
        float resolvedScaleY = (mask & 2) != 0 ? 1.0F : scaleY;
        float resolvedAlpha = (mask & 4) != 0 ? 1.0F : alpha;
        float resolvedElevation = (mask & 0x20) != 0 ? 0.0F : shadowElevation;
        float resolvedRotation = (mask & 0x100) != 0 ? 0.0F : rotationZ;
        long resolvedOrigin = (mask & 0x400) != 0 ? OriginValues.CENTER : transformOrigin;
        ShapeValue resolvedShape = (mask & 0x800) != 0 ? ThemeAccess.RECTANGLE : shape;
        boolean resolvedClip = (mask & 0x1000) != 0 ? false : clip;
        long resolvedAmbient = (mask & 0x4000) != 0 ? LayerDefaults.SHADOW_COLOR : ambientShadowColor;
        long resolvedSpot = (mask & 0x8000) != 0 ? LayerDefaults.SHADOW_COLOR : spotShadowColor;
        CompositingMode compositing = CompositingMode.AUTO;
        // The remaining layer values are fixed: zeros in the unused positions and 8.0 in the
        // tenth.
        return modifier.then(new LayerElement(resolvedScaleX, resolvedScaleY, resolvedAlpha, 0.0F, 0.0F, resolvedElevation, 0.0F,
                0.0F, resolvedRotation, 8.0F, resolvedOrigin, resolvedShape, resolvedClip, null, resolvedAmbient, resolvedSpot, 0,
                3, null, compositing));
    }

    /**
     * Resolves its own defaults from mask, then calls graphicsLayer with 524288 (bit 19), which
     * none of graphicsLayer's checks test, so the resolved values pass through; rotation is 0,
     * origin center, clip false and both shadow colors default.
     */
    public static UiModifier simpleGraphicsLayer(UiModifier modifier, float scaleX, float scaleY, float alpha,
            float shadowElevation, ShapeValue shape, int mask) {
        long shadowColor;
        return graphicsLayer(modifier, (mask & 1) != 0 ? 1.0F : scaleX, (mask & 2) != 0 ? 1.0F : scaleY,
                (mask & 4) != 0 ? 1.0F : alpha, (mask & 0x20) != 0 ? 0.0F : shadowElevation, 0.0F, OriginValues.CENTER,
                (mask & 0x800) != 0 ? ThemeAccess.RECTANGLE : shape, false, shadowColor = LayerDefaults.SHADOW_COLOR,
                shadowColor, 524288);
    }

    /**
     * Sums the element hash codes with null counting as 0, so iteration order does not affect the
     * result; int addition wraps on overflow and the double bitwise NOT leaves each sum unchanged.
     */
    public static int setHashCode(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

    /**
     * Caches one IconButtonColorSet on the color scheme, built from the first content color seen:
     * transparent containers, that content color, and it at the disabled alpha. A matching content
     * color returns the cached set; a different one returns a copy with content and disabled
     * colors recomputed, leaving the cache as it was.
     */
    public static IconButtonColorSet defaultIconButtonColors(ComposerScope composer) {
        long contentColor = ((ColorValue) composer.consume(ContentColorLocal.KEY)).value;
        AppColorScheme scheme = (AppColorScheme) composer.consume(ColorSchemeLocal.KEY);
        IconButtonColorSet colors = scheme.cachedIconButtonColors;
        float disabledAlpha = Units.DISABLED_ALPHA;
        if (colors == null) {
            long transparent;
            colors = new IconButtonColorSet(transparent = ColorValue.TRANSPARENT, contentColor, transparent,
                    ColorValue.withAlpha(contentColor, disabledAlpha));
            scheme.cachedIconButtonColors = colors;
        }
        if (PackedValues.equalsPacked(colors.contentColor, contentColor)) {
            return colors;
        }
        long disabledContent = ColorValue.withAlpha(contentColor, disabledAlpha);
        return colors.copy(colors.containerColor, contentColor, colors.disabledContainerColor, disabledContent);
    }

    /**
     * Like getLongColumn: 0 for an absent column or a NULL cell.
     */
    public static final int getIntColumn(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            return cursor.getInt(columnIndex);
        }
        return 0;
    }
}
