/*
 * Converter factory that serves only the type Envelope<String>. For that type it answers with a
 * StringConverter bound to this factory, and for every other type it answers null.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ParameterizedStringConverterFactory extends ConverterFactory {

    public final HttpClientHolder converterSource;

    public ParameterizedStringConverterFactory(HttpClientHolder converterSource) {
        this.converterSource = converterSource;
    }

    @Override
    public kz1 converterFor(Type type, Annotation[] annotations, ly7 retrofit) {
        // Throws NullPointerException when annotations is null, though the array is otherwise
        // unused.
        annotations.getClass();
        Class cls = CoreUtils.getRawClass(type);
        if (!Objects2.areEqual(cls, Envelope.class)) {
            return null;
        }
        // A raw Envelope with no type argument is not a ParameterizedType and gets null.
        ParameterizedType parameterizedType = type instanceof ParameterizedType ? (ParameterizedType) type : null;
        if (parameterizedType == null) {
            return null;
        }
        Type typeArg = CoreUtils.getTypeArgument(0, parameterizedType);
        if (!Objects2.areEqual(typeArg, String.class)) {
            return null;
        }
        return new StringConverter(this, (byte) 2);
    }
}
