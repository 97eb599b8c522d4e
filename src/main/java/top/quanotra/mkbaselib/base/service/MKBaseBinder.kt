/*
 * Binder base that requires subclasses to supply startTask and stopTask controls for clients.
 */
package top.quanotra.mkbaselib.base.service

import android.os.Binder

abstract class MKBaseBinder : Binder() {

    var TAG: String = MKBaseBinder::class.simpleName!!

    //开始执行任务
    abstract fun startTask()

    //停止执行任务
    abstract fun stopTask()

}
