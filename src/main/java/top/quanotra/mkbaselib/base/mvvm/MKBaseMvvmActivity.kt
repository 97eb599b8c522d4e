/*
 * Ties a ViewModel to a data-binding activity. The ViewModel class is found by reflection from the
 * subclass's generic superclass and created lazily through an AndroidViewModelFactory. The view
 * step binds it to the layout when a variable id is set, adds it as a lifecycle observer and
 * subscribes to its default events, which drive dialogs, navigation, status views and toasts. The
 * data step runs the subclass hook and then autoLoadData. Subclasses supply the two abstract hooks
 * and may override registerEvent.
 */
package top.quanotra.mkbaselib.base.mvvm

import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import top.quanotra.mkbaselib.base.MKBaseApplication
import top.quanotra.mkbaselib.base.MKBaseBindingCompactActivity
import java.lang.reflect.ParameterizedType

abstract class MKBaseMvvmActivity<VM : MKBaseViewModel<*>, BD : ViewDataBinding> : MKBaseBindingCompactActivity<BD>() {

    /**
     * Only a positive id is set on the binding in initViewAfterInflateLayout, so the default of 0
     * means no layout variable.
     */
    open val viewModelVariableId = 0

    val mViewModel
        : VM by lazy {
        getViewModel()
    }

    private fun getViewModel(): VM {
        // Example: Foo extends MyActivity, which extends MKBaseMvvmActivity<MyVM, B>. Foo's
        // genericSuperclass is the plain Class MyActivity, so the loop moves up to
        // MKBaseMvvmActivity<MyVM, B> and takes MyVM.
        var vmPc = this.javaClass.genericSuperclass
        while (vmPc is Class<*>) vmPc = vmPc.genericSuperclass
        val viewModel: VM
        // Type argument 0 of the nearest parameterized superclass (plain superclasses are walked
        // past) is used as VM; if there is none, a plain MKBaseViewModel is created and cast
        // unchecked.
        viewModel = if (vmPc is ParameterizedType) {
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(MKBaseApplication.getInstance()))
                .get(vmPc.actualTypeArguments[0] as Class<VM>)

        } else {
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(MKBaseApplication.getInstance()))
                .get(MKBaseViewModel::class.java) as VM
        }

        return viewModel
    }

    override fun initDataAfterInflateLayout() {
        Log.d(TAG, "initDataAfterInflateLayout: 执行  ")
        initDataAfterPrepareLayoutView()
        try {
            // A throw from autoLoadData is caught and only logged, so it does not break activity
            // setup.
            mViewModel.autoLoadData()
        } catch (e: Throwable) {
            Log.d(TAG, "initViewAfterInflateLayout: run method autoLoadData() in viewModel failed -> ${e.message}")
        }
    }

    override fun initViewAfterInflateLayout() {

        if (viewModelVariableId > 0) {
            mBinding.setVariable(viewModelVariableId, mViewModel)
            // Lets LiveData used in the layout follow this activity's lifecycle, and is only
            // needed when the ViewModel is bound.
            mBinding.setLifecycleOwner(this)
        }
        lifecycle.addObserver(mViewModel)
        // Default events are subscribed before registerEvent, so subclass observers are added
        // after them.
        registerDefaultEvent()
        registerEvent()
        initViewAfterPrepareLayoutView()
    }

    private fun registerDefaultEvent() {
        mViewModel.defaultEvent.showDialogEvent.observeInActivity(this, Observer {
            // The payload is unwrapped with !!, so a null value throws.
            showProgressDialog(it!!)
        })

        mViewModel.defaultEvent.dismissDialogEvent.observeInActivity(this, Observer {
            dismissProgressDialog()
        })

        mViewModel.defaultEvent.startActivityEvent.observeInActivity(this, Observer {
            // Both casts throw if the "CLASS" or "BUNDLE" entry is missing or has another type.
            val c = it["CLASS"] as Class<*>
            val bundle = it["BUNDLE"] as Bundle
            startActivityByClass(c, bundle)
        })

        mViewModel.defaultEvent.finishEvent.observeInActivity(this, Observer {
            finish()
        })

        mViewModel.defaultEvent.onBackPressedEvent.observeInActivity(this, Observer {
            onBackPressed()
        })

        mViewModel.defaultEvent.changeViewToEmptyEvent.observeInActivity(this, Observer {
            changeStatusViewToEmpty()
        })

        mViewModel.defaultEvent.changeViewToErrorEvent.observeInActivity(this, Observer {
            changeStatusViewToError()
        })

        mViewModel.defaultEvent.changeViewToLoadingEvent.observeInActivity(this, Observer {
            changeStatusViewToLoading()
        })

        mViewModel.defaultEvent.changeViewToNormalEvent.observeInActivity(this, Observer {
            changeStatusViewToNormal()
        })

        mViewModel.defaultEvent.onToastEvent.observeInActivity(this, Observer {
            // Every toast event is shown as short with no extra data.
            showToastShort(it, emptyMap())
        })
    }

    open fun registerEvent(){

    }

    /**
     * 布局Layout的view初始化之后
     * 在 initDataAfterInflateLayout() 中执行，早于 autoLoadData()
     */
    abstract fun initDataAfterPrepareLayoutView()

    /**
     * 布局Layout的view初始化之后
     * 在 initViewAfterInflateLayout() 的最后执行
     */
    abstract fun initViewAfterPrepareLayoutView()

    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()
    }

    fun refreshLayout() {
        // Re-assigns the ViewModel to the binding variable without the id > 0 check used in
        // initViewAfterInflateLayout.
        mBinding
            .setVariable(viewModelVariableId, mViewModel)
    }
}
