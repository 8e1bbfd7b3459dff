/*
 * Builds a Swing panel that shows one file's MFCC coefficients as a JFreeChart heat map. The
 * constructor runs setupUI, which turns each coefficient of each frame into a one-point XYZ series
 * (frame index, coefficient index, value). It places those series in an XY block plot coloured by
 * PaintScaleMfcc and stores the resulting ChartPanel. The colour range defaults to the statistic's
 * minOfAllMin and maxOfAllMax, so calculateMin and calculateMax should run before the form is
 * built unless the chart settings supply both bounds.
 */
package org.bitbucket.daldemex.mfccchart;

import java.awt.Color;
import java.awt.Font;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartTheme;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.StandardChartTheme;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.block.BlockBorder;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.PaintScale;
import org.jfree.chart.renderer.xy.XYBlockRenderer;
import org.jfree.chart.title.PaintScaleLegend;
import org.jfree.data.xy.DefaultXYZDataset;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;

public class GraphMfccForm {
    private JPanel graphPanel;
    private OneMfccFileStatistic statistic;
    private ChartSettings chartSettings;

    public GraphMfccForm(OneMfccFileStatistic statistic, ChartSettings chartSettings) {
        this.statistic = statistic;
        this.chartSettings = chartSettings;
        // This must run in the constructor, because getGraphPanel and $$$getRootComponent$$$
        // return the field it assigns.
        setupUI();
    }

    private void createUIComponents() {
        DefaultXYZDataset xyDataset = createDataset();
        JFreeChart chart = createChart(xyDataset);
        graphPanel = new ChartPanel(chart);
    }

    private DefaultXYZDataset createDataset() {
        DefaultXYZDataset xyDataset = new DefaultXYZDataset();
        FrameInformation frameInformation = statistic.getFrameInformation();
        List<MfccFrame> listOfFrames = frameInformation.getListOfFrames();
        String serieLabel = "serie_";
        double timeOfOneFrame = frameInformation.getTimeOfOneFrame();
        for (int j = 0; j < frameInformation.getNumberOfFrames(); j++) {
            MfccFrame frame = listOfFrames.get(j);
            for (int i = 0; i < frame.getNumberOfCoefficients(); i++) {
                double coefficients = frame.getCoefficients(i);
                // Each series holds one point. x is the frame index rather than the time, y is the
                // coefficient index, and z is the value the renderer turns into a colour.
                double[][] data = {{j}, {i}, {coefficients}};

                if (j * timeOfOneFrame < 0) {
                    System.out.println("i " + i + " j " + j + " x " + j * timeOfOneFrame + " y " + i + " c " + coefficients);
                }

                // Joining coefficient and frame index gives every series a distinct key.
                // DefaultXYZDataset replaces an existing series that has the same key, so a
                // repeated key would drop cells.
                xyDataset.addSeries(serieLabel + i + "_" + j, data);
            }
        }
        return xyDataset;
    }

    private JFreeChart createChart(DefaultXYZDataset xyDataset) {

        // create a chart...
        return createXYBarChart("Wykres MFCC", "Numer Ramki", "Czas [s]",
                xyDataset, PlotOrientation.VERTICAL, false, false, false, statistic, chartSettings);

    }

    public JPanel getGraphPanel() {
        return graphPanel;
    }

    /**
     * Assembles the heat map from integer-ticked axes that frame whole cells and an
     * XYBlockRenderer coloured by the paint scale. It adds a colour legend on the right built from
     * the same scale, then applies the standard JFree theme. The legend, tooltips and urls flags
     * passed by createChart are all false.
     */
    public static JFreeChart createXYBarChart(String title, String xAxisLabel, String yAxisLabel, DefaultXYZDataset dataset,
                                              PlotOrientation orientation, boolean legend, boolean tooltips, boolean urls, OneMfccFileStatistic statistic,
                                              ChartSettings chartSettings) {

        if (orientation == null) {
            throw new IllegalArgumentException("Null 'orientation' argument.");
        }
        NumberAxis domainAxis = new NumberAxis(xAxisLabel);
        // Block cells default to width 1 centred on their x value, so the -0.5 lower bound shows
        // the whole first cell. With 100 frames the axis spans -0.5 to 100.
        domainAxis.setRange(-0.5, statistic.getFrameInformation().getNumberOfFrames());
        NumberAxis valueAxis = new NumberAxis(yAxisLabel);
        // Uses the same half-cell margin at both ends. A limit of 12 gives a range of -0.5 to
        // 12.5, so cells 0 to 12 show in full.
        valueAxis.setRange(-0.5, chartSettings.getMaxNumberOfCoefficients() + 0.5);
        valueAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        valueAxis.setAutoRangeIncludesZero(false);  // override default

        XYBlockRenderer renderer = new XYBlockRenderer();
        // A single scale instance is shared by the renderer and the legend, so the legend strip
        // matches the cell colours.
        PaintScale scale = new PaintScaleMfcc(statistic, chartSettings);
        renderer.clearSeriesPaints(true);
        renderer.setPaintScale(scale);

        XYPlot plot = new XYPlot(dataset, domainAxis, valueAxis, renderer);
        plot.setOrientation(orientation);
        JFreeChart chart = new JFreeChart(title,
                JFreeChart.DEFAULT_TITLE_FONT, plot, legend);

        NumberAxis scaleAxis = new NumberAxis("Skala");
        scaleAxis.setAxisLinePaint(Color.white);
        scaleAxis.setTickMarkPaint(Color.white);
        scaleAxis.setTickLabelFont(new Font("Dialog", Font.PLAIN, 7));
        PaintScaleLegend paintScaleLegend = new PaintScaleLegend(scale, scaleAxis);
        paintScaleLegend.setStripOutlineVisible(false);
        // The legend strip is drawn as 20 bands sampled across the scale's lower-to-upper range.
        paintScaleLegend.setSubdivisionCount(20);
        paintScaleLegend.setAxisLocation(AxisLocation.BOTTOM_OR_LEFT);
        paintScaleLegend.setAxisOffset(5D);
        paintScaleLegend.setMargin(new RectangleInsets(5D, 5D, 5D, 5D));
        paintScaleLegend.setFrame(new BlockBorder(Color.red));
        paintScaleLegend.setPadding(new RectangleInsets(10D, 10D, 10D, 10D));
        paintScaleLegend.setStripWidth(10D);
        paintScaleLegend.setPosition(RectangleEdge.RIGHT);
        chart.addSubtitle(paintScaleLegend);

        ChartTheme currentTheme = new StandardChartTheme("JFree");
        currentTheme.apply(chart);

        return chart;


    }
    private void setupUI() {
        createUIComponents();
    }

    /**
     * Returns the same panel as getGraphPanel.
     */
    public JComponent $$$getRootComponent$$$() {
        return graphPanel;
    }

}
