package tflite;

public enum DataType {
  /** 32-bit single precision floating point. */
  FLOAT32(1),

  /** 32-bit signed integer. */
  INT32(2),

  /** 8-bit unsigned integer. */
  UINT8(3),

  /** 64-bit signed integer. */
  INT64(4),

  /** String value. */
  STRING(5);

  /**
   * Code is ordinal plus one, e.g. FLOAT32 is ordinal 0, code 1.
   */
  public final int code;

  public static final DataType[] VALUES = DataType.values();

  DataType(int code) {
    this.code = code;
  }
}
