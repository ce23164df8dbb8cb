/*
 * Static helper that returns a View's AutofillId from View.getAutofillId.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;

public abstract class AutofillHelper {
    public static AutofillId autofillId(View v) {
        return v.getAutofillId();
    }
}
