/*
 * Layer node that draws through a lazily built renderer and compares by key and config. The
 * renderer is built on the first draw from key, config and the layout node's platform, reused for
 * later draws, and dropped on detach so the next draw builds a fresh one.
 */
package unnamed;

public final class ViewportNode extends LayerNode implements UpdateListener, DensityAwareNode {
    public ViewportKey key;

    public ViewportConfig config;

    // 渲染器，首次绘制时创建
    public ViewportRenderer renderer;

    // 按 key 和 config 判断两个 ViewportNode 是否等价
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // 类型判断
        if (other == null || !(other instanceof ViewportNode)) {
            return false;
        }
        // key 比较
        if (!Objects2.isEqualTo(key, ((ViewportNode) other).key)) {
            return false;
        }
        // 配置内容比较
        if (!Objects2.isEqualTo(config, ((ViewportNode) other).config)) {
            return false;
        }
        return true;
    }


    // key.hashCode * 31 + config.hashCode
    public int hashCode() {
        return (key.hashCode() * 31) + config.hashCode();
    }

    @Override
    public void onDetach() {
        // 清空渲染对象引用
        renderer = null;
        ComposeHelpersKt.relayoutIfNeeded(this);
    }

    @Override
    public void onResult(Canvas2 canvas) {
        // 惰性创建渲染器，已有则复用
        ViewportRenderer r = renderer;
        if (r == null) {
            PlatformHolder platform = DateFormatter.requireLayoutNode(this).getPlatform();
            ViewportKey k = this.key;
            ViewportConfig c = config;

            // The renderer captures key and config as they are now; assigning new ones later does
            // not reach it until renderer is cleared, as onDetach does.
            r = new ViewportRenderer(k, c, platform, (byte) 0);
            renderer = r;
        }
        // 交给 renderer 绘制
        Flow2.draw(r, canvas, canvas.frame.currentFrame());
        // flush runs after each draw, so every result call ends with one flush of the canvas.
        canvas.flush();
    }


}
