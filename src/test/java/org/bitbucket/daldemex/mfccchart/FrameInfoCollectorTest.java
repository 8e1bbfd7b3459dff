/*
 * Feeds two parsed sample files into one FrameInfoCollector and checks the average, minimum and
 * maximum of each cell, addressed by frame index and then coefficient index.
 */
package org.bitbucket.daldemex.mfccchart;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

public class FrameInfoCollectorTest {

    @Test
    public void combinesFilesPerFrameAndCoefficient() throws IOException {
        FrameInfoCollector collector = new FrameInfoCollector();
        collector.addFrameInformation(MfccFileReaderTest.parse("mfcc.txt"));
        collector.addFrameInformation(MfccFileReaderTest.parse("mfcc-second.txt"));
        // All three passes run after both files are added and before any getter is read.
        collector.calculateAllAverages();
        collector.calculateAllMin();
        collector.calculateAllMax();

        // Second frame, c3: 3.0 and -5.0.
        assertEquals(-1.0, collector.getAverage(1, 3), 1e-12);
        // Min and max return input values unchanged, so they are compared with zero tolerance.
        assertEquals(-5.0, collector.getMin(1, 3), 0);
        assertEquals(3.0, collector.getMax(1, 3), 0);
        // Last frame, c0: 301.0 and 299.0.
        assertEquals(300.0, collector.getAverage(4, 0), 1e-12);
        assertEquals(299.0, collector.getMin(4, 0), 0);
        assertEquals(301.0, collector.getMax(4, 0), 0);
    }
}
