/*
 * A RecyclerView adapter with a fixed five rows; setting litCount rebinds every row, and binding
 * decides each star's look and click.
 */
package rating

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ItemStarBindingInflater
import com.wp3.databinding.ItemStarBinding

/**
 * The rating dialog's five stars. A tap reports the star's number (1-5) to [onStarClick]; the
 * first [litCount] stars show lit.
 */
class StarAdapter(private val onStarClick: (Int) -> Unit) : RecyclerView.Adapter<StarAdapter.StarHolder>() {
    var litCount = 0
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Setting the same count again skips the rebind.
            if (field != value) {
                field = value
                // Rebinds all five rows so each re-reads litCount.
                notifyDataSetChanged()
            }
        }

    class StarHolder(val binding: ItemStarBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StarHolder(ItemStarBindingInflater(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StarHolder, position: Int) {
        // Positions are 0-based, so litCount 3 lights positions 0, 1 and 2.
        val lit = position < litCount
        holder.binding.ivStar.isSelected = lit
        // Unlit stars are drawn at 30% opacity.
        holder.binding.ivStar.alpha = if (lit) 1f else 0.3f
        // The position is read at tap time, so the third star reports 3; an unbound holder gives
        // -1, which reports 0.
        holder.binding.root.setOnClickListener { onStarClick(holder.bindingAdapterPosition + 1) }
    }
}
