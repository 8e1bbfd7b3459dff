/*
 * Maps a coefficient value to one of nine colours, from dark blue through cyan and yellow to dark
 * red, by splitting the range into equal bands. The range comes from the file's global extremes
 * unless the chart settings supply a bound, and it is fixed when the scale is constructed.
 */
package org.bitbucket.daldemex.mfccchart;

import java.awt.Color;
import java.awt.Paint;

import org.jfree.chart.renderer.PaintScale;

public class PaintScaleMfcc implements PaintScale {
    private static final Color[] colors = {new Color(36,35,105), new Color(0, 6, 252), new Color(0, 134, 250), new Color(9,251,242), new Color(135,252,112), new Color(254,241,3), new Color(255,117,0), new Color(244,0,1), new Color(104,21,21)
            };
    private OneMfccFileStatistic statistic;
    private ChartSettings chartSettings;
    private double min;
    private double max;

    public PaintScaleMfcc(OneMfccFileStatistic statistic, ChartSettings chartSettings) {
        this.statistic = statistic;
        this.chartSettings = chartSettings;
        calculateMinAndMax(statistic, chartSettings);
    }

    private void calculateMinAndMax(OneMfccFileStatistic statistic, ChartSettings chartSettings) {
        this.min = statistic.getMinOfAllMin();
        this.max = statistic.getMaxOfAllMax();
        // Each bound is overridden on its own, so the settings can fix one end and leave the other
        // to the data.
        if (chartSettings != null) {
            if (chartSettings.getScaleFrom() != null) {
                this.min = chartSettings.getScaleFrom();
            }
            if (chartSettings.getScaleTo() != null) {
                this.max = chartSettings.getScaleTo();
            }
        }
    }

    @Override
    public double getLowerBound() {
        return this.min;
    }

    @Override
    public double getUpperBound() {
        return this.max;
    }

    @Override
    public Paint getPaint(double v) {
        double divisor = (max - min) / colors.length;
        // Given min -10 and max 8, the divisor is 2 and v = 3 gives 6.5, which the cast truncates
        // to index 6. v = 8 gives index 9, and the clamp below maps it to the last colour.
        int index = (int) ((v - min) / divisor);

        // values outside the scale are clamped to the first or last color
        if (index < 0) {
            return colors[0];
        } else if (index >= colors.length) {
            return colors[colors.length -1];
        } else {
            return colors[index];
        }
    }
}
