/*
 * Protocol-buffer style message with a name, a byte payload, a description, a timestamp and a
 * repeated list of ProtoItem. Setters record presence in the zzb bit field, builders and parsing
 * start from the static DEFAULT_INSTANCE, and dynamicMethod answers the base class's numbered
 * requests for message info, new instances, builders and the default instance.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.Objects;

public final class ProtoMessage2 extends BaseSettings {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for name, 2 for payload, 4 for description and 8 for timestamp; setters
     * only set bits, and nothing in this class clears them.
     */
    private int zzb;
    private long zzg;
    private String zzd;
    private ByteSeq zze;
    private String zzf;
    private ProtoList zzh;

    public ProtoMessage2() {
        this.zzd = "";
        this.zze = ByteSeq.EMPTY;
        this.zzf = "";
        this.zzh = ProtoLists.EMPTY;
    }

    public static WrappingRequest newBuilder() {
        return (WrappingRequest)DEFAULT_INSTANCE.toBuilder();
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage2 parseFrom(FileInputStream stream, RegistryLite registry) throws ProtocolIoException {
        BaseSettings parsed = BaseSettings.parsePartialFrom(DEFAULT_INSTANCE, ByteSource.of(stream), registry);
        BaseSettings.checkInitialized(parsed);
        return (ProtoMessage2)parsed;
    }

    public final void setName(String name) {
        // In this setter and the two that follow, a null argument throws before the presence bit
        // or the field changes, so a rejected call leaves the message as it was.
        Objects.requireNonNull(name);
        this.zzb |= 1;
        this.zzd = name;
    }

    public final void setPayload(ByteSeq payload) {
        Objects.requireNonNull(payload);
        this.zzb |= 2;
        this.zze = payload;
    }

    public final void setDescription(String description) {
        Objects.requireNonNull(description);
        this.zzb |= 4;
        this.zzf = description;
    }

    public final void setTimestamp(long timestamp) {
        this.zzb |= 8;
        this.zzg = timestamp;
    }

    public final void addItem(ProtoItem item) {
        ProtoList items = this.zzh;
        // Copy-on-write: a list whose isMutable flag is false is replaced by a mutable copy before
        // the add, so the list held before is not modified.
        if (!((ProtoListBase)items).isMutable) {
            items = MessageFormatter.mutableCopy(items);
            this.zzh = items;
        }

        items.add(item);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes map as follows: method 3 gives message info, 4 a new empty message, 5 a builder
        // over the default instance, 6 the default instance and 7 BaseSettings.defaultInstanceOf;
        // any other code yields null.
        int index = method - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        return index != 6 ? null : BaseSettings.defaultInstanceOf(ProtoMessage2.class);
                    } else {
                        return DEFAULT_INSTANCE;
                    }
                } else {
                    return new WrappingRequest(DEFAULT_INSTANCE);
                }
            } else {
                return new ProtoMessage2();
            }
        } else {
            Object[] fieldInfo = new Object[]{"", "", "", "", "", "", ProtoItem.class};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
        }
    }

    public final String getName() {
        return this.zzd;
    }

    public final ByteSeq getPayload() {
        return this.zze;
    }

    public final String getDescription() {
        return this.zzf;
    }

    public final long getTimestamp() {
        return this.zzg;
    }

    public final ProtoList getItems() {
        return this.zzh;
    }

    public final int getItemsCount() {
        return this.zzh.size();
    }

    static {
        // The default instance is assigned before it is registered with BaseSettings, so
        // newBuilder and parseFrom can use it once the class has loaded.
        ProtoMessage2 instance = new ProtoMessage2();
        DEFAULT_INSTANCE = instance;
        BaseSettings.register(ProtoMessage2.class, instance);
    }
}
