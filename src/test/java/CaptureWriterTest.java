/*
 * Checks that text printed into a CaptureWriter through a PrintWriter comes back whole from its
 * toString.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.PrintWriter;

import org.junit.jupiter.api.Test;

class CaptureWriterTest {

    @Test
    void givesBackWhatWasWritten() {
        CaptureWriter capture = new CaptureWriter();
        PrintWriter out = new PrintWriter(capture);
        out.print("TPS: ");
        out.print(19.5);
        out.write('\n');
        out.flush();
        assertEquals("TPS: 19.5\n", capture.toString());
    }
}
