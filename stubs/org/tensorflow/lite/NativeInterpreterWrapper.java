// Stand-in for the TensorFlow Lite native runtime (no served package runs it on a JVM): an
// identity model that copies each input array into the output of the same index.
package org.tensorflow.lite;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.Map;

import tflite.Interpreter;

public class NativeInterpreterWrapper {

    public NativeInterpreterWrapper(ByteBuffer model, Interpreter.Options options) {
    }

    public void run(Object[] inputs, Map<Integer, Object> outputs) {
        for (int i = 0; i < inputs.length; i++) {
            copy(inputs[i], outputs.get(i));
        }
    }

    private static void copy(Object from, Object to) {
        for (int i = 0; i < Array.getLength(from); i++) {
            Object item = Array.get(from, i);
            if (item != null && item.getClass().isArray()) {
                copy(item, Array.get(to, i));
            } else {
                Array.set(to, i, item);
            }
        }
    }

    public void close() {
    }
}
