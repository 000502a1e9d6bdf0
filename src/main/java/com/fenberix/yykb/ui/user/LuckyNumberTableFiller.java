/*
 * Lays lucky numbers out in a TableLayout, several to a row.
 */
package com.fenberix.yykb.ui.user;

import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.DensityUtils;

import java.util.List;

/**
 * 中奖号码填充表格
 */
public class LuckyNumberTableFiller {

    /**
     * 填充号码表格
     *
     * @param tableLayout    表格布局
     * @param luckyNumbers   中奖号码列表
     * @param numbersPerLine 每行的中奖号码个数
     */
    public static void fillTable(@NonNull TableLayout tableLayout, @NonNull List<String> luckyNumbers, int numbersPerLine) {
        // Row count rounds up. For 7 numbers with 3 per line: 7/3+1 = 3 rows, and the last row
        // holds 1 number. For 6 numbers the remainder is 0, so 2 rows. numbersPerLine must be
        // positive, since zero divides by zero.
        int numberSize = luckyNumbers.size();
        int numberLines = numberSize / numbersPerLine + 1;
        int lastLineNumbers = numberSize % numbersPerLine;
        if (lastLineNumbers == 0) {
            // An empty list gives 0 rows, so the table is only cleared.
            numberLines = numberSize / numbersPerLine;
        }

        // Old rows are removed so that filling again replaces the contents rather than appending.
        tableLayout.removeAllViews();
        for (int i = 0; i < numberLines; i++) {
            TableRow row = new TableRow(tableLayout.getContext());

            for (int j = 0; j < numbersPerLine; j++) {
                // Stops the last row early when it is not full.
                if (i * numbersPerLine + j >= numberSize) {
                    break;
                }

                TextView tv = new TextView(tableLayout.getContext());
                tv.setTextColor(tableLayout.getResources().getColor(R.color.gold_history_end_lucky_number_txt));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tv.setText(luckyNumbers.get(i * numbersPerLine + j));

                TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (j == 0) {
                    lp.leftMargin = 0;
                } else {
                    // Puts a 22dp gap between numbers but none before the first number of a row.
                    lp.leftMargin = DensityUtils.dp2px(tableLayout.getContext(), 22);
                }
                row.addView(tv, lp);
            }

            tableLayout.addView(row);
        }
    }
}
