/*
 * A quantity field of minus and plus buttons around an EditText inflated from a layout; every
 * constructor runs initViews, so the child views exist before any other method is called. The
 * field starts at "1", StepClickListener changes it by one per click, and callers read it through
 * getCurrentNumber.
 */
package com.obritor.propertydialog.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obritor.propertydialog.IdRes;
import com.obritor.propertydialog.LayoutIds;

public class NumberBox extends FrameLayout {
    private TextView minusButton;
    /**
     * Package-private so StepClickListener can tell the plus button from the minus one and read or
     * write the field.
     */
    TextView plusButton;
    EditText numberInput;

    public NumberBox(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public NumberBox(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NumberBox(final Context context) {
        super(context);
        initViews();
    }

    /**
     * Parses the field text, so empty or non-numeric text makes Integer.valueOf throw
     * NumberFormatException.
     */
    public int getCurrentNumber() {
        return Integer.valueOf(numberInput.getText().toString());
    }

    public void setCurrentNumber(final int value) {
        numberInput.setText(String.valueOf(value));
    }

    public EditText getEtNumber() {
        return numberInput;
    }

    @Override
    public void setOnFocusChangeListener(final View.OnFocusChangeListener l) {
        numberInput.setOnFocusChangeListener(l);
    }

    private void initViews() {
        inflate(getContext(), LayoutIds.view_number_box, this);
        minusButton = (TextView) findViewById(IdRes.tv_minus);
        plusButton = (TextView) findViewById(IdRes.tv_plus);
        numberInput = (EditText) findViewById(IdRes.et_number);

        numberInput.setText("1");
        numberInput.addTextChangedListener(new NumberTextWatcher(this));
        numberInput.setCursorVisible(true);

        // One listener serves both buttons and tells them apart by comparing the clicked view with
        // plusButton.
        final var stepListener = new StepClickListener(this);
        minusButton.setOnClickListener(stepListener);
        plusButton.setOnClickListener(stepListener);
    }

}
