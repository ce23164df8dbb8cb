/*
 * Stores an int array a and a float array b, set from two lists, from two or three ints with
 * evenly spaced positions, or from a given float array. The a method passes points to YL.d and
 * then calls b, which recurses to the topmost View ancestor and, on the way back down, combines
 * each view's negated scroll, its offset and any non-identity matrix into points through A4.U,
 * using this.b as working storage.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;

public final class Cd implements Bd {
    public final int[] a;
    public final float[] b;

    /**
     * positionList needs at least as many entries as colorList, and elements must be Integer and
     * Float, or the casts throw.
     */
    public Cd(ArrayList colorList, ArrayList positionList) {
        int size = colorList.size();
        a = new int[size];
        b = new float[size];
        for (int i = 0; i < size; i++) {
            a[i] = (Integer) colorList.get(i);
            b[i] = (Float) positionList.get(i);
        }
    }

    public Cd(int first, int second) {
        a = new int[]{first, second};
        b = new float[]{0.0F, 1.0F};
    }

    public Cd(int first, int second, int third) {
        a = new int[]{first, second, third};
        b = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Keeps the given array itself, not a copy, and sizes a to two for getLocationInWindow.
     */
    public Cd(float[] positions) {
        this.b = positions;
        a = new int[2];
    }

    @Override
    public void a(View view, float[] points) {
        YL.d(points);
        b(view, points);
    }

    // Accumulates the view's transform into points, walking up through its parents
    public void b(View view, float[] points) {
        ViewParent parent = view.getParent();
        boolean hasParent = parent instanceof View;
        float[] positions = this.b;
        if (hasParent) {
            // Recursing first puts every ancestor's steps into points before this view's own.
            b((View)parent, points);
            float dx = -(float)view.getScrollX();
            float dy = -(float)view.getScrollY();
            YL.d(positions);
            YL.i(positions, dx, dy);
            A4.U(points, positions);
            float x = view.getLeft();
            float y = view.getTop();
            YL.d(positions);
            YL.i(positions, x, y);
            A4.U(points, positions);
        } else {
            int[] colors = this.a;
            // Only the root view gets here; its window location replaces left and top, and
            // getLocationInWindow throws if a has fewer than two slots.
            view.getLocationInWindow(colors);
            float dx = -(float)view.getScrollX();
            float dy = -(float)view.getScrollY();
            YL.d(positions);
            YL.i(positions, dx, dy);
            A4.U(points, positions);
            float x = colors[0];
            float y = colors[1];
            YL.d(positions);
            YL.i(positions, x, y);
            A4.U(points, positions);
        }
        Matrix matrix = view.getMatrix();
        if (!matrix.isIdentity()) {
            rE.N(matrix, positions);
            A4.U(points, positions);
        }
    }
}
