/* Stand-in for Glide's Key: what identifies a request's version. */
package com.bumptech.glide.load;

public interface Key {
}
