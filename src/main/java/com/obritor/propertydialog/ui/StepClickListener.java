/*
 * Click handler shared by a NumberBox's plus and minus buttons: it parses the field, adds or
 * subtracts one and writes the result back.
 */
package com.obritor.propertydialog.ui;

import android.view.View;

class StepClickListener implements View.OnClickListener {
    final NumberBox numberBox;

    StepClickListener(NumberBox numberBox) {
        this.numberBox = numberBox;
    }

    @Override
    public void onClick(View view) {
        var plus = (view == numberBox.plusButton); // plus or minus

        int number;
        try {
            number = Integer.valueOf(numberBox.numberInput.getText().toString());
        } catch (NumberFormatException e) {
            return; // empty or unparsable field: nothing to step
        }

        // No bound is applied here: from 1, minus writes 0.
        number = plus ? number + 1 : number - 1;

        numberBox.numberInput.setText(String.valueOf(number));
    }
}
