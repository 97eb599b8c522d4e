/*
 * Builds two static key registries when the class loads. serializerRegistry is filled through a
 * RegistryBuilder with converters for two key class pairs and for ECIES AEAD HKDF and HPKE keys,
 * registered both by Java class and by type URL string. parserRegistry is built directly from
 * newly made maps that receive no entries, so it starts with no registrations.
 */
package unnamed;

import java.util.HashMap;

public abstract class KeySerializationRegistries {

    public static final KeyRegistry serializerRegistry;
    public static final KeyRegistry parserRegistry;

    static {
        // Each converter is constructed with a small byte argument that is passed as is; the same
        // byte value recurs across different converter classes, so it has meaning only together
        // with the class it is given to.
        RegistryBuilder builder1 = new RegistryBuilder();
        builder1.addKeyClassPair(KeyClassA.class, KeyClassA.class, new PrimitiveConverterA((byte) 19));
        builder1.addKeyClassPair(KeyClassB.class, KeyClassB.class, new PrimitiveConverterB((byte) 19));
        builder1.addTypePair(KeyTypeA.class, KeyClassA.class, new ParserConverterA((byte) 19));
        builder1.addTypePair(KeyTypeB.class, KeyClassB.class, new ParserConverterB((byte) 20));
        builder1.addSerializer(KeyTypeA.class, new ByteWrapper((byte) 7));
        builder1.addSerializer(KeyTypeB.class, new ByteWrapper((byte) 8));
        builder1.addParser(EciesKeyTypeA.class, new ProtoConverterA((byte) 7));
        // Private and public keys get separate type URL serializer entries with different
        // converter arguments, while only the private key URL is also registered through
        // addParserByTypeUrl; the HPKE entries below follow the same pattern.
        builder1.addSerializerByTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", new StringConverterA((byte) 7));
        builder1.addSerializerByTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey", new StringConverterA((byte) 8));
        builder1.addKeyClass(EciesKeyTypeA.class, new ProtoConverterB((byte) 18));
        builder1.addParserByTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", new StringConverterB((byte) 8));
        builder1.addTypePair(EciesKeyTypeB.class, KeyClassA.class, new PrimitiveConverterA((byte) 20));
        builder1.addTypePair(EciesKeyTypeC.class, KeyClassB.class, new PrimitiveConverterB((byte) 20));
        builder1.addSerializer(EciesKeyTypeB.class, new ByteWrapper((byte) 9));
        builder1.addSerializer(EciesKeyTypeC.class, new ByteWrapper((byte) 10));
        builder1.addParser(HpkeKeyType.class, new ProtoConverterA((byte) 8));
        builder1.addSerializerByTypeUrl("type.googleapis.com/google.crypto.tink.HpkePrivateKey", new StringConverterA((byte) 9));
        builder1.addSerializerByTypeUrl("type.googleapis.com/google.crypto.tink.HpkePublicKey", new StringConverterA((byte) 10));
        builder1.addKeyClass(HpkeKeyType.class, new ProtoConverterB((byte) 19));
        builder1.addParserByTypeUrl("type.googleapis.com/google.crypto.tink.HpkePrivateKey", new StringConverterB((byte) 7));
        // The registry is produced once, after all entries have been added, and builder1 is not
        // used again.
        serializerRegistry = builder1.build();

        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        HashMap map3 = new HashMap();
        // RegistryMaps gets four more new HashMaps; together with map, map2 and map3, all seven
        // maps are empty when handed to KeyRegistry.
        RegistryMaps maps = new RegistryMaps(new HashMap(), new HashMap(), new HashMap(), new HashMap());
        KeyRegistry emptyRegistry = new KeyRegistry(map, map2, map3, maps);
        parserRegistry = emptyRegistry;
    }
}
