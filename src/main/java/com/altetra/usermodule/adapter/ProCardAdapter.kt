/*
 * Feeds a RecyclerView with feature cards, each made of an icon and a title resource taken from a
 * fixed table of three rows. setRowIndex picks one row and refreshes the whole list. Binding fills
 * each card and forwards taps, with their current adapter position, to the listener given at
 * construction.
 */
package com.altetra.usermodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altetra.usermodule.R

interface OnProCardClickListener {
    fun onItemClick(v: View?, position: Int)
}

/**
 * One auto-scrolling row of Pro feature cards on the Me tab; the row index (1 to 3) picks the
 * features the row shows.
 */
class ProCardAdapter(
    private val mContext: Context,
    private val listener: OnProCardClickListener
) : RecyclerView.Adapter<ProCardAdapter.ProCardHolder>() {

    /**
     * The adapter shows the first row until setRowIndex is called.
     */
    private var cards: List<Pair<Int, Int>> = rows[0]

    fun setRowIndex(rowIndex: Int) {
        // Row numbers start at 1 and are clamped: 2 selects rows[1], while 0 falls back to the
        // first row and 5 to the last.
        cards = rows[(rowIndex - 1).coerceIn(0, rows.lastIndex)]
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProCardHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pro_card, parent, false))

    override fun onBindViewHolder(holder: ProCardHolder, position: Int) {
        holder.icon.setImageResource(cards[position].first)
        holder.title.setText(cards[position].second)
        // bindingAdapterPosition is read at tap time, so a holder rebound to another item reports
        // its current position. It can be NO_POSITION if the item has just been removed.
        holder.itemView.setOnClickListener { listener.onItemClick(it, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = cards.size

    class ProCardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.iv_pro_card_icon)!!
        val title: TextView = view.findViewById<TextView>(R.id.tv_pro_card_name)!!
    }

    companion object {
        /** Icon and title of each feature, row by row. */
        private val rows = listOf(
            listOf(
                R.drawable.pro_features_faster_process_icon to R.string.pro_features_faster_processing,
                R.drawable.pro_features_unlimited_exports_icon to R.string.pro_features_unlimited_exports
            ),
            listOf(
                R.drawable.pro_features_photos_per_scan_gif to R.string.pro_features_photos_per_scan,
                R.drawable.pro_features_retopo to R.string.pro_features_retopo
            ),
            listOf(
                R.drawable.pro_features_pbr_icon to R.string.common_pbr_materials,
                R.mipmap.pro_feature_ai to R.string.common_train_ai
            )
        )
    }
}
