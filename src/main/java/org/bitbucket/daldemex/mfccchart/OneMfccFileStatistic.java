/*
 * Computes the minimum, maximum and mean for each coefficient index over all frames of one file.
 * calculateMin and calculateMax also track the extremes across all coefficients, which
 * PaintScaleMfcc uses as its default colour range. Each calculate method must run before its
 * getter. The arrays are sized by the header's coefficient count, and a frame with fewer
 * coefficients contributes only to the slots it reaches.
 */
package org.bitbucket.daldemex.mfccchart;

import java.util.Arrays;

public class OneMfccFileStatistic {
    private FrameInformation frameInformation;
    private double[] minCoefficient;
    private double[] maxCoefficient;
    private double[] aveCoefficient;
    /**
     * The first real value always replaces these starting values; they remain only if calculateMin
     * or calculateMax has not run or no frame has any coefficients.
     */
    private double minOfAllMin = Double.MAX_VALUE;
    private double maxOfAllMax = -Double.MAX_VALUE;

    public OneMfccFileStatistic(FrameInformation frameInformation) {
        this.frameInformation = frameInformation;
    }

    public void calculateMin() {
        int maxNumberOFCoefficient = frameInformation.getMaximumNumberOfCoefficients();
        minCoefficient = new double[maxNumberOFCoefficient];
        // A slot that no frame reaches keeps Double.MAX_VALUE.
        Arrays.fill(minCoefficient, Double.MAX_VALUE);

        for (MfccFrame frame : frameInformation.getListOfFrames()) {
            for (int i = 0; i < frame.getNumberOfCoefficients(); i++) {
                if (frame.getCoefficients(i) < minCoefficient[i]) {
                    minCoefficient[i] = frame.getCoefficients(i);
                    // The global minimum is checked only when a per-index minimum drops. This is
                    // enough, because the global minimum is always one of the per-index minima.
                    if (minCoefficient[i] < minOfAllMin) {
                        minOfAllMin = minCoefficient[i];
                    }
                }
            }
        }
    }

    public double getMinCoefficient(int index) {
        return minCoefficient[index];
    }

    public void calculateMax() {
        int maxNumberOFCoefficient = frameInformation.getMaximumNumberOfCoefficients();
        maxCoefficient = new double[maxNumberOFCoefficient];
        Arrays.fill(maxCoefficient, -Double.MAX_VALUE);

        for (MfccFrame frame : frameInformation.getListOfFrames()) {
            for (int i = 0; i < frame.getNumberOfCoefficients(); i++) {
                if (frame.getCoefficients(i) > maxCoefficient[i]) {
                    maxCoefficient[i] = frame.getCoefficients(i);
                    if (maxCoefficient[i] > maxOfAllMax) {
                        maxOfAllMax = maxCoefficient[i];
                    }
                }
            }
        }
    }

    public double getMaxCoefficient(int index) {
        return maxCoefficient[index];
    }

    public void calculateAve() {
        int maxNumberOFCoefficient = frameInformation.getMaximumNumberOfCoefficients();
        aveCoefficient = new double[maxNumberOFCoefficient];
        // Counting values per index lets frames of different lengths average correctly. If only 3
        // of 5 frames have coefficient 12, its sum is divided by 3.
        double[] tabOfDivisors = new double[maxNumberOFCoefficient];

        for (MfccFrame frame : frameInformation.getListOfFrames()) {
            for (int i = 0; i < frame.getNumberOfCoefficients(); i++) {
                tabOfDivisors[i]++;
                aveCoefficient[i] = aveCoefficient[i] + frame.getCoefficients(i);
            }
        }

        for (int i = 0; i < aveCoefficient.length; i++) {
            // A slot that no frame reaches computes 0 divided by 0, which gives NaN.
            aveCoefficient[i] = aveCoefficient[i] / tabOfDivisors[i];
        }
    }

    public double getAveCoefficient(int index) {
        return aveCoefficient[index];
    }

    public FrameInformation getFrameInformation() {
        return frameInformation;
    }

    public double getMinOfAllMin() {
        return minOfAllMin;
    }

    public double getMaxOfAllMax() {
        return maxOfAllMax;
    }
}
