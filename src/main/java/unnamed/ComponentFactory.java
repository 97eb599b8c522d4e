/*
 * Declares a factory that builds a ComponentSpec from a context and an integer option.
 */
package unnamed;

public interface ComponentFactory {
    ComponentFactoryCompanion Companion = new ComponentFactoryCompanion();

    ComponentSpec create(ComponentContext context, int option);
}
