// Stand-in for PictureSelector 2.x (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.engine;

/** The app hands its image loader in; this stand-in uses the system picker, which loads its own thumbnails. */
public interface ImageEngine {
}
