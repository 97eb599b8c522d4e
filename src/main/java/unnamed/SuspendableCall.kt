/*
 * Runs one of nine branches picked by the kind byte: values 0 to 7, plus an else branch for every
 * other value. Each branch casts first, second and third to the types it needs, so a mismatched
 * combination only fails with ClassCastException when invoked. The repository branches wrap named
 * ApiParam pairs into a JSON request body and return the API call's result. The secondary
 * constructor always produces kind 2.
 */
package unnamed

import android.util.Log

// Runs one of several captured suspend blocks, selected by kind.
class SuspendableCall(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Byte) : suspend () -> Any? {

    /**
     * Only dataStore, context and transform are passed on, in that order.
     */
    constructor(dataStore: z82, request: dj7?, context: k02, transform: suspend (Any?) -> Any?) :
        this(dataStore, context, transform, 2)

    override suspend fun invoke(): Any? = invokeSuspend()

    public suspend fun invokeSuspend(): Any? {
        when (kind.toInt()) {
            0 -> {
                val target = first as ObservedTarget
                target.update(second)
                observeTarget(TargetSnapshot(target, 3), TargetCollector(third as dm3, target, null, 4))
                // Kind 0 returns Unit, not the result of observeTarget.
                return Unit
            }
            // The block's result goes through requireResponseData together with the given message
            // string.
            1 -> return requireResponseData(
                RemoteRequestBlock(first as RemoteClient, second as RequestOptions, third as String, null, 0),
                "\u54cd\u5e94\u6570\u636e\u4e3a\u7a7a"
            )
            2 -> return c64.T("DataStore.transformAndWrite", null, v82(first as z82, second as k02, third as suspend (Any?) -> Any?, null))
            3 -> {
                val dataSource = (first as TaskRepository).dataSource
                val taskId = second as String
                // The export format is sent as the code that toExportFormatCode returns, not as
                // the enum.
                val exportType = (third as ExportFormat).toExportFormatCode()
                return dataSource.api.exportTask(buildRequestBody(arrayOf(ApiParam("taskId", taskId), ApiParam("exportType", exportType)), BodyType.JsonData))
            }
            4 -> {
                val dataSource = (first as TaskRepository).dataSource
                val serialize = second as String
                val score = (third as ScoreOption).value
                // The score is sent as an Int through toInt.
                return dataSource.api.submitScore(buildRequestBody(arrayOf(ApiParam("serialize", serialize), ApiParam("score", score.toInt())), BodyType.JsonData))
            }
            5 -> return (first as ExclusiveRunner).execute(second as RunMode, third as Function2<Any?, Any?, Any?>)
            6 -> {
                val dataSource = (first as MailRepository).dataSource
                val email = second as String
                val content = third as String
                // The email address is sent under the key "connectMail".
                return dataSource.api.sendMail(buildRequestBody(arrayOf(ApiParam("connectMail", email), ApiParam("content", content)), BodyType.JsonData))
            }
            7 -> return (first as q7a).n(i7a.DEFAULT, second as Map<Any?, Any?>, third as ru1)
            else -> {
                val control = first as q7a
                // The debug line is logged only when swa.I returns true for this tag.
                if (swa.I("CXCP")) {
                    Log.d("CXCP", "UseCaseCameraRequestControlImpl#updateCamera2ConfigAsync")
                }
                val builder = oua(11)
                builder.O(second as tw0)
                // Copying third into a new LinkedHashMap keeps its iteration order, and later
                // changes to the caller's map do not reach the stored entry.
                control.k.put(i7a.CAMERA2_CAMERA_CONTROL, l7a(builder, LinkedHashMap(third as Map<Any?, Any?>), null, 12))
                return control.o(q7a.l(control.k), null)
            }
        }
    }
}
