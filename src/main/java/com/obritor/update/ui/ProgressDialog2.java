/*
 * An AlertDialog showing a progress bar, number and percent text, and an optional cancel button.
 * Each setter works before the views exist by storing its value in a field, and onCreate replays
 * the stored values once the layout is inflated. Progress values pass through a
 * ProgressIncrementCalculator first. When style is 1, changes ask a Handler whose
 * ProgressUpdateCallback rewrites the text. Clicks on the cancel button reach the CloseListener
 * through CancelClickListener.
 */
package com.obritor.update.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obritor.update.ResourceIds;
import com.obritor.update.ResourceLayouts;

import java.text.NumberFormat;

public class ProgressDialog2 extends AlertDialog {

    ProgressBar progressBar;
    TextView numberText;
    TextView percentText;
    NumberFormat percentFormat;
    private Button cancelButton;
    private int maxProgress;
    private int progress;
    private int secondaryProgress;
    /**
     * Increments made before onCreate add up here and are applied in one call once the bar exists.
     */
    private int pendingProgressIncrement;
    private int pendingSecondaryIncrement;
    private Drawable progressDrawable;
    private Drawable indeterminateDrawable;
    private CharSequence message;
    private boolean indeterminate;
    /**
     * True between onStart and onStop, and setProgress checks this flag instead of checking for
     * the bar.
     */
    private boolean shown;
    private Handler handler;
    /**
     * By default, values are reshaped by DefaultIncrementCalculator, and setCalculator(null)
     * passes them through unchanged.
     */
    private ProgressIncrementCalculator calculator = DefaultIncrementCalculator.DEFAULT;
    private boolean cancelable = true;

    CloseListener closeListener;
    ProgressFormatter formatter;
    // Style 1 enables the progress number and percent text updates.
    private int style = 0;

    public ProgressDialog2(Context context) {
        super(context);
        initPercentFormat();
    }


    public void setFormatter(ProgressFormatter formatter) {
        this.formatter = formatter;
    }

    public void setCalculator(ProgressIncrementCalculator calculator) {
        this.calculator = calculator;
    }

    /**
     * Controls only whether the cancel button is shown. The value is stored so onCreate can apply
     * it once the button exists.
     */
    public void setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (cancelButton != null) {
            cancelButton.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Percent text with no decimals, so 0.456 shows as 46% in an English locale.
     */
    private void initPercentFormat() {
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Handler(Callback) binds to the looper of the thread running onCreate, so text refreshes
        // run on that thread.
        handler = new Handler(new ProgressUpdateCallback(this));
        View view = inflater.inflate(ResourceLayouts.dialog_closepg, null);
        progressBar = view.findViewById(ResourceIds.progress);
        numberText = view.findViewById(ResourceIds.progress_number);
        percentText = view.findViewById(ResourceIds.progress_percent);
        cancelButton = view.findViewById(ResourceIds.btn_cancel);
        cancelButton.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        // setView must come before super.onCreate, which builds the AlertDialog content from it.
        setView(view);

        if (maxProgress > 0) {
            setMax(maxProgress);
        }
        if (progress > 0) {
            setProgress(progress);
        }
        if (secondaryProgress > 0) {
            setSecondaryProgress(secondaryProgress);
        }
        if (pendingProgressIncrement > 0) {
            incrementProgressBy(pendingProgressIncrement);
        }
        if (pendingSecondaryIncrement > 0) {
            incrementSecondaryProgressBy(pendingSecondaryIncrement);
        }
        if (progressDrawable != null) {
            setProgressDrawable(progressDrawable);
        }
        if (indeterminateDrawable != null) {
            setIndeterminateDrawable(indeterminateDrawable);
        }
        if (message != null) {
            setMessage(message);
        }
        // Always applied, so false reaches the bar even when setIndeterminate was never called.
        setIndeterminate(indeterminate);
        // Draws the number and percent text once for the replayed values.
        refreshProgress();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        shown = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        shown = false;
    }

    /**
     * The value is first reshaped by the calculator. With the default and max 800, the value 50
     * lies within the first eighth (100) and becomes 200. The value 400 becomes
     * (int)(0.5714286*400 + 0.42857143*800) = 571. Before onStart the result is only stored.
     */
    public void setProgress(int value) {
        int max = getMax();
        if (calculator != null) {
            value = calculator.calculate(max, value);
        }
        if (shown) {
            progressBar.setProgress(value);
            refreshProgress();
        } else {
            progress = value;
        }
    }

    public void setSecondaryProgress(int value) {
        if (progressBar != null) {
            progressBar.setSecondaryProgress(value);
            refreshProgress();
        } else {
            secondaryProgress = value;
        }
    }

    /**
     * Falls back to the stored max until the bar exists, so a max set early still feeds the
     * calculator.
     */
    public int getMax() {
        if (progressBar != null) {
            return progressBar.getMax();
        }
        return maxProgress;
    }

    public void setMax(int max) {
        if (progressBar != null) {
            progressBar.setMax(max);
            refreshProgress();
        } else {
            maxProgress = max;
        }
    }

    public void incrementProgressBy(int value) {
        if (progressBar != null) {
            progressBar.incrementProgressBy(value);
            refreshProgress();
        } else {
            pendingProgressIncrement += value;
        }
    }

    public void incrementSecondaryProgressBy(int value) {
        if (progressBar != null) {
            progressBar.incrementSecondaryProgressBy(value);
            refreshProgress();
        } else {
            pendingSecondaryIncrement += value;
        }
    }

    public void setProgressDrawable(Drawable d) {
        if (progressBar != null) {
            progressBar.setProgressDrawable(d);
        } else {
            progressDrawable = d;
        }
    }

    public void setIndeterminateDrawable(Drawable d) {
        if (progressBar != null) {
            progressBar.setIndeterminateDrawable(d);
        } else {
            indeterminateDrawable = d;
        }
    }

    public void setIndeterminate(boolean indeterminate) {
        if (progressBar != null) {
            progressBar.setIndeterminate(indeterminate);
        } else {
            this.indeterminate = indeterminate;
        }
    }

    /**
     * Once the views exist, the message is passed on only when style is 1. Before that it is
     * stored for onCreate.
     */
    @Override
    public void setMessage(CharSequence message) {
        if (progressBar != null) {
            if (style == 1) {
                super.setMessage(message);
            }
        } else {
            this.message = message;
        }
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Skips sending when message 0 is already queued, so a burst of updates yields one text
     * refresh. When style is not 1, or no Handler exists yet, nothing is refreshed.
     */
    private void refreshProgress() {
        if (style == 1 && handler != null && !handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }

}
