/*
 * Builds the beauty panel in code as a vertical stack of a level bar, a scrolling item row and a
 * tab group, then maps taps to FaceBeautyModule calls. showTab redraws the item row from mItems
 * for one tab. pick highlights an item and moves the bar to that item's stored level. A user drag
 * on the bar calls apply, which saves the level in mLevels and forwards it to the module.
 * setFaceBeautyManager must be called before any item or bar is used, because pick and apply call
 * the module directly.
 */
package com.ll.spicechat.faceunity.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.faceunity.nama.module.FaceBeautyModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Beauty panel: three tabs (skin, face shape, filter), a row with the tab's items and a level bar
 * (0..100 for 0..1) that applies the picked item's level through the FaceBeautyModule.
 * Skin items: blur, color, red, eye bright, tooth whiten, pouch, nasolabial folds. Shape items:
 * eye enlarging, cheek thinning, V, narrow, small, chin, forehead, nose, mouth, then "recover"
 * (every shape level back to 0). Filter items are filter names.
 */
public class BeautyControlView extends LinearLayout {

    private static final int SKIN = 0, SHAPE = 1, FILTER = 2;
    private static final int SELECTED = Color.parseColor("#FE307C");

    private final RadioButton[] mTabs = new RadioButton[3];
    private final List<List<String>> mItems = new ArrayList<>();
    /**
     * Holds the last level applied for each item: seven skin levels, nine shape levels, and one
     * level shared by all filters, which starts at 1.
     */
    private final float[][] mLevels = {new float[7], new float[9], {1f}};
    private final LinearLayout mItemRow;
    private final SeekBar mLevelBar;
    private FaceBeautyModule mModule;
    private int mTab;
    /**
     * -1 means no item is picked, which makes the bar ignore drags.
     */
    private int mItem = -1;

    public BeautyControlView(Context context) {
        this(context, null);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mLevelBar = new SeekBar(context);
        mLevelBar.setMax(100);
        mLevelBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls from showTab and pick arrive with fromUser false, so moving
                // the bar in code never reapplies a level. For example, dragging to 45 on shape
                // item 2 calls apply(1, 2, 0.45f).
                if (fromUser && mItem >= 0) {
                    apply(mTab, mItem, progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(mLevelBar);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setBackgroundColor(Color.parseColor("#13131D")); // the item names are white, the picked one #FE307C
        mItemRow = new LinearLayout(context);
        scroll.addView(mItemRow);
        addView(scroll);
        RadioGroup tabs = new RadioGroup(context);
        tabs.setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            final int tab = i;
            mItems.add(new ArrayList<>());
            mTabs[i] = new RadioButton(context);
            mTabs[i].setId(View.generateViewId());
            mTabs[i].setOnClickListener(v -> showTab(tab));
            tabs.addView(mTabs[i]);
        }
        addView(tabs);
        // mTab already starts at SKIN. Checking the button does not run its click listener, so
        // showTab runs only on a tap or when items for the current tab arrive.
        mTabs[SKIN].setChecked(true);
    }

    public void setFaceBeautyManager(FaceBeautyModule module) {
        mModule = module;
    }

    public void setTextString(String skin, String shape, String filter) {
        mTabs[SKIN].setText(skin);
        mTabs[SHAPE].setText(shape);
        mTabs[FILTER].setText(filter);
    }

    public void setSkinText(List<String> names) {
        setItems(SKIN, names);
    }

    public void setBeautyText(List<String> names) {
        setItems(SHAPE, names);
    }

    public void setFilters(List<String> names) {
        setItems(FILTER, names);
    }

    private void setItems(int tab, List<String> names) {
        mItems.set(tab, names);
        // Only the visible tab is redrawn; the other tabs pick up their new list at their next
        // showTab.
        if (tab == mTab) {
            showTab(tab);
        }
    }

    private void showTab(int tab) {
        mTab = tab;
        // A tab switch forgets the picked item and sets the bar to zero, even if that tab has
        // stored levels.
        mItem = -1;
        mLevelBar.setProgress(0);
        mItemRow.removeAllViews();
        List<String> names = mItems.get(tab);
        for (int i = 0; i < names.size(); i++) {
            final int item = i;
            TextView view = new TextView(getContext());
            view.setText(names.get(i));
            view.setTextColor(Color.WHITE);
            view.setPadding(24, 16, 24, 16);
            view.setOnClickListener(v -> pick(item));
            mItemRow.addView(view);
        }
    }

    private void pick(int item) {
        for (int i = 0; i < mItemRow.getChildCount(); i++) {
            ((TextView) mItemRow.getChildAt(i)).setTextColor(i == item ? SELECTED : Color.WHITE);
        }
        // Any shape item past the ninth, such as the tenth name at index 9, acts as recover: it
        // sets all nine shape levels to zero, both in mLevels and in the module.
        if (mTab == SHAPE && item >= mLevels[SHAPE].length) {
            // "recover"
            for (int i = 0; i < mLevels[SHAPE].length; i++) {
                apply(SHAPE, i, 0f);
            }
            mItem = -1;
            mLevelBar.setProgress(0);
            return;
        }
        mItem = item;
        if (mTab == FILTER) {
            mModule.setFilterName(mItems.get(FILTER).get(item));
            // Picking a filter applies its name at once, and the bar shows the level shared by all
            // filters, not a separate level for each filter.
            mLevelBar.setProgress(Math.round(mLevels[FILTER][0] * 100));
        } else {
            mLevelBar.setProgress(Math.round(mLevels[mTab][item] * 100));
        }
    }

    private void apply(int tab, int item, float level) {
        FaceBeautyModule m = mModule;
        if (tab == FILTER) {
            mLevels[FILTER][0] = level;
            m.setFilterLevel(level);
            return;
        }
        mLevels[tab][item] = level;
        // The key is tab * 10 + item, so skin items map to 0..6 and shape items to 10..18; for
        // example, shape item 3 gives 13, cheek narrow. Items with no matching case still have
        // their level stored.
        switch (tab * 10 + item) {
            case 0: m.setBlurLevel(level); break;
            case 1: m.setColorLevel(level); break;
            case 2: m.setRedLevel(level); break;
            case 3: m.setEyeBright(level); break;
            case 4: m.setToothWhiten(level); break;
            case 5: m.setRemovePouchStrength(level); break;
            case 6: m.setRemoveNasolabialFoldsStrength(level); break;
            case 10: m.setEyeEnlarging(level); break;
            case 11: m.setCheekThinning(level); break;
            case 12: m.setCheekV(level); break;
            case 13: m.setCheekNarrow(level); break;
            case 14: m.setCheekSmall(level); break;
            case 15: m.setIntensityChin(level); break;
            case 16: m.setIntensityForehead(level); break;
            case 17: m.setIntensityNose(level); break;
            case 18: m.setIntensityMouth(level); break;
            default: break;
        }
    }
}
