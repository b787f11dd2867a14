package tflite;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import org.junit.Test;

public class InterpreterTest {

    @Test
    public void runThenClose() {
        Interpreter interpreter = new Interpreter(ByteBuffer.allocateDirect(4), new Interpreter.Options());
        float[][] input = {{1f, 2f}, {3f, 4f}};
        float[][] output = new float[2][2];
        interpreter.run(input, output);
        assertArrayEquals(input, output);
        interpreter.close();
        interpreter.close();
        assertThrows(IllegalStateException.class, () -> interpreter.run(input, output));
    }
}
