// Stand-in for pager2banner's IndicatorView: a row of dots, the current page's in the selected
// colour; style 0 draws it as a dot, any other style as a wider bar.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class IndicatorView extends View implements Indicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int style;
    private int unColor = 0x88FFFFFF;
    private int selectedColor = 0xFFFFFFFF;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 6 * density;
    }

    /**
     * Every non-zero style gives the same wider bar here, while pager2banner's IndicatorView draws
     * a different shape per style constant. This stub also jumps between pages on onPageSelected
     * only, with no movement during a scroll.
     */
    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
        return this;
    }

    public IndicatorView setUnColor(int color) {
        unColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
        return this;
    }

    private float selectedWidth() {
        return style == 0 ? 2 * radius : 4 * radius;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (2 * spacing);
        return params;
    }

    @Override
    public void initIndicatorCount(int pagerCount, int currentPosition) {
        count = pagerCount;
        current = currentPosition;
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = count == 0 ? 0 : (count - 1) * (2 * radius + spacing) + selectedWidth();
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(2 * radius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        for (int i = 0; i < count; i++) {
            float width = i == current ? selectedWidth() : 2 * radius;
            paint.setColor(i == current ? selectedColor : unColor);
            canvas.drawRoundRect(new RectF(left, 0, left + width, 2 * radius), radius, radius, paint);
            left += width + spacing;
        }
    }
}
