/*
 * Receives the UserPrize of a prize row whose item view was clicked.
 */
package com.fenberix.yykb.ui.user.adapter;

import com.fenberix.yykb.bean.record.UserPrize;

public interface OnPrizeClickListener {

    void onItemClick(UserPrize prize);

}
