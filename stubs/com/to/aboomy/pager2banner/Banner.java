// Stand-in for pager2banner's Banner: a FrameLayout holding a ViewPager2 that pages through the
// given adapter in a loop (needPage extra pages, half on each side, wrap around), turns pages by
// itself every TURNING_MS while auto play is on, and keeps its Indicator on the current page.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends FrameLayout {

    static final long TURNING_MS = 3000;

    private final ViewPager2 viewPager2;
    private final CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
    private final LoopAdapter loopAdapter = new LoopAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Turning goes on while the user drags a page, since this stub does not handle touches.
    // pager2banner's Banner pauses auto play on a touch and resumes it when the finger lifts.
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            if (getRealCount() > 1 && isAttachedToWindow()) {
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                handler.postDelayed(this, TURNING_MS);
            }
        }
    };
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            reset();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            reset();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            reset();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            reset();
        }
    };
    private RecyclerView.Adapter adapter;
    private Indicator indicator;
    private boolean autoPlay;
    private int needPage = 2;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        viewPager2.setPageTransformer(compositePageTransformer);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null && getRealCount() > 0) indicator.onPageSelected(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != ViewPager2.SCROLL_STATE_IDLE || getRealCount() <= 1) return;
                // A settled extra page jumps to the real page it shows.
                int current = viewPager2.getCurrentItem();
                int side = needPage / 2;
                if (current < side) viewPager2.setCurrentItem(current + getRealCount(), false);
                else if (current >= side + getRealCount()) viewPager2.setCurrentItem(current - getRealCount(), false);
            }
        });
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public CompositePageTransformer getCompositePageTransformer() {
        return compositePageTransformer;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        viewPager2.setAdapter(loopAdapter);
        reset();
    }

    public int getRealCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public Indicator getIndicator() {
        return indicator;
    }

    /** Keeps [indicator] on the current page; the caller adds its view. */
    public void setIndicator(Indicator indicator) {
        // pager2banner's own setIndicator(indicator) adds the indicator's view to the banner with
        // getParams(). This stub never does that, so a caller that leaves it out gets no visible
        // indicator.
        this.indicator = indicator;
        indicator.initIndicatorCount(getRealCount(), currentRealPosition());
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) startTurning();
        else stopTurning();
    }

    public int getNeedPage() {
        return needPage;
    }

    public void setNeedPage(int needPage) {
        this.needPage = needPage;
        reset();
    }

    public void startTurning() {
        stopTurning();
        if (getRealCount() > 1) handler.postDelayed(turning, TURNING_MS);
    }

    public void stopTurning() {
        handler.removeCallbacks(turning);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    /** After a data or needPage change: back to the first real page. */
    private void reset() {
        loopAdapter.notifyDataSetChanged();
        if (getRealCount() > 1) viewPager2.setCurrentItem(needPage / 2, false);
        if (indicator != null) indicator.initIndicatorCount(getRealCount(), 0);
        if (autoPlay) startTurning();
    }

    private int currentRealPosition() {
        return getRealCount() == 0 ? 0 : toRealPosition(viewPager2.getCurrentItem());
    }

    private int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount <= 1) return position;
        return ((position - needPage / 2) % realCount + realCount) % realCount;
    }

    private class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            int realCount = getRealCount();
            return realCount > 1 ? realCount + needPage : realCount;
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(toRealPosition(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            adapter.onBindViewHolder(holder, toRealPosition(position));
        }
    }
}
