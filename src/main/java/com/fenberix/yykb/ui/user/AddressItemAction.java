/*
 * Routes an option chosen for one saved delivery address to the activity reached through the
 * listener's activity field. Option 1 opens the editor, 0 deletes the address by id, and 2 marks
 * it as the default and sends an update. Other ids are ignored.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.bean.user.UserDelivery;

class AddressItemAction implements ProductActionListener {

    final UserDelivery delivery;
    final AddressSelectListener outer;

    AddressItemAction(AddressSelectListener outer, UserDelivery delivery) {
        this.delivery = delivery;
        this.outer = outer;
    }

    @Override
    public void onOptionSelected(int optId) {
        switch (optId) {
            case 1:
                outer.activity.openEditor(delivery);
                break;

            case 0:
                outer.activity.deleteDelivery(delivery.getId());
                break;

            case 2:
                delivery.setIsDefault(1);
                outer.activity.updateDelivery(delivery);
                break;

            default:
                break;
        }
    }

}
