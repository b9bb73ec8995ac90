/*
 * Represents an immutable version whose major, minor and patch components are each checked to lie
 * in 0..255. The three components are packed into one int code, and that code alone drives
 * ordering, equality and hashing.
 */
package version;

import nullcheck.ParameterCheck;

/**
 * Describes a version consisting of major, minor, and patch components,
 * each in the range 0..255.
 */
public final class Version implements Comparable {

  public final int major;
  public final int minor;
  public final int patch;
  public final int code;

  public Version(final int major, final int minor, final int patch) {

    this.major = major;
    this.minor = minor;
    this.patch = patch;

    final int maxComponentValue = 255;
    boolean areInValidRange = 0 <= this.major && this.major <= maxComponentValue;
    areInValidRange = areInValidRange && 0 <= this.minor && this.minor <= maxComponentValue;
    areInValidRange = areInValidRange && 0 <= this.patch && this.patch <= maxComponentValue;

    if (!areInValidRange) {
      throw new IllegalArgumentException("Version components are out of range: " +
                                             this.major + "." + this.minor + "." + this.patch);
    }

    // Each component takes 8 bits, so CURRENT, 1.3.50, gives 65536 + 768 + 50 = 66354. The range
    // check guarantees that different versions get different codes.
    this.code = (this.major << 16) + (this.minor << 8) + this.patch;
  }

  @Override
  public int compareTo(Object o) {

    final Version other = (Version) o;
    if (other == null) {
      ParameterCheck.throwNullParameter("other");
      throw null;
    }
    // Codes lie in 0..16777215, so the subtraction cannot overflow, and a negative result means
    // this version is older than the other.
    return this.code - other.code;
  }

  @Override
  public boolean equals(Object other) {

    if (this == other) {
      return true;
    }
    final Version that = other instanceof Version ? (Version) other : null;
    // Comparing codes is equivalent to comparing all three components, because the packing is
    // one-to-one for in-range values.
    return that != null && this.code == that.code;
  }

  @Override
  public int hashCode() {
    return this.code;
  }

  @Override
  public String toString() {
    return major + "." + minor + "." + patch;
  }

  public static final Version CURRENT = new Version(1, 3, 50);
}
