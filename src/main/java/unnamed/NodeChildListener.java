/*
 * A RenderScope that copies another scope's engine, scene, view, renderer and node callbacks. It
 * keeps node.childNodes in step with child events. An added child is put into the set, while a
 * removed child is taken out of the set and then forwarded to onNodeRemoved. Adding does not call
 * onNodeAdded.
 */
package unnamed;

public final class NodeChildListener extends RenderScope {
    public final SceneNode node;

    public NodeChildListener(SceneNode sceneNode, RenderScope renderScope) {
        super(renderScope.engine, renderScope.scene, renderScope.view, renderScope.renderer, renderScope.onNodeAdded, renderScope.onNodeRemoved);
        this.node = sceneNode;
    }

    @Override
    public final void onChildAdded(SceneNode sceneNode) {
        this.node.setChildNodes(SetExtensions.plus(this.node.childNodes, sceneNode));
    }

    @Override
    public final void onChildRemoved(SceneNode sceneNode) {
        this.node.setChildNodes(SetExtensions.minus(this.node.childNodes, sceneNode));
        this.onNodeRemoved.invoke(sceneNode);
    }
}
