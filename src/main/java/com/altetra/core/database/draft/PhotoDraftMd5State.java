/*
 * Holds serializable per-draft file bookkeeping: a count, a version, an insertion-ordered map from
 * a string key to PhotoDraftFileState, and a list of the same type. The no-argument constructor
 * sets the defaults (0, empty map, 0, empty list). The marker constructor rebuilds an instance
 * from decoded elements, and write$Self$database encodes one, skipping any element still equal to
 * its default unless compositeEncoder.f returns true.
 */
package com.altetra.core.database.draft;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.BuiltinSerializers;
import unnamed.CompositeEncoder;
import unnamed.LazySerializer;
import unnamed.ListSerializer;
import unnamed.MapSerializer;
import unnamed.Objects2;
import unnamed.PhotoDraftFileStateSerializer;
import unnamed.PhotoDraftMd5StateCompanion;
import unnamed.RouteProvider;
import unnamed.SerialDescriptor;
import unnamed.SerializableMarker;
import unnamed.SerializationConstructorMarker;
import unnamed.Serializer;
import unnamed.StringSerializer;
import unnamed.SyncPublication;

@SerializableMarker
public final class PhotoDraftMd5State implements Serializable {
    /**
     * Indexed by element position 0 to 3: the two int elements have null slots, while the map at
     * index 1 and the list at index 3 hold serializers built by BuiltinSerializers.lazy.
     */
    public static final LazySerializer[] $childSerializers;
    public static final PhotoDraftMd5StateCompanion Companion;
    private int fileCounts;
    private final ArrayList<PhotoDraftFileState> fileList;
    private final LinkedHashMap<String, PhotoDraftFileState> fileMD5Map;
    private int version;

    static {
        Companion = new PhotoDraftMd5StateCompanion();
        RouteProvider routeProvider = new RouteProvider((byte) 16);
        SyncPublication publication = SyncPublication.PUBLICATION;
        $childSerializers = new LazySerializer[]{
                null,
                BuiltinSerializers.lazy(publication, routeProvider),
                null,
                BuiltinSerializers.lazy(publication, new RouteProvider((byte) 17))
        };
    }

    public PhotoDraftMd5State() {
        this.fileCounts = 0;
        this.fileMD5Map = new LinkedHashMap<>();
        this.version = 0;
        this.fileList = new ArrayList<>();
    }

    /**
     * Bit n of i says whether element n was decoded: 1 is fileCounts, 2 fileMD5Map, 4 version and
     * 8 fileList, and a clear bit falls back to the same default as the plain constructor. For
     * example, i = 5 takes fileCounts and version from the arguments and starts with an empty map
     * and list.
     */
    public PhotoDraftMd5State(int i, int fileCounts, LinkedHashMap fileMD5Map, int version, ArrayList fileList, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 1) == 0) {
            this.fileCounts = 0;
        } else {
            this.fileCounts = fileCounts;
        }
        if ((i & 2) == 0) {
            this.fileMD5Map = new LinkedHashMap<>();
        } else {
            this.fileMD5Map = fileMD5Map;
        }
        if ((i & 4) == 0) {
            this.version = 0;
        } else {
            this.version = version;
        }
        if ((i & 8) == 0) {
            this.fileList = new ArrayList<>();
        } else {
            this.fileList = fileList;
        }
    }

    public final int getFileCounts() {
        return this.fileCounts;
    }

    public final void setFileCounts(int fileCounts) {
        this.fileCounts = fileCounts;
    }

    public static Serializer fileMapSerializer() {
        return new MapSerializer(StringSerializer.INSTANCE, PhotoDraftFileStateSerializer.instance, (byte) 1);
    }

    /**
     * Returns the live map, not a copy, so a caller that adds entries changes this state directly;
     * the field itself is final and never replaced.
     */
    public final LinkedHashMap<String, PhotoDraftFileState> getFileMD5Map() {
        return this.fileMD5Map;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public static Serializer fileListSerializer() {
        return new ListSerializer(PhotoDraftFileStateSerializer.instance, (byte) 0);
    }

    public final ArrayList<PhotoDraftFileState> getFileList() {
        return this.fileList;
    }

    public static final void write$Self$database(PhotoDraftMd5State state, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        LazySerializer[] lazySerializers = $childSerializers;
        // Each element is written when compositeEncoder.f returns true or the value differs from
        // the constructor default, so the defaults compared here must stay in step with both
        // constructors. Int elements go through u with their index, and object elements through
        // the serializer in the matching $childSerializers slot.
        if (compositeEncoder.f(serialDescriptor) || state.fileCounts != 0) {
            compositeEncoder.u(0, state.fileCounts, serialDescriptor);
        }
        if (compositeEncoder.f(serialDescriptor) || !Objects2.areEqual(state.fileMD5Map, new LinkedHashMap())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (Serializer) lazySerializers[1].getValue(), state.fileMD5Map);
        }
        if (compositeEncoder.f(serialDescriptor) || state.version != 0) {
            compositeEncoder.u(2, state.version, serialDescriptor);
        }
        if (compositeEncoder.f(serialDescriptor) || !Objects2.areEqual(state.fileList, new ArrayList())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (Serializer) lazySerializers[3].getValue(), state.fileList);
        }
    }
}
