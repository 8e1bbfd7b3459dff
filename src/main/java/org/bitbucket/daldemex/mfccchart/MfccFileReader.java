/*
 * Parses a text MFCC dump line by line into a FrameInformation. parseFile reads header lines for
 * the frame duration and the coefficient count until it meets the frame-section marker. It then
 * passes the reader to readFrames, which uses up the rest of the stream. Each block between frame
 * headers becomes one MfccFrame, and addLineToFrame stores that block's coefficient lines in
 * order. Matching depends on exact prefixes, including leading spaces, so a line indented
 * differently is ignored.
 */
package org.bitbucket.daldemex.mfccchart;

import java.io.BufferedReader;
import java.io.IOException;

public class MfccFileReader {
    private String framePrefix = "    frame [";
    private String maximumNumberOfCoefficientsPrefix = "maximumNumberOfCoefficients =";
    private String frameSegmentPrefix = "frame []: ";
    private String numberOfCoefficientsPrefix = "        numberOfCoefficients = ";
    private String c0Prefix = "        c0 =";
    private String cXXPrefix = "            c [";
    private String timeOfOneFramePrefix = "dx = ";

    public FrameInformation parseFile(BufferedReader reader) throws IOException {
        FrameInformation info = new FrameInformation();

        String line = reader.readLine();
        while (line != null) {
            if (line.startsWith(timeOfOneFramePrefix)) {
                double timeOfOneFrame = getDoubleFromLine(line);
                info.setTimeOfOneFrame(timeOfOneFrame);
            } else if (line.startsWith(maximumNumberOfCoefficientsPrefix)) {
                // Adds one so that c0 fits alongside the numbered coefficients; a header value of
                // 12 becomes 13.
                int maximumNumberOfCoefficients = getIntegerFromLine(line) + 1;
                info.setMaximumNumberOfCoefficients(maximumNumberOfCoefficients);
            } else if (line.equals(frameSegmentPrefix)) {
                // readFrames reads to the end of the stream, so the next readLine returns null and
                // this loop ends.
                readFrames(reader, info);
            }
            line = reader.readLine();
        }
        return info;
    }

    private FrameInformation readFrames(BufferedReader reader, FrameInformation information) throws IOException {
        // Frame numbers start at 1.
        int actualFrameNumber = 1;
        String line = reader.readLine();
        MfccFrame frame;
        while (line != null) {
            frame = new MfccFrame();
            // A frame header line only opens a block. It is skipped, and the lines after it fill
            // the new frame.
            if (line.startsWith(framePrefix)) {
                line = reader.readLine();
                continue;
            }
            // Gathers lines up to the next frame header or the end of the stream, so the last
            // frame is closed by the end of input.
            while (line != null && !line.startsWith(framePrefix)) {
                addLineToFrame(line, frame);
                line = reader.readLine();
            }
            frame.setFrameNumber(actualFrameNumber);
            actualFrameNumber++;
            information.addFrame(frame);
        }
        return information;
    }

    private void addLineToFrame(String line, MfccFrame frame) {
        if (line == null) {
            return;
        }
        if (line.startsWith(numberOfCoefficientsPrefix)) {
            int numberOfCoefficients = getIntegerFromLine(line);
            // The array is sized one above the declared count so that c0 fits. This line must come
            // before any coefficient line of the frame, because addCoefficient writes into this
            // array.
            frame.initCoefficientsTab(numberOfCoefficients + 1);
        } else if (line.startsWith(c0Prefix)) {
            double coefficient0 = getDoubleFromLine(line);
            frame.addCoefficient(coefficient0);
        } else if (line.startsWith(cXXPrefix)) {
            double coefficient = getDoubleFromLine(line);
            frame.addCoefficient(coefficient);
        }
    }

    private double getDoubleFromLine(String line) {
        // Parses the text after the first '=', so "dx = 0.01" gives 0.01. A line with no '=' gets
        // indexOf -1 plus 1, which is 0, so the whole line is parsed and throws
        // NumberFormatException.
        int startIndex = line.indexOf("=") + 1;
        String numberText = line.substring(startIndex).trim();
        return Double.parseDouble(numberText);
    }

    private int getIntegerFromLine(String line) {
        int startIndex = line.indexOf("=") + 1;
        String numberText = line.substring(startIndex).trim();
        return Integer.parseInt(numberText);
    }
}
