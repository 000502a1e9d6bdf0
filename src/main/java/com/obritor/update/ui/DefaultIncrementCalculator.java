package com.obritor.update.ui;

public class DefaultIncrementCalculator implements ProgressIncrementCalculator {

    public static final ProgressIncrementCalculator DEFAULT = new DefaultIncrementCalculator();

    // Moves fast through the first eighth, then blends the value toward max.
    private static int computeStep(int current, int max) {
        if (current <= max / 8) {
            return current * 4;
        } else {
            return (int) (0.5714286f * current + 0.42857143f * max);
        }
    }

    @Override
    public int calculate(int max, int current) {
        return computeStep(current, max);
    }
}
