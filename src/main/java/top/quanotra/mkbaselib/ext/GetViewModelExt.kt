/*
 * Extension helpers fetch MKBaseViewModel subclasses from different scopes: the application-wide
 * provider held by MKBaseApplication, the hosting activity, or the activity or fragment itself.
 * Reified type parameters supply the class to ViewModelProvider.get. getVmClazz instead reads the
 * class from a subclass's generic superclass.
 */
package top.quanotra.mkbaselib.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import top.quanotra.mkbaselib.base.MKBaseApplication
import top.quanotra.mkbaselib.base.mvvm.MKBaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Fails with IllegalStateException when the Application is not an MKBaseApplication, rather than
 * with a ClassCastException.
 */
inline fun <reified VM : MKBaseViewModel<*>> AppCompatActivity.getAppViewModel():
        VM = ((application as? MKBaseApplication)
    ?: throw IllegalStateException("Application必须继承BaseApp")).mAppViewModelProvider.get(
    VM::class.java)

/**
 * Keyed to the activity's store, so fragments of one activity share a single instance.
 */
@Deprecated("使用activityViewModels()替代",replaceWith = ReplaceWith("activityViewModels<VM>()"))
inline fun <reified VM : MKBaseViewModel<*>> Fragment.getActivityViewModel():
        VM = ViewModelProvider(
    requireActivity(),
    ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
).get(VM::class.java)

@Deprecated("使用viewmodels()替代",replaceWith = ReplaceWith("viewModels<VM>()"))
inline fun <reified VM : MKBaseViewModel<*>> AppCompatActivity.getViewModel():
        VM = ViewModelProvider(
    this,
    ViewModelProvider.AndroidViewModelFactory(
        application
    )
).get(VM::class.java)

/**
 * Like the activity version, but requireActivity() throws if the fragment is not attached.
 */
inline fun <reified VM : MKBaseViewModel<*>> Fragment.getAppViewModel():VM =
    ((requireActivity().application as? MKBaseApplication)
        ?: throw IllegalStateException("Application必须继承BaseApp")).mAppViewModelProvider.get(VM::class.java)

/**
 * Scoped to the fragment's own store, so the instance is not shared with the activity or with
 * sibling fragments.
 */
@Deprecated("使用viewmodels()替代",replaceWith = ReplaceWith("viewModels<VM>()"))
inline fun <reified VM : MKBaseViewModel<*>> Fragment.getViewModel():VM = ViewModelProvider(
    this,
    ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
).get(VM::class.java)

/**
 * Works only when the runtime class directly extends a parameterized type whose first argument is
 * the ViewModel. For example, class A : Base<MyVm>() yields MyVm, but a subclass of A sees a
 * non-generic superclass and throws.
 */
fun <VM : MKBaseViewModel<*>> Any.getVmClazz(): Class<VM> {
    val superClass = javaClass.genericSuperclass
    return if (superClass is ParameterizedType) {
        // If that first argument is itself generic, such as Base<Foo<X>>, it is a
        // ParameterizedType and the cast throws ClassCastException.
        superClass.actualTypeArguments[0] as Class<VM>
    } else {
        throw IllegalStateException("无法获取泛型类型")
    }
}
