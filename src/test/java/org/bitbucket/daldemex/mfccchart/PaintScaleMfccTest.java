/*
 * Checks how PaintScaleMfcc maps values to colour bands and how ChartSettings bounds replace the
 * data's minimum and maximum.
 */
package org.bitbucket.daldemex.mfccchart;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.io.IOException;

import org.junit.Test;

public class PaintScaleMfccTest {

    private OneMfccFileStatistic sampleStatistic() throws IOException {
        OneMfccFileStatistic statistic = new OneMfccFileStatistic(MfccFileReaderTest.parse("mfcc.txt"));
        statistic.calculateMin();
        statistic.calculateMax();
        return statistic;
    }

    @Test
    public void nineBandsClampedAtBothEnds() throws IOException {
        // Bands of width 2 between -9 and 9.
        PaintScaleMfcc scale = new PaintScaleMfcc(sampleStatistic(), new ChartSettings(-9.0, 9.0, 3));

        // (0 + 9) / 2 = 4.5 puts 0.0 in the fifth band, and (3.9 + 9) / 2 = 6.45 puts 3.9 in the
        // seventh.
        assertEquals(new Color(135, 252, 112), scale.getPaint(0.0));
        assertEquals(new Color(255, 117, 0), scale.getPaint(3.9));
        // Values below the lower bound get the first band's colour.
        assertEquals(new Color(36, 35, 105), scale.getPaint(-100.0));
        // The upper bound itself falls into the last band, the same as values above it.
        assertEquals(new Color(104, 21, 21), scale.getPaint(9.0));
        assertEquals(new Color(104, 21, 21), scale.getPaint(100.0));
    }

    @Test
    public void eachSettingsBoundOverridesItsOwnSide() throws IOException {
        // The sample's data runs from -9.75 to 320.75.
        PaintScaleMfcc fromSet = new PaintScaleMfcc(sampleStatistic(), new ChartSettings(5.0, null, 3));
        // A lone lower bound replaces only the data minimum, and the upper end stays at the data
        // maximum.
        assertEquals(5.0, fromSet.getLowerBound(), 0);
        assertEquals(320.75, fromSet.getUpperBound(), 0);

        PaintScaleMfcc toSet = new PaintScaleMfcc(sampleStatistic(), new ChartSettings(null, 100.0, 3));
        assertEquals(-9.75, toSet.getLowerBound(), 0);
        assertEquals(100.0, toSet.getUpperBound(), 0);
    }
}
