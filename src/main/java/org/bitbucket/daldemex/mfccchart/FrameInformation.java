/*
 * Holds one parsed file's frames in reading order. It also keeps the coefficient count taken from
 * the file header and the duration of one frame, which together give the end time of the last
 * frame.
 */
package org.bitbucket.daldemex.mfccchart;

import java.util.ArrayList;
import java.util.List;

public class FrameInformation {
    private List<MfccFrame> listOfFrames = new ArrayList<>();
    private int maximumNumberOfCoefficients;
    private double timeOfOneFrame;

    public int getNumberOfFrames() {
        return listOfFrames.size();
    }

    public void addFrame(MfccFrame frame) {
        listOfFrames.add(frame);
    }

    public List<MfccFrame> getListOfFrames() {
        return listOfFrames;
    }

    public int getMaximumNumberOfCoefficients() {
        return maximumNumberOfCoefficients;
    }

    public void setMaximumNumberOfCoefficients(int maximumNumberOfCoefficients) {
        this.maximumNumberOfCoefficients = maximumNumberOfCoefficients;
    }

    private void fillTab(double[] tab, double value) {
        for (int i = 0; i < tab.length; i++) {
            tab[i] = value;
        }
    }

    public double getTimeOfLastFrame() {
        // Assumes equally spaced frames starting at time zero, so 100 frames of 0.01 s end at 1.0
        // s.
        return listOfFrames.size() * timeOfOneFrame;
    }

    public void setTimeOfOneFrame(double timeOfOneFrame) {
        this.timeOfOneFrame = timeOfOneFrame;
    }

    public double getTimeOfOneFrame() {
        return timeOfOneFrame;
    }
}
