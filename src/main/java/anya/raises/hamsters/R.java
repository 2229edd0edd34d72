package anya.raises.hamsters;

public final class R {

  private R() {}

  public static final class color {
    private color() {}

    public static final int black=0x7f050021;
    public static final int purple_200=0x7f05024d;
    public static final int purple_500=0x7f05024e;
    public static final int purple_700=0x7f05024f;
    public static final int teal_200=0x7f05025d;
    public static final int teal_700=0x7f05025e;
    public static final int white=0x7f050264;
  }

  public static final class drawable {
    private drawable() {}

    public static final int a23=0x7f070007;
    public static final int bg=0x7f070059;
    public static final int bg_1=0x7f07005a;
    public static final int bgchao=0x7f07005b;
    public static final int btnloi=0x7f07006f;
    public static final int choo=0x7f070070;
    public static final int ic_launcher_background=0x7f070096;
    public static final int ic_launcher_foreground=0x7f070097;
    public static final int logo=0x7f0700a2;
    public static final int nut1=0x7f0700cd;
    public static final int nut2=0x7f0700ce;
    public static final int nut3=0x7f0700cf;
    public static final int nutgamekhac=0x7f0700d0;
    public static final int tieude=0x7f0700d5;
    public static final int txvloi=0x7f0700d9;
  }

  public static final class id {
    private id() {}

    public static final int img1=0x7f0800e7;
    public static final int img2=0x7f0800e8;
    public static final int img3=0x7f0800e9;
    public static final int lay1=0x7f0800f8;
    public static final int lay2=0x7f0800f9;
    public static final int lay3=0x7f0800fa;
    public static final int layError=0x7f0800fb;
    public static final int layLoading=0x7f0800fc;
    public static final int loadingAnim=0x7f080107;
    public static final int lsvgame=0x7f080108;
    public static final int webView=0x7f0801f6;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_game1=0x7f0b001c;
    public static final int activity_game2=0x7f0b001d;
    public static final int activity_game_ko_qc=0x7f0b001e;
    public static final int activity_gamekhac=0x7f0b001f;
    public static final int activity_hello=0x7f0b0020;
    public static final int activity_hello2=0x7f0b0021;
    public static final int item_game=0x7f0b0032;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher=0x7f0d0000;
    public static final int ic_launcher_round=0x7f0d0001;
  }

  public static final class string {
    private string() {}

    public static final int app_name=0x7f0f001c;
  }

  public static final class style {
    private style() {}

    public static final int Theme_LockedAnyaHome=0x7f100214;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules=0x7f120000;
    public static final int data_extraction_rules=0x7f120001;
    public static final int network_security_config=0x7f120002;
    public static final int provider_paths=0x7f120003;
  }
}
