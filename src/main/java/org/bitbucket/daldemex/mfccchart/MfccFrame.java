/*
 * Stores one frame's coefficients in a fixed-size array, filled in arrival order.
 * initCoefficientsTab must run before the first addCoefficient, which writes to the next free
 * slot.
 */
package org.bitbucket.daldemex.mfccchart;

public class MfccFrame {
    private int numberOfCoefficients;
    private double[] coefficientsTab;
    private int actualIndex = 0;
    private int frameNumber;

    public int getNumberOfCoefficients() {
        return numberOfCoefficients;
    }

    public void initCoefficientsTab(int numberOfCoefficients) {
        this.numberOfCoefficients = numberOfCoefficients;
        coefficientsTab = new double[numberOfCoefficients];
    }

    public void addCoefficient(double coefficient) {
        // Writing more values than the size given to initCoefficientsTab throws
        // ArrayIndexOutOfBoundsException.
        coefficientsTab[actualIndex] = coefficient;
        actualIndex++;
    }

    public double getCoefficients(int index) {
        return coefficientsTab[index];
    }

    public int getFrameNumber() {
        return frameNumber;
    }

    public void setFrameNumber(int frameNumber) {
        this.frameNumber = frameNumber;
    }
}
