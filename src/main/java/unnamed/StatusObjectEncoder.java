/*
 * Writes a DetailedStatus as three named fields (name, code and address) into an
 * ObjectEncoderContext, using descriptors shared through static fields. The value is cast to
 * DetailedStatusImpl to reach its fields, so any other DetailedStatus type fails with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class StatusObjectEncoder implements AnimationSpecProvider {
    public static final StatusObjectEncoder INSTANCE = new StatusObjectEncoder();
    public static final FieldDescriptor NAME_KEY = FieldDescriptor.a("name");
    public static final FieldDescriptor CODE_KEY = FieldDescriptor.a("code");
    public static final FieldDescriptor ADDRESS_KEY = FieldDescriptor.a("address");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        DetailedStatus detailedStatus = (DetailedStatus) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) output;
        objectEncoderContext.a(NAME_KEY, ((DetailedStatusImpl) detailedStatus).name);
        objectEncoderContext.a(CODE_KEY, ((DetailedStatusImpl) detailedStatus).code);
        objectEncoderContext.g(ADDRESS_KEY, ((DetailedStatusImpl) detailedStatus).address);
    }
}
