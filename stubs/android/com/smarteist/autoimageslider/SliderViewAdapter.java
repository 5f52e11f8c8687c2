// Stand-in for the auto image slider library's SliderViewAdapter: supplies SliderView's pages.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library's adapter, a PagerAdapter, this stub extends nothing and fills one reused
 * page view.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    private SliderView sliderView;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    /** Tells the attached SliderView to show the current data. */
    public void notifyDataSetChanged() {
        if (sliderView != null) {
            sliderView.dataSetChanged();
        }
    }

    void attach(SliderView view) {
        sliderView = view;
    }

    SliderView attachedView() {
        return sliderView;
    }

    @SuppressWarnings("unchecked")
    void bind(ViewHolder holder, int position) {
        onBindViewHolder((VH) holder, position);
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
