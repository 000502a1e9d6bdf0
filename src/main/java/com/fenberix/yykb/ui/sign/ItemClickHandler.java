/*
 * Decides what a tap on one of the seven day cells does: start a reward claim, show a hint toast,
 * or do nothing. It reads the controller's signList and sets its receiving flag and progress
 * dialog. The claim reply goes to a ReceiveResultHandler that is bound to the tapped index.
 */
package com.fenberix.yykb.ui.sign;

import android.widget.Toast;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.score.SignRule;
import com.fenberix.yykb.stats.StatsReporter;

class ItemClickHandler implements ItemClickCallback {
    final SignController controller;

    ItemClickHandler(SignController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(int position) {
        // Taps are ignored while a claim is in flight or when the tapped cell's isReceived is 1.
        if (!controller.receiving && controller.signList.get(position).getIsReceived() != 1) {
            int received = SignUtils2.countReceived(controller.signList);
            Integer tmp = controller.signList.get(0).getShouldDayType();
            int receivingIndex = tmp == null ? 1 : tmp;// 获取应该领取第几天
            // A claim is considered only when the expected day index is above the received count.
            // For example, expected 3 with 2 received passes, while expected 2 with 2 received
            // shows the already-received toast.
            if (receivingIndex > received && (receivingIndex != 1 || received != 7)) {
                // Only the next unclaimed cell starts a claim: with 2 days received, position 2 is
                // the one.
                if (position == received) {
                    controller.receiving = true;
                    controller.progressDialog.setMessage(controller.context.getString(R.string.sign_receiving));
                    controller.progressDialog.show();
                    StatsReporter.getInstance().reportAction(String.valueOf(controller.signList.get(position).getDayType()), "215");
                    controller.request.receiveReward(controller.signList.get(position).getId(), new ReceiveResultHandler(this, position));
                } else if (controller.signList.get(position).getIsReceived() == 2){
                    Toast.makeText(controller.context, R.string.please_order, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(controller.context, R.string.sign_received, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
