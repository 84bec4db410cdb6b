// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_mine (the
// compiler plugin is not available here): the views MineFragment uses, looked up by id in the
// fragment's view (so only while it has one).
package kotlinx.android.synthetic.main.fragment_mine

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cr.nxjyz_android.R

/**
 * Throws IllegalStateException when the fragment has no view, where the plugin's property gives
 * null.
 */
val Fragment.iv_head: ImageView
    get() = requireView().findViewById<ImageView>(R.id.iv_head)!!

val Fragment.btnExit: TextView
    get() = requireView().findViewById<TextView>(R.id.btnExit)!!

val Fragment.tv_unbind: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_unbind)!!

val Fragment.tv_class: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_class)!!

val Fragment.tv_name: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_name)!!

val Fragment.rvStudying: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rvStudying)!!
