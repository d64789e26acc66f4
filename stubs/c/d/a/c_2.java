// Stand-in for the colour picker view (shrunk name): a hue wheel; a touch picks hue by angle and saturation by distance from the centre.
package c.d.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends View {
    public final List<e> s = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int colour = Color.WHITE;

    public c_2(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void setInitialColor(int colour) {
        this.colour = colour;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.9f;
        paint.setShader(new SweepGradient(cx, cy, new int[]{Color.RED, Color.YELLOW, Color.GREEN,
                Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setShader(new RadialGradient(cx, cy, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setShader(null);
        paint.setColor(colour);
        canvas.drawCircle(cx, cy, radius / 6, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) * 0.45f;
        // The wheel has density steps of hue and of saturation.
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hue = Math.round(hue / 360 * density) * 360f / density % 360;
        float saturation = Math.round(Math.min(1f, (float) Math.hypot(dx, dy) / radius) * density) / (float) density;
        colour = Color.HSVToColor(new float[]{hue, saturation, 1f});
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (e listener : s) {
                listener.a(colour);
            }
        }
        return true;
    }

    public int getSelectedColor() {
        return colour;
    }

    public enum b_2 {
        FLOWER
    }
}
