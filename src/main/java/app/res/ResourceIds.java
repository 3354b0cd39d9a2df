/*
 * Integer resource identifiers; one constant is assigned in a static initializer.
 */
package app.res;

public final class ResourceIds {
  public static final int app_name = 2131886421;

  public static final int system_default_channel;

  static {
    // Assigned here rather than inline, so the field is not a compile-time constant.
    system_default_channel = 2131887339;
  }
}
