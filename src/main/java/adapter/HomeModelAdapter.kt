package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.altetra.modelmodule.R
import com.altetra.modelmodule.fragment.homewhole.TabLinearLayout

/**
 * FragmentHomeNew's list: one row, the tab layer (TabLinearLayout) that puts the model home
 * fragment in with the fragment manager bound here.
 */
class HomeModelAdapter(private val context: Context?) : RecyclerView.Adapter<HomeModelAdapter.TabHolder>() {
    private var fragmentManager: FragmentManager? = null

    /** Set between pause() and resume(): the host page is not showing. */
    var isPaused = false
        private set

    fun bindFragmentManager(manager: FragmentManager) {
        fragmentManager = manager
    }

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }

    /** Drops the fragment manager when the host view goes. */
    fun release() {
        fragmentManager = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        val view = LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.item_home_model_tab, parent, false) as TabLinearLayout
        return TabHolder(view)
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        fragmentManager?.let { holder.tabLayout.initView(it) }
    }

    override fun getItemCount(): Int = 1

    class TabHolder(val tabLayout: TabLinearLayout) : RecyclerView.ViewHolder(tabLayout)
}
