// Stand-in for pager2banner's Indicator: the page indicator a Banner keeps in step with its pages.
package com.to.aboomy.pager2banner;

import android.view.View;
import android.widget.FrameLayout;

public interface Indicator {
    View getView();

    /** Where the Banner's caller adds getView(). */
    FrameLayout.LayoutParams getParams();

    void initIndicatorCount(int pagerCount, int currentPosition);

    void onPageSelected(int position);
}
