/*
 * Margin layout params that also carry per-item state: a decoration inset rectangle, the item's
 * view holder, and visible/hidden flags, with constructors from XML attributes, a width and
 * height, or other params.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();
    public ItemViewHolder viewHolder;
    public boolean visible = true;
    public boolean hidden = false;

    public ItemLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }

    public ItemLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public ItemLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * The cast selects the LayoutParams overload of the superclass constructor, and none of the
     * source's insets, view holder or flags are copied; they start at their defaults.
     */
    public ItemLayoutParams(ItemLayoutParams source) {
        super((ViewGroup.LayoutParams) source);
    }
}
