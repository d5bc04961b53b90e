// Stand-in for Glide's manager.LifecycleListener (Glide is off the class path, see RequestManager).
package com.bumptech.glide.manager;

public interface LifecycleListener {
    void onStart();
}
