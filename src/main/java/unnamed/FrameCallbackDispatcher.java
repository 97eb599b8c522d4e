/*
 * Flattens a tree of SceneNodes into two parallel arrays and dispatches each frame from them. A
 * node whose class overrides onFrame gets a direct onFrame call. Any other node is a pass-through:
 * its frame callback is invoked and its children are visited. The flat arrays are rebuilt only
 * when a different callback list object arrives or TreeVersion.current has moved. A dispatchFrame
 * call made while dispatching is running skips the cache entirely, so the arrays stay stable while
 * dispatchEntries walks them.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FrameCallbackDispatcher {

    /** 缓存的节点数组 */
    public SceneNode[] entries = new SceneNode[0];
    /** 与 entries 平行的类型标记 */
    public byte[] entryTypes = new byte[0];
    /**
     * Number of valid leading slots in entries and entryTypes. After a rebuild, every slot past
     * this count is null.
     */
    public int entryCount;
    /**
     * Compared by identity, so a new list with the same contents still forces a rebuild.
     */
    public List callbackList;
    public int lastFrameId;
    /**
     * True only inside dispatchEntries. A nested dispatchFrame then calls onFrame on the list's
     * own elements and leaves the shared arrays untouched.
     */
    public boolean dispatching;

    @SuppressWarnings("unchecked")
    public final void dispatchFrame(long timeStampNano, List callbackList) {
        if (this.dispatching) {
            Iterator iterator = callbackList.iterator();
            while (iterator.hasNext()) {
                ((SceneNode)iterator.next()).onFrame(timeStampNano);
            }
        } else {
            int currentFrameId = TreeVersion.current.get();

            // 检查缓存是否需要重建：回调列表变化 或 帧 ID 变化
            if (this.callbackList != callbackList || this.lastFrameId != currentFrameId) {
                // The arrays are reused across rebuilds and only ever grow; resetting the count is
                // enough to overwrite them.
                this.entryCount = 0;

                // 展平回调树到数组
                Iterator iterator = callbackList.iterator();
                while (iterator.hasNext()) {
                    SceneNode callback = (SceneNode)iterator.next();
                    collectEntries(callback);
                }

                // 清除数组中剩余的旧引用
                Arrays.fill(this.entries, this.entryCount, this.entries.length, null);

                this.callbackList = callbackList;
                this.lastFrameId = currentFrameId;
            }

            // 分发帧回调
            this.dispatching = true;
            try {
                dispatchEntries(timeStampNano, callbackList, currentFrameId);
            } finally {
                this.dispatching = false;
            }
        }
    }

    /**
     * Recursively collects frame callback entries into the flat array.
     * <p>
     * A node whose class overrides {@code onFrame} is added once with type 0.
     * Any other node adds its frame callback, if it has one, with type 1 and
     * then collects its children.
     */
    @SuppressWarnings("unchecked")
    public final void collectEntries(SceneNode node) {
        // 快速判断：该节点是否实现非默认的 onFrame（按类缓存）
        Class nodeClass = node.getClass();
        // The per-class answer is computed once. getMethod returns the public onFrame(long), which
        // may be inherited. If it is declared in one of baseClasses, the class does not override
        // it. If reflection fails, the class is treated as overriding.
        ConcurrentHashMap cache = FrameCallbackCache.overridesOnFrame;
        Boolean cached = (Boolean) cache.get(nodeClass);
        boolean needsOnFrameDispatch;
        if (cached != null) {
            needsOnFrameDispatch = cached;
        } else {
            needsOnFrameDispatch = true;
            try {
                needsOnFrameDispatch = !FrameCallbackCache.baseClasses.contains(
                        nodeClass.getMethod("onFrame", long.class).getDeclaringClass());
            } catch (ReflectiveOperationException | LinkageError | SecurityException e) {
                // 无法判断时按已覆盖处理
            }
            cache.put(nodeClass, needsOnFrameDispatch);
        }

        if (!needsOnFrameDispatch) {
            // 未覆盖 onFrame：收集帧回调，再递归子节点
            if (node.internalNode.frameCallback != null) {
                addEntry((byte)1, node);
            }
            // Children of a pass-through node are flattened depth-first, so their entries follow
            // the parent's type-1 entry.
            for (SceneNode child : (Set<SceneNode>) node.children) {
                collectEntries(child);
            }
        } else {
            // 覆盖了 onFrame：只收集该节点
            addEntry((byte)0, node);
        }
    }

    /**
     * Growth goes 0 to 16, then doubles. The 17th entry copies both arrays to length 32, and both
     * are resized together so index i always pairs a node with its type.
     */
    public final void addEntry(byte type, SceneNode node) {
        int capacity = this.entryCount;
        if (capacity == this.entries.length) {
            capacity = Math.max(16, capacity * 2);
            this.entries = Arrays.copyOf(this.entries, capacity);
            this.entryTypes = Arrays.copyOf(this.entryTypes, capacity);
        }

        this.entries[this.entryCount] = node;
        this.entryTypes[this.entryCount] = type;
        ++this.entryCount;
    }

    /**
     * Dispatches frame callbacks from the flat array.
     * <p>
     * Once the tree version changes during dispatch, entries without a parent
     * are only dispatched if they are still in the callback list.
     */
    public final void dispatchEntries(long timeStampNano, List callbacks, int frameId) {
        // The arrays are read into locals once. Because nested dispatches never rebuild, these
        // copies stay valid for the whole loop.
        SceneNode[] nodes = this.entries;
        byte[] types = this.entryTypes;
        int count = this.entryCount;
        boolean treeChanged = false;

        outer:
        for (int i = 0; i < count; ++i) {
            SceneNode node = nodes[i];
            if (node == null) {
                continue;
            }
            // A change caused by entry i affects only entries i+1 onward. A parentless node is
            // then looked up by identity in callbacks and skipped if it is absent.
            if (treeChanged && node.parent == null) {
                if (callbacks.isEmpty()) {
                    continue;
                }
                Iterator iterator = callbacks.iterator();
                do {
                    if (!iterator.hasNext()) {
                        continue outer;
                    }
                } while ((SceneNode) iterator.next() != node);
            }
            byte type = types[i];
            if (type == 0) {
                node.onFrame(timeStampNano);
            } else if (type == 1) {
                node.invokeFrameCallback(timeStampNano);
            }

            // The version is rechecked after every callback until the first change is seen; after
            // that the flag stays true for the rest of the loop.
            if (!treeChanged && TreeVersion.current.get() != frameId) {
                treeChanged = true;
            }
        }
    }
}
