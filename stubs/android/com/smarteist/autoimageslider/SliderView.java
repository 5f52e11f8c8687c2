// Stand-in for the auto image slider library's SliderView: shows one adapter page at a time
// and, once auto cycling starts, moves to the next page every scroll time.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Unlike the library's SliderView, which pages through a ViewPager and draws a page indicator,
 * this stub reuses one page view, swaps its content without any transition and draws no indicator.
 */
public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 0;
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            moveToNext();
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    private SliderViewAdapter<?> adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int position;
    private boolean forward = true;
    private boolean autoCycling;
    private int direction = AUTO_CYCLE_DIRECTION_RIGHT;
    private int scrollTimeInSec = 2;
    private int indicatorSelectedColor;
    private int indicatorUnselectedColor;
    private IndicatorAnimationType indicatorAnimation;
    private SliderAnimations transformAnimation;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        if (adapter != null && adapter.attachedView() == this) {
            adapter.attach(null);
        }
        if (holder != null) {
            removeView(holder.itemView);
            holder = null;
        }
        adapter = sliderAdapter;
        position = 0;
        forward = true;
        if (adapter != null) {
            adapter.attach(this);
        }
        dataSetChanged();
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return adapter;
    }

    public int getCurrentPagePosition() {
        return position;
    }

    /**
     * These setters only store their values, which nothing in this stub reads; the library applies
     * them to its indicator and page transformer.
     */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    public void setAutoCycleDirection(int autoCycleDirection) {
        direction = autoCycleDirection;
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorSelectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorUnselectedColor = color;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        autoCycling = true;
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycling) {
            handler.removeCallbacks(cycle);
            handler.postDelayed(cycle, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    /** Called by the adapter: keeps the position in range and shows that page again. */
    void dataSetChanged() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (position >= count) {
            position = Math.max(count - 1, 0);
        }
        if (count == 0) {
            if (holder != null) {
                holder.itemView.setVisibility(View.GONE);
            }
            return;
        }
        if (holder == null) {
            holder = adapter.onCreateViewHolder(this);
            addView(holder.itemView);
        }
        holder.itemView.setVisibility(View.VISIBLE);
        adapter.bind(holder, position);
    }

    private void moveToNext() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) {
            return;
        }
        if (direction == AUTO_CYCLE_DIRECTION_LEFT) {
            position = (position - 1 + count) % count;
        } else if (direction == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
            if (forward && position >= count - 1) {
                forward = false;
            } else if (!forward && position <= 0) {
                forward = true;
            }
            position += forward ? 1 : -1;
        } else {
            position = (position + 1) % count;
        }
        dataSetChanged();
    }
}
