/*
 * Gathers stateless helpers in one singleton: node scaling, coroutine-scope checks, text forms of
 * navigation commands, a layered blur RenderEffect builder, WAV and Opus header arithmetic, camera
 * rotation math, column-major 3x3 matrix routines used to move a color space to another white
 * point, collection-to-array copies, and several composable UI functions. The only mutable shared
 * state is backgroundExecutor, which getBackgroundExecutor creates once under the object's lock.
 * The composables share one sequence: build change bits from the composer, skip the body when
 * composer.U allows it, rebuild each remembered value when an input changed or its slot still
 * holds ht1.a, and finally register a restart lambda that repeats the call with the same
 * arguments.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Trace
import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import com.jalsalix.app.R
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.Provider
import java.security.Security
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppUtils {
    /**
     * Null until the first getBackgroundExecutor call, which creates it under the object's lock
     * and returns that same instance on every later call.
     */
    @JvmField
    var backgroundExecutor: ExecutorService? = null

    const val DEFAULT_FLAGS: Int = 0

    @JvmField
    val sharedMarker = e0(6.toByte())

    /**
     * Shared zero-length result that toArrayCopy returns for empty collections, so those calls
     * allocate nothing.
     */
    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

    @JvmField
    val primaryContent = lr1(-745177831, false, pr1(5.toByte()))

    @JvmField
    val secondaryContent = lr1(201919760, false, pr1(6.toByte()))

    @JvmField
    val sharedWrapper = wv6(17.toByte())

    @JvmField
    val sharedHandler = qr1(3.toByte())

    @JvmField
    val NONE = ebb("NONE", 7.toByte())

    @JvmField
    val PENDING = ebb("PENDING", 7.toByte())

    @JvmField
    val defaultHeaderBytes = byteArrayOf(
        0, 0, 0, 0, 16, 0, -128, 0, 0, -86,
        0, 56, -101, 113
    )

    @JvmField
    val fallbackHeaderBytes =
        byteArrayOf(0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0)

    /**
     * The order sets priority: getSecurityProvider returns the provider for the first name here
     * that Security.getProvider finds installed.
     */
    @JvmField
    val SECURITY_PROVIDER_NAMES = arrayOf<String>(
        "AndroidOpenSSL",
        "GmsCore_OpenSSL",
        "Conscrypt"
    )

    /**
     * Passes the value to jm.e and reports whether that worked. An IllegalStateException is turned
     * into false only when uy8.C accepts its message against the detached-owner text; an exception
     * with a null message or any other message is rethrown unchanged.
     */
    @JvmStatic
    fun setNodeHeight(jm: jm4, f: Float): Boolean {
        // A zero value needs no call, so it is skipped and counts as success.
        if (f == 0.0f) {
            return true
        }
        return try {
            jm.e(f)
            true
        } catch (e: IllegalStateException) {
            val message = e.message
            if (message == null || !uy8.C(message, "LayoutNode should be attached to an owner", false)) {
                throw e
            }
            false
        }
    }

    /**
     * Scales every item relative to the item at index i: that item gets f, its direct neighbours
     * 0.45·f and all others 0.25·f. With i = 2 and f = 10, items 0 to 4 receive 2.5, 4.5, 10, 4.5
     * and 2.5. An empty list returns true.
     */
    @JvmStatic
    fun applyScaleToItems(i: Int, f: Float, list: List<*>): Boolean {
        for ((i2, obj) in list.withIndex()) {
            // Every element must be a jm4; any other element makes the cast throw
            // ClassCastException.
            val jm = obj as jm4
            val f3 = if (i2 == i) f else (if (Math.abs(i - i2) == 1) 0.45f else 0.25f) * f
            // Stops at the first item that setNodeHeight rejects, so later items keep their old
            // value and the caller sees false.
            if (!setNodeHeight(jm, f3)) {
                return false
            }
        }
        return true
    }

    /**
     * Wraps the context in xy1, first adding x48.g() when the context has no element under key
     * aeb.k, so the resulting scope always carries such an element.
     */
    @JvmStatic
    fun createCoroutineScope(k: k02): xy1 {
        if (k[aeb.k] == null) {
            return xy1(k + x48.g())
        }
        return xy1(k)
    }

    /**
     * Looks up the aeb.k element of the scope's context and returns its isActive(); a scope
     * without that element counts as active.
     */
    @JvmStatic
    fun isJobActive(t: t02): Boolean {
        return (t.h()[aeb.k] as ea4?)?.isActive() ?: true
    }

    /**
     * Casts s to jf9, which throws for any other type, and calls X0 with a bl0 built from the
     * caller's context and block. COROUTINE_SUSPENDED is passed straight back so the caller
     * suspends; any other result is replaced by i0a.a.
     */
    @JvmStatic
    fun runInSyncScope(s: a87, block: am3, dz: dz1): Any? {
        val coroutineContext = dz.context
        val result = (s as jf9).X0(bl0(coroutineContext, block, null, 1.toByte()), dz)
        if (result === u02.COROUTINE_SUSPENDED) {
            return result
        }
        return i0a.a
    }

    /**
     * Returns quietly for a non-null value; only a null value hands the message s to wj6.j.
     */
    @JvmStatic
    fun checkNotNull(o: Any?, s: String) {
        if (o != null) {
            return
        }
        wj6.j(s)
    }

    /**
     * Cancels the aeb.k element of the scope's context with the given exception. A scope without
     * that element is not cancelled; it goes to oh2.c with the fixed message instead.
     */
    @JvmStatic
    fun cancelScope(t: t02, e: CancellationException) {
        val job = t.h()[aeb.k] as ea4?
        if (job != null) {
            job.cancel(e)
            // Returning here keeps the no-element branch below from also running after a
            // successful cancel.
            return
        }
        oh2.c(t, "Scope cannot be cancelled because it does not have a job: ")
    }

    /**
     * Builds one j88 from the continuation and its context and passes that same instance twice to
     * rs8.i, together with true and the block.
     */
    @JvmStatic
    fun runWithContext(am: am3, dz: dz1): Any? {
        val j = j88(dz, dz.context)
        return rs8.i(j, true, j, am)
    }

    /**
     * Adds the platform set-progress accessibility action only when ay0.A accepts pc and pc.d.a
     * holds a p9 under key ic8.i; the action carries that value's a field.
     */
    @JvmStatic
    fun addProgressAction(ja1: ja, pc: pc8) {
        if (ay0.A(pc)) {
            val d = pc.d
            val i = ic8.i
            // A missing entry under ic8.i ends the method without adding any action.
            val pVar = (d.a.g(i) as p9?) ?: return
            ja1.a(ea(android.R.id.accessibilityActionSetProgress, pVar.a))
        }
    }

    /**
     * Treats two bma values as equal when they are the same instance or when both a and b differ
     * by less than 0.001: (1.0, 2.0) and (1.0005, 2.0) match, (1.0, 2.0) and (1.002, 2.0) do not.
     * convertToSrgb relies on it to compare white points.
     */
    @JvmStatic
    fun isSameSize(bma1: bma, bma2: bma): Boolean {
        if (bma1 === bma2) {
            return true
        }
        if (Math.abs(bma1.a - bma2.a) < 0.001f && Math.abs(bma1.b - bma2.b) < 0.001f) {
            return true
        }
        return false
    }

    /**
     * A null value gives the text "null"; a String first goes through uy8.b0 with ":"; any other
     * object is described by its runtime class name. Both non-null cases then pass through
     * normalizeClassName.
     */
    @JvmStatic
    fun describeObject(obj: Any?): String {
        if (obj == null) {
            return "null"
        }
        return if (obj is String) {
            normalizeClassName(uy8.b0(obj, ":"))
        } else {
            normalizeClassName(obj.javaClass.name)
        }
    }

    /**
     * Uses only the key's runtime class name, so two keys of the same class with different fields
     * produce the same text.
     */
    @JvmStatic
    fun describeKey(key: NavKey): String {
        return normalizeClassName(key.javaClass.name)
    }

    /**
     * Renders the four known command kinds as text: NavigateTo with its key and options, the
     * NavigateBack singleton, PopUpTo and ResetBackStack. Any other command calls ko1.a() and then
     * returns null.
     */
    @JvmStatic
    fun describeNavigationCommand(command: NavigationCommand): String? {
        if (command is NavigateTo) {
            val keyText = describeKey(command.key)
            val options = command.options
            val popUpTo = options.popUpTo
            // launchSingleTop is written as the literal true; only popUpTo and popUpToInclusive
            // are read from the command's options, with a missing popUpTo shown as "null".
            return nh4.m(
                "NavigateTo(key=", keyText, ", options=",
                "NavigationOptions(launchSingleTop=true, popUpTo=" + (if (popUpTo != null) describeKey(popUpTo) else "null") +
                        ", popUpToInclusive=" + options.popUpToInclusive + ")",
                ")"
            )
        }
        // NavigateBack is matched by equality with its single INSTANCE rather than by type.
        if (command == NavigateBack.INSTANCE) {
            return "NavigateBack"
        }
        if (command is PopUpTo) {
            // The inclusive part is the literal text true; only the key comes from the command.
            return bt7.p("PopUpTo(key=", describeKey(command.key), ", inclusive=true)")
        }
        if (command is ResetBackStack) {
            // The key list is rendered through describeKeys, so each entry uses the same
            // class-name form as describeKey.
            return bt7.p("ResetBackStack(keys=", describeKeys(command.keys), ")")
        }
        ko1.a()
        return null
    }

    /**
     * Joins the elements between "[" and "]" through tn1.d1, formatting each one with a pn4
     * lambda; the other arguments are fixed.
     */
    @JvmStatic
    fun describeKeys(iterable: Iterable<*>): String {
        return tn1.d1(iterable, null, "[", "]", 0, pn4(23.toByte()), 25)
    }

    /**
     * Assembles a RenderEffect for a blurred backdrop from the bu7 settings in up to five layers:
     * an optional background-color shader, a blur with the chosen tile mode, then either one
     * combined noise-and-tint layer or separate noise and per-tint color-filter layers, and last
     * an optional mask shader. Returns null when the scaled blur radius is negative or when a tint
     * entry is null.
     */
    @JvmStatic
    fun createHazeBlurEffect(context: Context, hazeBlurDensity: hj2, bu: bu7): RenderEffect? {
        val alpha = bu.g
        val mask = bu.i
        val size = bu.d
        val tints = bu.f
        val noiseFactor = bu.b
        val backgroundColor = bu.h
        val blurRadius = bu.a
        val blurDimensionFactor = bu.c
        // The radius is checked after scaling by blurDimensionFactor; a negative result is
        // reported through lr2.l and the function returns null without building anything.
        if (zn2.a(blurRadius * blurDimensionFactor, 0.0f) < 0) {
            lr2.l("blurRadius needs to be equal or greater than 0.dp")
            return null
        }
        // The size arrives as two floats packed in one Long, the first in the high 32 bits and the
        // second in the low 32 bits. Each half is unpacked, rounded up with ceil and packed again
        // in the same layout, so (10.2, 5.0) becomes (11.0, 5.0).
        val scaledSize = fo8.g(size, blurDimensionFactor)
        val f4 = Math.ceil(java.lang.Float.intBitsToFloat((scaledSize shr 32).toInt()).toDouble()).toFloat()
        val f5 = Math.ceil(java.lang.Float.intBitsToFloat((scaledSize and 0xffffffffL).toInt()).toDouble()).toFloat()
        val roundedSize = (java.lang.Float.floatToRawIntBits(f5).toLong() and 0xffffffffL) or
                (java.lang.Float.floatToRawIntBits(f4).toLong() shl 32)
        // The offset uses the same packing, but each half goes through xa5.j0 instead of ceil; the
        // repacked offset is used only to place the mask layer.
        val scaledOffset = br6.g(bu.e, blurDimensionFactor)
        val f6 = xa5.j0(java.lang.Float.intBitsToFloat((scaledOffset shr 32).toInt()))
        val f7 = xa5.j0(java.lang.Float.intBitsToFloat((scaledOffset and 0xffffffffL).toInt()))
        val roundedOffset = (java.lang.Float.floatToRawIntBits(f6).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(f7).toLong() and 0xffffffffL)
        // h0 is computed from the scaled radius and is the value createBlurEffect receives for
        // both axes, which the error message reports in px.
        val h0: Float = hazeBlurDensity.h0(blurRadius * blurDimensionFactor)
        var renderEffect: RenderEffect? = null
        // A background layer is added only when backgroundColor is not 16L and zn1.c gives it a
        // value above 0. The color is put in a two-stop list with both stops equal and turned into
        // a shader sized by roundedSize.
        if (backgroundColor != 16L && zn1.c(backgroundColor) > 0.0f) {
            val colors = un1.c0(arrayOf(zn1(backgroundColor), zn1(backgroundColor)))
            val shader = createShader(eq4(colors, null, 0L, 9187343241974906880L), roundedSize, 1.0f)
            if (shader != null) {
                val shaderEffect = RenderEffect.createShaderEffect(shader)
                // The background shader is blended onto the zj2.H effect with the blend mode that
                // fk.Z(3) returns.
                renderEffect = RenderEffect.createBlendModeEffect(
                    shaderEffect,
                    zj2.H(0.0f, 0.0f, null, 12),
                    fk.Z(3)
                )
            }
        }
        val tileModeIndex = bu.j
        // A radius of 0 or less builds no blur layer, so blurEffect stays null.
        val blurEffect: RenderEffect? = if (h0 <= 0.0f && h0 <= 0.0f) {
            null
        } else {
            // bu.j selects the tile mode by index 0 to 3; any other value falls back to CLAMP.
            val tileMode = when (tileModeIndex) {
                0 -> Shader.TileMode.CLAMP
                1 -> Shader.TileMode.REPEAT
                2 -> Shader.TileMode.MIRROR
                3 -> Shader.TileMode.DECAL
                else -> Shader.TileMode.CLAMP
            }
            try {
                var effect = RenderEffect.createBlurEffect(h0, h0, tileMode)

                // createChainEffect takes the outer effect first and the inner one second, so the
                // background layer is computed first and the blur is applied to its output.
                if (renderEffect != null) {
                    effect = RenderEffect.createChainEffect(effect, renderEffect)
                }

                effect
            } catch (e: IllegalArgumentException) {
                // Rethrows with the radius in the message and keeps the original exception as the
                // cause, so the platform's own reason stays visible.
                throw IllegalArgumentException(
                    g02.k(
                        "Error whilst creating blur effect. This is likely because this device does not support a blur radius of x=",
                        h0,
                        "px, y=",
                        h0,
                        "px"
                    ),
                    e
                )
            }
        }
        // With neither a blur nor a background layer, the same zj2.H effect used as the blend base
        // is taken, so every later step works on a non-null effect.
        var effect: RenderEffect = blurEffect ?: renderEffect ?: zj2.H(0.0f, 0.0f, null, 12)
        // The combined path is tried only when noise is requested, no mask is set and tints holds
        // exactly one entry that is an ir9. resolveTintColor can still return null for a nearly
        // transparent tint, which sends the work to the separate-layer path.
        val noise: zn1? = if (noiseFactor > 0.0f && mask == null) {
            val single = if (tints.size == 1) tints[0] else null
            val tint = if (single is ir9) single else null
            if (tint != null) resolveTintColor(tint, alpha) else null
        } else {
            null
        }
        var build: RenderEffect? = null
        if (noise != null) {
            val color = noise.a
            val noiseAmount = bu.b
            val scale = bu.c
            val noiseBitmap: Bitmap = fo0.a
            // Below API level 33 build stays null here, so the separate-layer path handles noise
            // and tint instead.
            if (Build.VERSION.SDK_INT >= 33) {
                // The trace section makes building the combined layer show up by name in system
                // traces.
                Trace.beginSection("HazeBlur.combinedNoiseTint")
                try {
                    build = RenderEffect.createChainEffect(
                        v18.b(
                            fo0.b,
                            arrayOf<String>("content"),
                            arrayOfNulls<RenderEffect>(1),
                            eo0(context, scale, noiseAmount, color)
                        ),
                        effect
                    )
                } finally {
                    // Ending the section in finally keeps begin and end balanced even when
                    // building the effect throws.
                    Trace.endSection()
                }
            }
        }
        // Separate-layer path, reached whenever the combined layer was not built. Noise comes from
        // a shader scaled by blurDimensionFactor and is merged through wa2.o; after that every
        // tint is laid over the result as its own color-filter layer.
        if (build == null) {
            if (noiseFactor > 0.0f) {
                val noiseBitmap: Bitmap = fo0.a
                // The noise strength is clamped to 0..1; a value of 1.7 becomes 1 and needs no
                // fading, while 0.4 fades the noise to 0.4 of its alpha through the ColorMatrix
                // below.
                val noiseAlpha = ixb.k(noiseFactor, 0.0f, 1.0f)
                var noiseEffect = RenderEffect.createShaderEffect(fo0.a(context, blurDimensionFactor))
                if (noiseAlpha < 1.0f) {
                    val matrix = ColorMatrix()
                    matrix.setScale(1.0f, 1.0f, 1.0f, noiseAlpha)
                    noiseEffect = zj2.F(ColorMatrixColorFilter(matrix), noiseEffect)
                }
                effect = wa2.o(effect, noiseEffect, 21, 0L)
            }
            val tintCount = tints.size
            for (index in 0 until tintCount) {
                // A tint entry of another type makes this cast throw ClassCastException; a null
                // entry reaches ko1.a() and the whole function returns null, discarding layers
                // built so far.
                val tint = tints[index] as ir9?
                if (tint !is ir9) {
                    ko1.a()
                    return null
                }
                val tintColor = resolveTintColor(tint, alpha)
                // Tints whose adjusted color falls under the cutoff in resolveTintColor come back
                // null and add no layer.
                if (tintColor != null) {
                    val argb = r00.g0(tintColor.a)
                    ni.f()
                    effect = zj2.F(ni.c(argb, fk.Z(3)), effect)
                }
            }
            build = effect
        }
        // The mask is applied last, on top of all other layers, at roundedOffset. When
        // createShader returns null for the mask's type, the mask is left out and the unmasked
        // effect is returned.
        if (mask != null) {
            val shader = createShader(mask, size, blurDimensionFactor)
            if (shader != null) {
                val maskEffect = RenderEffect.createShaderEffect(shader)
                build = wa2.o(build, maskEffect, 6, roundedOffset)
            }
        }
        return build
    }

    /**
     * When f is below 1, the value read by zn1.c is multiplied by f and the color is rebuilt with
     * zn1.b; f of 1 or more leaves the color unchanged. Colors whose resulting value is below
     * 0.005 are dropped: 0.8 with f 0.5 gives 0.4 and is kept, 0.008 with f 0.5 gives 0.004 and
     * returns null.
     */
    @JvmStatic
    fun resolveTintColor(ir: ir9, f: Float): zn1? {
        var color = ir.a
        if (f < 1.0f) {
            color = zn1.b(color, zn1.c(color) * f)
        }
        val tintColor = zn1(color)
        if (zn1.c(color) >= 0.005f) {
            return tintColor
        }
        return null
    }

    /**
     * Only two types produce a shader: th8 goes to fo0.b with the packed size and scale, and as8
     * is turned into a two-stop eq4 of its single color and handled by a recursive call. Any other
     * type returns null, which the callers treat as leaving that layer out.
     */
    @JvmStatic
    fun createShader(yq: yq0, l: Long, f: Float): Shader? {
        if (yq is th8) {
            return fo0.b(yq, l, f)
        }
        if (yq is as8) {
            val color = yq.a
            val colors = un1.c0(arrayOf(zn1(color), zn1(color)))
            return createShader(eq4(colors, null, 0L, 9187343241974906880L), l, f)
        }
        return null
    }

    /**
     * Maps rotation codes 0 to 3 onto 0, 90, 180 and 270 degrees. Any other code is reported
     * through lr2.l and gives 0 if that call returns.
     */
    @JvmStatic
    fun surfaceRotationToDegrees(int: Int): Int {
        if (int == 0) {
            return 0
        } else if (int == 1) {
            return 90
        } else if (int == 2) {
            return 180
        } else if (int == 3) {
            return 270
        } else {
            lr2.l(
                bt7.m(
                    int,
                    "Unsupported surface rotation: "
                )
            )
            return 0
        }
    }

    /**
     * Reads chunk headers from j until one has id i and returns that header. Every other chunk is
     * logged and skipped by b.b + 8 bytes, or b.b + 9 when b.b is odd, before the next header is
     * read: size 13 skips 8 + 13 + 1 = 22 bytes.
     */
    @JvmStatic
    @Throws(zy6::class)
    fun readWavChunk(i: Int, j: j43, wy: wy6): f64 {
        var b: f64 = f64.b(j, wy)
        while (true) {
            val a = b.a
            if (a == i) {
                return b
            }
            g02.v(a, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
            var b2: Long = b.b + 8
            // An odd chunk size is followed by one padding byte, which has to be skipped too or
            // the next header would be read one byte early.
            if (b.b % 2L != 0L) {
                b2 = b.b + 9
            }
            // j.k takes an Int, so a skip larger than 2147483647 bytes cannot be done and throws
            // zy6 with the chunk id.
            if (b2 <= 2147483647L) {
                j.k(b2.toInt())
                b = f64.b(j, wy)
            } else {
                throw zy6.b("Chunk is too large (~2GB+) to skip; id: " + b.a)
            }
        }
    }

    /**
     * Accepts the input only when the first chunk id is one of the two accepted constants and the
     * following 4 bytes equal the expected form type. Any other id returns false silently; an
     * unexpected form type is logged first.
     */
    @JvmStatic
    fun isWavHeader(j: j43): Boolean {
        val buffer = wy6(8)
        val chunkId = f64.b(j, buffer).a
        if (chunkId != 1380533830 && chunkId != 1380333108) {
            return false
        }
        // The 4 form-type bytes are read into the start of the reused 8-byte buffer, and its
        // position is reset to 0 so m() reads exactly those bytes.
        j.m(buffer.a, 0, 4)
        buffer.M(0)
        val formType = buffer.m()
        if (formType != 1463899717) {
            p1b.o("WavHeaderReader", "Unsupported form type: " + formType)
            return false
        }
        return true
    }

    /**
     * Maps DraftType by ordinal, so reordering that enum changes which name each value gets; an
     * ordinal above 2 calls ko1.a() and returns null.
     */
    @JvmStatic
    fun getSourceTypeName(ko: DraftType): String? {
        return when (ko.ordinal) {
            0 -> "legacy_photo"
            1 -> "legacy_video_entity"
            2 -> "session"
            else -> {
                ko1.a()
                null
            }
        }
    }

    /**
     * True only when the manufacturer or the brand equals the vendor name in the code, ignoring
     * case, and the model, upper-cased with Locale.ROOT, is an exact member of
     * ExtraSupportedSurfaceCombinationsQuirk.c.
     */
    @JvmStatic
    fun isGooglePixel(): Boolean {
        val str = Build.MANUFACTURER
        if (!str.equals("Google", true) && !Build.BRAND.equals(
                "Google",
                true
            )
        ) {
            return false
        }
        // Locale.ROOT keeps the upper-casing independent of the device language, so set lookups
        // behave the same everywhere.
        val upperCase = Build.MODEL.uppercase(Locale.ROOT)
        return ExtraSupportedSurfaceCombinationsQuirk.c.contains(upperCase)
    }

    /**
     * Uses the same vendor check as isGooglePixel, but the model only has to be accepted by bz8.z
     * against one entry of ExtraSupportedSurfaceCombinationsQuirk.d rather than be an exact
     * member; the loop returns on the first match.
     */
    @JvmStatic
    fun isSamsungDevice(): Boolean {
        val str = Build.MANUFACTURER
        if (!str.equals("Samsung", true) && !Build.BRAND.equals(
                "Samsung",
                true
            )
        ) {
            return false
        }
        val upperCase = Build.MODEL.uppercase(Locale.ROOT)
        val iterator = (ExtraSupportedSurfaceCombinationsQuirk.d as Set<String>).iterator()
        while (iterator.hasNext()) {
            if (bz8.z(upperCase, iterator.next(), false)) {
                return true
            }
        }
        return false
    }

    /**
     * Picks the bx1 variant for a source and destination: one and the same instance gives zw1; two
     * values whose b fields both pass d30.P against 12884901888L give ax1, after casts to fz7 that
     * throw for other types; every other pair gives a plain bx1 with flag 0.
     */
    @JvmStatic
    fun combineFilters(source: io1, destination: io1): bx1 =
        if (source === destination) {
            zw1(source, source, 1)
        } else if (d30.P(source.b, 12884901888L) && d30.P(destination.b, 12884901888L)) {
            ax1((source as fz7), (destination as fz7))
        } else {
            bx1(source, destination, 0)
        }

    /**
     * Reads the first packet byte as a table-of-contents byte: bits 3 to 7 give the configuration,
     * bits 0 and 1 the frame-count code. Code 0 means one frame, codes 1 and 2 two frames, code 3
     * takes the count from the low 6 bits of the second byte. Frame length in microseconds is 2500
     * << (config & 3) from config 16 up, 10000 or 20000 for 12 to 15, and below 12 either 10000 <<
     * (config & 3) or 60000 when config & 3 is 3. Byte 0x78 gives config 15, one frame, 20000.
     */
    @JvmStatic
    fun getOpusPacketDurationUs(b: Byte, b2: Byte): Long {
        val b3 = (b.toInt() and 255) shr 3
        val i = b3 and 3
        val i2 = b.toInt() and 3
        val i3 =
            if (i2 != 0) {
                if (i2 == 1 || i2 == 2) 2 else b2.toInt() and 63
            } else {
                1
            }
        return i3.toLong() * (if (b3 >= 16)
            (2500 shl i)
        else if (b3 >= 12)
            (10000 shl (b3 and 1))
        else if (i == 3) 60000 else (10000 shl i))
    }

    /**
     * Returns three buffers: the header itself, the pre-skip in nanoseconds, and the fixed value
     * 80000000, each long written in native byte order. Pre-skip is the little-endian 16-bit value
     * in bytes 10 and 11, counted at 48000 per second: 312 gives 312·10^9 / 48000 = 6500000. The
     * header must hold at least 12 bytes, or the index read throws.
     */
    @JvmStatic
    fun buildOpusInitData(bs: ByteArray): ArrayList<ByteArray> {
        // Multiplying before dividing keeps full precision in Long arithmetic; the largest
        // pre-skip, 65535, gives 65535·10^9, far below the Long limit.
        val preSkipNs = (((bs[11].toInt() and 0xff) shl 8) or (bs[10].toInt() and 0xff)).toLong() * 1000000000L / 48000L
        val list = ArrayList<ByteArray>(3)
        list.add(bs)
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs).array())
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
        return list
    }

    /**
     * For opposite facing the result is (source − dest + 360) mod 360, otherwise (source + dest)
     * mod 360. With dest 90 and source 270, opposite facing gives 180 and same facing gives 0.
     * Inputs in 0 to 359 keep the result in that range.
     */
    @JvmStatic
    fun getRelativeImageRotation(i: Int, i2: Int, z: Boolean): Int {
        val i3 = (if (z) (i2 - i) + 360 else i2 + i) % 360
        // The inputs and result are logged only when swa.L allows level 2 for the tag, so the
        // string is not built otherwise.
        if (swa.L(2, swa.W("CameraOrientationUtil"))) {
            swa.u(
                "CameraOrientationUtil",
                "getRelativeImageRotation: destRotationDegrees=" +
                        i + ", sourceRotationDegrees=" +
                        i2 + ", isOppositeFacing=" + z + ", result=" + i3,
            )
        }
        return i3
    }

    /**
     * Returns the inverse of a column-major 3x3 matrix by cofactors: f10 to f12 are the cofactors
     * of the first row, f13 is the determinant, and the first column of the result is those
     * cofactors divided by it. For diag(2, 4, 5) the determinant is 2·(4·5) = 40 and entry 0 is 20
     * / 40 = 0.5. The matrix must be invertible; a determinant of 0 turns the float divisions into
     * infinities or NaN.
     */
    @JvmStatic
    fun invertMatrix(fs: FloatArray): FloatArray {
        val f = fs[0]
        val f2 = fs[3]
        val f3 = fs[6]
        val f4 = fs[1]
        val f5 = fs[4]
        val f6 = fs[7]
        val f7 = fs[2]
        val f8 = fs[5]
        val f9 = fs[8]
        val f10 = (f5 * f9) - (f6 * f8)
        val f11 = (f6 * f7) - (f4 * f9)
        val f12 = (f4 * f8) - (f5 * f7)
        val f13 = (f3 * f12) + ((f2 * f11) + (f * f10))
        // The result has the input's length, so any entries past index 8 stay zero.
        val fs2 = FloatArray(fs.size)
        fs2[0] = f10 / f13
        fs2[1] = f11 / f13
        fs2[2] = f12 / f13
        fs2[3] = pv0.b(f2, f9, f3 * f8, f13)
        fs2[4] = pv0.b(f3, f7, f9 * f, f13)
        fs2[5] = pv0.b(f, f8, f7 * f2, f13)
        fs2[6] = pv0.b(f3, f5, f2 * f6, f13)
        fs2[7] = pv0.b(f, f6, f3 * f4, f13)
        fs2[8] = pv0.b(f2, f4, f * f5, f13)
        return fs2
    }

    /**
     * Returns the column-major product fs · fs2: entry r + 3c is row r of fs times column c of
     * fs2. The identity times any B gives B. When either array has fewer than 9 entries, a new
     * all-zero matrix comes back instead.
     */
    @JvmStatic
    fun multiplyMatrices(fs: FloatArray, fs2: FloatArray): FloatArray {
        val fs3 = FloatArray(9)
        if (fs.size < 9 || fs2.size < 9) {
            return fs3
        }
        fs3[0] = (fs[0] * fs2[0]) + (fs[3] * fs2[1]) + (fs[6] * fs2[2])
        fs3[1] = (fs[1] * fs2[0]) + (fs[4] * fs2[1]) + (fs[7] * fs2[2])
        fs3[2] = (fs[2] * fs2[0]) + (fs[5] * fs2[1]) + (fs[8] * fs2[2])
        fs3[3] = (fs[0] * fs2[3]) + (fs[3] * fs2[4]) + (fs[6] * fs2[5])
        fs3[4] = (fs[1] * fs2[3]) + (fs[4] * fs2[4]) + (fs[7] * fs2[5])
        fs3[5] = (fs[2] * fs2[3]) + (fs[5] * fs2[4]) + (fs[8] * fs2[5])
        fs3[6] = (fs[0] * fs2[6]) + (fs[3] * fs2[7]) + (fs[6] * fs2[8])
        fs3[7] = (fs[1] * fs2[6]) + (fs[4] * fs2[7]) + (fs[7] * fs2[8])
        fs3[8] = (fs[2] * fs2[6]) + (fs[5] * fs2[7]) + (fs[8] * fs2[8])
        return fs3
    }

    // Multiplies the 3x3 matrix with the vector and writes the result back into the vector.
    @JvmStatic
    fun transformVectorInPlace(fs: FloatArray, vector: FloatArray): FloatArray {
        // Inputs that are too short return the vector untouched rather than throwing.
        if (fs.size < 9 || vector.size < 3) {
            return vector
        }
        // The three components are saved first because the vector is overwritten while its old
        // values are still needed.
        val f = vector[0]
        val f1 = vector[1]
        val f2 = vector[2]
        // Column-major layout: fs[0], fs[3] and fs[6] form the first row of the matrix.
        vector[0] = fs[6] * f2 + (fs[3] * f1 + fs[0] * f)
        vector[1] = fs[7] * f2 + (fs[4] * f1 + fs[1] * f)
        vector[2] = fs[8] * f2 + (fs[5] * f1 + fs[2] * f)
        return vector
    }

    /**
     * Transforms both vectors by fs, then returns fs⁻¹ · diag(d / s) · fs, where s and d are the
     * transformed fs2 and fs3. The literal array below is diag(d / s) · fs in column-major order.
     * When both vectors are equal, every ratio is 1 and the result is the identity up to rounding.
     */
    @JvmStatic
    fun scaleMatrix(fs: FloatArray, fs2: FloatArray, fs3: FloatArray): FloatArray {
        // fs2 and fs3 are overwritten in place here, so callers must not expect their arrays
        // unchanged afterwards; a zero component in the transformed fs2 makes its ratio infinite.
        transformVectorInPlace(fs, fs2)
        transformVectorInPlace(fs, fs3)
        return multiplyMatrices(
            invertMatrix(fs), floatArrayOf(
                (fs[0] * (fs3[0] / fs2[0])), (fs[1] * (fs3[1] / fs2[1])),
                (fs[2] * (fs3[2] / fs2[2])), (fs[3] * (fs3[0] / fs2[0])),
                (fs[4] * (fs3[1] / fs2[1])), (fs[5] * (fs3[2] / fs2[2])),
                (fs[6] * (fs3[0] / fs2[0])), (fs[7] * (fs3[1] / fs2[1])),
                (fs[8] * (fs3[2] / fs2[2]))
            )
        )
    }

    // Grows the array when the collection yields more elements than its size reported.
    @JvmStatic
    fun toArrayCopy(collection: Collection<*>): Array<Any?> {
        // Follows the reported size first and the iterator after that, so a collection that
        // changes between size and iteration still gives exactly the elements the iterator yields.
        val size = collection.size
        val empty = EMPTY_ARRAY
        // An empty collection gets the shared EMPTY_ARRAY; a nonzero size whose iterator yields
        // nothing gets it as well.
        if (size == 0) {
            return empty
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            return empty
        }
        var objArr = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            val i1 = i + 1
            objArr[i] = iterator.next()
            if (i1 >= objArr.size) {
                if (!iterator.hasNext()) {
                    return objArr
                }
                // The array grows by about half: (i1·3 + 1) >>> 1 turns 10 into 15. When that
                // length is not larger than i1, it is set to 2147483645, and an array already that
                // long throws OutOfMemoryError.
                var length = ((i1 * 3) + 1).ushr(1)
                if (length <= i1) {
                    length = 2147483645
                    if (i1 >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                }
                // copyOf keeps the filled elements and pads the new slots with null until the
                // iterator fills them.
                objArr = objArr.copyOf(length)
            } else if (!iterator.hasNext()) {
                // Fewer elements than the reported size yields a copy trimmed to exactly the count
                // read.
                return objArr.copyOf(i1)
            }
            i = i1
        }
    }

    /**
     * Follows the toArray(T[]) contract: the caller's array is filled when it is large enough,
     * otherwise a new array of the same component type is made through reflection. The slot after
     * the last element in the caller's array is set to null, and an empty collection only nulls
     * slot 0.
     */
    @JvmStatic
    fun toTypedArrayCopy(collection: Collection<*>, objArr: Array<Any?>): Array<Any?> {
        val size = collection.size
        var i = 0
        if (size == 0) {
            if (objArr.size > 0) {
                objArr[0] = null
                return objArr
            }
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                // A reported size that fits lets the caller's own array receive the elements, so
                // the caller may get back the very array it passed.
                var objArr2: Array<Any?> = if (size <= objArr.size) {
                    objArr
                } else {
                    java.lang.reflect.Array.newInstance(objArr.javaClass.componentType, size) as Array<Any?>
                }
                while (true) {
                    val i1 = i + 1
                    objArr2[i] = iterator.next()
                    if (i1 >= objArr2.size) {
                        if (!iterator.hasNext()) {
                            return objArr2
                        }
                        // Same growth rule as in toArrayCopy: about 1.5 times, capped at
                        // 2147483645, with OutOfMemoryError past the cap.
                        var length = ((i1 * 3) + 1).ushr(1)
                        if (length <= i1) {
                            length = 2147483645
                            if (i1 >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                        }
                        objArr2 = objArr2.copyOf(length)
                    } else if (!iterator.hasNext()) {
                        // When the caller's array was used, the slot after the last element is
                        // nulled so the caller can find the end; i1 is below the array length
                        // here, so that slot exists.
                        if (objArr2 === objArr) {
                            objArr[i1] = null
                            return objArr
                        }
                        return objArr2.copyOf(i1)
                    }
                    i = i1
                }
            }
            // A nonzero reported size with an empty iterator is treated like an empty collection.
            if (objArr.size > 0) {
                objArr[0] = null
            }
        }
        return objArr
    }

    /**
     * An ArrayList comes back as the same instance, so changes to the result also change the
     * argument; any other collection is copied into a new list.
     */
    @JvmStatic
    fun toArrayList(collection: Collection<Any?>): ArrayList<Any?> {
        return if (collection is ArrayList<*>) {
            collection as ArrayList<Any?>
        } else {
            ArrayList(collection)
        }
    }

    /**
     * Tries the names in order and keeps the first provider found; later names are skipped once
     * one is found. Returns null when no listed provider is installed.
     */
    @JvmStatic
    fun getSecurityProvider(): Provider? {
        var provider: Provider? = null
        for (str in SECURITY_PROVIDER_NAMES) {
            if (provider == null) {
                provider = Security.getProvider(str)
            }
        }
        return provider
    }

    /**
     * Returns io unchanged unless d30.P matches io.b against 12884901888L and the white point fz.d
     * differs from fk.d by isSameSize's tolerance. In that case it returns a new fz7 with fk.d as
     * white point and a transform equal to the u08.e matrix, adapted by scaleMatrix from the
     * source to the target white point, multiplied with fz.i.
     */
    @JvmStatic
    fun convertToSrgb(io: io1): io1 {
        val whitePoint: bma = fk.d
        val adaptation: u08 = u08.e
        if (d30.P(io.b, 12884901888L)) {
            val fz = io as fz7
            val sourceWhitePoint: bma = fz.d
            if (!isSameSize(sourceWhitePoint, whitePoint)) {
                // scaleMatrix overwrites the vectors it receives, which here are what
                // sourceWhitePoint.a() and whitePoint.a() return.
                val target = whitePoint.a()
                return fz7(
                    fz.a, fz.h, whitePoint, multiplyMatrices(
                        scaleMatrix(
                            adaptation.b as FloatArray,
                            sourceWhitePoint.a(), target
                        ), fz.i
                    ), fz.k, fz.n,
                    fz.e, fz.f, fz.g, -1
                )
            }
        }
        return io
    }

    /**
     * An xq2 gives back the Drawable it holds; an mn0 gets a new BitmapDrawable around its bitmap
     * on every call; every other value, null included, goes to zb with 1.
     */
    @JvmStatic
    fun toDrawable(image: wz3?, resources: Resources?): Drawable? {
        if (image is xq2) {
            return image.a
        }
        if (image is mn0) {
            return BitmapDrawable(resources, image.a)
        }
        return zb(image, 1)
    }

    /**
     * The reverse of toDrawable: a BitmapDrawable keeps only its bitmap, inside mn0, while any
     * other drawable is wrapped whole in xq2. A round trip returns the same drawable for
     * non-bitmap drawables but a new BitmapDrawable for bitmap ones.
     */
    @JvmStatic
    fun toImageBitmapWrapper(drawable: Drawable): wz3 {
        val imageBitmaps = drawable
        if (imageBitmaps is BitmapDrawable) {
            val bitmap = imageBitmaps.bitmap
            return mn0(bitmap)
        }
        return xq2(imageBitmaps)
    }

    /**
     * Copies a, b, c and d into the left, top, right and bottom arguments of the Rect constructor,
     * in that order.
     */
    @JvmStatic
    fun toAndroidRect(b: b74): Rect {
        return Rect(b.a, b.b, b.c, b.d)
    }

    @JvmStatic
    fun toAndroidRectF(ur: ur7): RectF {
        return RectF(ur.a, ur.b, ur.c, ur.d)
    }

    @JvmStatic
    fun toComposeRect(rect: RectF): ur7 {
        // Reads the four edges of the RectF into ur7 in left, top, right, bottom order, the order
        // toAndroidRectF reads them back.
        return ur7(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * A null value is stored as x48.k, so gv8 is given x48.k rather than null.
     */
    @JvmStatic
    fun createValueHolder(value: Any?): gv8 {
        return gv8(value ?: x48.k)
    }

    // Keeps waiting for events while any change of the latest event is still flagged.
    @JvmStatic
    suspend fun dispatchToHandlers(scope: if9, pass: q77) {
        // Starts from the change list in scope.e.t.a; an empty list, or one where no w77 has d
        // set, returns at once.
        var changes: List<*> = scope.e.t.a
        while (true) {
            var flagged = false
            for (index in 0 until changes.size) {
                if ((changes[index] as w77).d) {
                    flagged = true
                    break
                }
            }
            if (!flagged) {
                return
            }
            // Each later round replaces the list with the changes of the next event fetched by
            // scope.b for the same pass.
            changes = (scope.b(pass) as p77).a
        }
    }

    // Walks the registered steps from start to end, always taking the farthest step in range.
    @JvmStatic
    fun findPath(container: hl1, start: Int, end: Int): List<Any?>? {
        // Returns kw2.a when start equals end, the steps taken otherwise, or null when a position
        // has no entry in container.a or none of its keys lies in range.
        var current = start
        if (current == end) {
            return kw2.a
        }
        val upward = end > current
        val list = ArrayList<Any?>()
        while (if (upward) current < end else current > end) {
            val steps = container.a
            val candidates: px6?
            if (upward) {
                // Upward, keys are tried from largest to smallest, so the first key in (current,
                // end] is the longest jump; downward, keys go from smallest up, so the first key
                // in [end, current) is the longest drop. Going up from 1 to 5 when position 1 has
                // keys 2, 3 and 7, key 7 is past the end and 3 is taken.
                val map = steps.get(current) as TreeMap<*, *>?
                candidates = if (map != null) px6(map, map.descendingKeySet()) else null
            } else {
                val map = steps.get(current) as TreeMap<*, *>?
                candidates = if (map != null) px6(map, map.keys) else null
            }
            if (candidates == null) {
                return null
            }
            val targets = candidates.a as Map<Any?, Any?>
            val iterator = (candidates.b as Iterable<*>).iterator()
            var found = false
            while (iterator.hasNext()) {
                val key = (iterator.next() as Number).toInt()
                if (if (upward) current + 1 > key || key > end else end > key || key >= current) {
                    continue
                }
                // The key came from this map's key set, so the lookup finds an entry; a null value
                // stored under it would throw here.
                val step = targets[key]!!
                list.add(step)
                found = true
                current = key
                break
            }
            if (!found) {
                return null
            }
        }
        return list
    }

    @JvmStatic
    @Synchronized
    fun getBackgroundExecutor(): Executor {
        var executor = backgroundExecutor
        if (executor == null) {
            val tag = c9a.a
            executor = Executors.newSingleThreadExecutor(lu1("ExoPlayer:BackgroundExecutor", 1.toByte()))
            backgroundExecutor = executor
        }
        return executor!!
    }

    /**
     * Hands str, a fixed package prefix and str again as the fallback to uy8.Y, then replaces
     * every '$' with '.', so Outer$Inner reads as Outer.Inner.
     */
    @JvmStatic
    fun normalizeClassName(str: String): String {
        return uy8.Y(str, "com.altetra.", str).replace('$', '.')
    }

    /**
     * Composable that turns state.a into an e14 request: a request that already has v.d set is
     * used as it is, one without gets a size resolver from contentScale, and other data is built
     * into a new request. It then rejects unsupported request data, a target or a lifecycle, and
     * emits a layout node whose modifier is extended with an iy1 built from the request and
     * callbacks.
     */
    @JvmStatic
    fun imageRequestContent(
        state: t10,
        contentDescription: String?,
        modifier: af6,
        transform: ml3,
        onState: ml3,
        alignment: jf,
        contentScale: ly1,
        composer: jn3,
        changed: Int,
        changed1: Int
    ) {
        composer.f0(1236588022)
        val i2 = 4
        // Each parameter owns a 3-bit group in dirty. When the caller's changed bits leave that
        // group empty, it is filled with the larger constant if the composer comparison returns
        // true and the smaller one otherwise.
        var dirty: Int = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(contentDescription)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(transform)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(onState)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.f(alignment)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.f(contentScale)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            // Values this function does not take as parameters are compared as constants (1.0f,
            // null, 1), so their groups are filled the same way.
            dirty = dirty or (if (composer.c(1.0f)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (composer.f(null)) 67108864 else 33554432)
        }
        if ((0x30000000 and changed) == 0) {
            dirty = dirty or (if (composer.d(1)) 536870912 else 268435456)
        }
        val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!composer.g(true)) 2 else i2) else changed1
        // The body runs unless the masked dirty word equals 306783378 and dirty1's low bits equal
        // 2, in which case composer.U decides whether to skip to composer.X().
        if (composer.U(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
            val data = state.a
            val sizeDefault = m9a.b
            composer.d0(-329318062)
            val isRequest = data is e14
            val empty = ht1.a
            var request: e14
            if (isRequest) {
                composer.d0(-1008942344)
                request = data as e14
                // Only a request without v.d gets a size resolver. The rebuilt request is
                // remembered and made again only when data or the resolver changes or the slot
                // still holds ht1.a.
                if (request.v.d == null) {
                    composer.d0(-1008854118)
                    val sizeResolver = m9a.a(contentScale, composer)
                    val invalid = composer.f(data) or composer.f(sizeResolver)
                    var cached = composer.P()
                    if (invalid || cached === empty) {
                        val builder = e14.a(request)
                        builder.m = sizeResolver
                        cached = builder.a()
                        composer.n0(cached)
                    }
                    request = cached as e14
                    g02.x(composer, false, false, false)
                } else {
                    composer.d0(-1008902292)
                    composer.q(false)
                    composer.q(false)
                    composer.q(false)
                }
            } else {
                // Data that is not already a request is built into one with the Context from gk.b,
                // the data and a size resolver; it is rebuilt when any of those three changes.
                composer.d0(-1008595950)
                val context = composer.j(gk.b) as Context
                val sizeResolver = m9a.a(contentScale, composer)
                val invalid = composer.f(context) or composer.f(data) or composer.f(sizeResolver)
                var cached = composer.P()
                if (invalid || cached === empty) {
                    val builder = b14(context)
                    builder.c = data
                    builder.m = sizeResolver
                    cached = builder.a()
                    composer.n0(cached)
                }
                request = cached as e14
                composer.q(false)
                composer.q(false)
            }
            val requestData = request.b
            // A request whose data is still a builder is reported through lr2.l and nothing is
            // drawn, because the builder's build() was never called.
            if (requestData is b14) {
                lr2.l("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
                return
            }
            // The tl, p14 and mx6 data types each call m9a.c with their type name and then throw
            // NullPointerException, so they never reach drawing.
            if (requestData is tl) {
                m9a.c("ImageBitmap")
                throw NullPointerException()
            }
            if (requestData is p14) {
                m9a.c("ImageVector")
                throw NullPointerException()
            }
            if (requestData is mx6) {
                m9a.c("Painter")
                throw NullPointerException()
            }
            // A request with a target or with a lifecycle (looked up through ay0.E with h14.e) is
            // reported through lr2.l and ends the function.
            if (request.c != null) {
                lr2.l("request.target must be null.")
                return
            }
            if ((ay0.E(request, h14.e) as mo4?) != null) {
                lr2.l("request.lifecycle must be null.")
                return
            }
            val filter = state.c
            val painterState = state.b
            val sharedScope: s10?
            if (composer.j(x54.a) as Boolean) {
                composer.d0(2019030948)
                sharedScope = composer.j(vs4.a) as s10
                composer.q(false)
            } else {
                composer.d0(2019088453)
                composer.q(false)
                sharedScope = null
            }
            val contentModifier = modifier.d(
                iy1(request, filter, painterState, transform, onState, alignment, contentScale, sharedScope, contentDescription)
            )
            // Node emission: composer.S selects between composer.k(ni4.b1) and composer.q0(), and
            // the ys8 calls then store measurePolicy, locals, the materialized modifier and the
            // hash, in that order.
            val measurePolicy = m0.l
            val hashCode = java.lang.Long.hashCode(composer.T)
            val materialized = w75.u(composer, contentModifier)
            val locals = composer.l()
            composer.h0()
            if (composer.S) {
                composer.k(ni4.b1)
            } else {
                composer.q0()
            }
            ys8.k(bu2.x, composer, measurePolicy)
            ys8.k(bu2.w, composer, locals)
            ys8.h(composer)
            ys8.k(bu2.v, composer, materialized)
            ys8.k(bu2.y, composer, hashCode)
            composer.q(true)
        } else {
            composer.X()
        }
        // Registers h10 with the current restart scope so the same call can run again with the
        // same arguments.
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = h10(state, contentDescription, modifier, transform, onState, alignment, contentScale, changed, changed1)
        }
    }

    /**
     * Draws a line whose thickness is in2.a when bit 2 of defaults is set and the given value
     * otherwise. The modifier goes through no8.a and no8.d with that thickness, and the drawing
     * lambda jn2(color, thickness) is remembered and made again when thickness or color changes.
     */
    @JvmStatic
    fun divider(modifier: af6, thickness: Float, color: Long, composer: jn3, changed: Int, defaults: Int) {
        composer.f0(75144485)
        var thicknessValue = thickness
        val thicknessDefault = defaults and 2
        val dirty: Int = if (thicknessDefault != 0) {
            changed or 0x30
        } else if ((changed and 0x30) == 0) {
            changed or (if (composer.c(thicknessValue)) 32 else 16)
        } else {
            changed
        }
        val i4 = 1
        if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
            composer.Z()
            // When bit 1 of changed is set and composer.B() is false, the default is not applied
            // and the passed thickness stays.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.X()
            } else if (thicknessDefault != 0) {
                thicknessValue = in2.a
            }
            composer.r()
            val lineModifier = no8.d(modifier.d(no8.a), thicknessValue)
            // The lambda is rebuilt when the thickness group equals 32 or composer.f reports that
            // color changed.
            val invalid = (if ((dirty and 0x70) != 32) 0 else i4) or (if (composer.f(color)) 1 else 0)
            var cached = composer.P()
            if (invalid != 0 || cached === ht1.a) {
                cached = jn2(color, thicknessValue)
                composer.n0(cached)
            }
            b22.b(0, cached as ml3, composer, lineModifier)
        } else {
            composer.X()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = kn2(modifier, thicknessValue, color, changed, defaults)
        }
    }

    /**
     * Composable column of horizontally paging rows. Each row gets its own pager state, and all
     * rows share a remembered coroutine scope, a one-slot job array and an activeRow holder that
     * their drag callbacks receive. Only rows is compared for changes; the column uses 8f spacing,
     * 36f item height, 5f item spacing and padding from oya.e.
     */
    @JvmStatic
    fun carouselGrid(
        rows: List<*>,
        modifier: af6,
        rowSpacing: Float,
        itemSpacing: Float,
        contentPadding: hw6,
        itemHeight: Float,
        content: lr1,
        composer: jn3,
        changed: Int
    ) {
        var rowSpacingValue = rowSpacing
        var itemSpacingValue = itemSpacing
        var itemHeightValue = itemHeight
        composer.f0(1549470150)
        val dirty = changed or (if (composer.f(rows)) 4 else 2) or 0x36d80
        val padding: hw6
        if (composer.U(dirty and 1, (0x92493 and dirty) != 599186)) {
            padding = oya.e(10.0f, 2, 0.0f)
            // The item height of 36 is converted through the density object's h0 before being
            // handed to the per-row effects.
            val itemHeightPx = (composer.j(gu1.h) as hj2).h0(36.0f)
            val flingBehavior = au8.a(composer)
            var o = composer.P()
            val empty = ht1.a
            if (o === empty) {
                o = d72.x(composer)
                composer.n0(o)
            }
            val scope = o as t02
            var o1 = composer.P()
            if (o1 === empty) {
                // A one-slot array shared by every row's callbacks, so they all read and replace
                // the same ea4.
                o1 = arrayOfNulls<ea4>(1)
                composer.n0(o1)
            }
            val jobs = o1 as Array<ea4?>
            var o2 = composer.P()
            if (o2 === empty) {
                // The holder starts at -1 and is passed to every row's callbacks and height
                // effects.
                o2 = my6(-1)
                composer.n0(o2)
            }
            val activeRow = o2 as my6
            val sizeChanged = composer.d(rows.size)
            var o3 = composer.P()
            // The state list is made again only when the row count changes, but it is cleared and
            // refilled on every composition, so entry i always belongs to row i.
            if (sizeChanged || o3 === empty) {
                o3 = ArrayList<Any?>(rows.size)
                composer.n0(o3)
            }
            val pagerStates = o3 as ArrayList<Any?>
            pagerStates.clear()
            composer.d0(-1312802078)
            val size = rows.size
            for (index in 0 until size) {
                // Worked example for initialPage: size 7 at index 2 gives 50000000 − 1 + 2 =
                // 50000001, which is 2 mod 7, so the row starts on item index mod row.size.
                val row = rows[index] as List<*>
                // Starts far into the virtual page range so the row can scroll both ways.
                val initialPage = if (row.isEmpty()) 0 else 50000000 - 50000000 % row.size + index
                val key1: Int = index
                val key2: Int = row.size
                val slotTable = composer.G
                val slot = slotTable.g
                // The group key is built from index and row size, reusing a matching key from the
                // slot table when p1b.y finds one. A row whose size changes therefore gets a new
                // group and lm4.a a new state at the new initial page.
                var groupKey = p1b.y(if (slot < slotTable.h) slotTable.p(slot, slotTable.b) else null, key1, key2)
                if (groupKey == null) {
                    groupKey = sa4(key1, key2)
                }
                composer.b0(-1312792625, groupKey)
                val pagerState = lm4.a(initialPage, 2, composer)
                composer.q(false)
                pagerStates.add(pagerState)
            }
            composer.q(false)
            val jobsChanged = composer.h(jobs)
            var o4 = composer.P()
            if (jobsChanged || o4 === empty) {
                o4 = jg1(jobs, 24.toByte())
                composer.n0(o4)
            }
            // The jg1 effect over the shared jobs is keyed on the constant i0a.a and is rebuilt
            // only when jobs changes.
            d72.d(i0a.a, o4 as ml3, composer)
            composer.d0(-1312779955)
            val size1 = rows.size
            var index = 0
            while (index < size1) {
                val row = rows[index] as List<*>
                val pagerState = pagerStates[index] as jm4
                // Only non-empty rows get the d72.i effect with dj1, keyed on the pager state and
                // the row size.
                if (!row.isEmpty()) {
                    composer.d0(-2041361525)
                    val rowSize: Int = row.size
                    val invalid = composer.f(pagerState) or composer.h(row)
                    var o6 = composer.P()
                    if (invalid || o6 === empty) {
                        o6 = dj1(pagerState, row, null, 18.toByte())
                        composer.n0(o6)
                    }
                    d72.i(pagerState, rowSize, o6 as am3, composer)
                    composer.q(false)
                } else {
                    composer.d0(-2041006916)
                    composer.q(false)
                }
                val hasItems: Boolean = !row.isEmpty()
                val heightKey: Float = itemHeightPx
                val invalid = composer.h(row) or composer.f(pagerState) or composer.c(itemHeightPx)
                var o6 = composer.P()
                if (invalid || o6 === empty) {
                    // Every row, empty or not, gets a d44 effect over its items, pager state,
                    // pixel height and activeRow; it is rebuilt when any of the first three
                    // changes.
                    o6 = d44(row, pagerState, itemHeightPx, activeRow, null)
                    composer.n0(o6)
                }
                d72.j(pagerState, hasItems, heightKey, o6 as am3, composer)
                index++
            }
            composer.q(false)
            val measurePolicy = po1.a(xz(8.0f, true, lr2(8.toByte())), bu2.n, composer, 0)
            val hashCode = java.lang.Long.hashCode(composer.T)
            val locals = composer.l()
            val materialized = w75.u(composer, modifier)
            composer.h0()
            if (composer.S) {
                composer.k(ni4.b1)
            } else {
                composer.q0()
            }
            ys8.k(bu2.x, composer, measurePolicy)
            ys8.k(bu2.w, composer, locals)
            ys8.k(bu2.y, composer, hashCode)
            ys8.h(composer)
            ys8.k(bu2.v, composer, materialized)
            composer.d0(-1978965569)
            val size2 = rows.size
            var rowIndex = 0
            while (rowIndex < size2) {
                val pagerState = pagerStates[rowIndex] as jm4
                val row = rows[rowIndex] as List<*>
                // The drag-start callback wx2 depends on jobs and the row index; the drag-stop
                // callback y34 also needs the scope, all pager states and the fling behaviour.
                // Each is remembered and made again only when its own inputs change.
                val invalid = composer.h(jobs) or composer.d(rowIndex)
                var o6 = composer.P()
                if (invalid || o6 === empty) {
                    o6 = wx2(jobs, rowIndex, activeRow, 3.toByte())
                    composer.n0(o6)
                }
                val onDragStart = o6 as kl3
                val invalid1 = composer.d(rowIndex) or composer.h(scope) or composer.h(pagerStates) or
                        composer.h(flingBehavior) or composer.h(jobs)
                var o7 = composer.P()
                if (invalid1 || o7 === empty) {
                    o7 = y34(rowIndex, scope, jobs, activeRow, pagerStates, flingBehavior)
                    composer.n0(o7)
                }
                carouselRow(rowIndex, pagerState, row, pagerStates, 5.0f, padding, onDragStart, o7 as ml3, content, composer, 100884480)
                rowIndex++
            }
            composer.q(false)
            composer.q(true)
            itemSpacingValue = 5.0f
            rowSpacingValue = 8.0f
            itemHeightValue = 36.0f
        } else {
            composer.X()
            padding = contentPadding
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = z34(rows, modifier, rowSpacingValue, itemSpacingValue, padding, itemHeightValue, content, changed)
        }
    }

    /**
     * One carousel row: a horizontal drag modifier from iq2 over a drag state built from
     * ib1(index, pagerStates), disabled when the row is empty, applied to a zj2.m pager with the
     * given spacing and padding. The pager's item content is a44(items, content, index).
     */
    @JvmStatic
    fun carouselRow(
        index: Int,
        pagerState: jm4,
        items: List<*>,
        pagerStates: ArrayList<Any?>,
        spacing: Float,
        contentPadding: hw6,
        onDragStart: kl3,
        onDragStop: ml3,
        content: lr1,
        composer: jn3,
        changed: Int
    ) {
        composer.f0(2120369583)
        var dirty: Int = if ((changed and 6) == 0) (if (composer.d(index)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(pagerState)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // Bit 0x200 of changed selects whether items is compared with composer.h instead of
            // composer.f; bit 0x1000 does the same for pagerStates.
            dirty = dirty or (if (if ((changed and 0x200) == 0) composer.f(items) else composer.h(items)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (if ((changed and 0x1000) == 0) composer.f(pagerStates) else composer.h(pagerStates)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.c(spacing)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.f(contentPadding)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.h(onDragStart)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.h(onDragStop)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.h(content)) 67108864 else 33554432)
        }
        if (composer.U(dirty and 1, (dirty and 0x2492493) != 38347922)) {
            val baseModifier = no8.a
            val indexBits = dirty and 0xe
            val indexChanged = if (indexBits == 4) 1 else 0
            // The drag state source is rebuilt when the pagerStates group or the index group shows
            // a change.
            val invalid = (if ((dirty and 0x1c00) != 2048 && ((dirty and 0x1000) == 0 || !composer.h(pagerStates))) 0 else 1) or indexChanged
            var o = composer.P()
            val empty = ht1.a
            if (invalid != 0 || o === empty) {
                o = ib1(index, pagerStates, 2.toByte())
                composer.n0(o)
            }
            val dragState = iq2.b(o as ml3, composer)
            val enabled = !items.isEmpty()
            // The start and stop wrappers are rebuilt only when their own callback group equals
            // the value meaning it was compared as different.
            val startChanged = if ((0x380000 and dirty) == 1048576) 1 else 0
            var o1 = composer.P()
            if (startChanged != 0 || o1 === empty) {
                o1 = aa2(onDragStart, null, 1.toByte())
                composer.n0(o1)
            }
            val onStarted = o1 as cm3
            val stopChanged = if ((0x1c00000 and dirty) == 8388608) 1 else 0
            var o2 = composer.P()
            if (stopChanged != 0 || o2 === empty) {
                o2 = f44(onDragStop, null, 0.toByte())
                composer.n0(o2)
            }
            val onStopped = o2 as cm3
            val dragModifier = iq2.a(baseModifier, dragState, nu6.Horizontal, enabled, null, false, onStarted, onStopped, false, 152)
            val arrangement = xz(spacing, true, lr2(8.toByte()))
            // The item content is rebuilt when the content, items or index group shows a change.
            val contentInvalid = (if ((0xe000000 and dirty) == 67108864) 1 else 0) or
                    (if ((dirty and 0x380) != 256 && ((dirty and 0x200) == 0 || !composer.h(items))) 0 else 1) or
                    (if (indexBits == 4) 1 else 0)
            var o3 = composer.P()
            if (contentInvalid != 0 || o3 === empty) {
                o3 = a44(items, content, index, 0.toByte())
                composer.n0(o3)
            }
            // Only the pager-state group and the shifted contentPadding group are forwarded,
            // together with the fixed bit 0xc00000.
            zj2.m(
                dragModifier, pagerState, contentPadding, arrangement, null, null, false, null, o3 as ml3, composer,
                (dirty and 0x70) or 0xc00000 or ((dirty shr 9) and 0x380), 360
            )
        } else {
            composer.X()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = b44(index, pagerState, items, pagerStates, spacing, contentPadding, onDragStart, onDragStop, content, changed)
        }
    }

    /**
     * Registers an observer that calls onEvent when the owner's lifecycle emits event. onEvent
     * passes through mr8.e, and the remembered u observer is rebuilt only when that result or the
     * owner changes; d72.d is keyed on the owner.
     */
    @JvmStatic
    fun lifecycleEventEffect(event: ko4, lifecycleOwner: zo4, onEvent: kl3, composer: jn3, changed: Int) {
        var owner = lifecycleOwner
        composer.f0(-709389590)
        val dirty = changed or 0x10 or (if (composer.h(onEvent)) 256 else 128)
        if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
            composer.Z()
            // Unless bit 1 of changed is set and composer.B() is false, the passed owner is
            // replaced by the one read from zs4.a.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.X()
            } else {
                owner = composer.j(zs4.a) as zo4
            }
            composer.r()
            if (event == ko4.ON_DESTROY) {
                lr2.l("LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked.")
                return
            }
            val currentOnEvent = mr8.e(onEvent, composer)
            val invalid = composer.f(currentOnEvent) or composer.h(owner)
            var o = composer.P()
            if (invalid || o === ht1.a) {
                o = u(owner, event, currentOnEvent, 29.toByte())
                composer.n0(o)
            }
            d72.d(owner, o as ml3, composer)
        } else {
            composer.X()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = t4a(event, owner, onEvent, changed, 12.toByte())
        }
    }

    /**
     * Remembers a gp4 built from the owner's lifecycle, made again when key1, key2 or the owner
     * changes, and hands it with effects to lifecycleScopedEffectImpl.
     */
    @JvmStatic
    fun lifecycleScopedEffect(key1: s06, key2: Any?, lifecycleOwner: zo4, effects: ml3, composer: jn3, changed: Int) {
        var owner = lifecycleOwner
        composer.f0(752680142)
        var dirty: Int = if ((changed and 6) == 0) (if (composer.h(key1)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(key2)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or 0x80
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(effects)) 2048 else 1024)
        }
        if (composer.U(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.Z()
            if ((changed and 1) != 0 && !composer.B()) {
                composer.X()
            } else {
                owner = composer.j(zs4.a) as zo4
            }
            // The owner group is cleared, and shifting right by 3 moves the effects group (bits 10
            // to 12) into the implementation's third slot, 0x380.
            val dirtyWithoutOwner = dirty and 0x380.inv()
            composer.r()
            val invalid = composer.f(key1) or composer.f(key2) or composer.f(owner)
            var o = composer.P()
            if (invalid || o === ht1.a) {
                o = gp4(owner.getLifecycle())
                composer.n0(o)
            }
            lifecycleScopedEffectImpl(owner, o as gp4, effects, composer, (dirtyWithoutOwner shr 3) and 0x380)
        } else {
            composer.X()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = vl0(key1, key2, owner, effects, changed, 9.toByte())
        }
    }

    /**
     * Single-key form of lifecycleScopedEffect: the gp4 is made again when the key or the owner
     * changes. The effects group already sits in the third slot, so it is masked with 0x380 and
     * not shifted.
     */
    @JvmStatic
    fun lifecycleScopedEffectSingleKey(key: Any?, lifecycleOwner: zo4, effects: ml3, composer: jn3, changed: Int) {
        var owner = lifecycleOwner
        composer.f0(1220373486)
        val dirty = (if (composer.h(key)) 4 else 2) or changed or 0x10 or (if (composer.h(effects)) 256 else 128)
        if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
            composer.Z()
            if ((changed and 1) != 0 && !composer.B()) {
                composer.X()
            } else {
                owner = composer.j(zs4.a) as zo4
            }
            val dirtyWithoutOwner = dirty and 0x70.inv()
            composer.r()
            val invalid = composer.f(key) or composer.f(owner)
            var o = composer.P()
            if (invalid || o === ht1.a) {
                o = gp4(owner.getLifecycle())
                composer.n0(o)
            }
            lifecycleScopedEffectImpl(owner, o as gp4, effects, composer, dirtyWithoutOwner and 0x380)
        } else {
            composer.X()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = t4a(key, owner, effects, changed, 11.toByte())
        }
    }

    /**
     * Remembers u(owner, effectScope, effects) and runs it through d72.e keyed on owner and
     * effectScope. It is rebuilt when effectScope or owner changes or when the effects group
     * equals 256.
     */
    @JvmStatic
    fun lifecycleScopedEffectImpl(owner: zo4, effectScope: gp4, effects: ml3, composer: jn3, changed: Int) {
        composer.f0(912823238)
        var dirty: Int = if ((changed and 6) == 0) (if (composer.h(owner)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(effectScope)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(effects)) 256 else 128)
        }
        val z = false
        if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
            val invalid = composer.h(effectScope) or (if ((dirty and 0x380) == 256) true else z) or composer.h(owner)
            var o = composer.P()
            if (invalid || o === ht1.a) {
                o = u(owner, effectScope, effects, 28.toByte())
                composer.n0(o)
            }
            d72.e(owner, effectScope, o as ml3, composer)
        } else {
            composer.X()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = m(owner, effectScope, effects, changed, 15.toByte())
        }
    }

    /**
     * Same flow as lifecycleScopedEffect but with a Boolean first key and a kp4 scope handed to
     * lifecycleAlternateScopedEffectImpl.
     */
    @JvmStatic
    fun lifecycleAlternateScopedEffect(key1: Boolean?, key2: Any?, lifecycleOwner: zo4, effects: ml3, composer: jn3, changed: Int) {
        var owner = lifecycleOwner
        composer.f0(696924721)
        var dirty: Int = if ((changed and 6) == 0) (if (composer.h(key1)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(key2)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or 0x80
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(effects)) 2048 else 1024)
        }
        if (composer.U(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.Z()
            if ((changed and 1) != 0 && !composer.B()) {
                composer.X()
            } else {
                owner = composer.j(zs4.a) as zo4
            }
            val dirtyWithoutOwner = dirty and 0x380.inv()
            composer.r()
            val invalid = composer.f(key1) or composer.f(key2) or composer.f(owner)
            var o = composer.P()
            if (invalid || o === ht1.a) {
                o = kp4(owner.getLifecycle())
                composer.n0(o)
            }
            lifecycleAlternateScopedEffectImpl(owner, o as kp4, effects, composer, (dirtyWithoutOwner shr 3) and 0x380)
        } else {
            composer.X()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = vl0(key1, key2, owner, effects, changed, 8.toByte())
        }
    }

    /**
     * Same flow as lifecycleScopedEffectImpl, with kp4 and a vo4 effect in place of gp4 and u.
     */
    @JvmStatic
    fun lifecycleAlternateScopedEffectImpl(owner: zo4, effectScope: kp4, effects: ml3, composer: jn3, changed: Int) {
        composer.f0(228371534)
        var dirty: Int = if ((changed and 6) == 0) (if (composer.h(owner)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(effectScope)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(effects)) 256 else 128)
        }
        val z = true
        if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
            val invalid = composer.h(effectScope) or (if ((dirty and 0x380) != 256) false else z) or composer.h(owner)
            var o = composer.P()
            if (invalid || o === ht1.a) {
                o = vo4(owner, effectScope, effects, 0.toByte())
                composer.n0(o)
            }
            d72.e(owner, effectScope, o as ml3, composer)
        } else {
            composer.X()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = m(owner, effectScope, effects, changed, 16.toByte())
        }
    }

    /**
     * Modal bottom sheet: remembered state holds the text, visibility, dismiss request, option
     * values and UI flags. It handles back presses, drives showing and hiding through keyed
     * effects, and shows w84.c with a height chosen by state.d and content built by ts5.
     */
    @JvmStatic
    fun exportSheet(
        state: at5,
        onDismiss: kl3,
        onSend: cm3,
        onTextChange: kl3,
        onBack: kl3,
        onFirstOptionChange: kl3,
        onSecondOptionChange: kl3,
        onConfirm: ml3,
        onExtraAction: kl3,
        composer: jn3,
        changed: Int
    ) {
        val option = state.e
        val isLoading = state.h
        val initialText = state.a
        composer.f0(-759089639)
        val dirty = changed or (if (composer.f(state)) 4 else 2) or (if (composer.h(onDismiss)) 32 else 16) or
                (if (composer.h(onSend)) 256 else 128) or (if (composer.h(onTextChange)) 2048 else 1024) or
                (if (composer.h(onBack)) 16384 else 8192) or (if (composer.h(onFirstOptionChange)) 131072 else 65536) or
                (if (composer.h(onSecondOptionChange)) 1048576 else 524288) or
                (if (composer.h(onConfirm)) 8388608 else 4194304) or (if (composer.h(onExtraAction)) 67108864 else 33554432)
        if (composer.U(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            val textChanged = composer.f(initialText)
            var o = composer.P()
            val empty = ht1.a
            // The text state is seeded from state.a and made again whenever state.a changes,
            // dropping any unsent edits.
            if (textChanged || o === empty) {
                o = mr8.d(initialText)
                composer.n0(o)
            }
            val text = o as fj6
            val inspection = composer.j(x54.a) as Boolean
            val inspectionValue: Boolean = inspection
            // visible starts with the value read from x54.a and is made again when that value
            // changes.
            val inspectionChanged = composer.g(inspectionValue)
            var o1 = composer.P()
            if (inspectionChanged || o1 === empty) {
                o1 = mr8.d(inspection)
                composer.n0(o1)
            }
            val visible = o1 as fj6
            var o2 = composer.P()
            if (o2 === empty) {
                o2 = mr8.d(false)
                composer.n0(o2)
            }
            val dismissRequested = o2 as fj6
            val currentOnDismiss = mr8.e(onDismiss, composer)
            // The sheet counts as busy while loading or while state.g is set; busy turns off
            // dismissal and the header buttons.
            val busy: Boolean = isLoading || state.g
            var errorRes: Number? = state.i
            // The error is shown only when state.i is set and ci1.q accepts state.j together with
            // the current text; otherwise it is cleared.
            if (errorRes == null || !ci1.q(state.j, text.getValue() as String)) {
                errorRes = null
            }
            val errorText: String?
            if (errorRes == null) {
                composer.d0(-1035590514)
                composer.q(false)
                errorText = null
            } else {
                composer.d0(-1035590513)
                errorText = qy8.f(errorRes.toInt(), composer)
                composer.q(false)
            }
            // Sending is allowed only when the text after uy8.g0 is not empty and no load is
            // running.
            val canSubmit = uy8.g0(text.getValue() as String).toString().length > 0 && !isLoading
            val density = composer.j(gu1.h) as hj2
            composer.d0(659335902)
            val insets = pna.w
            // bottomOffset is the value from oy8.f(composer) converted with density.T; the sheet
            // modifier below moves the sheet up by it.
            val bottomOffset = density.T(oy8.f(composer).c.e().d)
            composer.q(false)
            var o3 = composer.P()
            if (o3 === empty) {
                o3 = mr8.d(false)
                composer.n0(o3)
            }
            val flag1 = o3 as fj6
            var o4 = composer.P()
            if (o4 === empty) {
                o4 = ly6(50.0f)
                composer.n0(o4)
            }
            val firstValue = o4 as ly6
            var o5 = composer.P()
            if (o5 === empty) {
                o5 = ly6(50.0f)
                composer.n0(o5)
            }
            val secondValue = o5 as ly6
            var o6 = composer.P()
            if (o6 === empty) {
                o6 = mr8.d(false)
                composer.n0(o6)
            }
            val flag2 = o6 as fj6
            var o7 = composer.P()
            if (o7 === empty) {
                o7 = mr8.d(false)
                composer.n0(o7)
            }
            val flag3 = o7 as fj6
            var o8 = composer.P()
            if (o8 === empty) {
                o8 = mr8.d(false)
                composer.n0(o8)
            }
            val flag4 = o8 as fj6
            // selectedOption is seeded from state.e and made again whenever its ordinal changes.
            val optionChanged = composer.d(option.ordinal)
            var o9 = composer.P()
            if (optionChanged || o9 === empty) {
                o9 = mr8.d(option)
                composer.n0(o9)
            }
            val selectedOption = o9 as fj6
            var o10 = composer.P()
            if (o10 === empty) {
                o10 = mr8.d("4K")
                composer.n0(o10)
            }
            val resolution = o10 as fj6
            var o11 = composer.P()
            if (o11 === empty) {
                o11 = ly6(0.5f)
                composer.n0(o11)
            }
            val ratio = o11 as ly6
            var o12 = composer.P()
            if (o12 === empty) {
                o12 = mr8.d("asset:///retopo_indicator.mp4")
                composer.n0(o12)
            }
            val videoUri = o12 as fj6
            var o13 = composer.P()
            if (o13 === empty) {
                o13 = mr8.d(false)
                composer.n0(o13)
            }
            val flag5 = o13 as fj6
            var o14 = composer.P()
            if (o14 === empty) {
                o14 = my6(0)
                composer.n0(o14)
            }
            val counter = o14 as my6
            var o15 = composer.P()
            if (o15 === empty) {
                o15 = mr8.d(null)
                composer.n0(o15)
            }
            val pendingValue = o15 as fj6
            // The back handler is always enabled and made again when busy or visible changes; it
            // gets dismissRequested, visible and busy.
            val backInvalid = composer.g(busy) or composer.f(visible)
            var o16 = composer.P()
            if (backInvalid || o16 === empty) {
                o16 = bn2(1.toByte(), dismissRequested, visible, busy)
                composer.n0(o16)
            }
            e08.a(true, o16 as kl3, composer, 6, 0)
            val inspectionInvalid = composer.g(inspectionValue) or composer.f(visible)
            var o17 = composer.P()
            if (inspectionInvalid || o17 === empty) {
                o17 = qt4(inspectionValue, visible, null, 1.toByte())
                composer.n0(o17)
            }
            d72.h(o17 as am3, composer, inspection)
            val visibleValue = visible.getValue() as Boolean
            val dismissValue = dismissRequested.getValue() as Boolean
            val visibilityInvalid = composer.f(visible) or composer.f(currentOnDismiss)
            var o18 = composer.P()
            if (visibilityInvalid || o18 === empty) {
                o18 = vs5(visible, dismissRequested, currentOnDismiss, null, 0.toByte())
                composer.n0(o18)
            }
            // This effect is keyed on the current visible and dismiss values and is rebuilt when
            // visible or the dismiss callback changes.
            d72.i(visibleValue, dismissValue, o18 as am3, composer)
            val pending = pendingValue.getValue() as Int?
            var o19 = composer.P()
            if (o19 === empty) {
                o19 = bm(pendingValue, counter, flag5, null, 21.toByte())
                composer.n0(o19)
            }
            // Keyed on the pending value, so it runs again each time pendingValue changes; it is
            // made once and never rebuilt.
            d72.h(o19 as am3, composer, pending)
            val isVisible: Boolean = visible.getValue() as Boolean
            val scrimColor = zn1.b(zn1.b, 0.3f)
            val dismissible = !busy
            val notInspection = !inspectionValue
            val sheetModifier = kd8.N(xe6.b, 0.0f, -bottomOffset, 1)
            val ordinal = state.d.ordinal
            val sheetHeight: Float
            // state.d picks the sheet height: 300 for ordinal 0, 700 for 1 and 560 for 2. Any
            // other ordinal calls ko1.a() and returns before the sheet is shown.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ko1.a()
                        return
                    }
                    sheetHeight = 560.0f
                } else {
                    sheetHeight = 700.0f
                }
            } else {
                sheetHeight = 300.0f
            }
            // The dismiss callback o41 is rebuilt when visible or busy changes.
            val dismissInvalid = composer.f(visible) or composer.g(busy)
            var o20 = composer.P()
            if (dismissInvalid || o20 === empty) {
                o20 = o41(3.toByte(), visible, dismissRequested, busy)
                composer.n0(o20)
            }
            w84.c(
                true, isVisible, o20 as ml3, null, sheetModifier, null, 0L, null, sheetHeight, null, scrimColor, 0.0f,
                dismissible, dismissible, notInspection, false,
                swa.a,
                d72.J(
                    -1458150966,
                    ts5(
                        state, busy, onBack, visible, errorText, canSubmit, text, onSend, onTextChange, selectedOption,
                        onConfirm, onExtraAction, onFirstOptionChange, onSecondOptionChange, dismissRequested, flag1,
                        firstValue, secondValue, flag2, flag3, resolution, flag4, counter, pendingValue, videoUri, ratio, flag5
                    ), composer
                ), composer, 6, 14155782, 35560
            )
        } else {
            composer.X()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = f41(
                state, onDismiss, onSend, onTextChange, onBack, onFirstOptionChange, onSecondOptionChange,
                onConfirm, onExtraAction, changed, 1.toByte()
            )
        }
    }

    /**
     * Icon button of size 28 whose enabled flag, modifier and onClick come straight from the
     * parameters; the onClick and modifier groups are shifted into the slots un1.f expects.
     */
    @JvmStatic
    fun sheetIconButton(changed: Int, onClick: kl3, composer: jn3, modifier: af6, enabled: Boolean) {
        composer.f0(-1186600926)
        var dirty: Int = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 256 else 128)
        }
        if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
            un1.f(
                onClick, no8.h(modifier, 28.0f), enabled, null, null, swa.c, composer,
                ((dirty shr 6) and 0xe) or 0x180000 or ((dirty shl 6) and 0x380), 56
            )
        } else {
            composer.X()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = l51(enabled, modifier, onClick, changed)
        }
    }

    /**
     * Header box whose content depends on state.d: ordinal 0 shows only the close button, 1 adds a
     * title before it, and 2 shows a back button at the start with another title. Any other
     * ordinal throws through bt7.j. All buttons are disabled while busy.
     */
    @JvmStatic
    fun sheetHeader(state: at5, busy: Boolean, onBack: kl3, onClose: kl3, composer: jn3, changed: Int) {
        val topEnd = bu2.g
        composer.f0(-680177083)
        val dirty = changed or (if (composer.f(state)) 4 else 2) or (if (composer.g(busy)) 32 else 16) or
                (if (composer.h(onBack)) 256 else 128) or (if (composer.h(onClose)) 2048 else 1024)
        if (composer.U(dirty and 1, (dirty and 0x493) != 1170)) {
            val headerModifier = oya.I(no8.a, 0.0f, 8.0f, 16.0f, 0.0f, 9)
            val measurePolicy = qp0.c(bu2.f, false)
            val hashCode = java.lang.Long.hashCode(composer.T)
            val locals = composer.l()
            val materialized = w75.u(composer, headerModifier)
            composer.h0()
            if (composer.S) {
                composer.k(ni4.b1)
            } else {
                composer.q0()
            }
            ys8.k(bu2.x, composer, measurePolicy)
            ys8.k(bu2.w, composer, locals)
            ys8.k(bu2.y, composer, hashCode)
            ys8.h(composer)
            ys8.k(bu2.v, composer, materialized)
            val ordinal = state.d.ordinal
            val baseModifier = xe6.b
            val boxScope = dq0.a
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw bt7.j(2088908072, composer, false)
                    }
                    composer.d0(332526526)
                    un1.f(
                        onBack, no8.h(oya.I(boxScope.a(baseModifier, bu2.e), 20.0f, 0.0f, 0.0f, 0.0f, 14), 39.0f), !busy,
                        null, null, swa.b, composer, ((dirty shr 6) and 0xe) or 0x180000, 56
                    )
                    val title = qy8.f(R.string.model_export_email_not_received_title, composer)
                    val color = r00.f(4280690214L)
                    val fontSize = su8.e(16)
                    val lineHeight = su8.e(16)
                    hk9.b(
                        title, null, color, null, fontSize, rg3.h, 0L, null, null, lineHeight, 0, false, 0, 0, null,
                        composer, 1597824, 48, 260010
                    )
                    composer.q(false)
                } else {
                    composer.d0(331938766)
                    val title = qy8.f(R.string.common_export_title, composer)
                    val color = r00.f(4280690214L)
                    val fontSize = su8.e(16)
                    val lineHeight = su8.e(16)
                    hk9.b(
                        title, null, color, null, fontSize, rg3.g, 0L, null, null, lineHeight, 0, false, 0, 0, null,
                        composer, 1597824, 48, 260010
                    )
                    sheetIconButton((dirty shr 3) and 0x380, onClose, composer, boxScope.a(baseModifier, topEnd), !busy)
                    composer.q(false)
                }
            } else {
                composer.d0(331652791)
                sheetIconButton((dirty shr 3) and 0x380, onClose, composer, boxScope.a(baseModifier, topEnd), !busy)
                composer.q(false)
            }
            composer.q(true)
        } else {
            composer.X()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = sb0(state, busy, onBack, onClose, changed, 7.toByte())
        }
    }

    /**
     * Shows the content for a task state. n96 maps its ordinal to a gq5 status, m96 shows progress
     * from t56(b, c), null shows nothing, and any other type throws through bt7.j.
     */
    @JvmStatic
    fun taskStateContent(
        state: o96?,
        onPrimary: kl3,
        onSecondary: kl3,
        onTertiary: kl3,
        onProgressAction: kl3,
        composer: jn3,
        changed: Int
    ) {
        composer.f0(-577466149)
        val dirty = changed or (if (composer.f(state)) 4 else 2) or (if (composer.h(onPrimary)) 32 else 16) or
                (if (composer.h(onSecondary)) 256 else 128) or (if (composer.h(onTertiary)) 2048 else 1024) or
                (if (composer.h(onProgressAction)) 16384 else 8192)
        if (composer.U(dirty and 1, (dirty and 0x2493) != 9362)) {
            if (state is n96) {
                composer.d0(-1949749004)
                val ordinal = state.a.ordinal
                val status: gq5
                // Ordinal 1 is ProcessingFail, 2 Editing and 3 Processing; a higher ordinal calls
                // ko1.a() and returns without drawing.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                ko1.a()
                                return
                            }
                            status = gq5.Processing
                        } else {
                            status = gq5.Editing
                        }
                    } else {
                        status = gq5.ProcessingFail
                    }
                } else {
                    // Ordinal 0 picks a status from the error code: "7001", "7002" and "7003" map
                    // to their own status, and any other code, a null one included as "", maps to
                    // FailCode7000.
                    val code = state.b ?: ""
                    status = when (code) {
                        "7001" -> gq5.FailCode7001
                        "7002" -> gq5.FailCode7002
                        "7003" -> gq5.FailCode7003
                        else -> gq5.FailCode7000
                    }
                }
                val shifted = dirty shl 3
                // onTertiary is passed twice, so both of those slots in eq5.a get the same
                // callback.
                eq5.a(
                    status, onPrimary, null, onSecondary, onTertiary, onTertiary, composer,
                    (dirty and 0x70) or (shifted and 0x1c00) or (0xe000 and shifted) or ((dirty shl 6) and 0x70000)
                )
                composer.q(false)
            } else if (state is m96) {
                composer.d0(-1949397185)
                eq5.b(
                    t56(state.b, state.c), onPrimary, onProgressAction, null, onSecondary, composer,
                    (dirty and 0x70) or ((dirty shr 6) and 0x380) or ((dirty shl 6) and 0xe000)
                )
                composer.q(false)
            } else {
                if (state != null) {
                    throw bt7.j(-894180734, composer, false)
                }
                composer.d0(-894159009)
                composer.q(false)
            }
        } else {
            composer.X()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = h75(state, onPrimary, onSecondary, onTertiary, onProgressAction, changed, 8.toByte())
        }
    }
}
