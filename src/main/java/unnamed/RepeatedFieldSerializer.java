/*
 * Base serializer for collections whose elements all use one element serializer. serialize writes
 * countOf elements in iterator order inside one structure. readElement decodes one element and
 * hands it to rejectBoxedElement, which throws IllegalStateException unless a subclass overrides
 * it.
 */
package unnamed;

import java.util.Iterator;

public abstract class RepeatedFieldSerializer extends CollectionSerializer {
    public final Serializer serializer;

    public RepeatedFieldSerializer(Serializer serializer) {
        super();
        this.serializer = serializer;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        int size = this.countOf(o);
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Iterator iter = this.iteratorOf(o);
        // Exactly countOf elements are written, so the iterator must yield at least that many; an
        // empty collection still opens and closes the structure.
        for (int index = 0; index < size; ++index) {
            composite.encodeSerializableElement(this.getDescriptor(), index, this.serializer, iter.next());
        }
        
        composite.endStructure(descriptor);
    }

    public void rejectBoxedElement(int index, Object m, Object value) {
        throw new IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead".toString());
    }

    @Override
    public void readElement(CompositeDecoder decoder, int start, Object m) {
        rejectBoxedElement(start, m, decoder.decodeSerializableElement(this.getDescriptor(), start, this.serializer, null));
    }
}
