/*
 * Node element that creates a PreviewStateNode for its action and, on update, writes
 * JobKey.DEFAULT and the action into the node's key and action holders. Two elements are equal
 * only when they hold the very same action instance, and the hash mixes the action's hash with
 * that of JobKey.DEFAULT.
 */
package unnamed;

public final class PreviewStateMapper extends NodeElement {
    public final Action2 action;

    public PreviewStateMapper(Action2 action) {
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PreviewStateMapper) && ((PreviewStateMapper) obj).action == this.action;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.action.hashCode() * 31;
        JobKey jobKey = JobKey.DEFAULT;
        return jobKey.hashCode() + hashCode;
    }

    @Override
    public final LayerNode create() {
        return new PreviewStateNode(this.action);
    }

    @Override
    public final void update(LayerNode layerNode) {
        PreviewStateNode node = (PreviewStateNode) layerNode;
        JobKey jobKey = JobKey.DEFAULT;
        node.key.setValue(jobKey);
        Action2 value = this.action;
        node.action.setValue(value);
    }

}
