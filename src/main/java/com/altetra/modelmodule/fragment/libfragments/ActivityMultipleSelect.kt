/*
 * Hosts one of three list fragments in a multi-select screen and sends the bottom bar's select-all
 * and delete actions to whichever fragment is shown. The shared global ModelContent.fragment picks
 * which fragment is created and which branch every later when block takes, so at most one fragment
 * field is non-null. ModelContent.selectMode is true only between onResume and onPause, and the
 * bus observers check it before switching the fragment into selection mode. The fragments report
 * their selected count back through CountChangeListener, which updates the delete state of the
 * bottom bar.
 */
package com.altetra.modelmodule.fragment.libfragments

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.widget.BottomSelectViewNew
import com.altetra.modelmodule.R
import com.altetra.modelmodule.fragment.newFragments.Fragment3dgs
import com.altetra.modelmodule.fragment.newFragments.FragmentDraft
import com.altetra.modelmodule.fragment.newFragments.FragmentScans
import com.altetra.modelmodule.databinding.ActivityMultipleSelectBinding
import com.altetra.modelmodule.fragment.newFragments.CountChangeListener

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MULTIPLESELECT_ACTIVITY")
class ActivityMultipleSelect : KiriBaseBindingCompactActivity<ActivityMultipleSelectBinding>() , CountChangeListener{
    private var fragmentScans: FragmentScans? = null
    private var fragment3dgs: Fragment3dgs?=null
    private var fragmentDraft: FragmentDraft?=null
    /**
     * Built on first access, which is the addView call in initDataAfterInflateLayout; it is given
     * toggleSelectAll and deleteCurrentFragmentData as its two callbacks.
     */
    private val bottomSelectView : BottomSelectViewNew by lazy{ BottomSelectViewNew(this,{toggleSelectAll()},{deleteCurrentFragmentData()}) }
    /**
     * Only toggleSelectAll and deleteCurrentFragmentData change this flag, so it tracks the last
     * bulk action and not the fragment's real selection.
     */
    private var allSelected=false

