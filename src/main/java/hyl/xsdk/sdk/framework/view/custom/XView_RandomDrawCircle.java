/*
 * Draws random semi-transparent circles over the view's normal content. Positions, sizes and
 * colors are picked again on every draw pass, so each redraw looks different.
 */
package hyl.xsdk.sdk.framework.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class XView_RandomDrawCircle extends View {
    public XView_RandomDrawCircle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (int i = 0; i < 10; i++) {
            int alpha = new Random().nextInt(150) + 30;//30-179
            // nextInt(255) yields 0 to 254 for each color channel.
            int red = new Random().nextInt(255);
            int green = new Random().nextInt(255);
            int blue = new Random().nextInt(255);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // nextInt needs a positive bound, so each bound is kept at least 1 for small or empty
            // views.
            float cx = new Random().nextInt(Math.max(1, this.getWidth()));
            float cy = new Random().nextInt(Math.max(1, this.getHeight()));
            // Radius ranges from 5 up to width/10 + 4. Example: a width of 400 gives nextInt(40),
            // so the radius is 5 to 44.
            float radius = new Random().nextInt(Math.max(1, this.getWidth() / 10)) + 5;

            paint.setColor(Color.argb(alpha, red, green, blue));
            canvas.drawCircle(cx, cy, radius, paint);

            if (i > 3) {
                int alpha1 = new Random().nextInt(190) + 30;//30-219
                int red1 = new Random().nextInt(255);
                int green1 = new Random().nextInt(255);
                int blue1 = new Random().nextInt(255);

                Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint1.setStyle(Paint.Style.STROKE);
                float cx1 = new Random().nextInt(Math.max(1, this.getWidth()));
                float cy1 = new Random().nextInt(Math.max(1, this.getHeight()));
                // Outline radius is half the filled range: 5 up to width/20 + 4.
                float radius1 = new Random().nextInt(Math.max(1, this.getWidth() / 20)) + 5;

                paint1.setColor(Color.argb(alpha1, red1, green1, blue1));
                canvas.drawCircle(cx1, cy1, radius1, paint1);
            }

        }
    }
}
