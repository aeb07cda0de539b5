package com.quarador.longhuabmt.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear button at its right end while it holds text; a tap on it empties the
 * field.
 */
public class ClearEditText extends EditText implements TextWatcher {
    private final Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setBounds is needed because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws a drawable only within the bounds it already has.
        clearIcon = getResources().getDrawable(android.R.drawable.ic_input_delete);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(this);
        showClearIcon(false);
    }

    private void showClearIcon(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the other three drawables set on the view stay as they are.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap counts only on release and only while the icon shows. The total right padding
        // includes the icon, so an x past width minus it lies on the icon or its padding.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs for every edit, including setText("") from the icon, which hides the icon
        // again.
        showClearIcon(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
