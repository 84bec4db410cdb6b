// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_course_detail
// (the compiler plugin is not available here): the views CourseDetailActivity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_course_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cr.nxjyz_android.R
import com.cr.wlibrary.customview.LeoTitleBar

/**
 * Looks the view up on every access, where the plugin caches each view.
 */
val Activity.rl_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rl_list)!!

val Activity.titlbar: LeoTitleBar
    get() = findViewById<LeoTitleBar>(R.id.titlbar)!!

val Activity.tv_course_count: TextView
    get() = findViewById<TextView>(R.id.tv_course_count)!!

val Activity.tv_course_characteristics: TextView
    get() = findViewById<TextView>(R.id.tv_course_characteristics)!!

val Activity.iv_cover: ImageView
    get() = findViewById<ImageView>(R.id.iv_cover)!!

val Activity.total_sum: TextView
    get() = findViewById<TextView>(R.id.total_sum)!!

val Activity.btn_study: TextView
    get() = findViewById<TextView>(R.id.btn_study)!!
