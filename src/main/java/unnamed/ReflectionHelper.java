/*
 * Chooses a reflection factory once, when the class loads. It tries to instantiate the Kotlin
 * full-reflection implementation by name and falls back to a plain ReflectionFactory if that class
 * is absent, cannot be instantiated or is not a ReflectionFactory. The helpers wrap a Java class
 * in a new TypeSpec, or that TypeSpec in a KotlinTypeRef.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ReflectionHelper {

    public static final ReflectionFactory factory;

    static {
        ReflectionFactory instance;

        try {
            instance = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            instance = null;
        }

        factory = instance != null ? instance : new ReflectionFactory();
    }

    public static TypeSpec kotlinClassOf(Class cls) {
        return new TypeSpec(cls);
    }

    public static KotlinTypeRef kotlinTypeOf(Class cls) {
        TypeSpec classRef = kotlinClassOf(cls);
        final List NO_ARGUMENTS = Collections.EMPTY_LIST;
        return new KotlinTypeRef(classRef);
    }
}
