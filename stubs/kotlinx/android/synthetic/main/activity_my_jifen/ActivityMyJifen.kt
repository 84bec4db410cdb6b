// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_my_jifen (the
// compiler plugin is not available here): the views MyJiFenActivity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_my_jifen

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cr.nxjyz_android.R

val Activity.rl_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rl_list)!!

val Activity.tv_jifen_value: TextView
    get() = findViewById<TextView>(R.id.tv_jifen_value)!!
