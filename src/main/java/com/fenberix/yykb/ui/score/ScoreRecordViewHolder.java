/*
 * Fills one record row with a title, a timestamp and a signed change amount.
 */
package com.fenberix.yykb.ui.score;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.score.ScoreRecord;

public class ScoreRecordViewHolder extends RecyclerView.ViewHolder {
    private TextView titleText;
    private TextView subtitleText;
    private TextView flagText;

    public ScoreRecordViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.tv_title);
        subtitleText = (TextView) itemView.findViewById(R.id.tv_subtitle);
        flagText = (TextView) itemView.findViewById(R.id.tv_flag);
    }

    public void bind(ScoreRecord record) {
        String titleValue;
        String flagValue;
        // Only type 2 is shown as received with a plus amount; every other type, including unknown
        // ones, is shown as consumed with a minus.
        boolean isIncoming = record.getType() == 2;
        if (isIncoming) {
            titleValue = itemView.getResources().getString(R.string.receive_score);
            // getChangeScore fills the format argument of plus_num here and of minus_num below.
            flagValue = itemView.getResources().getString(R.string.plus_num, record.getChangeScore());
        } else {
            titleValue = itemView.getResources().getString(R.string.consume_score);
            flagValue = itemView.getResources().getString(R.string.minus_num, record.getChangeScore());
        }
        titleText.setText(titleValue);
        // A null time shows as empty text; a 21-character time is cut to 16 characters.
        subtitleText.setText(DateTextFormatter.truncateTime(record.getCreateTime()));
        flagText.setText(flagValue);
    }
}
