/*
 * Draws rectangles, circles, ovals, rounded rectangles, lines, paths and images onto the canvas
 * held in drawParams, using two cached paints (one fill, one stroke) that are reused across calls.
 * Solid-color draws go through applyPaint, and brush and image draws go through
 * configureBrushPaint; both of them get their paint from paintFor. drawLine sets up the stroke
 * paint by itself. Because a paint object carries over from one draw to the next, each property a
 * draw depends on is compared with the paint and rewritten only when it differs.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class CanvasPaintScope implements PaintScope {

    /**
     * Created by paintFor on the first fill-style draw and reused afterwards, so it keeps whatever
     * the previous fill draw left on it.
     */
    public PaintWrapper fillPaint;
    /**
     * Shared by stroke-style draws through paintFor and by drawLine; whichever runs first creates
     * it.
     */
    public PaintWrapper strokePaint;
    /**
     * Holds the canvas, density, layout direction and size; draw methods read the canvas from here
     * at call time.
     */
    public final DrawParams drawParams;
    public final ScopeContext drawContext;

    /**
     * Starts with the default density, left-to-right direction, a NoOpCanvas and a packed size of
     * 0 until those params fields are reassigned.
     */
    public CanvasPaintScope() {
        DensityInfo density = DensityDefaults.defaultDensity;
        Direction direction = Direction.Ltr;
        NoOpCanvas canvas = new NoOpCanvas();
        DrawParams params = new DrawParams();
        params.density = density;
        params.layoutDirection = direction;
        params.canvas = canvas;
        params.size = 0L;
        this.drawParams = params;
        this.drawContext = new ScopeContext(this);
    }

    /**
     * Loads the style's paint with a solid color: it scales the color's alpha, clears any shader,
     * then syncs the color filter, blend mode and filter quality, writing each value only when it
     * differs.
     */
    public static PaintWrapper applyPaint(CanvasPaintScope receiver, long color, PaintStyle style, float alpha, PaintColorFilter colorFilter, int blendMode) {
        PaintWrapper paint = receiver.paintFor(style);

        if (alpha != 1.0f) {
            // Multiplies the color's own alpha: a color at alpha 0.8 drawn with alpha 0.5 ends at
            // 0.4. An alpha of 1 leaves the color unchanged.
            color = Color2.withAlpha(color, Color2.alpha(color) * alpha);
        }

        if (!Color2.same(ColorConversions.fromArgb(((Paint) paint.nativePaint).getColor()), color)) {
            paint.setColor(color);
        }

        // A shader left on the reused paint by an earlier brush draw would be used instead of the
        // solid color.
        if (((Shader) paint.shader) != null) {
            paint.setShader(null);
        }

        if (!Checks.equal((PaintColorFilter) paint.colorFilter, colorFilter)) {
            paint.setColorFilter(colorFilter);
        }

        if (!ErrorHandler.sameBlendMode(paint.blendMode, blendMode)) {
            paint.setBlendMode(blendMode);
        }

        boolean filterBitmap = ((Paint) paint.nativePaint).isFilterBitmap();
        // Bitmap filtering reads as on (1) or off (0); when it is off, quality 1 is set.
        int quality = filterBitmap ? 1 : 0;
        if (!FilterQualities.same(quality, 1)) {
            paint.setFilterQuality(1);
        }

        return paint;
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, float alpha, PaintStyle style, PaintColorFilter colorFilter, int blendMode) {
        PaintCanvas canvas = this.drawParams.canvas;
        // Turns the offset and size into edges: top-left (10, 20) with size 30 by 40 gives left
        // 10, top 20, right 40, bottom 60.
        float left = Dimension.x(topLeft);
        float top = Dimension.y(topLeft);
        float right = Dimension.x(topLeft) + Sizes.width(size);
        float bottom = Dimension.y(topLeft) + Sizes.height(size);
        PaintWrapper paint = applyPaint(this, color, style, alpha, colorFilter, blendMode);

        canvas.drawRect(left, top, right, bottom, paint);
    }

    @Override
    public final void drawCircle(long color, float radius, long center, float alpha, PaintStyle style, PaintColorFilter colorFilter, int blendMode) {
        PaintCanvas canvas = this.drawParams.canvas;
        PaintWrapper paint = applyPaint(this, color, style, alpha, colorFilter, blendMode);

        canvas.drawCircle(radius, center, paint);
    }

    /**
     * Like applyPaint, but it is given a brush, or null for a default-color paint; alpha is
     * applied as the paint's alpha, and the caller chooses the filter quality.
     */
    public final PaintWrapper configureBrushPaint(final BrushSource brush, PaintStyle paintingStyle, float alpha, PaintColorFilter colorFilter, int blendMode, int filterQuality) {
        PaintWrapper paint = this.paintFor(paintingStyle);

        if (brush != null) {
            // The brush receives the alpha, the scope size and the paint, and sets them up itself;
            // shader and color are left alone here.
            brush.applyTo(alpha, getSize(), paint);
        } else {
            if (((Shader) paint.shader) != null) {
                paint.setShader(null);
            }
            long currentColor = ColorConversions.fromArgb(((Paint) paint.nativePaint).getColor());
            long defaultColor = Color2.DEFAULT_COLOR;
            if (!Color2.same(currentColor, defaultColor)) {
                paint.setColor(defaultColor);
            }

            // Reads the paint's 0 to 255 alpha as a fraction, so 255 gives 1.0; a requested alpha
            // of 0.5 then triggers setAlpha(0.5).
            float current = ((Paint) paint.nativePaint).getAlpha() / 255.0f;
            if (current != alpha) {
                paint.setAlpha(alpha);
            }
        }

        if (!Checks.equal((PaintColorFilter) paint.colorFilter, colorFilter)) {
            paint.setColorFilter(colorFilter);
        }

        if (!ErrorHandler.sameBlendMode(paint.blendMode, blendMode)) {
            paint.setBlendMode(blendMode);
        }

        int quality = ((Paint) paint.nativePaint).isFilterBitmap() ? 1 : 0;
        if (!FilterQualities.same(quality, filterQuality)) {
            paint.setFilterQuality(filterQuality);
        }

        return paint;
    }

    /**
     * Returns the cached paint for the style and creates it on first use, with style 0 for fill or
     * 1 for stroke. FillStyle is matched by equality and strokes are matched by type.
     */
    public final PaintWrapper paintFor(PaintStyle style) {
        PaintWrapper paint;

        if (Checks.equal(style, FillStyle.INSTANCE)) {
            paint = this.fillPaint;
            if (paint == null) {
                paint = PaintFactory.create();
                paint.setStyle(0);
                this.fillPaint = paint;
            }
        } else {
            // Any style that is neither FillStyle nor a StrokeStyle ends in NoMatchException.
            if (!(style instanceof StrokeStyle)) {
                throw new NoMatchException(0);
            }
            paint = this.strokePaint;
            if (paint == null) {
                paint = PaintFactory.create();
                paint.setStyle(1);
                this.strokePaint = paint;
            }

            // Width, cap, miter and join are re-synced from the StrokeStyle on every call, since
            // drawLine or earlier stroke draws may have left other values.
            Paint androidPaint = (Paint) paint.nativePaint;
            float width = androidPaint.getStrokeWidth();
            StrokeStyle stroke = (StrokeStyle) style;
            float strokeWidth = stroke.width;
            if (width != strokeWidth) {
                paint.setStrokeWidth(strokeWidth);
            }

            int cap = paint.getStrokeCap();
            int strokeCap = stroke.cap;
            if (!StrokeCaps.same(cap, strokeCap)) {
                paint.setStrokeCap(strokeCap);
            }

            if (androidPaint.getStrokeMiter() != stroke.miter) {
                androidPaint.setStrokeMiter(stroke.miter);
            }

            int joinStyle = paint.getStrokeJoin();
            int join = stroke.join;
            if (!StrokeJoins.same(joinStyle, join)) {
                paint.setStrokeJoin(join);
            }

            if (!Checks.equal(null, null)) {
                androidPaint.setPathEffect(null);
            }
        }

        return paint;
    }

    @Override
    public final ScopeContext getDrawContext() {
        return this.drawContext;
    }

    @Override
    public final void drawColoredPath(NativePath path, long color, float alpha, PaintStyle style, PaintColorFilter colorFilter, int blendMode) {
        PaintCanvas canvas = this.drawParams.canvas;
        PaintWrapper paint = applyPaint(this, color, style, alpha, colorFilter, blendMode);

        canvas.drawPath(path, paint);
    }

    @Override
    public final float getDensity() {
        return this.drawParams.density.density();
    }

    @Override
    public final Direction getLayoutDirection() {
        return this.drawParams.layoutDirection;
    }

    @Override
    public final void drawPath(PathShape path, BrushSource brush, float alpha, PaintStyle style, PaintColorFilter colorFilter, int blendMode) {
        PaintCanvas canvas = this.drawParams.canvas;
        // Brush path draws always use filter quality 1.
        PaintWrapper paint = this.configureBrushPaint(brush, style, alpha, colorFilter, blendMode, 1);

        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawImageRect(ImageSource image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, PaintStyle style, PaintColorFilter colorFilter, int blendMode, int filterQuality) {
        PaintCanvas canvas = this.drawParams.canvas;
        // With no brush, the paint is reset to the default color with the given alpha.
        PaintWrapper paint = this.configureBrushPaint(null, style, alpha, colorFilter, blendMode, filterQuality);

        canvas.drawImageRect(image, srcOffset, srcSize, dstOffset, dstSize, paint);
    }

    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long radius, PaintStyle style, float alpha, PaintColorFilter colorFilter, int blendMode) {
        PaintCanvas canvas = this.drawParams.canvas;
        float left = Dimension.x(topLeft);
        float top = Dimension.y(topLeft);
        float right = Dimension.x(topLeft) + Sizes.width(size);
        float bottom = Dimension.y(topLeft) + Sizes.height(size);
        float radiusX = CornerRadii.x(radius);
        float radiusY = CornerRadii.y(radius);
        PaintWrapper paint = applyPaint(this, color, style, alpha, colorFilter, blendMode);

        canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint);
    }

    @Override
    public final void drawLine(long color, long start, long end, float strokeWidth, int cap, float alpha, PaintColorFilter colorFilter, int blendMode) {
        PaintCanvas canvas = this.drawParams.canvas;
        // Skips paintFor: the width and cap come from the arguments, while the miter is fixed at 4
        // and the join at 0. A later stroke-style draw resets these.
        PaintWrapper paint = this.strokePaint;
        if (paint == null) {
            paint = PaintFactory.create();
            paint.setStyle(1);
            this.strokePaint = paint;
        }

        if (alpha != 1.0f) {
            color = Color2.withAlpha(color, Color2.alpha(color) * alpha);
        }

        if (!Color2.same(ColorConversions.fromArgb(((Paint) paint.nativePaint).getColor()), color)) {
            paint.setColor(color);
        }

        if (((Shader) paint.shader) != null) {
            paint.setShader(null);
        }

        if (!Checks.equal((PaintColorFilter) paint.colorFilter, colorFilter)) {
            paint.setColorFilter(colorFilter);
        }

        if (!ErrorHandler.sameBlendMode(paint.blendMode, blendMode)) {
            paint.setBlendMode(blendMode);
        }

        Paint androidPaint = (Paint) paint.nativePaint;
        if (androidPaint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
        }

        if (androidPaint.getStrokeMiter() != 4.0f) {
            androidPaint.setStrokeMiter(4.0f);
        }

        int currentCap = paint.getStrokeCap();
        if (!StrokeCaps.same(currentCap, cap)) {
            paint.setStrokeCap(cap);
        }

        int joinStyle = paint.getStrokeJoin();
        if (!StrokeJoins.same(joinStyle, 0)) {
            paint.setStrokeJoin(0);
        }

        if (!Checks.equal(null, null)) {
            androidPaint.setPathEffect(null);
        }

        boolean filterBitmap = androidPaint.isFilterBitmap();
        int quality = filterBitmap ? 1 : 0;
        if (!FilterQualities.same(quality, 1)) {
            paint.setFilterQuality(1);
        }

        canvas.drawLine(start, end, paint);
    }

    @Override
    public final void drawOval(long color, long topLeft, long size, float alpha, PaintStyle style, PaintColorFilter colorFilter, int blendMode) {
        PaintCanvas canvas = this.drawParams.canvas;
        // The oval fills the box computed the same way as in drawRect.
        float left = Dimension.x(topLeft);
        float top = Dimension.y(topLeft);
        float right = Dimension.x(topLeft) + Sizes.width(size);
        float bottom = Dimension.y(topLeft) + Sizes.height(size);
        PaintWrapper paint = applyPaint(this, color, style, alpha, colorFilter, blendMode);

        canvas.drawOval(left, top, right, bottom, paint);
    }

    @Override
    public final float getFontScale() {
        return this.drawParams.density.fontScale();
    }
}
