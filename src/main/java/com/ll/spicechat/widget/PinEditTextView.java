/*
 * Builds a row of CODE_LENGTH numeric boxes, each holding one digit, and moves focus between them
 * as digits are typed or deleted. The constructor fills the boxes array in order. Every box's
 * watcher and key listener shares that array and uses its captured index to reach the neighbouring
 * boxes. The code is read by joining the text of all boxes. It is reported only when the last box
 * gets a digit and every box is filled.
 */
package com.ll.spicechat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ll.spicechat.utils.UiUtils;

/**
 * One box per digit of a verification code. Typing moves to the next box, delete on an empty
 * box goes back, and filling the last box reports the whole code.
 */
public class PinEditTextView extends LinearLayout {

    public static final int CODE_LENGTH = 6;

    public interface PinEditListener {
        void inputComplete(String captcha);
    }

    private final EditText[] boxes = new EditText[CODE_LENGTH];
    private PinEditListener listener;

    public PinEditTextView(Context context) {
        this(context, null);
    }

    public PinEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int gap = UiUtils.dp2px(context, 6);
        for (int i = 0; i < CODE_LENGTH; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter(1) keeps each box to one character, so pasting several digits leaves
            // only the first one.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box also fires this watcher. An empty box moves focus nowhere and
                    // reports nothing.
                    if (s.length() == 0) return;
                    // Typing in box 2 moves focus to box 3. In box 5, the last, the code is
                    // reported only when it has six characters. If box 1 was left empty, the
                    // joined code has five characters and nothing is sent.
                    if (index < CODE_LENGTH - 1) boxes[index + 1].requestFocus();
                    else if (listener != null && getCode().length() == CODE_LENGTH) listener.inputComplete(getCode());
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // Delete is handled on key down only, and only in an empty box after the first. It
                // clears the previous box, moves focus there, and returns true so the key goes no
                // further. In a box that holds a digit, false lets the EditText remove the digit
                // itself.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            // Zero width with weight 1 shares the row evenly among the six boxes, each with 6 dp
            // of margin on both sides.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(gap, 0, gap, 0);
            addView(box, lp);
            boxes[i] = box;
        }
    }

    private String getCode() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : boxes) sb.append(box.getText());
        return sb.toString();
    }

    public void setListener(PinEditListener listener) {
        this.listener = listener;
    }

    public EditText getFirstEditView() {
        return boxes[0];
    }
}
