/*
 * Value that identifies a model by id and category. The id is compared by value and the category
 * by reference. The hash is the category hash plus the id hash times 31.
 */
package unnamed;

public final class OpenModelProperties implements ModelPropertySet {
    public final String modelId;
    public final ModelCategory category;

    public OpenModelProperties(ModelCategory category, String modelId) {
        // A null id or category throws NullPointerException here.
        modelId.getClass();
        category.getClass();
        this.modelId = modelId;
        this.category = category;
    }

    @Override
    public final boolean equals(Object who) {
        if(this == who)
            return true;
        if(!(who instanceof OpenModelProperties))
            return false;
        if(!Check.areEqual(this.modelId, ((OpenModelProperties)who).modelId))
            return false;
        // Uses !=, so two categories count as equal only if they are the same instance.
        if(this.category != (((OpenModelProperties)who).category))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.category.hashCode() + this.modelId.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "OpenModelProperties(modelId=" + this.modelId + ", category=" + this.category + ")";
    }
}
