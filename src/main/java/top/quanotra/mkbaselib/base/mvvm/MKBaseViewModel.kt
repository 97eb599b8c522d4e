package top.quanotra.mkbaselib.base.mvvm

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor
import java.util.function.Consumer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base ViewModel encapsulating common MVVM functionality like repository initialization,
 * lifecycle management, and UI event delegation.
 *
 * @param M Repository type bound to [MKBaseRepository]
 */
abstract class MKBaseViewModel<M : MKBaseRepository>(application: Application) :
    AndroidViewModel(application),
    LifecycleEventObserver,
    Consumer<Disposable> {

    /**
     * These are the keys of the params map that the fragment's startActivityEvent observer reads.
     */
    companion object ParameterField {
        const val CLASS = "CLASS"
        const val BUNDLE = "BUNDLE"
    }

    /** Tag for logging, derived from class simple name. */
    val TAG: String = this.javaClass.kotlin.simpleName ?: "MKBaseViewModel"

    /**
     * Lazily creates the repository model via reflection from the first type argument
     * of this class's direct supertype. The repository class must keep a usable
     * constructor and must not be obfuscated.
     */
    val mModel: M by lazy {
        // This takes the first type argument of the first supertype, so subclasses should extend
        // MKBaseViewModel<Repo> directly. Any failure, including one thrown by the repository
        // constructor, is rethrown wrapped with this class name.
        try {
            // First type argument of the first supertype
            val repoKType = this.javaClass.kotlin.supertypes
                .firstOrNull()
                ?.arguments
                ?.firstOrNull()
                ?.type
                ?: throw IllegalStateException("Cannot resolve repository type for ${this.javaClass.kotlin.simpleName}")

            // A type parameter in place of a concrete class is not a KClass and is rejected here.
            val repoType = repoKType.classifier as? KClass<*>
                ?: throw IllegalStateException("Classifier is not a KClass for ${this.javaClass.kotlin.simpleName}")

            // Prefer the primary constructor
            val constructor = repoType.primaryConstructor
            // call() passes no arguments, so a primary constructor with parameters throws even
            // when those parameters have defaults.
            if (constructor != null) {
                @Suppress("UNCHECKED_CAST")
                constructor.call() as M
            } else {
                // Fallback to standard Java instantiation which uses constructor
                @Suppress("UNCHECKED_CAST")
                repoType.java.getDeclaredConstructor().newInstance() as M
            }
        } catch (e: Throwable) {
            throw IllegalStateException(
                "Failed to initialize model for ${this.javaClass.kotlin.simpleName}. " +
                "Ensure the repository class has a public no-arg constructor and is not obfuscated. " +
                "Original error: ${e.message}",
                e
            )
        }
    }

    /** Default event bus for dialogs, navigation, and view state changes. */
    val defaultEvent = MKDefaultEvent()
    
    /** Holds subscriptions added via [addSubscribe]; released in [onCleared]. */
    private val mCompositeDisposable = CompositeDisposable()
    
    /** Handler for posting delayed tasks on the main thread. */
    private val mHandler = Handler(Looper.getMainLooper())

    /** Called on lifecycle ON_CREATE. */
    open fun onCreate() {}
    
    /** Called on lifecycle ON_START. */
    open fun onStart() {}
    
    /** Called on lifecycle ON_RESUME. */
    open fun onResume() {}
    
    /** Called on lifecycle ON_PAUSE. */
    open fun onPause() {}
    
    /** Called on lifecycle ON_STOP. */
    open fun onStop() {}
    
    /** Called on lifecycle ON_DESTROY. */
    open fun onDestroy() {}

    /** Dispatches lifecycle events to corresponding callbacks. */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_ANY falls to the else branch and is ignored.
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }

    /**
     * Posts a task to the main thread, optionally delayed.
     *
     * @param timeDelayed Delay in milliseconds (default 0 for immediate).
     * @param runnable Task to execute.
     */
    fun post(timeDelayed: Long = 0, runnable: Runnable) {
        // A zero or negative delay posts the task immediately.
        if (timeDelayed > 0)
            mHandler.postDelayed(runnable, timeDelayed)
        else mHandler.post(runnable)
    }

    /**
     * This lets the ViewModel be passed wherever a Consumer<Disposable> is expected. The Boolean returned
     * by addSubscribe is dropped.
     */
    override fun accept(disposable: Disposable) {
        addSubscribe(disposable)
    }

    /** Adds a disposable to the internal [mCompositeDisposable]. */
    fun addSubscribe(disposable: Disposable): Boolean {
        return mCompositeDisposable.add(disposable)
    }

    /** Abstract method for auto-loading data on initialization. */
    abstract fun autoLoadData()

    /** Releases held subscriptions and removes pending handler callbacks. */
    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable.clear()
        // A null token removes every pending runnable and message, so delayed posts never run
        // after the ViewModel is cleared.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Displays loading dialog.
     *
     * @param title Dialog title (default empty).
     */
    @JvmOverloads
    fun showLoadingDialog(title: String = "") {
        // The default empty title is handed unchanged to showProgressDialog.
        defaultEvent.showDialogEvent.postValue(title)
    }

    /** Dismisses loading dialog. */
    fun dismissLoadingDialog() {
        // The fragment's observer ignores this value.
        defaultEvent.dismissDialogEvent.postValue(true)
    }

}
