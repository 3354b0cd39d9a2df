/*
 * Holds int constants for four raw resources whose names start with json_, which callers inline
 * when they compile.
 */
package app.res2;

public final class RawIds
{
  public static final int json_complete = 2131820544;
  public static final int json_error = 2131820545;
  public static final int json_load = 2131820546;
  public static final int json_warning = 2131820547;
}
