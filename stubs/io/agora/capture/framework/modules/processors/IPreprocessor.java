// Stand-in for Agora's video capture framework (not served by any registry): a frame preprocessor
// (the app's beauty filter) that CameraVideoManager runs on captured frames when enabled.
package io.agora.capture.framework.modules.processors;

public interface IPreprocessor {
    void enablePreProcess(boolean enabled);
}
