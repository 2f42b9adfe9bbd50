// Stand-in for the FaceUnity Nama beauty module (not served by any registry): it holds the beauty
// settings that the beauty panel sets; no frames are drawn here. Values are 0..1 unless noted.
package com.faceunity.nama.module;

import java.util.HashMap;
import java.util.Map;

public class FaceBeautyModule {
    private final Map<String, Object> mParams = new HashMap<>();

    // Skin
    public void setBlurLevel(float v) { mParams.put("blur_level", v); }
    public void setColorLevel(float v) { mParams.put("color_level", v); }
    public void setRedLevel(float v) { mParams.put("red_level", v); }
    public void setEyeBright(float v) { mParams.put("eye_bright", v); }
    public void setToothWhiten(float v) { mParams.put("tooth_whiten", v); }
    public void setRemovePouchStrength(float v) { mParams.put("remove_pouch_strength", v); }
    public void setRemoveNasolabialFoldsStrength(float v) { mParams.put("remove_nasolabial_folds_strength", v); }

    // Face shape
    public void setEyeEnlarging(float v) { mParams.put("eye_enlarging", v); }
    public void setCheekThinning(float v) { mParams.put("cheek_thinning", v); }
    public void setCheekV(float v) { mParams.put("cheek_v", v); }
    public void setCheekNarrow(float v) { mParams.put("cheek_narrow", v); }
    public void setCheekSmall(float v) { mParams.put("cheek_small", v); }
    public void setIntensityChin(float v) { mParams.put("intensity_chin", v); }
    public void setIntensityForehead(float v) { mParams.put("intensity_forehead", v); }
    public void setIntensityNose(float v) { mParams.put("intensity_nose", v); }
    public void setIntensityMouth(float v) { mParams.put("intensity_mouth", v); }

    // Filter: a name such as "origin" or "ziran1", and its strength
    public void setFilterName(String name) { mParams.put("filter_name", name); }
    public void setFilterLevel(float v) { mParams.put("filter_level", v); }
}
