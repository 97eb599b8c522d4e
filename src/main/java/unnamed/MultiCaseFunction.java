/*
 * A single four-argument function whose behaviour is chosen by the $id byte. The data object is
 * what the chosen case works on. Id 0 emits one indicator item for a list index, 1 resolves a
 * Typeface, 2 acts as a SQLite cursor factory that binds stored arguments, and 3 builds a Mesh;
 * any other id builds a ShapeMesh. Each case casts data and all four arguments to the types it
 * expects, so a mismatch throws ClassCastException before any work is done. Apart from id 1
 * replacing the resolver's typefaceState, the cases share no state.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import com.google.android.filament.Box;
import com.google.android.filament.IndexBuffer;
import com.google.android.filament.RenderableManager;
import com.google.android.filament.VertexBuffer;

import dev.lorberia.kotlin.math.Float2;
import dev.lorberia.kotlin.math.Float3;

import java.util.List;
import java.util.Objects;

public final class MultiCaseFunction implements ComposeFunction {
    /**
     * Selects the case in invoke. The runtime type of data must match the case that is chosen.
     */
    public final byte $id;
    public final Object data;

    public MultiCaseFunction(final Object data, final byte $id) {
        this.$id = $id;
        this.data = data;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3) {
        final byte $id = this.$id;
        final Object data = this.data;
        switch ($id) {
            // Any id outside 0 to 3 lands here. It treats data as a ShapeMeshBuilder, reads the
            // geometry from the four arguments, and combines them with the builder's primitive
            // type, materials and primitives.
            default: {
                final BaseMeshBuilder meshBuilder = (ShapeMeshBuilder)data;
                final VertexBuffer vertexBuffer = (VertexBuffer)p0;
                final IndexBuffer indexBuffer = (IndexBuffer)p1;
                final List list = (List)p2;
                final Box box = (Box)p3;
                final RenderableManager.PrimitiveType primitiveType = meshBuilder.primitiveType;
                final List elementMaterials = meshBuilder.elementMaterials;
                final List primitives = meshBuilder.primitives;
                // The constructor takes the vertex buffer before the primitives list and the index
                // buffer after it, in the same order as in the Mesh case.
                return new ShapeMesh(primitiveType, elementMaterials, vertexBuffer, primitives, indexBuffer, list, box);
            }
            case 3: {
                // Builds a Mesh from the same geometry inputs as the default case, then copies the
                // builder's translation, scale and texture scale onto it.
                final MeshBuilder meshBuilder = (MeshBuilder)data;
                final VertexBuffer vertexBuffer = (VertexBuffer)p0;
                final IndexBuffer indexBuffer = (IndexBuffer)p1;
                final List list = (List)p2;
                final Box box = (Box)p3;
                final Object companion = Mesh.Companion;
                final RenderableManager.PrimitiveType primitiveType = meshBuilder.primitiveType;
                final List elementMaterials = meshBuilder.elementMaterials;
                final List primitives = meshBuilder.primitives;
                final Float3 g = meshBuilder.translation;
                final Float3 h = meshBuilder.scale;
                final Float2 i = meshBuilder.textureScale;
                final Mesh mesh = new Mesh(primitiveType, elementMaterials, vertexBuffer, primitives, indexBuffer, list, box);
                // The transform fields are assigned after construction because the constructor
                // takes only geometry.
                mesh.translation = g;
                mesh.scale = h;
                mesh.textureScale = i;
                return mesh;
            }
            case 2: {
                // The arguments follow SQLiteDatabase.CursorFactory.newCursor: database, driver,
                // edit table and query. The stored QueryArguments inside the wrapper's delegate
                // are bound into the query before the cursor is built.
                final DelegatingWrapper delegatingWrapper = (DelegatingWrapper)data;
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)p0;
                final SQLiteCursorDriver sqLiteCursorDriver = (SQLiteCursorDriver)p1;
                final String s = (String)p2;
                final SQLiteQuery sqLiteQuery = (SQLiteQuery)p3;
                // A null query throws NullPointerException here, before anything is bound.
                final SqlProgram program = new QueryProgram(Objects.requireNonNull(sqLiteQuery));
                final QueryArguments row = (QueryArguments)delegatingWrapper.delegate;
                // Index 0 is unused; argument types 1..5 are long, double, string, blob and null.
                for (int length = row.argTypes.length, i2 = 1; i2 < length; ++i2) {
                    final int argType = row.argTypes[i2];
                    if (argType == 1) {
                        program.bindLong(i2, row.longArgs[i2]);
                    }
                    else if (argType == 2) {
                        // bindDouble and bindBlob take the value first and the index second, the
                        // reverse of bindLong and bindString.
                        program.bindDouble(row.doubleArgs[i2], i2);
                    }
                    else if (argType == 3) {
                        final String s2 = row.stringArgs[i2];
                        program.bindString(i2, s2);
                    }
                    else if (argType == 4) {
                        final byte[] array = row.blobArgs[i2];
                        program.bindBlob(array, i2);
                    }
                    else if (argType == 5) {
                        program.bindNull(i2);
                    }
                }
                // The cursor wraps the driver, the edit table string and the query that now holds
                // the bound values.
                return new SQLiteCursor(sqLiteCursorDriver, s, sqLiteQuery);
            }
            case 1: {
                // The resolver's font loader must be a TypefaceResolver. Style and synthesis are
                // passed on as their raw int values.
                final FontResolver fontResolver = (FontResolver)data;
                final FontFamilyKey fontFamily = (FontFamilyKey)p0;
                final FontWeightSpec fontWeightSpec = (FontWeightSpec)p1;
                final FontStyleValue fontStyle = (FontStyleValue)p2;
                final FontSynthesisValue fontSynthesis = (FontSynthesisValue)p3;
                final FontLoader fontLoader = fontResolver.fontLoader;
                final int style = fontStyle.value;
                final int synthesis = fontSynthesis.value;
                final ResolveResult resolved = ((TypefaceResolver)fontLoader).resolve(fontFamily, fontWeightSpec, style, synthesis);
                final Typeface typeface;
                // An ImmediateResult supplies the Typeface directly. Any other result is wrapped
                // in a new TypefaceState, which is stored on the resolver and read for its value.
                if (!(resolved instanceof ImmediateResult)) {
                    // The new state receives the resolver's previous typefaceState as its second
                    // argument before replacing it.
                    fontResolver.typefaceState = new TypefaceState(resolved, fontResolver.typefaceState);
                    typeface = (Typeface)fontResolver.typefaceState.value;
                }
                else {
                    typeface = (Typeface)((ImmediateResult)resolved).value;
                }
                return typeface;
            }
            case 0: {
                // The arguments are the item scope, the item index, the composer and the changed
                // flags. The data is the list of indicator items.
                final List list2 = (List)data;
                final ContentScope2 contentScope2 = (ContentScope2)p0;
                final int index = (Integer)p1;
                final UiComposer composer = (UiComposer)p2;
                int changedFlags = (Integer)p3;
                // If bits 0x30 carry no information about the index, the composer compares it with
                // the value it remembered. It adds 32 when the index changed and 16 when it is the
                // same.
                if ((changedFlags & 0x30) == 0x0) {
                    changedFlags |= composer.changed(index) ? 32 : 16;
                }
                // The second argument is false only when the bits under 0x91 equal exactly 0x90.
                // Example: flags 0x90 give false, while flags 0x10 give true.
                if (composer.shouldExecute(changedFlags & 0x1, (changedFlags & 0x91) != 0x90)) {
                    // The third padding value is the item's offset plus
                    // CaptureGuideKt.indicatorSpacing. The other padding values are zero, and 13
                    // is passed as it stands.
                    final Modifier2 padding = SqlExecutor.paddingOf(Dimens.DEFAULT, 0.0f, ((IndicatorItem)list2.get(index)).offset + CaptureGuideKt.indicatorSpacing, 0.0f, 0.0f, 13);
                    final PainterHolder style = StyleUtilsKt.getStyleOrDefault(LocalTheme.defaultStyle, false);
                    final int hashCode = Long.hashCode(composer.compoundKeyHash);
                    final LocalTimeZone locals = composer.currentLocals();
                    final Modifier2 modifier = ToolbarKt.resolveModifier(composer, padding);
                    // This opens the layout node. A new node is created while inserting and the
                    // existing one is reused otherwise. It must be closed by endNode(true) after
                    // the setters and the child row.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode);
                    }
                    else {
                        composer.useNode();
                    }
                    // The node receives the style, the current locals, the key hash and then the
                    // modifier, with markUpdated called before the modifier is set.
                    NodeUpdater.set(LocalTheme.measurePolicySetter, composer, style);
                    NodeUpdater.set(LocalTheme.localsSetter, composer, locals);
                    final Integer keyHash = hashCode;
                    NodeUpdater.set(LocalTheme.keyHashSetter, composer, keyHash);
                    NodeUpdater.markUpdated(composer);
                    NodeUpdater.set(LocalTheme.modifierSetter, composer, modifier);
                    // The row gets the list size and the index, and forwards only the index bits
                    // 0x70 of the changed flags.
                    CaptureGuideKt.IndicatorRow(list2.size(), index, null, composer, changedFlags & 0x70);
                    composer.endNode(true);
                }
                else {
                    // When the item is not executed, the composer skips to the end of its current
                    // group, leaving the node untouched.
                    composer.skipToGroupEnd();
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
