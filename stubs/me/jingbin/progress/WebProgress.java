// Stand-in for the WebProgress library (me.jingbin:WebProgress, not served by Maven Central): a thin
// horizontal progress bar over a web page, shown while a page loads and hidden at 100.
package me.jingbin.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class WebProgress extends ProgressBar {
    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void setWebProgress(int progress) {
        setProgress(progress);
        if (progress >= 100) setVisibility(GONE);
    }
}
