/*
 * Shows a home list in a RecyclerView whose HomeModelAdapter is given this fragment's child
 * FragmentManager. onViewCreated builds the first adapter and subscribes to a bus event that tears
 * it down and builds a replacement, so dataAdapter holds either the current adapter or null.
 * onPause and onResume forward to that adapter at most once per state change. onDestroyView
 * releases the adapter, detaches it and removes all child fragments. The tab bar theme comes from
 * a stored key when the fragment is constructed, and assigning a new theme reruns initView.
 */
package com.altetra.modelmodule.fragment.newFragments

import adapter.HomeModelAdapter
import com.gyf.immersionbar.ImmersionBar
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.bean.push.CalculateVO
import com.altetra.modelmodule.R
import com.altetra.modelmodule.vm.FragmentHomeModelNewViewModel
import com.altetra.modelmodule.databinding.FragmentHomeModelNew3Binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import com.belnovik.libcore.theme.NormalMainTabBarTheme
import com.belnovik.libcore.theme.MainTabBarTheme
import com.belnovik.libcore.theme.Christmas2022MainTabBarTheme
import top.quanotra.mkbaselib.ext.view.gone
import com.belnovik.libcore.util.SafeSPUtils

/**
 * mBinding is typed as FragmentHomeModelNew3Binding, the binding for the layout id that
 * initContentView returns.
 */
class FragmentHomeNew :
    KiriBaseMvvmFragment<FragmentHomeModelNewViewModel, FragmentHomeModelNew3Binding>() {

    var pageHolder: CountChangeListener? = null

    /**
     * The theme is read fresh on each access. A stored 2 selects Christmas2022MainTabBarTheme, while 1, a missing
     * value or any other value falls back to NormalMainTabBarTheme.
     */
    private val createTheme: MainTabBarTheme
        get() { // 定义新的主题
            val key = SafeSPUtils.getInt("KEY_NOW_THEME", 1)
            return when (key) {
                1 -> {
                    NormalMainTabBarTheme()
                }
                2 -> {
                    Christmas2022MainTabBarTheme()
                }
                else -> NormalMainTabBarTheme()
            }
        }

    override val enableMultiLayoutStatus: Boolean = false //是否需要多状态
    /**
     * Evaluated once from createTheme at construction, so later changes to the stored key are not
     * picked up by themselves; every assignment, even of an equal theme, calls initView again.
     */
    var theme : MainTabBarTheme = createTheme
        set(theme) {
            field = theme
            initView()
        }
    /**
     * Null before onViewCreated and after onDestroyView, and swapped on each update event, so
     * every call on it goes through a safe call.
     */
    var dataAdapter: HomeModelAdapter? = null

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_home_model_new3
    }

    override fun initViewAfterSetLayout() {
        Log.i(TAG, "initView: liup 进入新页面 FragmentHomeModelNew")
    }

    override fun initDataAfterSetLayout() {
        Log.i(TAG, "liup 进入home的fragment页面3")

    }

    override fun initImmersionBar() {

    }

    /**
     * Both scopes belong to the fragment instance rather than its view and are cancelled only in
     * onDestroy.
     */
    private val mainScope = CoroutineScope(Dispatchers.IO)
    private val ioScope = CoroutineScope(Dispatchers.Main)
    var selectionMode = false
    // -1: not yet set, 0: paused, 1: resumed
    private var lifecycleState = -1

    override fun onDestroy() {
        ioScope.cancel()
        mainScope.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {

        // The adapter is released first, then detached from the RecyclerView, then cleared, so
        // later onPause or onResume calls find null and do nothing.
        dataAdapter?.release()
        mBinding.recyclerView.apply {
            adapter = null
        }
        dataAdapter = null
        // Every child fragment is removed in its own transaction; commitAllowingStateLoss lets
        // this proceed even after the fragment's state has been saved.
        childFragmentManager.fragments.forEach{
            childFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
        ImmersionBar.destroy(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // A second onPause with no onResume in between does nothing. For example, the sequence
        // pause, pause, resume calls the adapter's pause once and its resume once.
        if (lifecycleState != 0) {
            lifecycleState = 0
            Log.i(TAG, "onPause: 进入该生命周期:$this")
            dataAdapter?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (lifecycleState != 1) {
            lifecycleState = 1
            Log.i(TAG, "onResume: 进入该生命周期:$this")

            // onResumeRefresh runs before the adapter is resumed.
            onResumeRefresh()

            dataAdapter?.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.i(TAG, "onViewCreated: 创建成功view")
        val myViewStatusBar = mBinding.myViewStatusBar
        myViewStatusBar.gone()

        // The view, not the fragment, is the lifecycle owner here, and the Boolean payload is
        // ignored.
        LiveEventBus
            .get("EVENT_DEV_OPERATE_UPDATE_EVENT", Boolean::class.java)
            .observe(viewLifecycleOwner) {


                Log.i(TAG, "onViewCreated: 收到更新事件")
                // The old adapter is paused and released before a new one replaces it.
                dataAdapter?.pause()
                dataAdapter?.release()
                dataAdapter = null

                //default 数据列表
                mBinding.recyclerView.apply {
                    // Layout manager, animator and fixed size are set again to the same values as
                    // the initial setup, and the new adapter is bound to the same
                    // childFragmentManager.
                    layoutManager = LinearLayoutManager(this@FragmentHomeNew.requireActivity())
                    itemAnimator = DefaultItemAnimator()
                    setHasFixedSize(true)
                    dataAdapter = HomeModelAdapter(this@FragmentHomeNew.context).apply {
                        bindFragmentManager(childFragmentManager)
                    }
                    adapter = dataAdapter
                }
            }
        //default 数据列表
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FragmentHomeNew.requireActivity())
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
            // Both this adapter and any replacement bind childFragmentManager, the manager whose
            // fragments onDestroyView removes.
            dataAdapter = HomeModelAdapter(this@FragmentHomeNew.context).apply {
                bindFragmentManager(this@FragmentHomeNew.childFragmentManager)
            }
            adapter = dataAdapter

            // 添加全局滑动监听器
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    Log.i(TAG, "liup 当前外层的滑动状态:$newState")
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Log.i(TAG, "liup 当前外层的滑动 停止")
                    }
                }
            })

        }
    }

    fun onPageChanged(
        page: Int
    ) {

    }



    fun onCalculated(
        flag: Boolean,
        it: CalculateVO
    ) {

    }

    fun onDataReady() {

    }

    fun onResumeRefresh(){

    }

    fun changePage() {

    }

    fun selectAllData() {

    }

    fun unselectAllData() {

    }

    fun deleteData() {

    }
}
