/*
 * Wraps a NativeInterpreterWrapper, built from a model buffer and options, for single-input,
 * single-output inference. After close releases the wrapper, run throws IllegalStateException, and
 * finalize calls close so an unclosed interpreter is released when collected.
 */
package tflite;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tensorflow.lite.NativeInterpreterWrapper;

public final class Interpreter implements AutoCloseable {

  public static class Options {
    public int numThreads = -1;
    public boolean useNnapi = false;
    public boolean allowFp16 = false;

    public final List<Delegate> delegates = new ArrayList<>();
  }

  public Interpreter(ByteBuffer byteBuffer, Options options) {
    nativeWrapper = new NativeInterpreterWrapper(byteBuffer, options);
  }

  public void run(Object input, Object output) {
    // The wrapper takes an input array and an output map, so the one input becomes element 0 and
    // the one output is keyed by output index 0.
    Object[] inputs = {input};
    Map<Integer, Object> outputs = new HashMap<>();
    outputs.put(0, output);
    if (nativeWrapper != null) {
      nativeWrapper.run(inputs, outputs);
    } else {
      throw new IllegalStateException(
              "Internal error: The Interpreter has already been closed.");
    }
  }

  @Override
  public void close() {
    // Nulling the field makes repeated close calls, including the one from finalize, do nothing.
    if (nativeWrapper != null) {
      nativeWrapper.close();
      nativeWrapper = null;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      close();
    } finally {
      super.finalize();
    }
  }

  public NativeInterpreterWrapper nativeWrapper;

}
