package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.transsion.healthlife.R
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialPathEntity
import java.io.File

/** One line a dial: a downloaded dial's file name, else its type and index. */
class DialCenterAdapter(private val dials: List<WatchDialEntity>) : RecyclerView.Adapter<DialCenterAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById<TextView>(R.id.device_tv_dial_item_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.device_item_dial_center, parent, false))

    override fun getItemCount(): Int = dials.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val dial = dials[position]
        holder.name.text = if (dial is WatchDialPathEntity) File(dial.path).name else "${dial.dialType} ${dial.dialIndex}"
    }
}
