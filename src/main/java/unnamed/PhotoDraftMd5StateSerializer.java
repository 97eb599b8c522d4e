/*
 * Reads and writes PhotoDraftMd5State as a four-element structure: a file count, a map of file MD5
 * values, a version and a file list. Decoding loops over element indices, keeps each value and a
 * bit mask of the elements seen, then builds the state from them. Encoding hands the fields to the
 * state class's own write$Self$database method, between beginStructure and endStructure.
 */
package unnamed;

import com.altetra.core.database.draft.PhotoDraftMd5State;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PhotoDraftMd5StateSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final PhotoDraftMd5StateSerializer INSTANCE = new PhotoDraftMd5StateSerializer();

    static {
        // All four elements are marked optional, so input missing any of them still decodes.
        PluginGeneratedSerialDescriptor plugingeneratedserialdescriptor = new PluginGeneratedSerialDescriptor("com.altetra.core.database.draft.PhotoDraftMd5State", INSTANCE, 4);
        plugingeneratedserialdescriptor.addElement("fileCounts", true);
        plugingeneratedserialdescriptor.addElement("fileMD5Map", true);
        plugingeneratedserialdescriptor.addElement("version", true);
        plugingeneratedserialdescriptor.addElement("fileList", true);
        descriptor = plugingeneratedserialdescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialdescriptor = PhotoDraftMd5StateSerializer.descriptor;
        CompositeDecoder compositedecoder = decoder.beginStructure(serialdescriptor);
        LazySerializer[] aclazyserializer = PhotoDraftMd5State.$childSerializers;
        // i holds fileCounts, k holds version, and j is the mask. For example, reading fileCounts
        // and version gives j = 1 | 4 = 5.
        int i = 0;
        int j = 0;
        int k = 0;
        ArrayList obj = null;
        LinkedHashMap obj1 = null;
        for (boolean flag = true; flag; ) {
            // Index -1 ends the loop, and any index outside 0 to 3 throws through
            // throwUnknownField.
            int i4 = compositedecoder.decodeElementIndex(serialdescriptor);
            switch (i4) {
                default:
                    CrashReportEnqueuer.throwUnknownField(i4);
                    return null;

                case -1:
                    flag = false;
                    break;

                case 0:
                    i = compositedecoder.decodeIntElement(serialdescriptor, 0);
                    j |= 1;
                    break;

                case 1:
                    // The map decoded so far is passed as the previous value, so a repeated
                    // fileMD5Map element is decoded with the earlier map available.
                    obj1 = (LinkedHashMap) compositedecoder.decodeSerializableElement(serialdescriptor, 1, (Serializer) aclazyserializer[1].getValue(), obj1);
                    j |= 2;
                    break;

                case 2:
                    k = compositedecoder.decodeIntElement(serialdescriptor, 2);
                    j |= 4;
                    break;

                case 3:
                    obj = (ArrayList) compositedecoder.decodeSerializableElement(serialdescriptor, 3, (Serializer) aclazyserializer[3].getValue(), obj);
                    j |= 8;
                    break;
            }
        }

        compositedecoder.endStructure(serialdescriptor);
        // The mask comes first so the constructor can tell which fields were read. The trailing
        // argument is always null here.
        return new PhotoDraftMd5State(j, i, obj1, k, obj, null);
    }

    @Override
    public final Serializer[] childSerializers() {
        LazySerializer[] aclazyserializer = PhotoDraftMd5State.$childSerializers;
        // The two int elements use IntSerializer, and the map and list use the lazily created
        // serializers at matching indices.
        return new Serializer[]{IntSerializer.INSTANCE, (Serializer) aclazyserializer[1].getValue(), IntSerializer.INSTANCE, (Serializer) aclazyserializer[3].getValue()};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PhotoDraftMd5State photodraftmd5state = (PhotoDraftMd5State) obj;

        SerialDescriptor serialdescriptor = PhotoDraftMd5StateSerializer.descriptor;
        CompositeEncoder compositeencoder = encoder.beginStructure(serialdescriptor);
        // Field writing is delegated to the state class, so any default-skipping rules live there
        // rather than in this serializer.
        PhotoDraftMd5State.write$Self$database(photodraftmd5state, compositeencoder, serialdescriptor);
        compositeencoder.endStructure(serialdescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
