// Stand-in for Glide's manager.RequestManagerTreeNode (Glide is off the class path, see RequestManager).
package com.bumptech.glide.manager;

import com.bumptech.glide.RequestManager;

import java.util.Set;

public interface RequestManagerTreeNode {
    Set<RequestManager> getDescendants();
}
