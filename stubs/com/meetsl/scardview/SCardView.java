// Stand-in for the SCardView library (com.meetsl:SCardView, not served by Maven Central): a card container
// is shown as a plain FrameLayout.
package com.meetsl.scardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * SCardView's own card attributes, such as corners and shadow, are passed to a plain FrameLayout
 * here, so nothing of the card is drawn, unlike the real SCardView.
 */
public class SCardView extends FrameLayout {
    public SCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
