/*
 * Collects unrelated static helpers in one companion object. These cover Java reflection type
 * utilities (equality, erasure, supertype lookup and type-variable substitution), Parcel field
 * writers, numeric range coercion, tolerant equality checks, error mapping, JSON edits of photo
 * draft state, image decoding with EXIF rotation, a cached loader for hermetic flag overrides, and
 * two composable UI blocks. Every Parcel writer frames its value either with beginFieldHeader and
 * finishFieldHeader around the payload, or with writeShortHeader for fixed-size values. The draft
 * helpers all compare stored entries through resolveAbsolutePath against an absolute path.
 * overridesCache is shared mutable state written under the class lock and read without it.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.StrictMode
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.exifinterface.media.ExifInterface
import com.google.android.filament.utils.Float2
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.altetra.core.database.draft.PhotoDraftFileState
import com.altetra.core.database.draft.PhotoDraftMd5State
import com.jalsalix.app.R
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

abstract class CoreUtils {

    /**
     * Subclasses compute an Int from a ValueSource; no helper in the companion calls it.
     */
    abstract fun evaluate(input: ValueSource): Int

    companion object {
        @Volatile
        @JvmField
        var overridesCache: Maybe? = null

        /**
         * Public mutable flag, true by default; no code in this class reads it.
         */
        @JvmField
        var enabled: Boolean = true

        const val ZERO = 0

        @JvmField
        val seededHasher = ComposeContentLambda(-1582884022, false, ContentSlot2(4.toByte()))

        /**
         * Shared executor passed to both continueWithTask calls in awaitUninterruptiblyOrThrow.
         */
        @JvmField
        val directExecutor = DirectExecutor(1.toByte())

        /**
         * Index 0 is the platform theme attribute and index 1 the app's own theme attribute;
         * wrapWithOverlayTheme reads them in that order and uses index 1 only when index 0 is
         * unset.
         */
        @JvmField
        val themeAttrs = intArrayOf(android.R.attr.theme, R.attr.theme)

        /**
         * Single-entry attribute array; wrapWithOverlayTheme reads index 0 as the overlay theme
         * resource id.
         */
        @JvmField
        val overlayAttrs = intArrayOf(R.attr.materialThemeOverlay)

        /**
         * Shared zero-length array of stack trace elements.
         */
        @JvmField
        val emptyStackTrace = emptyArray<StackTraceElement>()

        @JvmField
        val cornerShape = CornerShapeKind.CornerFull

        const val defaultRadius: Float = 8.0f

        const val iconSize: Float = 24.0f

        /**
         * Zero-length bound array, used by resolveTypeVariable as the lower bounds of a rebuilt
         * upper-bounded wildcard.
         */
        @JvmField
        val emptyTypes: Array<Type?> = arrayOfNulls(0)

        /**
         * Fifteen reserved user property names; reservedPropertyAliases also holds fifteen
         * entries. Neither array is read within this class.
         */
        @JvmField
        val reservedUserPropertyNames = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        )

        @JvmField
        val reservedPropertyAliases = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno",
            "_sid", "_lgclid", "_sno", "_sid"
        )

        /**
         * Compares reflection types by structure rather than by implementation class. A
         * ParameterizedType matches any other ParameterizedType with equal owner, raw type and
         * argument arrays, whatever class implements each one. A Class on the left uses plain
         * equals, and a type variable matches only one with the same declaring element and name.
         * Mixed kinds, such as a Class against a ParameterizedType, end at false, as does a null
         * first argument with a non-null second.
         */
        @JvmStatic
        fun typesEqual(first: Type?, second: Type?): Boolean {
            if (first === second) {
                return true
            }
            if (first is Class<*>) {
                return first == second
            }
            if (first is ParameterizedType) {
                if (second !is ParameterizedType) {
                    return false
                }
                val ownerA = first.ownerType
                val ownerB = second.ownerType
                // Owners match when both are null, or when both are present and equal; a null
                // ownerA with a non-null ownerB fails both clauses.
                val ownerEquals = ownerA === ownerB || ownerA != null && ownerA == ownerB
                val rawEquals = first.rawType == second.rawType
                // Argument arrays use element equals, so nested arguments are compared by their
                // own equals and not by this method.
                val argsEquals = first.actualTypeArguments.contentEquals(second.actualTypeArguments)
                return ownerEquals && rawEquals && argsEquals
            }
            if (first is GenericArrayType) {
                if (second !is GenericArrayType) {
                    return false
                }
                // Arrays match when their component types match under this same method, so
                // List<String>[] against List<String>[] recurses into the ParameterizedType
                // branch.
                return typesEqual(first.genericComponentType, second.genericComponentType)
            }
            if (first is WildcardType) {
                if (second !is WildcardType) {
                    return false
                }
                // Both bound arrays must match element by element in the same order.
                return first.upperBounds.contentEquals(second.upperBounds) &&
                    first.lowerBounds.contentEquals(second.lowerBounds)
            }
            if (first is TypeVariable<*>) {
                if (second !is TypeVariable<*>) {
                    return false
                }
                // Type variables with a different declaring element or name fall through to the
                // final false.
                if (first.genericDeclaration === second.genericDeclaration && first.name == second.name) {
                    return true
                }
            }
            return false
        }

        /**
         * A null value writes nothing, so the field is simply absent from the Parcel; otherwise
         * the string sits between a long header and its back-patched size. The other nullable
         * writers below follow the same rule.
         */
        @JvmStatic
        fun writeString(dest: Parcel, field: Int, value: String?) {
            if (value != null) {
                val start = beginFieldHeader(field, dest)
                dest.writeString(value)
                finishFieldHeader(start, dest)
            }
        }

        @JvmStatic
        fun longsEqual(value: Long, other: Long): Boolean = value == other

        /**
         * Same framing as writeString, with the whole array written by Parcel.writeStringArray
         * inside the header.
         */
        @JvmStatic
        fun writeStringArray(dest: Parcel, field: Int, value: Array<String>?) {
            if (value != null) {
                val start = beginFieldHeader(field, dest)
                dest.writeStringArray(value)
                finishFieldHeader(start, dest)
            }
        }

        /**
         * Runs two steps in order, the prepare block through CoroutineScopes.runScoped and then
         * the status query, and suspends while each runs; the query is reached unless prepare
         * failed with cancellation or with status 3014.
         */
        @JvmStatic
        suspend fun checkModelAvailability(repository: ModelTaskRepository, taskId: Int): ModelAvailability {
            // Cancellation is rethrown, and a prepare failure carrying status 3014 changes the
            // result. Any other prepare failure is ignored and the status is still queried.
            val prepareError = runCatching {
                CoroutineScopes.runScoped(ScopedBlock(repository, null, 9.toByte()))
            }.exceptionOrNull()
            if (prepareError is CancellationException) {
                throw prepareError
            }
            // Server code 3014 means the task quota is used up
            if (prepareError is ApiException && prepareError.statusCode == 3014) {
                return ModelAvailability.TaskLimit
            }
            // A thrown query, a response code other than 200, or data that is not an Int all leave
            // status null.
            val response = runCatching { repository.service.queryTaskStatus(taskId) }.getOrNull()
            val status = response?.takeIf { it.code == 200 }?.data as? Int
            // Only status 0 or 3 reports ModelProcessing; every other value, null included,
            // reports Available. Example: code 200 with data 3 gives ModelProcessing, while code
            // 500 gives Available.
            return if (status == 0 || status == 3) ModelAvailability.ModelProcessing else ModelAvailability.Available
        }

        /**
         * Framed like writeString; the list contents come from Parcel.writeStringList.
         */
        @JvmStatic
        fun writeStringList(dest: Parcel, field: Int, value: List<String>?) {
            if (value != null) {
                val start = beginFieldHeader(field, dest)
                dest.writeStringList(value)
                finishFieldHeader(start, dest)
            }
        }

        /**
         * Looks up the layout node behind the part's coordinator and returns its view holder's
         * interop view. A missing holder or view ends in ThrowHelpers.failState, which must leave
         * by throwing, because the method has no value to return after it.
         */
        @JvmStatic
        fun findInteropView(part: ZeroSumLayoutPart): View {
            val holder = RuntimeHelpers.requireLayoutNode(part.coordinator).viewHolder
            val interopView = holder?.interopView
            if (interopView != null) {
                return interopView
            }
            ThrowHelpers.failState("Could not fetch interop view")
        }

        /**
         * Writes the element count, then an int per slot followed by that element's payload. A
         * null slot leaves the int as 0 with no payload. For a present element the int is first
         * written as 1 and then overwritten with the payload's byte length, so a reader can skip
         * the element. Example: an element that writes 12 bytes leaves 12 in its int, followed by
         * those 12 bytes.
         */
        @JvmStatic
        fun <T : Parcelable> writeParcelableArray(
            dest: Parcel,
            field: Int,
            value: Array<T?>?,
            flags: Int
        ) {
            if (value != null) {
                val start = beginFieldHeader(field, dest)
                val count = value.size
                dest.writeInt(count)
                var i = 0
                while (i < count) {
                    val item = value[i]
                    if (item == null) {
                        dest.writeInt(0)
                    } else {
                        val offset = dest.dataPosition()
                        dest.writeInt(1)
                        val itemStart = dest.dataPosition()
                        item.writeToParcel(dest, flags)
                        val itemEnd = dest.dataPosition()
                        // Steps back to the marker written above and replaces it with the payload
                        // length, then returns to the end so the next element follows the payload.
                        dest.setDataPosition(offset)
                        dest.writeInt(itemEnd - itemStart)
                        dest.setDataPosition(itemEnd)
                    }
                    i++
                }
                finishFieldHeader(start, dest)
            }
        }

        /**
         * Finds how rawType, reached from the generic type context, declares supertype, and
         * returns the generic form found in its declarations. Interfaces are searched first, by
         * direct match and then by recursing into the first direct interface that extends
         * supertype. Classes then walk up the superclass chain. When nothing matches, the raw
         * supertype class itself is returned. Example: ArrayList and List give List<E>, where E is
         * ArrayList's own variable.
         */
        @JvmStatic
        fun getGenericSupertype(context: Type, rawType: Class<*>, supertype: Class<*>): Type {
            // context is returned unchanged when no walking is needed, so a ParameterizedType
            // context keeps its actual arguments.
            if (supertype === rawType) {
                return context
            }
            if (supertype.isInterface) {
                val interfaces = rawType.interfaces
                for (i in interfaces.indices) {
                    val candidate = interfaces[i]
                    if (candidate === supertype) {
                        // genericInterfaces lines up with interfaces, so the same index gives the
                        // generic declaration, for example List<E> for ArrayList.
                        return rawType.genericInterfaces[i]
                    }
                    if (supertype.isAssignableFrom(candidate)) {
                        // Recursion continues with the generic interface declaration as the new
                        // context.
                        return getGenericSupertype(rawType.genericInterfaces[i], interfaces[i], supertype)
                    }
                }
            }
            // Interfaces have no superclass chain, so only classes take this walk, which stops at
            // Object.
            if (!rawType.isInterface) {
                var current: Class<*> = rawType
                while (current !== Any::class.java) {
                    val superclass: Class<*> = current.superclass
                    if (superclass === supertype) {
                        return current.genericSuperclass
                    }
                    if (supertype.isAssignableFrom(superclass)) {
                        return getGenericSupertype(current.genericSuperclass, superclass, supertype)
                    }
                    current = superclass
                }
            }
            return supertype
        }

        /**
         * Same layout as writeParcelableArray (count, then a length-or-zero int and payload per
         * slot), except that every element is written with flags 0.
         */
        @JvmStatic
        fun <T : Parcelable> writeParcelableList(
            dest: Parcel,
            field: Int,
            value: List<T?>?,
        ) {
            if (value != null) {
                val start = beginFieldHeader(field, dest)
                val count = value.size
                dest.writeInt(count)
                var i = 0
                while (i < count) {
                    val item = value[i]
                    if (item == null) {
                        dest.writeInt(0)
                    } else {
                        val offset = dest.dataPosition()
                        dest.writeInt(1)
                        val itemStart = dest.dataPosition()
                        item.writeToParcel(dest, 0)
                        val itemEnd = dest.dataPosition()
                        dest.setDataPosition(offset)
                        dest.writeInt(itemEnd - itemStart)
                        dest.setDataPosition(itemEnd)
                    }
                    i++
                }
                finishFieldHeader(start, dest)
            }
        }

        /**
         * The identifier comes from the key code alone; action, meta state and repeat count play
         * no part.
         */
        @JvmStatic
        fun toKeyId(event: KeyEvent): Long = ClosedRange2.keyOf(event.keyCode)

        /**
         * Reads phenotype flag overrides from a hermetic file. Only eng/userdebug builds signed
         * with dev-keys or test-keys may use them; the result is cached.
         */
        @JvmStatic
        fun loadHermeticOverrides(context: Context): Maybe {
            // Fast path without locking once a result is cached.
            val cached = overridesCache
            if (cached != null) {
                return cached
            }
            // Second check under the class lock, so concurrent first calls read the file only
            // once.
            synchronized(CoreUtils::class.java) {
                val existing = overridesCache
                if (existing != null) {
                    return existing
                }
                val buildType = Build.TYPE
                val buildTags = Build.TAGS
                val overrideFlag = HermeticOverrideFlag.value
                // Overrides are read only on eng or userdebug builds whose tags contain dev-keys
                // or test-keys; any other build caches the absent value without touching disk.
                val loaded: Maybe = if (buildType != "eng" && buildType != "userdebug" ||
                    !buildTags.contains("dev-keys") && !buildTags.contains("test-keys")
                ) {
                    AbsentValue.instance
                } else {
                    // The directory comes from device-protected storage, which is readable before
                    // the user unlocks the device; a context that already points there is used as
                    // is.
                    val deviceProtectedContext = if (context.isDeviceProtectedStorage) {
                        context
                    } else {
                        context.createDeviceProtectedStorageContext()
                    }
                    // Disk reads and writes are allowed on this thread only during the load; the
                    // saved policy is restored in finally, even if parsing throws.
                    val policy = StrictMode.allowThreadDiskReads()
                    try {
                        StrictMode.allowThreadDiskWrites()
                        val overridesFile: File? = try {
                            // A RuntimeException while getting the data directory is logged and
                            // treated as no file, which caches the absent value.
                            File(deviceProtectedContext.getDir("phenotype_hermetic", 0), "overrides.txt")
                        } catch (e: RuntimeException) {
                            Log.e("HermeticFileOverrides", "no data dir", e)
                            null
                        }
                        val hermeticFile: Maybe = if (overridesFile != null && overridesFile.exists()) {
                            PresentValue(overridesFile)
                        } else {
                            AbsentValue.instance
                        }
                        if (!hermeticFile.isPresent()) {
                            AbsentValue.instance
                        } else {
                            val file = hermeticFile.get() as File
                            try {
                                // Each line holds three space-separated fields: package,
                                // URI-encoded flag name and URI-encoded value. limit 3 keeps
                                // further spaces inside the value, so "pkg a%20b x y" gives flag
                                // "a b" and value "x y". Lines with fewer fields are logged and
                                // skipped.
                                val overrides = BufferedReader(InputStreamReader(FileInputStream(file))).use { reader ->
                                    val flags = FlagMap(0)
                                    // Decoded values are shared between lines with the same raw value
                                    val dedupeMap = HashMap<String, String>()
                                    while (true) {
                                        val line = reader.readLine() ?: break
                                        val parts = line.split(" ", limit = 3)
                                        if (parts.size != 3) {
                                            Log.e("HermeticFileOverrides", "Invalid: $line")
                                            continue
                                        }
                                        val packageName = String(parts[0].toCharArray())
                                        val flagName = Uri.decode(String(parts[1].toCharArray()))
                                        // The cache is keyed by the raw field, so repeated raw
                                        // values skip decoding and share one decoded string.
                                        var flagValue = dedupeMap[parts[2]]
                                        if (flagValue == null) {
                                            val rawValue = String(parts[2].toCharArray())
                                            flagValue = Uri.decode(rawValue)
                                            // A decoded value of 1024 chars or more is cached only
                                            // when decoding returned the very same instance as the
                                            // raw text.
                                            if (flagValue.length < 1024 || flagValue === rawValue) {
                                                dedupeMap[rawValue] = flagValue
                                            }
                                        }
                                        // Flags are grouped per package in nested FlagMaps, with
                                        // an inner map created on the first line for each package.
                                        var packageFlags = flags.get(packageName) as FlagMap?
                                        if (packageFlags == null) {
                                            packageFlags = FlagMap(0)
                                            flags.put(packageName, packageFlags)
                                        }
                                        packageFlags.put(flagName, flagValue)
                                    }
                                    Log.w(
                                        "HermeticFileOverrides",
                                        "Parsed $file for Android package ${deviceProtectedContext.packageName}",
                                    )
                                    HermeticOverrides(flags)
                                }
                                PresentValue(overrides)
                            } catch (e: IOException) {
                                // A read failure becomes an unchecked RuntimeException;
                                // overridesCache is not assigned on this path, so a later call
                                // reads the file again.
                                throw RuntimeException(e)
                            }
                        }
                    } finally {
                        StrictMode.setThreadPolicy(policy)
                    }
                }
                // Present and absent results are both cached, so once a load completes, the build
                // checks and file read do not run again in this process.
                overridesCache = loaded
                return loaded
            }
        }

        /**
         * Returns the index-th type argument, with a wildcard replaced by its first upper bound.
         * Example: for Map<String, ? extends Number>, index 1 gives Number and index 0 gives
         * String; an unbounded ? gives Object, its implicit upper bound. An index outside the
         * argument count throws IllegalArgumentException naming the valid range.
         */
        @JvmStatic
        fun getParameterUpperBound(index: Int, type: ParameterizedType): Type {
            val typeArguments = type.actualTypeArguments
            if (index < 0 || index >= typeArguments.size) {
                throw IllegalArgumentException("Index $index not in range [0,${typeArguments.size}) for $type")
            }
            val typeArgument = typeArguments[index]
            return if (typeArgument is WildcardType) {
                typeArgument.upperBounds[0]
            } else {
                typeArgument
            }
        }

        /**
         * Packs the payload size into the high 16 bits and the field number into the low 16 bits
         * of one int, with no separate size word. Example: field 3 with size 4 gives 0x00040003.
         * The field number must fit in 16 bits for this packing to hold.
         */
        @JvmStatic
        fun writeShortHeader(dest: Parcel, field: Int, headerSize: Int) {
            dest.writeInt(field or (headerSize shl 16))
        }

        /**
         * Reduces a reflection type to the Class that erases it. A parameterized type gives its
         * raw class, a generic array gives an array class of the erased component, a type variable
         * gives Object, and a wildcard gives the erasure of its first upper bound. Example:
         * List<String>[] gives the class of List[], obtained from a zero-length array of List.
         * Null throws NullPointerException.
         */
        @JvmStatic
        fun getRawType(type: Type?): Class<*> {
            if (type == null) {
                throw NullPointerException("type == null")
            }
            if (type is Class<*>) {
                return type
            }
            if (type is ParameterizedType) {
                val rawType = type.rawType
                if (rawType is Class<*>) {
                    return rawType
                }
                Checks.failArgument()
            }
            if (type is GenericArrayType) {
                return java.lang.reflect.Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
            }
            if (type is TypeVariable<*>) {
                return Any::class.java
            }
            if (type is WildcardType) {
                return getRawType(type.upperBounds[0])
            }
            // Any other Type implementation ends here; the function has no return after this call,
            // so the call must throw.
            Checks.failUnexpectedType(
                StringBuilder("Expected a Class, ParameterizedType, or GenericArrayType, but <").append(type),
                "> is of type ",
                type.javaClass.name
            )
        }

        // Writes a field header with a size placeholder and returns where the payload starts.
        @JvmStatic
        fun beginFieldHeader(field: Int, dest: Parcel): Int {
            // A high half with all bits set marks a header whose size lives in the following int,
            // instead of inside the header as writeShortHeader packs it.
            val mask = 0xFFFF0000L.toInt()
            dest.writeInt(field or mask)
            // Placeholder size, overwritten by finishFieldHeader once the payload has been
            // written.
            dest.writeInt(0)
            // The returned position is just past the placeholder, so finishFieldHeader finds the
            // placeholder at start - 4.
            return dest.dataPosition()
        }

        /**
         * Returns the Map declaration seen from context with its type variables substituted; for
         * context HashMap<String, Integer> this gives Map<String, Integer>. A contextRawType that
         * is not a Map goes to Checks.failArgument, which has no return after it.
         */
        @JvmStatic
        fun getMapSupertype(context: Type, contextRawType: Class<*>): Type? {
            if (Map::class.java.isAssignableFrom(contextRawType)) {
                return resolveTypeVariable(
                    context,
                    contextRawType,
                    getGenericSupertype(context, contextRawType, Map::class.java)
                )
            }
            Checks.failArgument()
        }

        // Fills in the payload size of a header written by beginFieldHeader.
        @JvmStatic
        fun finishFieldHeader(start: Int, dest: Parcel) {
            val end = dest.dataPosition()
            // start - 4 is the placeholder written by beginFieldHeader, and the size counts
            // payload bytes only. Example: a payload from 8 to 20 writes 12 at position 4 and then
            // moves back to 20, so later writes append.
            dest.setDataPosition(start - 4)
            dest.writeInt(end - start)
            dest.setDataPosition(end)
        }

        /**
         * Down maps to 2 and up maps to 1; any other action, such as ACTION_MULTIPLE, maps to 0.
         */
        @JvmStatic
        fun keyEventType(event: KeyEvent): Int = when (event.action) {
            KeyEvent.ACTION_DOWN -> 2
            KeyEvent.ACTION_UP -> 1
            else -> 0
        }

        /**
         * Reports whether a type still contains a type variable or wildcard, checking
         * parameterized arguments and array components recursively. Example: List<String> gives
         * false, while List<T> and List<? extends Number> give true. A null or unknown Type
         * reaches TypeErrors.throwUnexpectedType.
         */
        @JvmStatic
        fun hasUnresolvableType(type: Type?): Boolean {
            if (type is Class<*>) {
                return false
            }
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    if (hasUnresolvableType(arg)) {
                        return true
                    }
                }
                return false
            }
            if (type is GenericArrayType) {
                return hasUnresolvableType(type.genericComponentType)
            }
            if (type is TypeVariable<*>) {
                return true
            }
            if (type is WildcardType) {
                return true
            }
            TypeErrors.throwUnexpectedType(
                "Expected a Class, ParameterizedType, or GenericArrayType, but <",
                type,
                "> is of type ",
                if (type == null) "null" else type.javaClass.name
            )
        }

        /**
         * Folds the high 32 bits onto the low 32 with xor. Example: 0x1_0000_0001 gives 1 xor 1 in
         * the low half and truncates to 0.
         */
        @JvmStatic
        fun longHashCode(value: Long): Int = (value xor (value ushr 32)).toInt()

        /**
         * The padding element is appended with then, so base's own elements stay first in the
         * chain.
         */
        @JvmStatic
        fun appendModifier(base: UiModifier, padding: Padding): UiModifier {
            return base.then(PaddingModifier(padding))
        }

        /**
         * Uses isInstance, so an annotation counts when it is of the given class or a subtype; an
         * empty array gives false.
         */
        @JvmStatic
        fun isAnnotationPresent(annotations: Array<Annotation>, annotationClass: Class<*>): Boolean {
            for (annotation in annotations) {
                if (annotationClass.isInstance(annotation)) {
                    return true
                }
            }
            return false
        }

        /**
         * Null counts as identity. Otherwise rotation and translation must both be absent and
         * scale within 1e-6 of 1.0, so a scale of 1.0000005 still passes while a present zero
         * rotation does not.
         */
        @JvmStatic
        fun isIdentityTransform(transform: TransformInfo?): Boolean {
            return transform == null ||
                (transform.rotation == null &&
                    transform.translation == null &&
                    approxEquals(transform.scale, 1.0))
        }

        /**
         * Streams the file through an MD5 digest in 8 KiB chunks and returns the 16-byte hash as
         * 32 lowercase hex digits, two per byte. %02x on a Byte prints a negative byte as its
         * unsigned value, so -1 becomes ff. use closes the stream even when a read throws.
         */
        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun readFileMd5(file: File): String {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { inputStream ->
                val buffer = ByteArray(8192)
                while (true) {
                    val count = inputStream.read(buffer)
                    if (count <= 0) {
                        break
                    }
                    digest.update(buffer, 0, count)
                }
            }
            val hash = digest.digest()
            return hash.joinToString("") { "%02x".format(it) }
        }

        /**
         * A null, empty or whitespace-only message is replaced by default; for example, a message
         * of "  " returns default.
         */
        @JvmStatic
        fun messageOrDefault(default: String, error: Throwable): String =
            error.message?.takeUnless { it.isBlank() } ?: default

        /**
         * Formats msg with args through String.format and appends the declaring class's simple
         * name and the method name on a new indented line, keeping cause. Example: msg "Bad %s"
         * with arg "x" on method Api.get gives "Bad x" followed by "    for method Api.get". A %
         * in msg with no matching arg makes String.format throw.
         */
        @JvmStatic
        fun methodError(
            method: Method,
            cause: Exception?,
            msg: String,
            vararg args: Any?
        ): IllegalArgumentException {
            val formatted = String.format(msg, *args)
            return IllegalArgumentException(
                formatted + "\n    for method " +
                    method.declaringClass.simpleName +
                    "." + method.name,
                cause
            )
        }

        /**
         * Absolute tolerance of 1e-6, not relative: 1.0 and 1.0000009 are equal, while large
         * values that differ only in their last bits may not be. NaN against anything, itself
         * included, gives false.
         */
        @JvmStatic
        fun approxEquals(a: Double, b: Double): Boolean = Math.abs(a - b) <= 1.0E-6

        /**
         * Converts the first one or two pointers to Float2 points with y flipped by heightPx, so y
         * grows upward from the bottom edge. Example: heightPx 1000 and a touch at y 200 gives y
         * 800. With one pointer both points are the same, with none both are zero and the count is
         * 0, and pointers past the second are ignored.
         */
        @JvmStatic
        fun toPointerInput(event: MotionEvent, heightPx: Int): PointerInput {
            if (event.pointerCount >= 2) {
                val height = heightPx.toFloat()
                val first = Float2(event.getX(0), height - event.getY(0))
                return PointerInput(first, Float2(event.getX(1), height - event.getY(1)), 2)
            }
            if (event.pointerCount >= 1) {
                val first = Float2(event.getX(0), heightPx - event.getY(0))
                return PointerInput(first, first, 1)
            }
            return PointerInput(Float2(0.0f), Float2(0.0f), 0)
        }

        /**
         * Appends the parameter description from ParamNames.instance in parentheses after msg,
         * then builds the error through methodError without a cause.
         */
        @JvmStatic
        fun parameterException(
            method: Method,
            index: Int,
            msg: String,
            vararg args: Any?
        ): IllegalArgumentException {
            return methodError(method, null, "$msg (${ParamNames.instance.describe(method, index)})", *args)
        }

        /**
         * Same as parameterException, but the given cause is kept on the built error.
         */
        @JvmStatic
        fun parameterExceptionWithCause(
            method: Method,
            cause: Exception?,
            index: Int,
            msg: String,
            vararg args: Any?
        ): IllegalArgumentException {
            return methodError(method, cause, "$msg (${ParamNames.instance.describe(method, index)})", *args)
        }

        /**
         * fn is wrapped in an FnModifier and appended to base with then.
         */
        @JvmStatic
        fun applyModifierWith(base: UiModifier, fn: FnHolder): UiModifier {
            return base.then(FnModifier(fn))
        }

        // Completes with whichever of the two tasks finishes first.
        @JvmStatic
        fun awaitUninterruptiblyOrThrow(first: Task<Any?>, second: Task<Any?>): Task<Any?> {
            // The completion source is bound to this token source's token, and one TaskCallback
            // holding the completion source, the flag and the token source is registered on both
            // tasks.
            val source = CancellationTokenSource()
            val completionSource = TaskCompletionSource<Any?>(source.token)
            // The same AtomicBoolean instance reaches both continuations through the one shared
            // callback.
            val completed = AtomicBoolean(false)
            val callback = TaskCallback(completionSource, completed, source, 1.toByte())
            val executor = directExecutor
            // Both continuations run on directExecutor.
            first.continueWithTask(executor, callback)
            second.continueWithTask(executor, callback)
            return completionSource.task
        }

        /**
         * Zero is allowed; only negative indices throw, with target named in the message.
         */
        @JvmStatic
        fun requireNonNegative(index: Int, target: String) {
            if (index < 0) {
                throw IndexOutOfBoundsException("Illegal index $index, $target expects only non-negative indices")
            }
        }

        /**
         * Replaces type variables in unknown with the actual arguments that context supplies.
         * Arrays, parameterized types and single-bound wildcards are rebuilt only when something
         * inside changed, so unchanged input comes back as the same instance. Example: with
         * context ArrayList<String>, List's E first maps to ArrayList's own E, which then resolves
         * to String, so List<E> becomes a ParameterizedTypeInfo with argument String.
         */
        @JvmStatic
        fun resolveTypeVariable(
            context: Type,
            contextRawType: Class<*>,
            unknown: Type?,
        ): Type? {
            var toResolve = unknown
            // Loops because one substitution can yield another variable, as with List's E becoming
            // ArrayList's E before becoming String.
            while (toResolve is TypeVariable<*>) {
                val typeVariable: TypeVariable<*> = toResolve
                // A variable declared by a method or constructor has no declaring Class here and
                // is returned unresolved.
                val declaredBy = typeVariable.genericDeclaration as? Class<*>
                var resolved: Type = typeVariable
                if (declaredBy != null) {
                    val supertype = getGenericSupertype(context, contextRawType, declaredBy)
                    if (supertype is ParameterizedType) {
                        val typeParameters = declaredBy.typeParameters
                        var found = false
                        for (index in typeParameters.indices) {
                            if (typeVariable == typeParameters[index]) {
                                resolved = supertype.actualTypeArguments[index]
                                found = true
                                break
                            }
                        }
                        // A variable missing from its declaring class's type parameters goes to
                        // Checks.failNoSuchElement.
                        if (!found) {
                            Checks.failNoSuchElement()
                        }
                    }
                }
                // No progress means the variable cannot be resolved from this context, so it is
                // returned as is and the loop ends.
                if (resolved === typeVariable) {
                    return resolved
                }
                toResolve = resolved
            }
            // An array class is rebuilt as a GenericArrayTypeInfo only if its component resolved
            // to a different instance.
            if (toResolve is Class<*> && toResolve.isArray) {
                val original: Class<*> = toResolve
                val componentType = original.componentType
                val newComponentType = resolveTypeVariable(context, contextRawType, componentType)
                return if (componentType === newComponentType) {
                    original
                } else {
                    GenericArrayTypeInfo(newComponentType)
                }
            }
            if (toResolve is GenericArrayType) {
                val original: GenericArrayType = toResolve
                val componentType = original.genericComponentType
                val newComponentType = resolveTypeVariable(context, contextRawType, componentType)
                return if (componentType === newComponentType) {
                    original
                } else {
                    GenericArrayTypeInfo(newComponentType)
                }
            }
            if (toResolve is ParameterizedType) {
                val original: ParameterizedType = toResolve
                val ownerType = original.ownerType
                val newOwnerType = resolveTypeVariable(context, contextRawType, ownerType)
                // Owner and argument changes share one flag; the argument array is cloned on the
                // first change, so the array taken from original is never written.
                var changed = newOwnerType !== ownerType

                var args: Array<Type?> = original.actualTypeArguments
                for (t in args.indices) {
                    val resolvedTypeArgument = resolveTypeVariable(context, contextRawType, args[t])
                    if (resolvedTypeArgument !== args[t]) {
                        if (!changed) {
                            args = args.clone()
                            changed = true
                        }
                        args[t] = resolvedTypeArgument
                    }
                }

                return if (changed) {
                    ParameterizedTypeInfo(newOwnerType, original.rawType, args)
                } else {
                    original
                }
            }
            if (toResolve is WildcardType) {
                val lowerBound = toResolve.lowerBounds
                val upperBound = toResolve.upperBounds
                // A wildcard with one lower bound is checked first, otherwise one with one upper
                // bound. A changed lower bound gives Object as upper bound, and a changed upper
                // bound gives emptyTypes as lower bounds. Example: ? super T with T resolving to
                // Integer becomes ? super Integer.
                if (lowerBound.size == 1) {
                    val resolvedLowerBound = resolveTypeVariable(context, contextRawType, lowerBound[0])
                    if (resolvedLowerBound !== lowerBound[0]) {
                        return WildcardTypeInfo(arrayOf<Type?>(Any::class.java), arrayOf(resolvedLowerBound))
                    }
                } else if (upperBound.size == 1) {
                    val resolvedUpperBound = resolveTypeVariable(context, contextRawType, upperBound[0])
                    if (resolvedUpperBound !== upperBound[0]) {
                        return WildcardTypeInfo(arrayOf(resolvedUpperBound), emptyTypes)
                    }
                }
            }
            // Plain classes and unchanged types come back as the same instance they went in as.
            return toResolve
        }

        // Box that shows the content only while the permission is granted.
        @JvmStatic
        fun permissionContent(
            status: PermissionStatus,
            enabled: Boolean,
            modifier: UiModifier,
            content: ComposeContentLambda,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(813945406)
            // Only status feeds the change bits: 4 when its ordinal differs from the last
            // composition and 2 when it does not, merged with the caller's changed bits.
            val dirty = (if (composer.changedInt(status.ordinal)) 4 else 2) or changed
            // When nothing relevant changed and skipping is allowed, the whole body is skipped and
            // the previous layout is kept.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x483) != 1154)) {
                // The box always draws the overlay background on a rectangle, even while the
                // content is hidden.
                val styledModifier = ModifierStyles.background(modifier, UiColors.overlay, UiShapes.rectangle)
                val measurePolicy = BoxPolicies.measurePolicy(UiConstants.alignTopStart, false)
                val keyHash = composer.compoundKey.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ComposedModifiers.materialize(composer, styledModifier)
                // The node is created when the composer is inserting and reused otherwise; measure
                // policy, locals and key hash are set before the modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode)
                } else {
                    composer.useNode()
                }
                Updaters.set(UiConstants.setMeasurePolicy, composer, measurePolicy)
                Updaters.set(UiConstants.setLocalMap, composer, localMap)
                Updaters.set(UiConstants.setCompositeKeyHash, composer, keyHash)
                Updaters.applyPending(composer)
                Updaters.set(UiConstants.setModifier, composer, materialized)
                if (status == PermissionStatus.Granted) {
                    composer.startReplaceGroup(-1306348592)
                    content.invoke(BoxScopes.instance, composer, 54)
                    composer.end(false)
                } else {
                    // The not-granted branch still opens and closes its own group, so both
                    // branches leave the same group depth.
                    composer.startReplaceGroup(-1306304386)
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures every parameter, so recomposing this scope calls back
                // with the same values.
                scope.updateBlock = RestartBlock(status, enabled, modifier, content, changed, 2.toByte())
            }
        }

        /**
         * Turns a task's finished state into a Result and resumes delegate with it. With
         * undispatched false, delegate.resumeWith is called directly. With true, delegate must be
         * a DispatchedContinuationImpl, and its inner continuation resumes inside the coroutine's
         * thread context, which is restored afterwards.
         */
        @JvmStatic
        fun resumeTask(task: DispatchedTaskBase, delegate: Continuation<Any?>, undispatched: Boolean) {
            val state = task.takeState()
            // A non-null exceptional result wins; otherwise the successful value is read from the
            // same state.
            val exception = task.exceptionalResult(state)
            val result = if (exception != null) {
                Result.failure<Any?>(exception)
            } else {
                Result.success(task.successfulResult(state))
            }
            if (undispatched) {
                val dispatched = delegate as DispatchedContinuationImpl
                val continuation = dispatched.continuation
                val countOrElement = dispatched.countOrElement
                val context = continuation.context
                // Installs the context's thread elements and keeps the previous values so they can
                // be restored.
                val oldValue = RuntimeHelpers.updateThreadContext(context, countOrElement)
                val completion = if (oldValue !== RuntimeHelpers.noThreadElements) {
                    CoroutineHelpers.updateUndispatchedCompletion(continuation, context, oldValue)
                } else {
                    null
                }
                try {
                    continuation.resumeWith(result)
                } finally {
                    // The thread context is restored unless a completion exists and its
                    // clearThreadContext returns false.
                    if (completion == null || completion.clearThreadContext()) {
                        RuntimeHelpers.restoreThreadContext(context, oldValue)
                    }
                }
                return
            }
            delegate.resumeWith(result)
        }

        // Top bar of the photo scan screen: close button, optional badge, tutorial button and tip.
        @JvmStatic
        fun scanTopBar(
            onClose: ClickAction,
            onInfo: ClickAction,
            modifier: UiModifier,
            badge: ScanBadge?,
            tip: ScanTip?,
            showClose: Boolean,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(1732020006)
            // Each parameter adds its own pair of change bits, except modifier, which gets a
            // constant contribution rather than a change check.
            val dirty = changed or (if (composer.changedInstance(onClose)) 4 else 2) or
                (if (composer.changedInstance(onInfo)) 32 else 16) or 0x180 or
                (if (composer.changedValue(badge)) 2048 else 1024) or
                (if (composer.changedValue(tip)) 16384 else 8192) or
                (if (composer.changedBoolean(showClose)) 131072 else 65536)
            val restartModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val fillWidth = SizeModifiers.fillMaxWidth
                // The outer box spans the full width, inset by the status bars and padded by
                // paddingEach and paddingSymmetric.
                val barModifier = PaddingModifiers.paddingSymmetric(
                    PaddingModifiers.paddingEach(InsetModifiers.statusBars(fillWidth), 0.0f, 7.0f, 0.0f, 0.0f, 13),
                    16.0f,
                    0.0f,
                    2
                )
                val boxPolicy = BoxPolicies.measurePolicy(UiConstants.alignTopStart, false)
                val boxKeyHash = composer.compoundKey.hashCode()
                val boxLocals = composer.currentLocalMap()
                val boxModifier = ComposedModifiers.materialize(composer, barModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = NodeFactories.layoutNode
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = UiConstants.setMeasurePolicy
                Updaters.set(setPolicy, composer, boxPolicy)
                val setLocals = UiConstants.setLocalMap
                Updaters.set(setLocals, composer, boxLocals)
                val setKeyHash = UiConstants.setCompositeKeyHash
                Updaters.set(setKeyHash, composer, boxKeyHash)
                Updaters.applyPending(composer)
                val setModifier = UiConstants.setModifier
                Updaters.set(setModifier, composer, boxModifier)
                // The row arranges children from the start edge, centres them vertically and spans
                // the full width.
                val rowPolicy = RowPolicies.rowMeasurePolicy(
                    Arrangements.start,
                    UiConstants.alignCenterVertically,
                    composer,
                    48
                )
                val rowKeyHash = composer.compoundKey.hashCode()
                val rowLocals = composer.currentLocalMap()
                val rowModifier = ComposedModifiers.materialize(composer, fillWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(setPolicy, composer, rowPolicy)
                Updaters.set(setLocals, composer, rowLocals)
                ComposeOutlines.updateKeyHash(rowKeyHash, composer, setKeyHash, composer)
                Updaters.set(setModifier, composer, rowModifier)
                val empty = EmptyModifier.instance
                // Without the close button, a spacer of the same 30 size takes its place, so the
                // badge and info button keep their positions.
                if (showClose) {
                    composer.startReplaceGroup(292446751)
                    val closePainter = Objects2.painterResource(R.drawable.ic_scan_take_photo_close, 0, composer)
                    val closeLabel = ResourceText.string(R.string.common_cancel_button, composer)
                    val tint = Palette.iconTint
                    IconWidgets.icon(
                        closePainter,
                        closeLabel,
                        CommonOps.clickable(
                            ClipModifiers.clip(SizeModifiers.size(empty, 30.0f), RoundShapes.circle),
                            false,
                            null,
                            null,
                            onClose,
                            15
                        ),
                        tint,
                        composer,
                        8,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(292886486)
                    Spacers.spacer(composer, SizeModifiers.size(empty, 30.0f))
                    composer.end(false)
                }
                // The weighted spacer fills the remaining width and pushes the badge and info icon
                // to the end of the row.
                Spacers.spacer(composer, WeightElement(1.0f, true))
                if (badge == null) {
                    composer.startReplaceGroup(293022854)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(293022855)
                    ScanWidgets.badge(badge, PaddingModifiers.paddingEach(empty, 0.0f, 0.0f, 12.0f, 0.0f, 11), composer, 48)
                    composer.end(false)
                }
                val infoPainter = Objects2.painterResource(R.drawable.ic_scan_take_photo_info, 0, composer)
                val infoLabel = ResourceText.string(R.string.model_tutorial_label, composer)
                val infoTint = Palette.iconTint
                IconWidgets.icon(
                    infoPainter,
                    infoLabel,
                    CommonOps.clickable(
                        ClipModifiers.clip(SizeModifiers.size(empty, 30.0f), RoundShapes.circle),
                        false,
                        null,
                        null,
                        onInfo,
                        15
                    ),
                    infoTint,
                    composer,
                    8,
                    0
                )
                composer.end(true)
                // The tip is placed in the outer box, aligned bottom centre, and not in the row.
                if (tip == null) {
                    composer.startReplaceGroup(-1966335761)
                } else {
                    composer.startReplaceGroup(-1966335760)
                    val bottom = UiConstants.alignBottomCenter
                    ClosedRange2.tipBanner(tip, BoxScopes.instance.align(empty, bottom), composer, 0)
                }
                composer.end(false)
                composer.end(true)
                restartModifier = empty
            } else {
                composer.skipToGroupEnd()
                restartModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TopBarRestarter(onClose, onInfo, restartModifier, badge, tip, showClose, changed)
            }
        }

        /**
         * Prints the full trace, causes and suppressed exceptions included, into a string; flush
         * ensures the PrintWriter has passed everything to the StringWriter before it is read.
         */
        @JvmStatic
        fun getStackTraceString(t: Throwable): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            t.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        /**
         * On API 26 and above the bitmap is created with the color space from ImageSpec; older
         * versions use the plain factory and set hasAlpha to true. config is mapped by
         * PixelFormats.toConfig on both paths.
         */
        @JvmStatic
        fun createBitmap(width: Int, height: Int, config: Int): StepBitmap {
            val colorSpace = ImageSpec.colorSpace
            val bitmapConfig = PixelFormats.toConfig(config)
            val bitmap: Bitmap
            if (Build.VERSION.SDK_INT >= 26) {
                bitmap = ImageWriterHelper.createWithColorSpace(
                    width,
                    height,
                    PixelFormats.toConfig(config),
                    ColorSpaces.toAndroid(colorSpace)
                )
            } else {
                bitmap = Bitmap.createBitmap(null as DisplayMetrics?, width, height, bitmapConfig)
                bitmap.setHasAlpha(true)
            }
            return StepBitmap(bitmap)
        }

        @JvmStatic
        fun toStepProgression(step: Int, range: IntRange): IntProgression {
            // Keeps the range's first and last and swaps in the new step, negated when the range's
            // step is not positive. Example: 1..10 with step 3 gives 1, 4, 7, 10, while
            // fromClosedRange moves last down to the last reachable value, so 1..9 ends at 7. A
            // zero or negative step is rejected through requirePositiveStep.
            requirePositiveStep(step > 0, step)
            val first = range.first
            val last = range.last
            val newStep = if (range.step <= 0) -step else step
            return IntProgression.fromClosedRange(first, last, newStep)
        }

        /**
         * Adding an exception to itself is skipped, since Throwable.addSuppressed rejects that. A
         * null or 19+ version calls addSuppressed directly; lower versions go through the
         * reflected method, and nothing happens if that method is null.
         */
        @JvmStatic
        fun addSuppressedSafe(error: Throwable, suppressed: Throwable) {
            if (error !== suppressed) {
                val javaVersion = AccessibilityKey.javaVersion
                if (javaVersion == null || javaVersion >= 19) {
                    error.addSuppressed(suppressed)
                    return
                }
                // Older runtimes reach addSuppressed through reflection
                val addSuppressedMethod = SuppressedCompat.addSuppressedMethod
                addSuppressedMethod?.invoke(error, suppressed)
            }
        }

        /**
         * Long version of toStepProgression with the same step rules.
         */
        @JvmStatic
        fun toLongStepProgression(step: Long, range: LongRange): LongProgression {
            requirePositiveStep(step > 0L, step)
            val first = range.first
            val last = range.last
            val newStep = if (range.step <= 0L) -step else step
            return LongProgression.fromClosedRange(first, last, newStep)
        }

        @JvmStatic
        fun stateHolderOf(source: StateSource): StateHolder {
            return StateHolder(source)
        }

        /**
         * Rethrows VirtualMachineError (such as OutOfMemoryError), ThreadDeath and LinkageError;
         * any other throwable returns normally, leaving the caller to handle it.
         */
        @JvmStatic
        fun rethrowIfFatal(error: Throwable) {
            if (error is VirtualMachineError) {
                throw error
            }
            if (error is ThreadDeath) {
                throw error
            }
            if (error is LinkageError) {
                throw error
            }
        }

        /**
         * Maps a throwable to an AppError by class, in order: ApiException gives NetworkError with
         * status code and trace id, SQLiteException gives DatabaseError, IOException gives
         * StorageError, IllegalArgumentException or IllegalStateException gives BusinessError, and
         * anything else gives UnexpectedError. Every message falls back to a fixed default through
         * messageOrDefault.
         */
        @JvmStatic
        fun toAppError(error: Throwable): AppError {
            if (error is ApiException) {
                val code = error.statusCode
                val msg = error.msg
                // A blank msg on the ApiException falls back first to the throwable's own message,
                // then to the fixed text.
                val message = if (msg.isBlank()) messageOrDefault("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25", error) else msg
                val traceId = error.traceId
                return NetworkError(code, message, error, traceId)
            }
            // SQLiteException is a RuntimeException, so it must be matched before the catch-all
            // branches below.
            if (error is SQLiteException) {
                return DatabaseError(messageOrDefault("\u6570\u636e\u5e93\u5f02\u5e38", error), error)
            }
            if (error is IOException) {
                return StorageError(messageOrDefault("\u672c\u5730\u5b58\u50a8\u5f02\u5e38", error), error)
            }
            // CancellationException extends IllegalStateException, so it ends in BusinessError
            // here.
            if (error !is IllegalArgumentException && error !is IllegalStateException) {
                return UnexpectedError(messageOrDefault("\u672a\u77e5\u9519\u8bef", error), error)
            }
            return BusinessError(messageOrDefault("\u4e1a\u52a1\u5f02\u5e38", error), error)
        }

        /**
         * Primitive classes such as int go to Checks.failArgument, while boxed, array and generic
         * types pass.
         */
        @JvmStatic
        fun checkNotPrimitive(type: Type) {
            if (type is Class<*> && type.isPrimitive) {
                Checks.failArgument()
            }
        }

        /**
         * Trims and lowercases with the root locale, so " TRUE " gives true and "0" gives false;
         * anything else, including null, empty or "yes", gives null.
         */
        @JvmStatic
        fun parseBoolean(value: String?): Boolean? {
            val normalized = value?.trim()?.lowercase(Locale.ROOT)
            return when (normalized) {
                "1", "true" -> true
                "0", "false" -> false
                else -> null
            }
        }

        /**
         * Returns at once when isPositive; otherwise the step and message prefix go to
         * Failures.throwIllegalArgument.
         */
        @JvmStatic
        fun requirePositiveStep(isPositive: Boolean, step: Number) {
            if (isPositive) {
                return
            }
            Failures.throwIllegalArgument(step, "Step must be positive, was: ")
        }

        /**
         * Relative paths are joined onto baseDir and absolute ones are kept. Example: "a/b.jpg"
         * with baseDir "/data/d" gives "/data/d/a/b.jpg", while "/x.jpg" stays "/x.jpg". A null
         * baseDir with a relative path resolves against the process working directory. Neither ..
         * segments nor symlinks are resolved, so two spellings of one file compare unequal.
         */
        @JvmStatic
        fun resolveAbsolutePath(path: String?, baseDir: String?): String {
            val file = File(path)
            return (if (!file.isAbsolute) File(baseDir, path) else file).absolutePath
        }

        /**
         * minimum is returned only when value is strictly smaller; an equal value returns value
         * itself.
         */
        @JvmStatic
        fun coerceAtLeastValue(value: OrderedValue, minimum: OrderedValue): Comparable<*> {
            if (value.compareTo(minimum) < 0) {
                return minimum
            }
            return value
        }

        /**
         * The high 32 bits of the packed long hold the x radius's float bits and the low 32 hold
         * y's. Equal radii print as circular with one value, different ones as elliptical with
         * both. The comparison uses float ==, so two NaN halves print as elliptical.
         */
        @JvmStatic
        fun cornerRadiusToString(packed: Long): String {
            val xBits = (packed shr 32).toInt()
            val x = Float.fromBits(xBits)
            val yBits = (packed and 0xffffffffL).toInt()
            if (x == Float.fromBits(yBits)) {
                return "CornerRadius.circular(${FloatFormat.format(Float.fromBits(xBits))})"
            }
            return "CornerRadius.elliptical(${FloatFormat.format(Float.fromBits(xBits))}, " +
                "${FloatFormat.format(Float.fromBits(yBits))})"
        }

        /**
         * The range is checked for emptiness before clamping, so minimum 5 with maximum 1 throws
         * for any value. Example: 7 in 0..5 gives 5 and -1 gives 0. NaN passes through unchanged,
         * because both comparisons are false.
         */
        @JvmStatic
        fun coerceInDouble(value: Double, minimum: Double, maximum: Double): Double {
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
                )
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        /**
         * Depends on ExportOptions declaration order: only ordinals 0 and 6 map to codes, and
         * every other format throws with its label. Reordering the enum changes the result.
         */
        @JvmStatic
        fun exportFormatCode(format: ExportOptions): Int {
            return when (format.ordinal) {
                0 -> 2
                6 -> 1
                else -> throw IllegalStateException("Unsupported 3DGS export format: " + format.label)
            }
        }

        /**
         * Float version of coerceInDouble with the same empty-range check and NaN behaviour.
         */
        @JvmStatic
        fun coerceInFloat(value: Float, minimum: Float, maximum: Float): Float {
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
                )
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        @JvmStatic
        fun typeToString(type: Type): String {
            if (type is Class<*>) {
                return type.name
            }
            return type.toString()
        }

        /**
         * Int version of coerceInDouble: the empty-range check comes first, then clamping to
         * either end.
         */
        @JvmStatic
        fun coerceInInt(value: Int, minimum: Int, maximum: Int): Int {
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
                )
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        /**
         * Builds the half-open range from start until end as start..end-1. Example: 0 and 5 give
         * 0..4, and start >= end gives an empty range. An end of Int.MIN_VALUE returns EMPTY,
         * because end - 1 would wrap to Int.MAX_VALUE.
         */
        @JvmStatic
        fun intRangeUntil(start: Int, end: Int): IntRange {
            if (end <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(start, end - 1)
        }

        /**
         * Floating-point ranges go to coerceInFloatingRange; other ranges clamp to start or
         * endInclusive, and an empty range goes to Failures.throwIllegalArgument.
         */
        @JvmStatic
        fun coerceIntToRange(value: Int, range: ClosedRange<Int>): Int {
            if (range is ClosedFloatingPointRange) {
                return coerceInFloatingRange(value, range)
            }
            if (!range.isEmpty()) {
                if (value < range.start) {
                    return range.start
                }
                return if (value > range.endInclusive) range.endInclusive else value
            }
            Failures.throwIllegalArgument(range, "Cannot coerce value to an empty range: ")
        }

        /**
         * Range from 0 until end; an end of 0 or below gives an empty range, and Long.MIN_VALUE is
         * caught first because end - 1 would wrap.
         */
        @JvmStatic
        fun longRangeUntil(end: Long): LongRange {
            if (end <= Long.MIN_VALUE) {
                return LongRange.EMPTY
            }
            return LongRange(0L, end - 1L)
        }

        /**
         * Long version of coerceInDouble with the same order of checks.
         */
        @JvmStatic
        fun coerceInLong(value: Long, minimum: Long, maximum: Long): Long {
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
                )
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        // Adds or replaces the entry for filePath in the serialized draft state.
        @JvmStatic
        fun addFileToDraft(draftJson: String?, baseDir: String?, filePath: String, md5: String?): String? {
            val state: PhotoDraftMd5State
            // Null or blank input starts from an empty state, while text that fails to parse
            // returns null and not a rebuilt state.
            if (draftJson != null && !draftJson.isBlank()) {
                state = runCatching {
                    SerializerHolder.json.decodeFromString(PhotoDraftMd5State.serializer(), draftJson)
                }.getOrNull() ?: return null
            } else {
                state = PhotoDraftMd5State()
            }
            // The new entry records the given md5 with its boolean set to false.
            val fileState = PhotoDraftFileState(filePath, false, md5)
            // A map entry is dropped when its key or its stored filePath resolves to filePath, so
            // a file recorded under a relative key is still replaced. A null key or path is
            // treated as "", which resolves to baseDir itself.
            val iterator = state.fileMD5Map.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val key = entry.key ?: ""
                if (resolveAbsolutePath(key, baseDir) != filePath) {
                    val storedPath = entry.value.filePath ?: ""
                    if (resolveAbsolutePath(storedPath, baseDir) != filePath) {
                        continue
                    }
                }
                iterator.remove()
            }
            state.fileList.removeAll { resolveAbsolutePath(it.filePath, baseDir) == filePath }
            // The new entry is keyed by filePath exactly as passed, and the map and list hold the
            // same object.
            state.fileMD5Map[filePath] = fileState
            state.fileList.add(fileState)
            // fileCounts follows the map size. Example: with baseDir "/d" and an entry keyed
            // "a.jpg", adding "/d/a.jpg" swaps the entry and the count stays the same, while a new
            // file raises it by one.
            state.fileCounts = state.fileMD5Map.size
            return SerializerHolder.json.encodeToString(PhotoDraftMd5State.serializer(), state)
        }

        /**
         * Long version of coerceIntToRange with the same floating-range and empty-range handling.
         */
        @JvmStatic
        fun coerceLongToRange(value: Long, range: ClosedRange<Long>): Long {
            if (range is ClosedFloatingPointRange) {
                return coerceInFloatingRange(value, range)
            }
            if (!range.isEmpty()) {
                if (value < range.start) {
                    return range.start
                }
                return if (value > range.endInclusive) range.endInclusive else value
            }
            Failures.throwIllegalArgument(range, "Cannot coerce value to an empty range: ")
        }

        // Appends filePath to the serialized path list unless it is already there.
        @JvmStatic
        fun addDraftFilePath(listJson: String?, baseDir: String?, filePath: String): String? {
            var result = listJson
            // Null or blank input is returned unchanged, so this never starts a new list; input
            // that fails to parse is also returned as is.
            if (listJson != null && !listJson.isBlank()) {
                var fileList = runCatching {
                    SerializerHolder.json.decodeFromString(ListSerializer(String.serializer()), listJson)
                }.getOrNull() ?: return listJson
                // The path is appended only when no existing entry resolves to it; the list is
                // encoded again whether or not anything was added.
                if (!fileList.any { resolveAbsolutePath(it, baseDir) == filePath }) {
                    fileList = fileList + filePath
                }
                result = SerializerHolder.json.encodeToString(ListSerializer(String.serializer()), fileList)
            }
            return result
        }

        /**
         * Uses the range's own lessThanOrEquals, so value goes to start only when strictly below
         * it and to end only when strictly above it under that ordering. A value that compares
         * neither way, such as NaN in a double range, is returned unchanged; an empty range goes
         * to Failures.throwIllegalArgument.
         */
        @JvmStatic
        fun <T : Comparable<T>> coerceInFloatingRange(value: T, range: ClosedFloatingPointRange<T>): T {
            val end = range.endInclusive
            val start = range.start
            if (!range.isEmpty()) {
                if (range.lessThanOrEquals(value, start) && !range.lessThanOrEquals(start, value)) {
                    return start
                }
                return if (range.lessThanOrEquals(end, value) && !range.lessThanOrEquals(value, end)) end else value
            }
            Failures.throwIllegalArgument(range, "Cannot coerce value to an empty range: ")
        }

        // Drops every draft entry whose path resolves to one of the given paths.
        @JvmStatic
        fun removeDraftFilesInSet(draftJson: String?, baseDir: String?, filePaths: LinkedHashSet<String>): String? {
            var result = draftJson
            // Null, blank or unparsable input comes back unchanged.
            if (draftJson != null && !draftJson.isBlank()) {
                val state = runCatching {
                    SerializerHolder.json.decodeFromString(PhotoDraftMd5State.serializer(), draftJson)
                }.getOrNull() ?: return draftJson
                val iterator = state.fileMD5Map.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    // Keys are required to be non-null here.
                    val key = entry.key!!
                    // filePaths must hold resolved absolute paths, since each key and stored path
                    // is resolved against baseDir before the lookup.
                    if (!filePaths.contains(resolveAbsolutePath(key, baseDir)) &&
                        !filePaths.contains(resolveAbsolutePath(entry.value.filePath, baseDir))
                    ) {
                        continue
                    }
                    iterator.remove()
                }
                state.fileList.removeAll { filePaths.contains(resolveAbsolutePath(it.filePath, baseDir)) }
                // fileCounts is recomputed from the map once all removals are done.
                state.fileCounts = state.fileMD5Map.size
                result = SerializerHolder.json.encodeToString(PhotoDraftMd5State.serializer(), state)
            }
            return result
        }

        /**
         * Sums the sizes as a Long and lets CommonOps.checkArgument reject a total that does not
         * survive conversion to Int, then copies the arrays in argument order. Example: sizes 2
         * and 3 give a 5-element result, with the first array at 0..1 and the second at 2..4. No
         * arguments give an empty array.
         */
        @JvmStatic
        fun concatLongArrays(vararg arrays: LongArray): LongArray {
            var total = 0L
            for (array in arrays) {
                total += array.size.toLong()
            }
            val size = total.toInt()
            CommonOps.checkArgument(
                total,
                "the total number of elements (%s) in the arrays must fit in an int",
                total == size.toLong()
            )
            val result = LongArray(size)
            var offset = 0
            for (array in arrays) {
                System.arraycopy(array, 0, result, offset, array.size)
                offset += array.size
            }
            return result
        }

        // Removes the given paths from the serialized path list; null once the list is empty.
        @JvmStatic
        fun excludeDraftFiles(listJson: String?, baseDir: String?, filePaths: LinkedHashSet<String>): String? {
            // Null, blank or unparsable input is returned unchanged.
            if (listJson != null && !listJson.isBlank()) {
                val fileList = runCatching {
                    SerializerHolder.json.decodeFromString(ListSerializer(String.serializer()), listJson)
                }.getOrNull() ?: return listJson
                val filtered = fileList.filterNot {
                    filePaths.contains(resolveAbsolutePath(it, baseDir))
                }
                var result: String? = null
                // An emptied list returns null instead of an encoded empty array.
                if (filtered.isNotEmpty()) {
                    result = SerializerHolder.json.encodeToString(ListSerializer(String.serializer()), filtered)
                }
                return result
            }
            return listJson
        }

        /**
         * Two present vectors compare per axis with approxEquals; otherwise a == b, which holds
         * only when both are null.
         */
        @JvmStatic
        fun sameOptionalVector(a: Vector3?, b: Vector3?): Boolean {
            if (a != null && b != null) {
                return approxEquals(a.x, b.x) &&
                    approxEquals(a.y, b.y) &&
                    approxEquals(a.z, b.z)
            }
            return a == b
        }

        /**
         * Reads the overlay theme from attrs and the default style, wraps the context in
         * ContextThemeWrapper2 with it, then applies the view's own theme attribute on top with
         * force true, so its values override the overlay's. Returns baseContext when no overlay is
         * set, or when baseContext is already a wrapper with the same overlay, so repeated calls
         * do not nest wrappers.
         */
        @JvmStatic
        fun wrapWithOverlayTheme(
            baseContext: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
        ): Context {
            val overlay = baseContext.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes)
            val overlayThemeResId = overlay.getResourceId(0, 0)
            // Each typed array is recycled right after its values are read, before any return.
            overlay.recycle()

            val isAlreadyWrapped =
                baseContext is ContextThemeWrapper2 && baseContext.themeResId == overlayThemeResId

            if (overlayThemeResId == 0 || isAlreadyWrapped) {
                return baseContext
            }

            val wrapped = ContextThemeWrapper2(baseContext, overlayThemeResId)
            val themeAttributes = baseContext.obtainStyledAttributes(attrs, themeAttrs)
            // The platform theme attribute takes priority, and the app's theme attribute is used
            // only when it is 0.
            var appliedStyleResId = themeAttributes.getResourceId(0, 0)
            val fallbackStyleResId = themeAttributes.getResourceId(1, 0)
            themeAttributes.recycle()
            if (appliedStyleResId == 0) {
                appliedStyleResId = fallbackStyleResId
            }
            if (appliedStyleResId != 0) {
                wrapped.theme.applyStyle(appliedStyleResId, true)
            }

            return wrapped
        }

        /**
         * Scale uses approxEquals; rotation and translation each compare as optional vectors, so
         * both absent counts as equal.
         */
        @JvmStatic
        fun isSameTransform(a: TransformInfo, b: TransformInfo): Boolean =
            approxEquals(a.scale, b.scale) &&
                sameOptionalVector(a.rotation, b.rotation) &&
                sameOptionalVector(a.translation, b.translation)

        /**
         * A Boolean fits in a 4-byte int, so it uses a short header with size 4 and no
         * back-patching; null writes nothing.
         */
        @JvmStatic
        fun writeBoolean(dest: Parcel, field: Int, value: Boolean?) {
            if (value != null) {
                writeShortHeader(dest, field, 4)
                dest.writeInt(if (value) 1 else 0)
            }
        }

        /**
         * Present bounds compare per axis within 1e-6; otherwise both must be null.
         */
        @JvmStatic
        fun sameBounds(first: Bounds?, second: Bounds?): Boolean {
            if (first != null && second != null) {
                return approxEquals(first.x, second.x) &&
                    approxEquals(first.y, second.y) &&
                    approxEquals(first.z, second.z)
            }
            return first == second
        }

        /**
         * The Bundle is written by Parcel.writeBundle between a long header and its back-patched
         * size.
         */
        @JvmStatic
        fun writeBundle(dest: Parcel, field: Int, value: Bundle?) {
            if (value != null) {
                val start = beginFieldHeader(field, dest)
                dest.writeBundle(value)
                finishFieldHeader(start, dest)
            }
        }

        /**
         * kind compares with ==, samples must have equal length with each pair within 1e-6, and
         * the seven scalar fields each use approxEquals; if either side is null, both must be
         * null.
         */
        @JvmStatic
        fun sameParams(first: Params?, second: Params?): Boolean {
            if (first != null && second != null) {
                return first.kind == second.kind &&
                    sameDoubleLists(first.samples, second.samples) &&
                    approxEquals(first.first, second.first) &&
                    approxEquals(first.second, second.second) &&
                    approxEquals(first.third, second.third) &&
                    approxEquals(first.fourth, second.fourth) &&
                    approxEquals(first.fifth, second.fifth) &&
                    approxEquals(first.sixth, second.sixth) &&
                    approxEquals(first.seventh, second.seventh)
            }
            return first == second
        }

        /**
         * The bytes go through Parcel.writeByteArray inside a long header.
         */
        @JvmStatic
        fun writeByteArray(dest: Parcel, field: Int, value: ByteArray?) {
            if (value != null) {
                val start = beginFieldHeader(field, dest)
                dest.writeByteArray(value)
                finishFieldHeader(start, dest)
            }
        }

        /**
         * Start and end each compare as optional vectors; if either endpoint pair is null, both
         * must be null.
         */
        @JvmStatic
        fun sameEndpoints(first: Endpoints?, second: Endpoints?): Boolean {
            if (first != null && second != null) {
                return sameOptionalVector(first.start, second.start) &&
                    sameOptionalVector(first.end, second.end)
            }
            return first == second
        }

        /**
         * Writes the count, then each inner array with Parcel.writeByteArray, all inside one long
         * header.
         */
        @JvmStatic
        fun writeByteArrayArray(dest: Parcel, field: Int, value: Array<ByteArray>?) {
            if (value != null) {
                val start = beginFieldHeader(field, dest)
                val count = value.size
                dest.writeInt(count)
                var i = 0
                while (i < count) {
                    dest.writeByteArray(value[i])
                    i++
                }
                finishFieldHeader(start, dest)
            }
        }

        /**
         * Lengths must match, and then every pair must be within 1e-6; two empty lists are equal.
         */
        @JvmStatic
        fun sameDoubleLists(a: List<Double>, b: List<Double>): Boolean {
            if (a.size != b.size) {
                return false
            }
            return a.indices.all { approxEquals(a[it], b[it]) }
        }

        /**
         * The binder goes in through writeStrongBinder inside a long header.
         */
        @JvmStatic
        fun writeBinder(dest: Parcel, field: Int, value: IBinder?) {
            if (value != null) {
                val start = beginFieldHeader(field, dest)
                dest.writeStrongBinder(value)
                finishFieldHeader(start, dest)
            }
        }

        // Copies the file into legacyDir, picking a free name when one already exists there.
        @JvmStatic
        fun moveToLegacyFolder(file: File, legacyDir: String): File? {
            val legacyDirFile = File(legacyDir)
            // A missing folder is created together with its parents; if that fails, the path goes
            // to Failures.throwIllegalState.
            if (!legacyDirFile.exists() && !legacyDirFile.mkdirs()) {
                Failures.throwIllegalState(legacyDirFile.absolutePath, "Cannot create legacy draft folder: ")
            }
            val source = file.absoluteFile
            // A file already directly in legacyDir is returned in absolute form without copying.
            if (source.parentFile?.absolutePath == legacyDirFile.absolutePath) {
                return source
            }

            var destination = File(legacyDirFile, source.name)
            if (destination.exists()) {
                // On a name clash the copy is named base_millis_index.ext, using photo and jpg
                // when the base name or extension is blank. Example: IMG.jpg becomes
                // IMG_<millis>_0.jpg, and index rises until a free name is found.
                val baseName = source.nameWithoutExtension.ifBlank { "photo" }
                val extension = source.extension.ifBlank { "jpg" }
                var index = 0
                while (true) {
                    val suffix = System.currentTimeMillis()
                    destination = File(legacyDirFile, "${baseName}_${suffix}_$index.$extension")
                    if (!destination.exists()) {
                        break
                    }
                    index += 1
                }
            }
            // The source is copied and left where it was; copyTo with overwrite false throws if
            // the destination appeared in the meantime.
            source.copyTo(destination, false)
            return destination
        }

        /**
         * The ints go through Parcel.writeIntArray inside a long header.
         */
        @JvmStatic
        fun writeIntArray(dest: Parcel, field: Int, value: IntArray?) {
            if (value != null) {
                val start = beginFieldHeader(field, dest)
                dest.writeIntArray(value)
                finishFieldHeader(start, dest)
            }
        }

        // Decodes the image, downsampling to maxDimension (-1 for none) and applying the EXIF rotation.
        @JvmStatic
        @Throws(IOException::class)
        fun decodeImage(data: ByteArray, length: Int, maxDimension: Int): Bitmap {
            var rotation = 0
            val options: BitmapFactory.Options?
            if (maxDimension != -1) {
                options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(data, 0, length, options)
                var max = Math.max(options.outWidth, options.outHeight)
                options.inJustDecodeBounds = false
                options.inSampleSize = 1
                while (max > maxDimension) {
                    options.inSampleSize *= 2
                    max /= 2
                }
            } else {
                options = null
            }
            // With options null the image decodes at full size.
            val bitmap = BitmapFactory.decodeByteArray(data, 0, length, options)
            if (options != null) {
                options.inSampleSize = 1
            }
            if (bitmap == null) {
                throw ExceptionMessages.attachMessage(IllegalStateException(), "Could not decode image data")
            }
            // EXIF is read from the whole data array, and a missing orientation counts as 1, which
            // leaves the bitmap unrotated.
            val exif = ByteArrayInputStream(data).use { stream -> ExifInterface(stream) }
            // Codes 3 and 4 rotate by 180, 5 and 8 by 270, and 6 and 7 by 90; any other code
            // leaves rotation at 0. Only rotation is applied, with no mirroring.
            when (exif.getAttributeInt("Orientation", 1)) {
                3, 4 -> rotation = 180
                5, 8 -> rotation = 270
                6, 7 -> rotation = 90
            }
            if (rotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                // A new bitmap is built with the rotation matrix and without filtering; the
                // decoded bitmap itself is returned only when no rotation is needed.
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            }
            return bitmap
        }

        /**
         * A Long takes 8 bytes, so it uses a short header with size 8; null writes nothing.
         */
        @JvmStatic
        fun writeLong(dest: Parcel, field: Int, value: Long?) {
            if (value != null) {
                writeShortHeader(dest, field, 8)
                dest.writeLong(value)
            }
        }

        /**
         * Copies the transform and its rotation and translation vectors, so later changes to the
         * copy's vectors do not reach the original's; null vectors stay null.
         */
        @JvmStatic
        fun copyTransform(transform: TransformInfo): TransformInfo {
            val rotation = transform.rotation
            val rotationCopy = rotation?.copy()
            val translation = transform.translation
            return transform.copy(rotation = rotationCopy, translation = translation?.copy())
        }

        /**
         * Writes the Parcelable with the caller's flags between a long header and its back-patched
         * size, with no per-item length marker like the one writeParcelableArray adds.
         */
        @JvmStatic
        fun <T : Parcelable> writeParcelable(
            dest: Parcel,
            field: Int,
            value: T?,
            flags: Int
        ) {
            if (value != null) {
                val start = beginFieldHeader(field, dest)
                value.writeToParcel(dest, flags)
                finishFieldHeader(start, dest)
            }
        }
    }
}
