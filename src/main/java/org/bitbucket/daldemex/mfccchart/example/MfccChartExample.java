/*
 * Parses the MFCC text file named on the command line, finds its overall minimum and maximum, and
 * shows a heat map of it in a Swing window. Reading and statistics run on the main thread. The
 * form and window are built later on the event dispatch thread, and closing the window ends the
 * program.
 */
package org.bitbucket.daldemex.mfccchart.example;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.bitbucket.daldemex.mfccchart.ChartSettings;
import org.bitbucket.daldemex.mfccchart.FrameInformation;
import org.bitbucket.daldemex.mfccchart.GraphMfccForm;
import org.bitbucket.daldemex.mfccchart.MfccFileReader;
import org.bitbucket.daldemex.mfccchart.OneMfccFileStatistic;

/**
 * Shows the heat map of one MFCC text file, saved by Praat, in a window.
 */
public class MfccChartExample {

    public static void main(String[] args) throws IOException {
        // Anything other than exactly one argument prints the usage and exits with status 1.
        if (args.length != 1) {
            System.err.println("usage: MfccChartExample MFCC_TEXT_FILE");
            System.exit(1);
        }
        FrameInformation frameInformation;
        try (BufferedReader reader = new BufferedReader(new FileReader(args[0]))) {
            frameInformation = new MfccFileReader().parseFile(reader);
        }
        OneMfccFileStatistic statistic = new OneMfccFileStatistic(frameInformation);
        // The colour scale reads the overall min and max when the form is built.
        statistic.calculateMin();
        statistic.calculateMax();
        // The null bounds leave both ends of the colour scale to the data. The last argument is
        // the highest coefficient index, so four coefficients give c0..c3.
        ChartSettings chartSettings = new ChartSettings(null, null,
                frameInformation.getMaximumNumberOfCoefficients() - 1);

        SwingUtilities.invokeLater(() -> {
            GraphMfccForm form = new GraphMfccForm(statistic, chartSettings);
            JFrame window = new JFrame(args[0]);
            window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            window.setContentPane(form.getGraphPanel());
            window.pack();
            window.setVisible(true);
        });
    }
}
