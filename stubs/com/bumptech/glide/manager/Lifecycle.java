// Stand-in for Glide's manager.Lifecycle (Glide is off the class path, see RequestManager).
package com.bumptech.glide.manager;

public interface Lifecycle {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
