// Stand-in for the view accessors the Kotlin Android Extensions plugin generated for layout cart
// (kotlinx.android.synthetic.main.cart.*); the plugin no longer exists.
package kotlinx.android.synthetic.main.cart

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.R
import `in`.srain.cube.views.ptr.PtrFrameLayout

val Fragment.ptr_frame_layout: PtrFrameLayout get() = view!!.findViewById(R.id.ptr_frame_layout)

val Fragment.recyclerView: RecyclerView get() = view!!.findViewById(R.id.recyclerView)