    override val layoutResourceId: Int
        get() = R.layout.activity_multiple_select
    override fun initViewAfterInflateLayout() {
        setContentView(mBinding.root)
        mBinding.btnBack.setOnClickListener(this::onStartButtonClick)
        // From API 30, the placeholder height is set from the navigation bar inset each time
        // insets are applied; earlier versions read it once from BarUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.setOnApplyWindowInsetsListener { v: View, insets: WindowInsets ->
                val navigationBarHeight = insets.getInsets(WindowInsets.Type.navigationBars()).bottom
                val params = mBinding.barPlaceholder.layoutParams
                params.height = navigationBarHeight
                mBinding.barPlaceholder.requestLayout()
                // Returning the insets unchanged passes them on to the rest of the view tree.
                insets
            }
        } else {
            val params = mBinding.barPlaceholder.layoutParams
            params.height = BarUtils.getNavBarHeight()
            mBinding.barPlaceholder.requestLayout()
        }
        supportFragmentManager.beginTransaction().apply {
            // If ModelContent.fragment matches none of the three values, an empty transaction is
            // committed and every later when block in this class does nothing.
            when(ModelContent.fragment){
                ModelContent.fragment_lib -> {
                    fragmentScans = FragmentScans()
                    replace(R.id.fragment_container, fragmentScans!!)
                }
                ModelContent.fragment_3dgs -> {
                    fragment3dgs = Fragment3dgs()
                    replace(R.id.fragment_container, fragment3dgs!!)
                }
                ModelContent.fragment_draft -> {
                    fragmentDraft = FragmentDraft()
                    replace(R.id.fragment_container, fragmentDraft!!)
                }
            }
            commit()
        }
    }

    /**
     * setupObservers attaches listeners only to fragment fields that are already set, so the
     * fragment must be created before this runs.
     */
    override fun initDataAfterInflateLayout() {
        setupObservers()
        mBinding.bottomContainer.addView(bottomSelectView)
        mBinding.btnClose.setOnClickListener(this::onEndButtonClick)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onDestroy() {
        super.onDestroy()
        // runCatching swallows any exception thrown while removing observers, so onDestroy still
        // finishes.
        runCatching {
            LiveEventBus.get("EVENT_MULTIPLE_SELECT_LIB", Boolean::class.java).removeObserver(this::ignoreLibEvent)
            LiveEventBus.get("EVENT_MULTIPLE_SELECT_3DGS", Boolean::class.java).removeObserver(this::ignore3dgsEvent)
            LiveEventBus.get("EVENT_MULTIPLE_SELECT_DRAFT", Boolean::class.java).removeObserver(this::ignoreDraftEvent)
        }
    }
    override fun onPause() {
        super.onPause()
        ModelContent.selectMode =false
    }
    override fun onResume() {
        super.onResume()
        // This flag lets load events from the bus switch the fragment to selection mode while this
        // screen is in front; the draft fragment needs no refresh-layout hiding.
        ModelContent.selectMode = true
        when(ModelContent.fragment){
            ModelContent.fragment_lib ->{
                fragmentScans?.hideRefreshLayout()
            }
            ModelContent.fragment_3dgs ->{
                fragment3dgs?.hideRefreshLayout()
            }
            ModelContent.fragment_draft ->{

            }
        }
    }
    override fun onStop() {
        super.onStop()
    }

    private fun setupObservers() {
        // Observers are bound to this activity as lifecycle owner, so callbacks arrive only while
        // it is active.
        LiveEventBus.get("EVENT_MULTIPLE_SELECT_LIB", Boolean::class.java).observe(this, this::onLibLoaded)
        LiveEventBus.get("EVENT_MULTIPLE_SELECT_3DGS", Boolean::class.java).observe(this, this::on3dgsLoaded)
        LiveEventBus.get("EVENT_MULTIPLE_SELECT_DRAFT", Boolean::class.java).observe(this, this::onDraftLoaded)
        fragmentScans?.selectionListener = this
        fragment3dgs?.selectionCallback = this
        fragmentDraft?.countListener = this
    }
    private fun onLibLoaded(state: Boolean?) {
        Log.i(TAG,"\u6536\u5230lib\u9875\u9762\u6570\u636e\u52a0\u8f7d\u5b8c\u6210:${ModelContent.selectMode}")
        // A load event that arrives while selectMode is false is logged and otherwise ignored.
        if (ModelContent.selectMode){
            fragmentScans?.changeToSelectedMode()
            fragmentScans?.hideRefreshLayout()
        }
    }
    private fun on3dgsLoaded(state:Boolean?){
        Log.i(TAG,"\u6536\u52303dgs\u9875\u9762\u6570\u636e\u52a0\u8f7d\u5b8c\u6210:${ModelContent.selectMode}")
        if (ModelContent.selectMode){
            fragment3dgs?.changeToSelectedMode()
            fragment3dgs?.hideRefreshLayout()
        }
    }
    private fun onDraftLoaded(state:Boolean?){
        Log.i(TAG,"\u6536\u5230draft\u9875\u9762\u6570\u636e\u52a0\u8f7d\u5b8c\u6210:${ModelContent.selectMode}")
        if (ModelContent.selectMode){
            fragmentDraft?.changeToSelectedMode()
        }
    }


    private fun onStartButtonClick(view: View) {
        finish()
    }

    private fun onEndButtonClick(view: View) {
        finish()
    }
    /**
     * The fragment's current selected count goes straight to the bottom bar's delete status.
     */
    override fun onCountChanged(totalCount: Int) {
        bottomSelectView.changeDeleteStatus(totalCount)
    }

    override fun onModeSelected(count: Int) {
    }

    override fun onModeNormal() {
    }

    private fun ignoreLibEvent(it: Boolean?) {}
    private fun ignore3dgsEvent(it: Boolean?) {}
    private fun ignoreDraftEvent(it: Boolean?) {}
    /**
     * Clearing allSelected means the next select-all press selects everything again.
     */
    private fun deleteCurrentFragmentData(){
        allSelected=false
        when(ModelContent.fragment){
            ModelContent.fragment_lib ->{
                fragmentScans?.deleteData()
            }
            ModelContent.fragment_3dgs ->{
                fragment3dgs?.deleteData()
            }
            ModelContent.fragment_draft ->{
                fragmentDraft?.deleteData()
            }

        }
    }
    /**
     * Example: on the first press allSelected is false, so selectAllData runs and the flag becomes
     * true; the second press calls unselectAllData and sets it back to false.
     */
    private fun toggleSelectAll() {
        if(allSelected){
            when(ModelContent.fragment){
                ModelContent.fragment_lib ->{
                    fragmentScans?.unselectAllData()
                }
                ModelContent.fragment_3dgs ->{
                    fragment3dgs?.unselectAllData()
                }
                ModelContent.fragment_draft ->{
                    fragmentDraft?.unselectAllData()
                }
            }
            allSelected=false
        }else {
            when(ModelContent.fragment){
                ModelContent.fragment_lib ->{
                    fragmentScans?.selectAllData()
                }
                ModelContent.fragment_3dgs ->{
                    fragment3dgs?.selectAllData()
                }
                ModelContent.fragment_draft ->{
                    fragmentDraft?.selectAllData()
                }
            }
            allSelected=true
        }
    }

}
