// Stand-in for TakePhoto (not served by Maven Central): only the members this app calls.
package com.jph.takephoto.model;

import java.util.Collections;
import java.util.List;

public class TResult {
    private final List<TImage> images;

    public TResult(TImage image) {
        images = Collections.singletonList(image);
    }

    public List<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return images.get(0);
    }
}
