/*
 * Builds ViewModels through a public constructor whose only parameter is declared as Application,
 * passing the instance stored by MKBaseApplication; any reflection failure is printed and rethrown
 * as IllegalArgumentException naming the class.
 */
package top.quanotra.mkbaselib.base

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BaseViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return try {
            // 获取到对应的有参构造
            val clazzConstructor = modelClass.getConstructor(Application::class.java)
            // If setApplication has not run yet, getInstance throws here, and that too ends as
            // IllegalArgumentException.
            clazzConstructor.newInstance(MKBaseApplication.getInstance()) as T
        } catch (e: Exception) {
            e.printStackTrace()
            throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }

    }
}
