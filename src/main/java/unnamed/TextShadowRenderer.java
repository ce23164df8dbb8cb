/*
 * Draws text with an optional background and one of several edge effects, either from two
 * StaticLayouts or by drawing a prepared bitmap. The constructor reads line-spacing attributes
 * from the context theme, derives a density-scaled stroke width that also serves as shadow radius
 * and offset, and sets up three anti-aliased paints. draw reads layouts, colors, offsets and
 * effectType from public fields that this class never assigns itself. With textOnly false, only
 * bitmap and bitmapRect are used.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Objects;

public final class TextShadowRenderer {
    public final Paint backgroundPaint;
    public int backgroundColor;
    public int backgroundPadding;
    public final Paint bitmapPaint;
    public Bitmap bitmap;
    public Rect bitmapRect;
    public StaticLayout textLayout;
    public StaticLayout strokeLayout;
    public int effectType;
    public int textColor;
    public int outlineColor;
    public int shadowColor;
    public final TextPaint textPaint;
    public final float lineSpacingExtra;
    public final float shadowRadius;
    public final float shadowOffset;
    public final float lineSpacingMultiplier;
    public final float strokeWidth;
    public CharSequence text;
    public int maxWidth;
    public int maxLines;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public Layout.Alignment alignment;
    public float spacingMultiplier;
    public float lineSpacingScale;
    public float ellipsizeWidth;
    public int includePad;
    public int offsetX, offsetY;
    public float shadowDx;
    public float descentOffset;
    public float baselineOffset;
    public float ascentOffset;

    public TextShadowRenderer(Context context) {
        // With a null AttributeSet and zero style arguments, the values come from the context
        // theme: lineSpacingExtra falls back to 0 px and lineSpacingMultiplier to 1.0.
        TypedArray a = context.obtainStyledAttributes(null,
                new int[]{android.R.attr.lineSpacingExtra,
                        android.R.attr.lineSpacingMultiplier}, 0, 0);
        lineSpacingExtra = a.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = a.getFloat(1, 1.0f);
        a.recycle();

        // Two dp rounded to whole pixels: densityDpi 480 gives 2*480/160 = 6.0, so 6, and 420
        // gives 5.25, so 5. Shadow radius and offset copy this value, so all three scale together.
        strokeWidth = Math.round(2 * context.getResources().
                getDisplayMetrics().densityDpi / 160F);
        shadowRadius = strokeWidth;
        shadowOffset = shadowRadius;
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
    }

    public final void draw(Canvas c, boolean textOnly) {
        if (textOnly) {
            // Nothing is drawn unless both layouts are set; save and restoreToCount confine the
            // offsetX/offsetY translation to this call.
            if (textLayout != null && strokeLayout != null) {
                int cc = c.save();
                c.translate(offsetX, offsetY);
                // The background spans from -backgroundPadding to layout width plus padding, over
                // the full layout height; width 300 with padding 8 covers x from -8 to 308.
                if (Color.alpha(backgroundColor) > 0) {
                    backgroundPaint.setColor(backgroundColor);
                    c.drawRect(-backgroundPadding,
                            0,
                            textLayout.getWidth() + backgroundPadding,
                            textLayout.getHeight(),
                            backgroundPaint);
                }
                // Outline applies only to effect 1. Effect 2 shadows the final text draw, effects
                // 3 and 4 draw strokeLayout with an up-left shadow and then set a down-right one,
                // and any other value draws plain text.
                boolean outline = effectType == 1;
                if (effectType == 2) {
                    textPaint.setShadowLayer(
                            shadowRadius, shadowOffset, shadowOffset, outlineColor);
                } else if (effectType == 3 || effectType == 4) {
                    boolean upOdown = effectType == 3;
                    int upShadowColor = upOdown ? Color.WHITE : outlineColor;
                    int downShadowColor = upOdown ? outlineColor : Color.WHITE;
                    // The local half-radius is only an offset: with a field of 6, the up-left
                    // shadow sits at (-3,-3) and the down-right one at (3,3), both blurred with
                    // radius 6. Effect 3 puts white up-left and outlineColor down-right; effect 4
                    // swaps them.
                    float shadowRadius = this.shadowRadius / 2.0f;
                    textPaint.setColor(textColor);
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setShadowLayer(this.shadowRadius, -shadowRadius, -shadowRadius, upShadowColor);
                    strokeLayout.draw(c);
                    textPaint.setShadowLayer(this.shadowRadius, shadowRadius, shadowRadius, downShadowColor);
                }
                if (outline) {
                    textPaint.setStrokeJoin(Paint.Join.ROUND);
                    textPaint.setStrokeWidth(strokeWidth);
                    textPaint.setColor(outlineColor);
                    textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    strokeLayout.draw(c);
                }
                // Resets the color and FILL style after the outline pass set FILL_AND_STROKE in
                // outlineColor.
                textPaint.setColor(textColor);
                textPaint.setStyle(Paint.Style.FILL);
                textLayout.draw(c);
                // textPaint persists across calls, so the shadow is cleared here with radius 0;
                // otherwise a later call with effect 0 or 1 would inherit it.
                textPaint.setShadowLayer(0, 0, 0, 0);
                c.restoreToCount(cc);
            }
        } else {
            // requireNonNull throws NullPointerException when the bitmap or its target rect is
            // unset; a null source rect draws the whole bitmap scaled into bitmapRect.
            Objects.requireNonNull(bitmapRect);
            Objects.requireNonNull(bitmap);
            c.drawBitmap(bitmap, null, bitmapRect, bitmapPaint);
        }
    }
}
