// Stand-in for Glide's RequestManager, used only as a type. Glide stays off the class path: its
// SizeConfigStrategy must be stood in, which its own LruBitmapPool needs.
package com.bumptech.glide;

public class RequestManager {
}
