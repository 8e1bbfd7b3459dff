/*
 * Builds the heat-map form for one parsed sample and inspects the JFreeChart inside its panel. It
 * checks how cells become dataset series, the coefficient axis range, the colour-scale bounds and
 * where the legend sits.
 */
package org.bitbucket.daldemex.mfccchart;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.PaintScale;
import org.jfree.chart.renderer.xy.XYBlockRenderer;
import org.jfree.chart.title.PaintScaleLegend;
import org.jfree.data.Range;
import org.jfree.data.xy.XYZDataset;
import org.jfree.ui.RectangleEdge;
import org.junit.Test;

public class GraphMfccFormTest {

    /**
     * Follows the example's order: min and max are calculated before the form is built, and both
     * colour bounds are left null.
     */
    private JFreeChart chartOf(String resource, int maxNumberOfCoefficients) throws IOException {
        OneMfccFileStatistic statistic = new OneMfccFileStatistic(MfccFileReaderTest.parse(resource));
        statistic.calculateMin();
        statistic.calculateMax();
        GraphMfccForm form = new GraphMfccForm(statistic, new ChartSettings(null, null, maxNumberOfCoefficients));
        return ((ChartPanel) form.getGraphPanel()).getChart();
    }

    @Test
    public void heatMapOfOneFile() throws IOException {
        JFreeChart chart = chartOf("mfcc.txt", 3);
        XYPlot plot = chart.getXYPlot();

        // Five frames of c0..c3, one series a cell: x frame index, y coefficient index, z value.
        XYZDataset dataset = (XYZDataset) plot.getDataset();
        // Five frames times four coefficients gives 20 series.
        assertEquals(20, dataset.getSeriesCount());
        // The asserted values show that the key names the coefficient before the frame: serie_2_1
        // has x 1 and y 2.
        int cell = dataset.indexOf("serie_2_1");
        assertEquals(1.0, dataset.getXValue(cell, 0), 0);
        assertEquals(2.0, dataset.getYValue(cell, 0), 0);
        assertEquals(-7.25, dataset.getZValue(cell, 0), 0);
        // With 3 as the highest coefficient, the axis spans indices 0 to 3, widened by half a cell
        // on each side.
        assertEquals(new Range(-0.5, 3.5), plot.getRangeAxis().getRange());
        PaintScale scale = ((XYBlockRenderer) plot.getRenderer()).getPaintScale();
        assertEquals(-9.75, scale.getLowerBound(), 0);
        assertEquals(320.75, scale.getUpperBound(), 0);
        assertEquals(RectangleEdge.RIGHT, ((PaintScaleLegend) chart.getSubtitle(0)).getPosition());
    }

    @Test
    public void heatMapPlotsTheCoefficientsEachFrameHolds() throws IOException {
        // The header allows c0..c4; two frames hold c0..c2 and one c0..c1.
        JFreeChart chart = chartOf("mfcc-fewer-coefficients.txt", 4);

        // Two frames of three plus one frame of two gives 8 cells, not the 15 that five
        // coefficients over three frames would give.
        assertEquals(8, chart.getXYPlot().getDataset().getSeriesCount());
    }
}
