/*
 * Defines a lite protobuf-style message with one repeated string field, number 1. A shared default
 * instance is created and registered when the class loads, and invokeMethod answers generic
 * requests from it: message info, new instances, a builder, the default instance or one lazily
 * made shared parser. addAllStrings appends values to the list. It first copies a list that is not
 * mutable, reserves capacity for collections up front, and on a null element removes what it had
 * added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class StringTable extends LiteMessage {
    private static final StringTable DEFAULT_INSTANCE;
    public static final int STRINGS_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private ProtoList strings_ = ProtoArrayList.EMPTY;

    static {
        StringTable stringTable = new StringTable();
        DEFAULT_INSTANCE = stringTable;
        // Registration happens in the static initializer, so the default exists before any builder
        // or parser is asked for.
        LiteMessage.registerDefaultInstance(StringTable.class, stringTable);
    }

    public static StringTable getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringTableBuilder newBuilder() {
        // The code 5 is mapped through ErrorLogBuilder.ordinal before the switch, so the case
        // reached depends on that mapping rather than on the literal.
        return (StringTableBuilder) (MessageBuilder) DEFAULT_INSTANCE.invokeMethod(5);
    }

    @Override
    public final Object invokeMethod(int method) {
        switch (ErrorLogBuilder.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"strings_"});
            case 3:
                return new StringTable();
            case 4:
                return new StringTableBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read, then re-read under the class
                // lock, so concurrent first calls still create one parser.
                MessageParser parser = StringTable.PARSER;
                if (parser == null) {
                    synchronized (StringTable.class) {
                        parser = StringTable.PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            StringTable.PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public final ProtoList getStrings() {
        return this.strings_;
    }

    public final void addAllStrings(Iterable values) {
        ProtoList list = this.strings_;
        // A list that is not mutable, such as the shared EMPTY default, is replaced by a copy
        // before writing; the copy asks for twice the current count, e.g. 6 for 3 elements.
        if (!((ProtoArrayList) list).isMutable) {
            ProtoArrayList mutableList = (ProtoArrayList) list;
            list = mutableList.copyWithCapacity(mutableList.count * 2);
            this.strings_ = list;
        }
        byte[] emptyBytes = ProtoInternal.EMPTY_BYTES;
        if (!(values instanceof LazyStrings)) {
            // A StringListView is added in one addAll call without the per-element null check
            // below.
            if (values instanceof StringListView) {
                Collection collection = (Collection) values;
                ((ProtoArrayList) list).addAll(collection);
                return;
            }
            if (values instanceof Collection) {
                int size = ((Collection) values).size();
                if (list instanceof ArrayList) {
                    ((ArrayList) list).ensureCapacity(((ProtoArrayList) list).count + size);
                } else if (list instanceof ProtoArrayList) {
                    ProtoArrayList arrayList = (ProtoArrayList) list;
                    int required = arrayList.count + size;
                    Object[] elements = arrayList.elements;
                    // Example: an empty backing array with 3 needed gets 10 slots; a non-empty one
                    // is grown step by step until it holds the required count, then copied once.
                    if (required > elements.length) {
                        if (elements.length == 0) {
                            arrayList.elements = new Object[Math.max(required, 10)];
                        } else {
                            int length;
                            for (length = elements.length; length < required; length = GrowthMath.nextCapacity(length, 3, 2, 1, 10)) {
                            }
                            arrayList.elements = Arrays.copyOf(arrayList.elements, length);
                        }
                    }
                }
            }
            ProtoArrayList target = (ProtoArrayList) list;
            // Remembered so a null element can roll the list back to its length before this call.
            int originalCount = target.count;
            // Random-access lists are read by index; other iterables use their iterator with the
            // same rollback on null.
            if (values instanceof List && values instanceof RandomAccess) {
                List source = (List) values;
                int size = source.size();
                for (int i = 0; i < size; i++) {
                    Object element = source.get(i);
                    if (element == null) {
                        // Drop what was added so far before failing on the null element.
                        MessageBuilder.truncate(target, originalCount);
                        throw null;
                    }
                    target.add(element);
                }
            } else {
                for (Object element : values) {
                    if (element == null) {
                        MessageBuilder.truncate(target, originalCount);
                        throw null;
                    }
                    target.add(element);
                }
            }
            return;
        }
        ((LazyStrings) values).elements();
        Stubs.fail();
    }
}
