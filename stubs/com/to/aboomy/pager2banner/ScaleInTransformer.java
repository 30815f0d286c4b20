// Stand-in for pager2banner's ScaleInTransformer: pages away from the centre are drawn shorter,
// down to MIN_SCALE of their height one page away.
package com.to.aboomy.pager2banner;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {

    static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleY(1f - (1f - MIN_SCALE) * distance);
    }
}
