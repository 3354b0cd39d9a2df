/*
 * Holds int constants for two mipmap resources, which callers inline at compile time.
 */
package app.res2;

public final class MipmapIds
{
  public static final int ic_launcher = 2131689486;
  public static final int ic_zenvetia_logo = 2131689489;
}
