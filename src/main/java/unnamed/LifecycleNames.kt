// Hand-on names for androidx.lifecycle's view-tree owner lookup.
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.jaltatia.mobile.R

/** The two lambdas of androidx.lifecycle.ViewTreeLifecycleOwner.get(View): step to the parent, read the owner tag. */
object ParentLambdas {
    @JvmField val parent: (View) -> View? = { view -> view.parent as? View }

    @JvmField val lifecycleTag: (View) -> LifecycleOwner? = { view -> view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner }
}
