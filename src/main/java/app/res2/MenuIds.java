/*
 * Gives the one menu resource its int constant, which callers inline at compile time.
 */
package app.res2;

public final class MenuIds
{
  public static final int crop_image_menu = 2131623936;
}
