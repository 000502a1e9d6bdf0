/*
 * A selectable text chip for one property value. Its normal and selected text colours and
 * backgrounds are fixed at construction; applyState paints the pair that matches the selected
 * flag, and setPropertySelected repaints only when the flag changes. GroupClickListener and
 * PropertyDialog drive its state.
 */
package com.obritor.propertydialog.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.obritor.propertydialog.ColorRes;
import com.obritor.propertydialog.DrawableIds;
import com.obritor.propertydialog.b.DensityUtils;

/**
 * Its only constructor takes a label in code, so it is built in code rather than inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
public class PropertyItemView extends TextView {
   private boolean selected = false;
   private final String label;
   private final int normalTextColor;
   private final int selectedTextColor;
   private final int normalBackground;
   private final int selectedBackground;

   public PropertyItemView(Context context, String label) {
      super(context);
      this.label = label;
      normalTextColor = getResources().getColor(ColorRes.text_label);
      selectedTextColor = Color.WHITE;
      normalBackground = DrawableIds.shape_item_normal;
      selectedBackground = DrawableIds.shape_item_select;
      setupView();
   }

   private void setupView() {
      // Every chip gets the same 50 by 25 dp size and 10 dp text, whatever the label length.
      setWidth(DensityUtils.dpToPx(getContext(), 50));
      setHeight(DensityUtils.dpToPx(getContext(), 25));
      setGravity(Gravity.CENTER);
      setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
      setText(label);
      applyState();
   }

   private void applyState() {
      setBackgroundResource(selected ? selectedBackground : normalBackground);
      setTextColor(selected ? selectedTextColor : normalTextColor);
   }

   public final boolean isPropertySelected() {
      return selected;
   }

   public final String getLabel() {
      return label;
   }

   /**
    * Setting the current state again does nothing, so GroupClickListener can call this on every
    * item on each click.
    */
   public void setPropertySelected(boolean isSelected) {
      if (selected != isSelected) {
         selected = isSelected;
         applyState();
      }
   }
}
