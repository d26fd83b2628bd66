package hyl.xsdk.sdk.framework.view.subview.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形显示的 ImageView (按较短边裁成圆)
 */
public class XRoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public XRoundImageView(Context context) {
        super(context);
    }

    public XRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            clipPath.reset();
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
