package com.rennetro.scrollblock;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f050002;

    public static int ic_launcher_background = 0x7f050005;

    public static int purple_200 = 0x7f050008;

    public static int purple_500 = 0x7f050009;

    public static int purple_700 = 0x7f05000a;

    public static int teal_200 = 0x7f05000b;

    public static int teal_700 = 0x7f05000c;

    public static int white = 0x7f05000f;

    private color() {}
  }

  public static final class drawable {
    public static int app_logo = 0x7f070001;

    public static int empty = 0x7f070002;

    public static int ic_launcher_background = 0x7f070009;

    public static int ic_launcher_foreground = 0x7f07000a;

    public static int ic_notification = 0x7f07000b;

    public static int instagram = 0x7f07000c;

    public static int linkedin = 0x7f07000d;

    public static int onboarding = 0x7f07001b;

    public static int snapchat = 0x7f07001c;

    public static int youtube = 0x7f07001d;

    private drawable() {}
  }

  public static final class font {
    public static int montserrat = 0x7f080000;

    public static int poppins = 0x7f080001;

    public static int roboto = 0x7f080002;

    private font() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0c0000;

    public static int ic_launcher_foreground = 0x7f0c0001;

    public static int ic_launcher_round = 0x7f0c0002;

    private mipmap() {}
  }

  public static final class string {
    public static int accessibility_service_description = 0x7f0d0000;

    public static int app_name = 0x7f0d0002;

    public static int buildVersion = 0x7f0d0007;

    public static int dialog_negative = 0x7f0d0034;

    public static int dialog_positive = 0x7f0d0035;

    public static int dialog_text = 0x7f0d0036;

    public static int dialog_title = 0x7f0d0037;

    public static int report_bugs = 0x7f0d0043;

    public static int service_desc = 0x7f0d0046;

    public static int share_app = 0x7f0d0047;

    public static int source_code = 0x7f0d0049;

    public static int suggestions = 0x7f0d004b;

    public static int tag_line = 0x7f0d004f;

    private string() {}
  }

  public static final class style {
    public static int Theme_ScrollBlock = 0x7f0e0008;

    private style() {}
  }

  public static final class xml {
    public static int accessibility_service_config = 0x7f100000;

    public static int backup_rules = 0x7f100001;

    public static int data_extraction_rules = 0x7f100002;

    private xml() {}
  }
}
