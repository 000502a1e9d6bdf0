/*
 * Makes the item views of one group a single choice: a click selects the clicked view and clears
 * every other view in the list.
 */
package com.obritor.propertydialog.ui;

import android.view.View;

import java.util.List;

class GroupClickListener implements View.OnClickListener {
   final List<PropertyItemView> items;

   GroupClickListener(List<PropertyItemView> items) {
      this.items = items;
   }

   @Override
   public void onClick(View view) {
      for (var item : items) {
         // Identity check against the clicked view; clicking an already selected item leaves it
         // selected.
         if (item == view) {
            item.setPropertySelected(true);
         } else {
            item.setPropertySelected(false);
         }
      }
   }
}
