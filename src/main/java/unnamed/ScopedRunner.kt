package unnamed

// 运行器：将参数交给 ValueSetLambda 并通过 AppUtils.runWithContext 执行
class ScopedRunner(
    private val first: Any?,              // 第一参数
    private val second: Any?,             // 第二参数
    private val options: ScopeHolder2,
    private val config: Animatable3,
    private val scale: Float,
) {
    // 执行方法：挂起直到 ValueSetLambda 执行完成
    suspend fun run() {
        // The last ValueSetLambda argument is always null. Every other constructor value is passed
        // in order.
        AppUtils.runWithContext(
            ValueSetLambda(
                first, second,
                options, config,
                scale, null,
            ),
        )
    }
}
