/*
 * Connects a ViewModel to a data-binding layout and turns the ViewModel's UI events into fragment
 * actions. onCreate runs initParam and then adds mViewModel as a lifecycle observer, which is the
 * point where the lazy reflection lookup creates the ViewModel. initView binds the ViewModel into
 * the layout, runs the subclass view setup, subscribes to every defaultEvent stream, and then
 * calls initObservable. initData starts the ViewModel's autoLoadData before the subclass data
 * setup.
 */
package top.quanotra.mkbaselib.base.mvvm

import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import top.quanotra.mkbaselib.base.MKBaseApplication
import top.quanotra.mkbaselib.base.MKBaseLazyBindingFragment
import java.lang.reflect.ParameterizedType

/**
 * VM must be the first type argument of the nearest parameterized superclass of the concrete
 * class, because mViewModel reads it from there through reflection.
 */
abstract class MKBaseMvvmFragment<VM : MKBaseViewModel<*>, BD : ViewDataBinding> : MKBaseLazyBindingFragment<BD>() {
    abstract fun initViewAfterSetLayout()
    abstract fun initDataAfterSetLayout()
    var isBackPressed : Boolean=false

    open fun initObservable(){}


    override fun initParam() {
        super.initParam()
    }

    override fun initView() {
        Log.d(TAG, "initView: initViewDataBinding")
        // This runs first, so the layout variable and lifecycle owner are set before any subclass
        // view code uses mBinding.
        initViewDataBinding()
        initViewAfterSetLayout()
        Log.d(TAG, "initView:registorUIChangeLiveDataCallBack ")

        registorUIChangeLiveDataCallBack()
        initObservable()

        Log.d(TAG, "initView: initObservable")

    }

    override fun initData() {
        // autoLoadData starts before initDataAfterSetLayout, so the subclass data code runs after
        // the ViewModel's load has begun.
        mViewModel.autoLoadData()
        initDataAfterSetLayout()
    }


    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause: 进入该回调:" + this)
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: 进入该回调" + this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
        // Reading mViewModel here creates it. From then on the ViewModel gets this fragment's
        // lifecycle events through onStateChanged.
        lifecycle.addObserver(mViewModel)
    }

    /**
     * 由子类第一个泛型参数的类型创建 ViewModel
     */
    val mViewModel: VM by lazy {
        Log.d(TAG, ": 加载ViewModel")
        // This reads actualTypeArguments[0] of the nearest parameterized superclass, walking past
        // plain ones. A subclass that is itself generic, or that extends another generic subclass,
        // fails this cast. The lazy delegate creates one instance per fragment.
        var vmPc = javaClass.genericSuperclass
        // Example: take A : B() and B : MKBaseMvvmFragment<MyVM, MyBinding>(). A's
        // genericSuperclass is the plain Class B, so the loop moves up to B's genericSuperclass, a
        // ParameterizedType whose first argument is MyVM.
        while (vmPc is Class<*>) vmPc = vmPc.genericSuperclass
        // The provider is scoped to this fragment's ViewModelStore, and the factory builds
        // AndroidViewModel subclasses with the application instance.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(MKBaseApplication.getInstance()))
            .get(((vmPc as ParameterizedType).actualTypeArguments[0]) as Class<VM>)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Any Throwable thrown by unbinding is swallowed, so onDestroyView always finishes.
            mBinding.unbind()
        } catch (e: Throwable) {
            // 解绑失败时忽略
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * 将 ViewModel 绑定到布局变量（变量 id 大于 0 时），并设置生命周期所有者
     */
    private fun initViewDataBinding() {
        // With the default 0 or any negative id, setVariable is skipped. A subclass must assign a
        // layout variable id before initView runs for the ViewModel to reach the layout.
        if (viewModelVariableId > 0) mBinding.setVariable(viewModelVariableId, mViewModel)

        // This lets LiveData in layout expressions update under this fragment's lifecycle.
        mBinding.lifecycleOwner = this
    }

    var viewModelVariableId: Int = 0

    fun onNoDataView() {
    }

    fun onNetErrorView() {
    }


    private fun registorUIChangeLiveDataCallBack() {
        //加载对话框显示
        mViewModel.defaultEvent.showDialogEvent.observeInFragment(this) {
            // The value is the title passed to showLoadingDialog, which is an empty string by
            // default.
            showProgressDialog(it)
        }
        //加载对话框消失
        mViewModel.defaultEvent.dismissDialogEvent.observeInFragment(this) { dismissProgressDialog() }

        //跳入新页面
        mViewModel.defaultEvent.startActivityEvent.observeInFragment(this) { params ->
            val clz = params.get(MKBaseViewModel.CLASS) as Class<*>
            // The payload map must hold a Class under CLASS and a Bundle under BUNDLE. A missing
            // entry makes that cast throw.
            val bundle = params.get(MKBaseViewModel.BUNDLE) as Bundle
            startActivity(clz, bundle)
        }

        //关闭界面
        mViewModel.defaultEvent.finishEvent.observeInFragment(this) { requireActivity().finish() }
        //关闭上一层
        mViewModel.defaultEvent.onBackPressedEvent.observeInFragment(this) { requireActivity().onBackPressed() }
        // These two call hooks that are empty here.
        mViewModel.defaultEvent.onErrorViewEvent.observeInFragment(this) { onNetErrorView() }
        mViewModel.defaultEvent.onEmptyViewEvent.observeInFragment(this) { onNoDataView() }

        mViewModel.defaultEvent.changeViewToEmptyEvent.observeInFragment(this) {
            changeStatusViewToEmpty()
        }
        mViewModel.defaultEvent.changeViewToErrorEvent.observeInFragment(this) {
            changeStatusViewToError()
        }

        mViewModel.defaultEvent.changeViewToLoadingEvent.observeInFragment(this) {
            changeStatusViewToLoading()
        }

        mViewModel.defaultEvent.changeViewToNormalEvent.observeInFragment(this) {
            changeStatusViewToNormal()
        }

    }

}
