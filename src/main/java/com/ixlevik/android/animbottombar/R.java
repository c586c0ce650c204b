package com.ixlevik.android.animbottombar;

public final class R {
  private R() {}

  public static final class attr {
    public static int bbx_animationDuration = 2130968679;

    public static int bbx_animationInterpolator = 2130968680;

    public static int bbx_animationVp = 2130968681;

    public static int bbx_badgeAnimation = 2130968682;

    public static int bbx_badgeAnimationDuration = 2130968683;

    public static int bbx_badgeBackgroundColor = 2130968684;

    public static int bbx_badgeTextColor = 2130968685;

    public static int bbx_badgeTextSize = 2130968686;

    public static int bbx_iconSize = 2130968687;

    public static int bbx_indicatorAnimation = 2130968688;

    public static int bbx_indicatorAppearance = 2130968689;

    public static int bbx_indicatorColor = 2130968690;

    public static int bbx_indicatorHeight = 2130968691;

    public static int bbx_indicatorLocation = 2130968692;

    public static int bbx_indicatorMargin = 2130968693;

    public static int bbx_largeIconSize = 2130968694;

    public static int bbx_rippleColor = 2130968695;

    public static int bbx_rippleEnabled = 2130968696;

    public static int bbx_selectedIndex = 2130968697;

    public static int bbx_selectedTabId = 2130968698;

    public static int bbx_selectedTabType = 2130968699;

    public static int bbx_tabAnimation = 2130968700;

    public static int bbx_tabAnimationSelected = 2130968701;

    public static int bbx_tabColor = 2130968702;

    public static int bbx_tabColorDisabled = 2130968703;

    public static int bbx_tabColorSelected = 2130968704;

    public static int bbx_tabHorizontalMargin = 2130968705;

    public static int bbx_tabMinWidth = 2130968706;

    public static int bbx_tabWidth = 2130968707;

    public static int bbx_tabs = 2130968708;

    public static int bbx_textAppearance = 2130968709;

    public static int bbx_textSize = 2130968710;

    public static int bbx_textStyle = 2130968711;

    private attr() {}
  }

  public static final class id {
    public static int bbx_tab_view_badge = 2131296377;

    public static int bbx_tab_view_container = 2131296378;

    public static int bbx_tab_view_icon = 2131296379;

    public static int bbx_tab_view_icon_layout = 2131296380;

    public static int bbx_tab_view_large_icon = 2131296381;

    public static int bbx_tab_view_lottie_icon = 2131296382;

    public static int bbx_tab_view_lottie_text = 2131296383;

    public static int bbx_tab_view_reverse_icon = 2131296384;

    public static int bbx_tab_view_reverse_text = 2131296385;

    public static int bbx_tab_view_text = 2131296386;

    public static int bbx_tab_view_text_layout = 2131296387;

    public static int bottom = 2131296396;

    public static int fade = 2131296537;

    public static int icon = 2131296592;

    public static int invisible = 2131296608;

    public static int match_parent = 2131296660;

    public static int none = 2131296745;

    public static int round = 2131296851;

    public static int scale = 2131296862;

    public static int slide = 2131296936;

    public static int square = 2131296958;

    public static int tab_with_id = 2131297011;

    public static int text = 2131297025;

    public static int top = 2131297063;

    public static int wrap_content = 2131297156;

    private id() {}
  }

  public static final class styleable {
    public static int BottomBarX_bbx_animationDuration = 0;

    public static int BottomBarX_bbx_animationInterpolator = 1;

    public static int BottomBarX_bbx_animationVp = 2;

    public static int BottomBarX_bbx_badgeAnimation = 3;

    public static int BottomBarX_bbx_badgeAnimationDuration = 4;

    public static int BottomBarX_bbx_badgeBackgroundColor = 5;

    public static int BottomBarX_bbx_badgeTextColor = 6;

    public static int BottomBarX_bbx_badgeTextSize = 7;

    public static int BottomBarX_bbx_iconSize = 8;

    public static int BottomBarX_bbx_indicatorAnimation = 9;

    public static int BottomBarX_bbx_indicatorAppearance = 10;

    public static int BottomBarX_bbx_indicatorColor = 11;

    public static int BottomBarX_bbx_indicatorHeight = 12;

    public static int BottomBarX_bbx_indicatorLocation = 13;

    public static int BottomBarX_bbx_indicatorMargin = 14;

    public static int BottomBarX_bbx_largeIconSize = 15;

    public static int BottomBarX_bbx_rippleColor = 16;

    public static int BottomBarX_bbx_rippleEnabled = 17;

    public static int BottomBarX_bbx_selectedIndex = 18;

    public static int BottomBarX_bbx_selectedTabId = 19;

    public static int BottomBarX_bbx_selectedTabType = 20;

    public static int BottomBarX_bbx_tabAnimation = 21;

    public static int BottomBarX_bbx_tabAnimationSelected = 22;

    public static int BottomBarX_bbx_tabColor = 23;

    public static int BottomBarX_bbx_tabColorDisabled = 24;

    public static int BottomBarX_bbx_tabColorSelected = 25;

    public static int BottomBarX_bbx_tabHorizontalMargin = 26;

    public static int BottomBarX_bbx_tabMinWidth = 27;

    public static int BottomBarX_bbx_tabWidth = 28;

    public static int BottomBarX_bbx_tabs = 29;

    public static int BottomBarX_bbx_textAppearance = 30;

    public static int BottomBarX_bbx_textSize = 31;

    public static int BottomBarX_bbx_textStyle = 32;

    public static int[] BottomBarX = new int[] {
        2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711};

    private styleable() {}
  }
}
