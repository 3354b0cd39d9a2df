/*
 * Maps style and theme names to int constants, which callers inline at compile time.
 */
package app.res2;

public final class StyleIds
{
  public static final int AppBottomSheet = 2131951626;
  public static final int AppBottomSheetStyle = 2131951627;
  public static final int BottomSheetFragmentTheme = 2131951899;
  public static final int CustomSizeGravityDialogStyle = 2131951904;
  public static final int NoDimBottomDialogTheme = 2131951950;
  public static final int PaintingGiftCourseDialogStyle = 2131951952;
  public static final int TabLayoutBoldTextSize = 2131952039;
  public static final int TabLayoutNormalTextSize = 2131952040;
  public static final int common_notlogin_style_image = 2131952712;
  public static final int common_notlogin_style_message = 2131952713;
  /**
   * commonDialogTheme is declared after the common_notlogin_ styles, yet its value, 2131952711, is
   * lower than theirs, so declaration order here does not track value order.
   */
  public static final int commonDialogTheme = 2131952711;
  public static final int dafault_dialog = 2131952716;
  public static final int dialogAnim = 2131952717;
  public static final int loadingDialogTheme = 2131952718;
  public static final int mystyle = 2131952720;
  public static final int shareDialogTheme = 2131952727;
}
