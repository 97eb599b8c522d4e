/*
 * Reads a list from a structured decoder. readCollection opens the structure and asks for element
 * indexes until the decoder reports -1. For each index it lets the subclass's readElement add the
 * element to an ArrayList builder, then closes the structure and returns the list. Subclasses must
 * supply readElement and the descriptor; the builder hooks can be overridden.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class BaseListSerializer implements DataSerializer {
	public abstract void readElement(StructureDecoder decoder, int index, Object builder);

	@Override
	public Object deserialize(ValueDecoder decoder) {
		return readCollection(decoder);
	}

	public Object createBuilder() {
		return new ArrayList();
	}

	public int builderSize(Object builder) {
		ArrayList list = (ArrayList) builder;
		// Calling getClass on the cast value throws NullPointerException for null, so it works as
		// a null check. The other helpers use the same pattern.
		list.getClass();
		return list.size();
	}

	public Iterator iteratorOf(Object value) {
		Collection collection = (Collection) value;
		collection.getClass();
		return collection.iterator();
	}

	public int countOf(Object value) {
		Collection collection = (Collection) value;
		collection.getClass();
		return collection.size();
	}

	public final Object readCollection(ValueDecoder decoder) {
		StructureDecoder beginStructure = decoder.beginStructure(getDescriptor());
		getDescriptor().getClass();
		Object builder = createBuilder();
		// Decoded indexes are shifted by the builder's starting size. A fresh ArrayList gives 0,
		// so decoded index 2 reaches readElement as 2.
		int startIndex = builderSize(builder);
		while (true) {
			int index = beginStructure.decodeElementIndex(getDescriptor());
			if (index == -1) {
				break;
			}

			readElement(beginStructure, startIndex + index, builder);
		}

		beginStructure.endStructure(getDescriptor());
		return finish(builder);
	}

	public Object finish(Object builder) {
		ArrayList list = (ArrayList) builder;
		list.getClass();
		return list;
	}
}
