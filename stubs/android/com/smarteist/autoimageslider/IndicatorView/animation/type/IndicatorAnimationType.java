// Stand-in for the auto image slider library's IndicatorAnimationType: indicator animation names.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    NONE, WORM
}
