/*
 * Connects a beauty control panel to a renderer's face beauty module and fills the panel's labels
 * from localized string resources. addBeautyPanel sets the module first and then applies the
 * texts, so a single call prepares a panel.
 */
package com.ll.spicechat.a.communication;

import android.content.Context;

import com.faceunity.nama.FURenderer;
import com.ll.spicechat.R;
import com.ll.spicechat.faceunity.ui.BeautyControlView;

import java.util.ArrayList;
import java.util.List;

public class FaceUUIUtil {
    public static void addBeautyPanel(Context context, BeautyControlView fuBeautyControlView, FURenderer fuRenderer) {
        // The panel drives whatever module the renderer returns here, so fuRenderer must already
        // exist and be non-null.
        fuBeautyControlView.setFaceBeautyManager(fuRenderer.getFaceBeautyModule());

        setInternationalization(context, fuBeautyControlView);
    }


    /**
     * 自定义美颜，国际化
     *
     * @param fuBeautyControlView
     */
    private static void setInternationalization(Context context, BeautyControlView fuBeautyControlView) {
        // Section titles for the panel's three parts, in the order skin beauty, face shape,
        // filter.
        fuBeautyControlView.setTextString(context.getString(R.string.beauty_radio_skin_beauty), context.getString(R.string.beauty_radio_face_shape), context.getString(R.string.beauty_radio_filter));
        // Face-shape item labels. The final entry is the restore label, giving ten entries in all,
        // passed in this order.
        List<String> beautyName = new ArrayList<>();
        beautyName.add(context.getString(R.string.beauty_box_eye_enlarge));
        beautyName.add(context.getString(R.string.beauty_box_cheek_thinning));
        beautyName.add(context.getString(R.string.beauty_box_cheek_v));
        beautyName.add(context.getString(R.string.beauty_box_cheek_narrow));
        beautyName.add(context.getString(R.string.beauty_box_cheek_small));
        beautyName.add(context.getString(R.string.beauty_box_intensity_chin));
        beautyName.add(context.getString(R.string.beauty_box_intensity_forehead));
        beautyName.add(context.getString(R.string.beauty_box_intensity_nose));
        beautyName.add(context.getString(R.string.beauty_box_intensity_mouth));
        beautyName.add(context.getString(R.string.recover));
        fuBeautyControlView.setBeautyText(beautyName);
        List<String> fiterNames = new ArrayList<>();
        // Filter entries are fixed identifier strings passed as they are, not localized resources,
        // six in all starting with "origin".
        fiterNames.add("origin");
        fiterNames.add("ziran1");
        fiterNames.add("zhiganhui1");
        fiterNames.add("bailiang1");
        fiterNames.add("fennen1");
        fiterNames.add("lengsediao1");
        fuBeautyControlView.setFilters(fiterNames);
        List<String> skinName = new ArrayList<>();
        // Seven skin item labels, all read from resources for the current locale and passed in
        // this order.
        skinName.add(context.getString(R.string.beauty_box_heavy_blur_normal));
        skinName.add(context.getString(R.string.beauty_box_color_level));
        skinName.add(context.getString(R.string.beauty_box_red_level));
        skinName.add(context.getString(R.string.beauty_box_eye_bright));
        skinName.add(context.getString(R.string.beauty_box_tooth_whiten));
        skinName.add(context.getString(R.string.beauty_micro_pouch));
        skinName.add(context.getString(R.string.beauty_micro_nasolabial));
        fuBeautyControlView.setSkinText(skinName);
    }
}
