package unnamed;

/**
 * Result of a length test: ready, too short or too long.
 */
public enum LengthCheck {
  Ready,
  TooShort,
  TooLong,
}
