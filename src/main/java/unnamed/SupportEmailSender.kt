/*
 * Formats the support-email instruction string with email, using the Resources held by
 * resourcesProvider, and passes the text to mailer.publish. The first invokeSuspend returns the
 * suspension marker if publish suspends and Unit otherwise; a resume after that only checks the
 * result and returns Unit.
 */
package unnamed

import android.content.res.Resources
import com.jalsalix.app.R

class SupportEmailSender(
    val mailer: ResourceSource,
    val email: String,
    val resourcesProvider: MutableState2,
    completion: Continuation2<Any?>?,
    val kind: Byte,
) : SuspendLambda2(2, completion), BinaryFunction {
    var resumed: Boolean = false

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> =
        when (kind.toInt()) {
            // Kind 0 is kept and any other kind becomes 1; value is not stored.
            0 -> SupportEmailSender(mailer, email, resourcesProvider, completion as Continuation2<Any?>, 0)
            else -> SupportEmailSender(mailer, email, resourcesProvider, completion as Continuation2<Any?>, 1)
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope2, p2 as Continuation2<*>) as SupportEmailSender).invokeSuspend(KotlinUnit)

    override fun invokeSuspend(result: Any?): Any? {
        if (resumed) {
            if (!resumed) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
            return KotlinUnit
        }
        ResultUtils.throwOnFailure(result)
        if (kind.toInt() != 0) {
            @Suppress("UNUSED_VARIABLE")
            val spacing = UiMetrics.spacing
        }
        // getValue must return a Resources instance, otherwise the cast throws before anything is
        // published.
        val content = (resourcesProvider.getValue() as Resources)
            .getString(R.string.common_support_email_instruction_message, email)
        // Set before publish so a resume takes the early branch above.
        resumed = true
        return if (mailer.publish(content, this as Continuation2<KotlinUnit>) == SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED else KotlinUnit
    }
}
