// Stand-in for the view accessors the Kotlin Android Extensions plugin generated for layout
// fragment_goods_detail_video_layout (kotlinx.android.synthetic.main.fragment_goods_detail_video_layout.*);
// the plugin no longer exists.
package kotlinx.android.synthetic.main.fragment_goods_detail_video_layout

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.teldanex.icy.R

val Fragment.root_layout: ViewGroup get() = view!!.findViewById(R.id.root_layout)

val Fragment.video_mute: ImageView get() = view!!.findViewById(R.id.video_mute)

val Fragment.video_surplus_time: TextView get() = view!!.findViewById(R.id.video_surplus_time)

val Fragment.progress_bar: ProgressBar get() = view!!.findViewById(R.id.progress_bar)
