/*
 * Checks the per-coefficient and overall extremes and averages of OneMfccFileStatistic on a sample
 * whose frames hold different numbers of coefficients.
 */
package org.bitbucket.daldemex.mfccchart;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

public class OneMfccFileStatisticTest {

    @Test
    public void perCoefficientAndOverallExtremesAndAveragesOverTheFramesHoldingThem() throws IOException {
        // Frames 1 and 2 hold c0..c2, frame 3 only c0 and c1.
        OneMfccFileStatistic statistic = new OneMfccFileStatistic(
                MfccFileReaderTest.parse("mfcc-fewer-coefficients.txt"));
        statistic.calculateMin();
        statistic.calculateMax();
        statistic.calculateAve();

        assertEquals(100.0, statistic.getMinCoefficient(0), 0);
        assertEquals(200.0, statistic.getMaxCoefficient(0), 0);
        assertEquals(150.0, statistic.getAveCoefficient(0), 1e-12);
        assertEquals(-2.0, statistic.getMinCoefficient(1), 0);
        assertEquals(7.0, statistic.getMaxCoefficient(1), 0);
        assertEquals(3.0, statistic.getAveCoefficient(1), 1e-12);
        assertEquals(-6.0, statistic.getMinCoefficient(2), 0);
        assertEquals(10.0, statistic.getMaxCoefficient(2), 0);
        // Only two frames hold c2, so its average is (-6 + 10) / 2 = 2.0 rather than a sum divided
        // by three.
        assertEquals(2.0, statistic.getAveCoefficient(2), 1e-12);
        // The overall extremes are the lowest per-coefficient minimum, -6 from c2, and the highest
        // maximum, 200 from c0.
        assertEquals(-6.0, statistic.getMinOfAllMin(), 0);
        assertEquals(200.0, statistic.getMaxOfAllMax(), 0);
    }
}
