/*
 * Provides two overloads: one closes a resource, and the other runs ManagedScopeTask in the
 * scope's context unless the scope is already closed.
 */
package unnamed

import kotlinx.coroutines.withContext

/**
 * 流结束时关闭 [target]。
 */
internal suspend fun scopeCloserCoroutine(target: ClosableResource) {
    target.close()
}

/**
 * 在 [target] 的上下文中执行收尾任务并返回其结果；已关闭时抛出 IllegalStateException。
 */
internal suspend fun scopeCloserCoroutine(target: ManagedScope): Any? {
    if (target.closed.get()) {
        error("This scope has already been closed.")
    }
    return withContext(target.context, ManagedScopeTask(target, null))
}
