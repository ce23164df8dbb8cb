/*
 * Singleton that forwards a view to ViewUtils.update.
 */
package unnamed;

import android.view.View;

public final class ViewHelper {
    public static final ViewHelper INSTANCE = new ViewHelper();

    public final void update(View view) {
        ViewUtils.update(view);
    }
}
