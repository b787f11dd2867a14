/*
 * Corners are kept in picture pixels and scaled only when drawing and when mapping touches, so
 * they stay valid if the view changes size. setImageToCrop resets them to the picture's edges,
 * touches move the nearest one, canRightCrop checks their shape, and crop samples the picture
 * through a bilinear map from the unit square onto the quadrilateral, taking the nearest pixel.
 */
package com.lornevan.scanner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture with four draggable corners over it (top left, top right, bottom right,
 * bottom left, in picture pixels) and cuts the quadrilateral they make out of it.
 */
public class CropView extends View {
    public Bitmap bitmap;
    /**
     * Holds nulls until setImageToCrop; the methods that read it return early while bitmap is
     * null.
     */
    public PointF[] corners = new PointF[4];
    /**
     * Index in corners of the corner being dragged, or -1 when none is.
     */
    public int dragged = -1;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(4);
    }

    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Last pixel indexes, so a 640x480 picture gets corners at (0,0), (639,0), (639,479) and
        // (0,479).
        int w = bitmap.getWidth() - 1;
        int h = bitmap.getHeight() - 1;
        corners = new PointF[]{new PointF(0, 0), new PointF(w, 0), new PointF(w, h), new PointF(0, h)};
        invalidate();
    }

    /**
     * True when the corners make a convex quadrilateral with a non-zero area.
     */
    public boolean canRightCrop() {
        if (bitmap == null) {
            return false;
        }
        int sign = 0;
        // For each three consecutive corners, the 2D cross product of the two edges gives the turn
        // direction, and all four turns must share one non-zero sign. For (0,0), (10,0), (10,10),
        // (0,10) the first turn is 10*10 - 0*0 = 100, and every turn is positive; a zero means
        // three corners on a line.
        for (int i = 0; i < 4; i++) {
            PointF a = corners[i], b = corners[(i + 1) % 4], c = corners[(i + 2) % 4];
            float cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
            int s = (int) Math.signum(cross);
            if (s == 0 || (sign != 0 && s != sign)) {
                return false;
            }
            sign = s;
        }
        return true;
    }

    /**
     * Maps the quadrilateral onto a rectangle as long as its longer opposite sides.
     */
    public Bitmap crop() {
        if (bitmap == null) {
            return null;
        }
        PointF tl = corners[0], tr = corners[1], br = corners[2], bl = corners[3];
        // Takes the longer of each pair of opposite sides, plus one so both end pixels are
        // included: sides of 99 and 79 give width 100; Math.max keeps at least one pixel.
        int width = Math.max(1, Math.round(Math.max(distance(tl, tr), distance(bl, br))) + 1);
        int height = Math.max(1, Math.round(Math.max(distance(tl, bl), distance(tr, br))) + 1);
        int sw = bitmap.getWidth(), sh = bitmap.getHeight();
        // The whole picture is read into one array of sw*sh ints, 4,000,000 for a 2000x2000
        // picture.
        int[] source = new int[sw * sh];
        bitmap.getPixels(source, 0, sw, 0, 0, sw, sh);
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            // v runs from 0 at the top edge to 1 at the bottom; the guard avoids dividing by zero
            // when the output is one pixel high.
            float v = height == 1 ? 0 : (float) y / (height - 1);
            for (int x = 0; x < width; x++) {
                float u = width == 1 ? 0 : (float) x / (width - 1);
                // Interpolates along the top and bottom edges at u, then between those two points
                // at v; u=0, v=0 gives tl and u=1, v=1 gives br.
                float px = (1 - v) * ((1 - u) * tl.x + u * tr.x) + v * ((1 - u) * bl.x + u * br.x);
                float py = (1 - v) * ((1 - u) * tl.y + u * tr.y) + v * ((1 - u) * bl.y + u * br.y);
                // Rounded to the nearest source pixel and clamped into the picture, so float error
                // near the edges cannot index outside source.
                int sx = Math.min(sw - 1, Math.max(0, Math.round(px)));
                int sy = Math.min(sh - 1, Math.max(0, Math.round(py)));
                out[y * width + x] = source[sy * sw + sx];
            }
        }
        // Always ARGB_8888, whatever config the source has.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    private static float distance(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    /**
     * How many view pixels one picture pixel takes when the picture fits the view.
     */
    private float scale() {
        // The smaller ratio makes the whole picture fit: a 1000x500 picture in a 500x500 view
        // gives 0.5. It divides by the picture's size, so a bitmap must be set.
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float scale = scale();
        canvas.save();
        // The picture alone is drawn scaled; corners are scaled by hand below, so the 16-pixel
        // handles and the stroke width stay the same at any scale.
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        for (int i = 0; i < 4; i++) {
            // Draws the edge from corner i to the next, wrapping from the last back to the first,
            // and a handle at corner i.
            PointF a = corners[i], b = corners[(i + 1) % 4];
            canvas.drawLine(a.x * scale, a.y * scale, b.x * scale, b.y * scale, paint);
            canvas.drawCircle(a.x * scale, a.y * scale, 16, paint);
        }
    }

    /**
     * A touch takes the nearest corner and drags it, kept inside the picture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In a zero-sized view scale would be 0, and dividing the touch by it would give infinite
        // coordinates.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float scale = scale();
        // Converts the touch from view pixels to picture pixels, the space the corners live in.
        PointF touch = new PointF(event.getX() / scale, event.getY() / scale);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A down always takes some corner, however far from the touch; on equal distances the
            // lower index wins.
            dragged = 0;
            for (int i = 1; i < 4; i++) {
                if (distance(touch, corners[i]) < distance(touch, corners[dragged])) {
                    dragged = i;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragged >= 0) {
            // Clamped to the last pixel index on each axis, the same range setImageToCrop uses.
            corners[dragged].set(Math.min(bitmap.getWidth() - 1, Math.max(0, touch.x)),
                    Math.min(bitmap.getHeight() - 1, Math.max(0, touch.y)));
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Up ends the drag, so later moves change nothing until a new down.
            dragged = -1;
        }
        // Returning true keeps the gesture's later events coming to this view.
        return true;
    }
}
