/*
 * A bottom-anchored dialog showing a title, a rounded image, groups of selectable properties and a
 * quantity box. The constructor only stores the inputs; onCreate inflates the layout, lets a
 * subclass fill the container, builds the group views, restores the given selections and number,
 * starts the image load and registers a LayoutWatcher that hides the property list while the
 * keyboard is up. Callers read the outcome through getSelectedIndexes and getNumber, which both
 * depend on onCreate having run, and the layout listener is removed when the dialog detaches.
 */
package com.obritor.propertydialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obritor.propertydialog.IdRes;
import com.obritor.propertydialog.LayoutIds;
import com.obritor.propertydialog.StyleIds;
import com.obritor.propertydialog.a.PropertyGroup;
import com.obritor.propertydialog.b.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PropertyDialog extends Dialog {
   private final String title;
   private List<PropertyGroup> groups;
   private final String imageUrl;
   private int[] selectedIndexes;
   private Integer initialNumber;

   private View rootView;
   private ImageView imageView;
   PropertyView propertyView;
   NumberBox numberBox;
   private TextView nameView;
   private boolean listenerAttached = false;

   public PropertyDialog(final Context context, final List<PropertyGroup> groups, final String title,
                         final String imageUrl) {
      this(context, groups, title, imageUrl, null, null);
   }

   /**
    * selectedIndexes holds one item index per group, negative for none, and initialNumber the
    * starting quantity; either may be null, and both are applied in onCreate.
    */
   public PropertyDialog(final Context context, final List<PropertyGroup> groups, final String title,
                         final String imageUrl, final int[] selectedIndexes,
                         final Integer initialNumber) {
      super(context);
      // The back key cancels the dialog, but a tap outside it does not.
      setCanceledOnTouchOutside(false);
      setCancelable(true);
      this.groups = groups;
      this.title = title;
      // TextUtils.isEmpty also covers null, so a missing image URL falls back to a fixed default
      // address.
      this.imageUrl = TextUtils.isEmpty(imageUrl) ? "http://up.qqjia.com/z/14/tu17208_5.jpg" : imageUrl;
      this.selectedIndexes = selectedIndexes;
      this.initialNumber = initialNumber;
   }

   /**
    * Empty hook run in onCreate before the property groups are built; a subclass can override it
    * to add views to the layout's container.
    */
   protected void setupContainer(ViewGroup container) {

   }

   /**
    * Returns 0 until onCreate has bound the number box.
    */
   public int getNumber() {
      return numberBox != null ? numberBox.getCurrentNumber() : 0;
   }

   /**
    * Inverse of applySelections: for each group, the index of its first selected item view, or -1.
    * Example: two groups where the second item of the first is selected give {1, -1}. Before
    * onCreate the result is null.
    */
   public int[] getSelectedIndexes() {
      int[] result = null;
      if (null != propertyView) {
         var groups = propertyView.getData();
         final var count = groups.size();
         result = new int[count];
         for (var index = 0; index < count; index++) {
            var group = groups.get(index);
            var itemViews = propertyView.getItemViews().get(group);
            var itemIndex = -1;
            for (var i = 0; i < itemViews.size(); i++) {
               final var view = itemViews.get(i);
               if (view.isPropertySelected()) {
                  itemIndex = i;
                  break;
               }
            }
            result[index] = itemIndex;
         }
      }
      return result;
   }

   @Override
   public void show() {
      // Makes the dialog a full-width, content-height sheet at the bottom with a transparent
      // background; ADJUST_RESIZE lets the window shrink when the keyboard opens, which shifts the
      // number box that LayoutWatcher watches.
      super.show();
      var window = getWindow();
      if (window != null) {
         window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
         window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         window.setGravity(Gravity.BOTTOM);
         window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
         window.setWindowAnimations(StyleIds.BottomTopAnimStyle);
      }
   }

   int lastY = 0; // Y position of the number box at first layout, used to detect the soft keyboard

   /**
    * Created with the dialog so the same instance can be added in onCreate and removed on detach.
    */
   private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LayoutWatcher(this);

   @Override
   protected void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Must come before setContentView, because window features cannot be requested once content
      // is set.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(LayoutIds.dialog_prpt);

      rootView = findViewById(IdRes.root);
      imageView = (ImageView) findViewById(IdRes.image);
      propertyView = (PropertyView) findViewById(IdRes.property_view);
      numberBox = (NumberBox) findViewById(IdRes.number_box);
      ViewGroup container = (ViewGroup) findViewById(IdRes.container);
      nameView = (TextView) findViewById(IdRes.tv_name);
      nameView.setText(title);
      findViewById(IdRes.ib_close).setOnClickListener(new DismissClickListener(this));

      setupContainer(container);

      // Item views have to exist before applySelections looks them up through getItemViews.
      propertyView.setData(groups);
      applySelections();

      Picasso.with(getContext())
                  .load(imageUrl)
                  .transform(new RoundedTransformation(4, 0))
                  .into(imageView);

      // Recorded so that onDetachedFromWindow removes the listener, and touches rootView, only
      // after onCreate has added it.
      listenerAttached = true;
      rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
   }

   /**
    * Example: with groups of sizes 3 and 2 and selectedIndexes {2, -1}, the third item of the
    * first group is selected and the second group is left blank. An index past the end of a
    * group's list makes List.get throw.
    */
   private void applySelections() {
      // A null or length-mismatched array skips the selections, but not initialNumber.
      if (!(null == selectedIndexes || selectedIndexes.length != groups.size() || null == propertyView)) {
         for (int groupIndex = 0; groupIndex < selectedIndexes.length; groupIndex++) {
            var itemIndex = selectedIndexes[groupIndex];
            if (itemIndex < 0) {
               continue;
            }
            var group = groups.get(groupIndex);
            List<PropertyItemView> itemViews = propertyView.getItemViews().get(group);
            var selectedItem = itemViews.get(itemIndex);
            selectedItem.setPropertySelected(true);
         }
      }

      // Only a positive number replaces the box's starting value of 1.
      if (initialNumber != null && numberBox != null && initialNumber > 0) {
         numberBox.setCurrentNumber(initialNumber);
      }
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      if (listenerAttached) {
         // API 16 and later use the newer method name for the same removal.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
         } else { // 弃用
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
         }
      }
   }
}
