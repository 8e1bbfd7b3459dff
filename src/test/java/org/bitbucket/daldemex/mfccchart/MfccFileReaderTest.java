/*
 * Parses a sample file from the test classpath and checks the header values, the frame numbering
 * and the coefficients of one frame. The parse helper is also used by the other tests in this
 * package.
 */
package org.bitbucket.daldemex.mfccchart;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

public class MfccFileReaderTest {

    /**
     * Reads a sample from src/test/resources as a caller hands a file to the reader.
     */
    static FrameInformation parse(String resource) throws IOException {
        // The leading slash makes the name absolute from the classpath root. The stream is decoded
        // as UTF-8 and closed when parsing ends or fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MfccFileReaderTest.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8))) {
            return new MfccFileReader().parseFile(reader);
        }
    }

    @Test
    public void readsFramesInLineOrderWithTheHeaderValues() throws IOException {
        FrameInformation info = parse("mfcc.txt");

        assertEquals(5, info.getNumberOfFrames());
        assertEquals(0.01, info.getTimeOfOneFrame(), 1e-12);
        assertEquals(4, info.getMaximumNumberOfCoefficients());
        // Five frames of 0.01 each give 0.05.
        assertEquals(0.05, info.getTimeOfLastFrame(), 1e-12);
        List<MfccFrame> frames = info.getListOfFrames();
        for (int i = 0; i < frames.size(); i++) {
            // Frame numbers start at 1 and follow line order.
            assertEquals(i + 1, frames.get(i).getFrameNumber());
        }
        MfccFrame third = frames.get(2);
        // The third frame holds as many coefficients as the header's maximum of four.
        assertEquals(4, third.getNumberOfCoefficients());
        assertEquals(305.25, third.getCoefficients(0), 0);
        assertEquals(-2.0, third.getCoefficients(1), 0);
        assertEquals(6.5, third.getCoefficients(2), 0);
        assertEquals(-9.75, third.getCoefficients(3), 0);
    }
}
