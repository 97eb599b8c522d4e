/*
 * Layer node that draws by passing its draw scope to the function held in content.
 */
package unnamed;

public final class ContentNodeWrapper extends LayerNode implements ContentDrawer {
    public OneArgFunction content;

    @Override
    public final void drawContent(LinkedNode drawScope) {
        this.content.invoke(drawScope);
    }
}
