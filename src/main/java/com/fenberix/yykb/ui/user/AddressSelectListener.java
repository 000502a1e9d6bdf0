package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.UserDelivery;
import com.fenberix.yykb.ui.decor.OnItemClickListener;

class AddressSelectListener implements OnItemClickListener {
    final UserDeliveryAddrMngrActivity activity;

    AddressSelectListener(UserDeliveryAddrMngrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Position 0, the add row, opens the editor for a new address. Other positions open the
        // action menu for that entry.
        if (position == 0) {
            activity.openEditor(null);
        } else {
            // 编辑子项
            UserDelivery delivery = activity.deliveries.get(position);

            ProductActionDialog actionDialog = new ProductActionDialog(activity.getContext(), R.style.MenuSelectAvatarTheme);
            // 已是默认地址时不显示设为默认
            actionDialog.setSetDefaultVisible(delivery.getIsDefault() == 1 ? false : true);
            // The chosen delivery is handed to the action handler.
            actionDialog.setListener(new AddressItemAction(this, delivery));
            actionDialog.show();
        }
    }
}
