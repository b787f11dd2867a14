package tflite;

/**
 * A hardware delegate handed to the interpreter through its Options.
 */
public interface Delegate {
}
