/*
 * Combines the frame lists of several parsed files into per-frame, per-coefficient grids of
 * average, minimum and maximum. Callers add each FrameInformation first. Each addition widens the
 * grid size to the largest frame count and coefficient count seen so far. The calculateAll methods
 * then build a new grid and fill each cell by scanning every added file at that frame and
 * coefficient index. The matching getters have data only after their calculation has run, and the
 * three calculations do not depend on one another.
 */
package org.bitbucket.daldemex.mfccchart;

import java.util.ArrayList;
import java.util.List;

public class FrameInfoCollector {

    private List<FrameInformation> listOfFrameInformation = new ArrayList<>();
    /**
     * The -1 starting values are below any real count, so the first added file always sets both
     * sizes.
     */
    private int maxNumberOfFrames = -1;
    private int maxNumberOfCoefficients = -1;
    private double[][] averageOfCoefficients;
    private double[][] minOfCoefficients;
    private double[][] maxOfCoefficients;

    public void calculateAllAverages() {
        // At least one file must be added first, because with the initial -1 sizes this allocation
        // throws NegativeArraySizeException. The grid is rebuilt on every call, so it covers all
        // files added so far.
        averageOfCoefficients = new double[maxNumberOfFrames][maxNumberOfCoefficients];

        for (int i = 0; i < averageOfCoefficients.length; i++) {
            for (int j = 0; j < averageOfCoefficients[i].length; j++) {
                averageOfCoefficients[i][j] = calculateAverage(listOfFrameInformation, i, j);
            }
        }
    }

    private double calculateAverage(List<FrameInformation> listOfFrameInformation, int frameIndex, int coefficientIndex) {
        double sum = 0;
        for (FrameInformation frame : listOfFrameInformation) {
            // Every file needs a frame at frameIndex with a coefficient at coefficientIndex, since
            // the grid is sized by the largest file. The sum is divided by the number of files, so
            // values 1.0, 2.0 and 6.0 give 3.0.
            sum += frame.getListOfFrames().get(frameIndex).getCoefficients(coefficientIndex);
        }
        return sum / listOfFrameInformation.size();
    }

    public void addFrameInformation(FrameInformation frameInformation) {
        listOfFrameInformation.add(frameInformation);
        if (frameInformation.getNumberOfFrames() > maxNumberOfFrames) {
            maxNumberOfFrames = frameInformation.getNumberOfFrames();
        }
        if (frameInformation.getMaximumNumberOfCoefficients() > maxNumberOfCoefficients) {
            maxNumberOfCoefficients = frameInformation.getMaximumNumberOfCoefficients();
        }
    }

    public double getAverage(int frameIndex, int coefficientsIndex) {
        // Reads the grid built by calculateAllAverages; before that call the grid is null.
        return averageOfCoefficients[frameIndex][coefficientsIndex];
    }

    public void calculateAllMin() {
        minOfCoefficients = new double[maxNumberOfFrames][maxNumberOfCoefficients];

        for (int i = 0; i < minOfCoefficients.length; i++) {
            for (int j = 0; j < minOfCoefficients[i].length; j++) {
                minOfCoefficients[i][j] = calculateMin(listOfFrameInformation, i, j);
            }
        }
    }

    private double calculateMin(List<FrameInformation> listOfFrameInformation, int frameIndex, int coefficientIndex) {
        // Starting at Double.MAX_VALUE means the first coefficient always replaces it.
        double min = Double.MAX_VALUE;
        for (FrameInformation frame : listOfFrameInformation) {
            double coefficient = frame.getListOfFrames().get(frameIndex).getCoefficients(coefficientIndex);
            if (coefficient < min) {
                min = coefficient;
            }
        }
        return min;
    }

    public double getMin(int frameIndex, int coefficientsIndex) {
        return minOfCoefficients[frameIndex][coefficientsIndex];
    }

    public void calculateAllMax() {
        maxOfCoefficients = new double[maxNumberOfFrames][maxNumberOfCoefficients];

        for (int i = 0; i < maxOfCoefficients.length; i++) {
            for (int j = 0; j < maxOfCoefficients[i].length; j++) {
                maxOfCoefficients[i][j] = calculateMax(listOfFrameInformation, i, j);
            }
        }
    }

    private double calculateMax(List<FrameInformation> listOfFrameInformation, int frameIndex, int coefficientIndex) {
        // Uses -Double.MAX_VALUE rather than Double.MIN_VALUE, which is the smallest positive
        // double, so that all-negative coefficients still produce a real maximum.
        double max = -Double.MAX_VALUE;
        for (FrameInformation frame : listOfFrameInformation) {
            double coefficient = frame.getListOfFrames().get(frameIndex).getCoefficients(coefficientIndex);
            if (coefficient > max) {
                max = coefficient;
            }
        }
        return max;
    }

    public double getMax(int frameIndex, int coefficientsIndex) {
        return maxOfCoefficients[frameIndex][coefficientsIndex];
    }
}
