/*
 * Holds fixed display options for the MFCC chart. These are an optional colour-scale range, where
 * a null bound makes PaintScaleMfcc fall back to the data's own extreme, and the upper limit of
 * the coefficient axis.
 */
package org.bitbucket.daldemex.mfccchart;

public class ChartSettings {
    private final Double scaleFrom;
    private final Double scaleTo;
    private final int maxNumberOfCoefficients;

    public ChartSettings(Double scaleFrom, Double scaleTo, int maxNumberOfCoefficients) {
        this.scaleFrom = scaleFrom;
        this.scaleTo = scaleTo;
        this.maxNumberOfCoefficients = maxNumberOfCoefficients;
    }

    public Double getScaleFrom() {
        return scaleFrom;
    }

    public Double getScaleTo() {
        return scaleTo;
    }

    public int getMaxNumberOfCoefficients() {
        return maxNumberOfCoefficients;
    }
}
