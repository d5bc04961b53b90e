// Stand-in for material (its AAR needs appcompat and resources this build does not process): the files call its hidden keyline refresh F(), kept as a count.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int keylineRefreshes;

    public void F() {
        keylineRefreshes++;
    }
}
