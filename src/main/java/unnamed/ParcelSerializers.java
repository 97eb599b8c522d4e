/*
 * Builds shared serial descriptors and ParcelAdapter instances for CharSequence, Parcelable,
 * Serializable and IBinder values, all in one static initializer. Each type descriptor comes from
 * a ClassSerializerBuilder over the Kotlin class of a platform type. Most adapters come in pairs
 * that differ only in the byte passed as their second argument. The last three descriptors wrap
 * element serializers in the list serializer from ListSerializers.Companion.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public abstract class ParcelSerializers {
    public static final SerialDescriptor binderType;
    public static final SerialDescriptor charSequenceType;
    public static final ParcelAdapter charSequenceListAdapter;
    public static final ParcelAdapter charSequenceNullableAdapter;
    public static final ParcelAdapter charSequenceNullableListAdapter;
    public static final ParcelAdapter charSequenceOptionalAdapter;
    public static final SerialDescriptor nullableCharSequenceType;
    public static final ParcelAdapter nullableParcelableAdapter;
    public static final SerialDescriptor nullableParcelableType;
    public static final SerialDescriptor parcelableListType;
    public static final ParcelAdapter parcelableListAdapter;
    public static final ParcelAdapter parcelableNullableAdapter;
    public static final ParcelAdapter parcelableNullableListAdapter;
    public static final SerialDescriptor parcelableType;
    public static final SerialDescriptor serializableType;

    static {
        // All four plain type descriptors follow the same pattern: a ClassSerializerBuilder for
        // the class, then its descriptor.
        charSequenceType = new ClassSerializerBuilder(ReflectionHelper.kotlinClassOf(CharSequence.class)).getDescriptor();
        parcelableType = new ClassSerializerBuilder(ReflectionHelper.kotlinClassOf(Parcelable.class)).getDescriptor();
        serializableType = new ClassSerializerBuilder(ReflectionHelper.kotlinClassOf(Serializable.class)).getDescriptor();
        binderType = new ClassSerializerBuilder(ReflectionHelper.kotlinClassOf(IBinder.class)).getDescriptor();
        // This parcelable serializer feeds both nullableParcelableAdapter and
        // parcelableNullableAdapter. It also feeds the list descriptor assigned to
        // nullableCharSequenceType.
        Serializer serializer = PrimitiveSerializers.parcelable;
        ReflectionHelper.kotlinClassOf(Parcelable.class);
        serializer.getClass();
        nullableParcelableAdapter = new ParcelAdapter(serializer.getDescriptor(), (byte) 0);
        ClassSerializerBuilder objectserializer = new ClassSerializerBuilder(ReflectionHelper.kotlinClassOf(Parcelable.class));
        ReflectionHelper.kotlinClassOf(Parcelable.class);
        // If a descriptor is null, Objects.requireNonNull throws here, and the whole class fails
        // to initialize.
        parcelableListAdapter = new ParcelAdapter(Objects.requireNonNull(objectserializer.getDescriptor()), (byte) 0);
        parcelableNullableAdapter = new ParcelAdapter(serializer.getDescriptor(), (byte) 1);
        ClassSerializerBuilder objectserializer1 = new ClassSerializerBuilder(ReflectionHelper.kotlinClassOf(Parcelable.class));
        parcelableNullableListAdapter = new ParcelAdapter(Objects.requireNonNull(objectserializer1.getDescriptor()), (byte) 1);
        Serializer charsequenceserializer = CharSequenceSerializers.charSequenceSerializer;
        ReflectionHelper.kotlinClassOf(CharSequence.class);
        charSequenceNullableAdapter = new ParcelAdapter(Objects.requireNonNull(charsequenceserializer.getDescriptor()), (byte) 0);
        ClassSerializerBuilder objectserializer2 = new ClassSerializerBuilder(ReflectionHelper.kotlinClassOf(CharSequence.class));
        ReflectionHelper.kotlinClassOf(CharSequence.class);
        charSequenceListAdapter = new ParcelAdapter(Objects.requireNonNull(objectserializer2.getDescriptor()), (byte) 0);
        // Unlike its neighbours, this adapter takes
        // CharSequenceSerializers.charSequenceListDescriptor directly rather than a builder's
        // descriptor.
        charSequenceNullableListAdapter = new ParcelAdapter(Objects.requireNonNull(CharSequenceSerializers.charSequenceListDescriptor), (byte) 1);
        ClassSerializerBuilder objectserializer3 = new ClassSerializerBuilder(ReflectionHelper.kotlinClassOf(CharSequence.class));
        charSequenceOptionalAdapter = new ParcelAdapter(Objects.requireNonNull(objectserializer3.getDescriptor()), (byte) 1);
        ListSerializersCompanion companion = ListSerializers.Companion;
        // The list's element serializer is the parcelable serializer from PrimitiveSerializers,
        // not a CharSequence one.
        nullableCharSequenceType = companion.serializer(serializer).getDescriptor();
        nullableParcelableType = companion.serializer(new ClassSerializerBuilder(ReflectionHelper.kotlinClassOf(Parcelable.class))).getDescriptor();
        // The element serializer is wrapped in BuiltinSerializers.nullable before the list
        // serializer is built, so list elements may be null.
        parcelableListType = companion.serializer(BuiltinSerializers.nullable(new ClassSerializerBuilder(ReflectionHelper.kotlinClassOf(Parcelable.class)))).getDescriptor();
    }
}
