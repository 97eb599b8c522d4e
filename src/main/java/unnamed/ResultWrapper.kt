/*
 * Runs an image request and wraps the result in a success or load state, together with a painter
 * built from the image and the request context.
 */
package unnamed

// 结果包装器：执行图片请求并将结果连同绘制器包装为状态
object ResultWrapper {
    // 执行请求，把成功或失败结果包装为对应的状态
    suspend fun map(loader: ImageExecutor, request: ImageLoadRequest): Any? {
        // 执行请求并获取结果
        val result: LoadResult = loader.execute(request)
        // Error results without an image get a null painter.
        return when (result) {
            // 成功状态：包装为 PainterSuccessState（绘制器 + 成功结果）
            is SuccessResult -> PainterSuccessState(
                ScanSheetKt.toPainter(result.image, request.context),
                result,
            )

            // 错误状态：包装为 PainterLoadState（绘制器 + 错误结果），无图片时绘制器为 null
            is ErrorResult -> PainterLoadState(result.image?.let { ScanSheetKt.toPainter(it, request.context) }, result)
        }
    }
}
