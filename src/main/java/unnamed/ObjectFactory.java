/*
 * A one-argument function whose type byte picks one of many small, unrelated bodies. They cover
 * copies of ModelWebUiState, feature-flag toggles, default packed dimensions, failure wrapping,
 * text formatting of a join source or a map entry, descriptor building, and node or sink refresh
 * and invalidation. invoke casts its argument to the type the chosen case expects, so a mismatched
 * argument throws ClassCastException; cases that produce no value return KotlinUnit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

// Each type value selects one of the bundled lambda bodies.
public final class ObjectFactory implements Function {
    public final byte type;

    /**
     * type is fixed for each instance; any value outside 0 to 28, including a negative byte, runs
     * the default branch.
     */
    public ObjectFactory(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (this.type) {
            // Cases 0 and 8 to 13 each null-check a ModelWebUiState and return the result of
            // copy$default on it; they differ only in the values passed and in the two trailing
            // int arguments.
            case 0: {
                ModelWebUiState uiState = (ModelWebUiState) obj;
                uiState.getClass();
                return ModelWebUiState.copy$default(uiState, null, null, 0L, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -1, 111);
            }
            // Unwraps the value held by a ValueBox; a null box fails at getClass.
            case 1: {
                ValueBox valueBox = (ValueBox) obj;
                valueBox.getClass();
                return valueBox.value;
            }
            // Turns on the first, third and fifth flags in place and leaves the rest unchanged;
            // case 20 instead turns secondEnabled off and leaves firstEnabled as it was.
            case 2: {
                FeatureFlags flags = (FeatureFlags) obj;
                flags.getClass();
                flags.thirdEnabled = true;
                flags.firstEnabled = true;
                flags.fifthEnabled = true;
                return kotlinUnit;
            }
            // Cases 3 to 6 use the Dimension only for a null check, and each returns a new
            // PackedLong of the packed Dimension.DEFAULT.
            case 3:
                ((Dimension) obj).getClass();
                return new PackedLong(Packing.pack(Dimension.DEFAULT));
            case 4:
                ((Dimension) obj).getClass();
                return new PackedLong(Packing.pack(Dimension.DEFAULT));
            case 5:
                ((Dimension) obj).getClass();
                return new PackedLong(Packing.pack(Dimension.DEFAULT));
            case 6:
                ((Dimension) obj).getClass();
                return new PackedLong(Packing.pack(Dimension.DEFAULT));
            // Null-checks the throwable, then wraps it as a failure through ResultUtils.failure.
            case 7: {
                Throwable throwable = (Throwable) obj;
                int mode = ErrorConfig.mode;
                throwable.getClass();
                return ResultUtils.failure(throwable);
            }
            case 8: {
                ModelWebUiState uiState = (ModelWebUiState) obj;
                uiState.getClass();
                return ModelWebUiState.copy$default(uiState, null, null, 0L, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -67108865, 127);
            }
            case 9: {
                ModelWebUiState uiState = (ModelWebUiState) obj;
                uiState.getClass();
                return ModelWebUiState.copy$default(uiState, null, null, 0L, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -8193, 127);
            }
            case 10: {
                ModelWebUiState uiState = (ModelWebUiState) obj;
                uiState.getClass();
                return ModelWebUiState.copy$default(uiState, null, null, 0L, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -234881025, 127);
            }
            case 11: {
                ModelWebUiState uiState = (ModelWebUiState) obj;
                uiState.getClass();
                return ModelWebUiState.copy$default(uiState, null, null, 0L, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, false, null, false, null, null, null, null, null, null, false, null, null, -134217729, 127);
            }
            case 12: {
                ModelWebUiState uiState = (ModelWebUiState) obj;
                uiState.getClass();
                return ModelWebUiState.copy$default(uiState, null, null, 0L, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, false, true, null, false, null, null, null, null, null, null, false, null, null, -134217729, 127);
            }
            case 13: {
                ModelWebUiState uiState = (ModelWebUiState) obj;
                uiState.getClass();
                return ModelWebUiState.copy$default(uiState, null, null, 0L, null, null, null, false, false, false, false, false, null, null, false, null, false, false, null, false, null, false, true, false, null, false, null, null, null, null, null, null, false, null, null, -67108865, 127);
            }
            // Joins the source's head and tail into text with a "[" prefix, a ", " separator and a
            // "]" suffix.
            case 14: {
                JoinSource joinSource = (JoinSource) obj;
                return ComposerErrors.join(joinSource.head, joinSource.tail, "[", ", ", "]");
            }
            // Formats an entry as an indented "name = value" line using the key's name. A byte
            // array value is listed element by element with ", ", because String.valueOf would
            // print only the array's type and hash.
            case 15: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object value = entry.getValue();
                String text = value instanceof byte[] ? CollectionUtils.joinToString((byte[]) value, ", ", null, 56)
                        : String.valueOf(entry.getValue());
                return Texts.concat("  ", ((ModelDataSource) entry.getKey()).name, " = ", text);
            }
            // Wraps the Payload in a new PayloadWrapper with no null check.
            case 16:
                return new PayloadWrapper((Payload) obj);
            // Does nothing and leaves the switch, falling through to the shared return.
            case 17:
                break;
            // Adds two elements to the descriptor being built: "type" with the text serializer's
            // descriptor, and "value" described as "Any".
            case 18: {
                DescriptorBuilder builder = (DescriptorBuilder) obj;
                DescriptorBuilder.element(builder, "type", TextSerializer.descriptor);
                DescriptorBuilder.element(builder, "value", PageReducer.build("Any", new TypeDescriptor[0]));
                break;
            }
            // Null-checks the ValueSource and returns whatever ComposeUtils.resolve gives for it.
            case 19: {
                ValueSource valueSource = (ValueSource) obj;
                valueSource.getClass();
                return ComposeUtils.resolve(valueSource);
            }
            case 20: {
                FeatureFlags flags = (FeatureFlags) obj;
                flags.getClass();
                flags.thirdEnabled = true;
                flags.fifthEnabled = true;
                flags.secondEnabled = false;
                return kotlinUnit;
            }
            // Runs the holder's action if one is set; a null action does nothing, but a null
            // holder throws.
            case 21: {
                Action action = ((ActionHolder) obj).action;
                if (action != null) {
                    action.invoke();
                }
                return kotlinUnit;
            }
            // The sink is read before the try, so a null node throws there. The node is refreshed
            // only while attached, and any Throwable is passed to the sink's fail before throw
            // null raises a NullPointerException.
            case 22: {
                LinkedNode linkedNode = (LinkedNode) obj;
                ResponseSink responseSink = linkedNode.sink;
                try {
                    if (linkedNode.isAttached()) {
                        linkedNode.refresh(true);
                    }
                    return kotlinUnit;
                } catch (Throwable th) {
                    responseSink.fail(th);
                    throw null;
                }
            }
            // Notifies the node's change listener if one is set; the cast requires it to be a
            // DefaultChangeListener.
            case 23: {
                ChangeListener changeListener = ((LinkedNode) obj).changeListener;
                if (changeListener != null) {
                    ((DefaultChangeListener) changeListener).onChanged();
                }
                return kotlinUnit;
            }
            // Only null-checks the Long.
            case 24:
                ((Long) obj).getClass();
                return kotlinUnit;
            // Invalidates the scope's owner only while the scope is attached.
            case 25: {
                ScopeNode scopeNode = (ScopeNode) obj;
                if (scopeNode.isAttached()) {
                    scopeNode.owner.invalidate();
                }
                return kotlinUnit;
            }
            // Reads the context, density and size config current at localTimeZone. It returns a
            // ContextKey built from them and the size config's primary and secondary values, or
            // null when there is no size config.
            case 26: {
                LocalTimeZone localTimeZone = (LocalTimeZone) obj;
                int apiLevel = ApiLevels.current;
                LocalKey contextKey = Locals.CONTEXT;
                localTimeZone.getClass();
                Context context = (Context) ComposeUtils.currentValue(localTimeZone, contextKey);
                ScreenDensity density = (ScreenDensity) ComposeUtils.currentValue(localTimeZone, CompositionLocals.DENSITY);
                SizeConfig sizeConfig = (SizeConfig) ComposeUtils.currentValue(localTimeZone, ConfigLocals.SIZE_CONFIG);
                if (sizeConfig != null) {
                    return new ContextKey(context, density, sizeConfig.primary, sizeConfig.secondary);
                }
                return null;
            }
            // Cases 27, 28 and the default act on a ResponseSink only while it is active: 27
            // requests an update, 28 requests a refresh, both passing false and 7, and the default
            // invalidates the sink.
            case 27: {
                ResponseSink responseSink = (ResponseSink) obj;
                if (responseSink.isActive()) {
                    ResponseSink.requestUpdate(responseSink, false, 7);
                }
                return kotlinUnit;
            }
            case 28: {
                ResponseSink responseSink = (ResponseSink) obj;
                if (responseSink.isActive()) {
                    ResponseSink.requestRefresh(responseSink, false, 7);
                }
                return kotlinUnit;
            }
            default: {
                ResponseSink responseSink = (ResponseSink) obj;
                if (responseSink.isActive()) {
                    responseSink.invalidate();
                }
                return kotlinUnit;
            }
        }
        // Reached only from cases 17 and 18, which break instead of returning.
        return kotlinUnit;
    }
}
