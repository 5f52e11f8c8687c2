// Stand-in for the auto image slider library's SliderAnimations: page transform names.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
