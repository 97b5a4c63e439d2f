package com.telsanix.seller;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int com_google_android_gms_fonts_certs = 0x7f030000;

    public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static int preloaded_fonts = 0x7f030003;

    public static int transaction_type = 0x7f030004;
  }

  public static final class color {
    private color() {}

    public static int black = 0x7f060021;

    public static int blue = 0x7f060022;

    public static int color_cancel = 0x7f060031;

    public static int color_send = 0x7f060032;

    public static int dark_blue = 0x7f06003e;

    public static int error_color = 0x7f06006b;

    public static int ic_launcher_background = 0x7f060072;

    public static int reverse_color = 0x7f060308;

    public static int success_color = 0x7f06030f;

    public static int white = 0x7f060333;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 0x7f070349;

    public static int activity_vertical_margin = 0x7f07034a;
  }

  public static final class drawable {
    private drawable() {}

    public static int baseline_alternate_email_24 = 0x7f08007a;

    public static int baseline_arrow_back_ios_24 = 0x7f08007b;

    public static int baseline_arrow_circle_left_24 = 0x7f08007c;

    public static int baseline_calendar_month_24 = 0x7f08007d;

    public static int baseline_check_circle_outline_24 = 0x7f08007e;

    public static int baseline_close_24 = 0x7f08007f;

    public static int baseline_credit_card_24 = 0x7f080080;

    public static int baseline_dashboard_24 = 0x7f080081;

    public static int baseline_filter_list_24 = 0x7f080082;

    public static int baseline_folder_shared_24 = 0x7f080083;

    public static int baseline_location_city_24 = 0x7f080084;

    public static int baseline_location_on_24 = 0x7f080085;

    public static int baseline_location_searching_24 = 0x7f080086;

    public static int baseline_lock_24 = 0x7f080087;

    public static int baseline_logout_24 = 0x7f080088;

    public static int baseline_my_location_24 = 0x7f080089;

    public static int baseline_navigate_next_24 = 0x7f08008a;

    public static int baseline_person_24 = 0x7f08008b;

    public static int baseline_phone_android_24 = 0x7f08008c;

    public static int baseline_post_add_24 = 0x7f08008d;

    public static int baseline_print_24 = 0x7f08008e;

    public static int baseline_receipt_24 = 0x7f08008f;

    public static int baseline_refresh_24 = 0x7f080090;

    public static int baseline_request_page_24 = 0x7f080091;

    public static int baseline_settings_24 = 0x7f080092;

    public static int baseline_share_24 = 0x7f080093;

    public static int baseline_smartphone_24 = 0x7f080094;

    public static int baseline_store_24 = 0x7f080095;

    public static int bg_gradient = 0x7f080096;

    public static int bg_gradient_full_corners = 0x7f080097;

    public static int bg_gradient_with_corners = 0x7f080098;

    public static int bg_main = 0x7f080099;

    public static int bg_wallet = 0x7f08009a;

    public static int button_login_shape = 0x7f0800a4;

    public static int custom_alert_button_shape = 0x7f0800b9;

    public static int error_shape = 0x7f0800c0;

    public static int ic_circle_logo = 0x7f0800cc;

    public static int ic_claro = 0x7f0800cd;

    public static int ic_credit_historial = 0x7f0800d0;

    public static int ic_dashboard_black_24dp = 0x7f0800d1;

    public static int ic_home_black_24dp = 0x7f0800d2;

    public static int ic_insurance = 0x7f0800d3;

    public static int ic_invoice = 0x7f0800d4;

    public static int ic_launcher_background = 0x7f0800d6;

    public static int ic_launcher_foreground = 0x7f0800d7;

    public static int ic_notifications_black_24dp = 0x7f0800df;

    public static int ic_packets = 0x7f0800e0;

    public static int ic_recharge = 0x7f0800e3;

    public static int ic_request_balance = 0x7f0800e4;

    public static int ic_rules_commission = 0x7f0800e5;

    public static int ic_store = 0x7f0800e7;

    public static int login_edittext_shape = 0x7f0800e8;

    public static int main_background_shape = 0x7f0800f4;

    public static int outline_account_circle_24 = 0x7f080132;

    public static int outline_info_24 = 0x7f080133;

    public static int pay_plus_logo = 0x7f080134;

    public static int reverse_shape = 0x7f080135;

    public static int success_shape = 0x7f080138;

    public static int tab_background_selector = 0x7f080139;

    public static int til_shape_selector = 0x7f08013b;

    public static int whatsapp_icon = 0x7f080152;
  }

  public static final class font {
    private font() {}

    public static int roboto_slab = 0x7f090000;

    public static int roboto_slab_bold = 0x7f090001;
  }

  public static final class id {
    private id() {}

    public static int acvBank = 0x7f0a004a;

    public static int acvPaymentMethod = 0x7f0a004b;

    public static int autoCompleteTextView = 0x7f0a005f;

    public static int btnApplyFilter = 0x7f0a006e;

    public static int btnBack = 0x7f0a006f;

    public static int btnCancel = 0x7f0a0070;

    public static int btnChangePassword = 0x7f0a0071;

    public static int btnClose = 0x7f0a0072;

    public static int btnDownload = 0x7f0a0073;

    public static int btnFilters = 0x7f0a0074;

    public static int btnInstall = 0x7f0a0075;

    public static int btnLocation = 0x7f0a0076;

    public static int btnLogOut = 0x7f0a0077;

    public static int btnLogin = 0x7f0a0078;

    public static int btnMinAmount = 0x7f0a0079;

    public static int btnOk = 0x7f0a007a;

    public static int btnProfile = 0x7f0a007b;

    public static int btnRefresh = 0x7f0a007c;

    public static int btnRefreshWallets = 0x7f0a007d;

    public static int btnRequestBalance = 0x7f0a007e;

    public static int btnReverse = 0x7f0a007f;

    public static int btnSelectWallet = 0x7f0a0080;

    public static int btnSend = 0x7f0a0081;

    public static int btnSendWhatsapp = 0x7f0a0082;

    public static int btnShowTicket = 0x7f0a0083;

    public static int btnTotalAmount = 0x7f0a0084;

    public static int btnTransferFunds = 0x7f0a0085;

    public static int btnUpdate = 0x7f0a0086;

    public static int btnUpdateStoreImage = 0x7f0a0087;

    public static int cardView = 0x7f0a008e;

    public static int carousel = 0x7f0a008f;

    public static int cbNotToday = 0x7f0a0091;

    public static int container = 0x7f0a00a9;

    public static int cvBalance = 0x7f0a00b8;

    public static int cvCommissionRules = 0x7f0a00b9;

    public static int cvHistoryCredit = 0x7f0a00ba;

    public static int cvMain = 0x7f0a00bb;

    public static int cvProfile = 0x7f0a00bc;

    public static int cvStore = 0x7f0a00bd;

    public static int dots_indicator = 0x7f0a00d5;

    public static int etFromDate = 0x7f0a00ed;

    public static int etPassword = 0x7f0a00ee;

    public static int etPhoneNumber = 0x7f0a00ef;

    public static int etToDate = 0x7f0a00f0;

    public static int fromTextInputLayout = 0x7f0a0103;

    public static int guideline = 0x7f0a0113;

    public static int guideline2 = 0x7f0a0114;

    public static int icStatus = 0x7f0a011f;

    public static int ic_status = 0x7f0a0120;

    public static int imageView = 0x7f0a0128;

    public static int imageView2 = 0x7f0a0129;

    public static int imageView3 = 0x7f0a012a;

    public static int imageView4 = 0x7f0a012b;

    public static int imageView5 = 0x7f0a012c;

    public static int imageView7 = 0x7f0a012d;

    public static int imageView9 = 0x7f0a012e;

    public static int imgInsurance = 0x7f0a0135;

    public static int imgInvoice = 0x7f0a0136;

    public static int imgIsSelected = 0x7f0a0137;

    public static int imgOperator = 0x7f0a0138;

    public static int imgOption = 0x7f0a0139;

    public static int imgPacket = 0x7f0a013a;

    public static int imgStore = 0x7f0a013b;

    public static int llAds = 0x7f0a0157;

    public static int llMovementStatus = 0x7f0a0158;

    public static int llStep1 = 0x7f0a0159;

    public static int llStep2 = 0x7f0a015a;

    public static int main = 0x7f0a0161;

    public static int mobile_navigation = 0x7f0a0180;

    public static int nav_host_fragment_activity_main = 0x7f0a01a1;

    public static int nav_view = 0x7f0a01a3;

    public static int navigation_operations = 0x7f0a01ab;

    public static int navigation_reports = 0x7f0a01ac;

    public static int navigation_wallets = 0x7f0a01ad;

    public static int pbDownload = 0x7f0a01d7;

    public static int progressBar2 = 0x7f0a01e0;

    public static int rvAvailableInsurances = 0x7f0a01f3;

    public static int rvAvailableInvoices = 0x7f0a01f4;

    public static int rvAvailablePackets = 0x7f0a01f5;

    public static int rvBalanceRequest = 0x7f0a01f6;

    public static int rvBalanceRequestDetail = 0x7f0a01f7;

    public static int rvCommissionRule = 0x7f0a01f8;

    public static int rvCreditHistory = 0x7f0a01f9;

    public static int rvLastMovements = 0x7f0a01fa;

    public static int rvOperations = 0x7f0a01fb;

    public static int rvOperationsType = 0x7f0a01fc;

    public static int rvTransactionDetail = 0x7f0a01fd;

    public static int rvTransactions = 0x7f0a01fe;

    public static int rvWalletMovements = 0x7f0a01ff;

    public static int storeImage = 0x7f0a0241;

    public static int svParent = 0x7f0a0246;

    public static int tabLayout = 0x7f0a0247;

    public static int tbCommissionRules = 0x7f0a0256;

    public static int textView = 0x7f0a025e;

    public static int textView2 = 0x7f0a025f;

    public static int textView3 = 0x7f0a0260;

    public static int tiAddress = 0x7f0a026d;

    public static int tiAmount = 0x7f0a026e;

    public static int tiChasis = 0x7f0a026f;

    public static int tiCode = 0x7f0a0270;

    public static int tiComments = 0x7f0a0271;

    public static int tiDocument = 0x7f0a0272;

    public static int tiEmail = 0x7f0a0273;

    public static int tiFirstName = 0x7f0a0274;

    public static int tiIdCard = 0x7f0a0275;

    public static int tiLastName = 0x7f0a0276;

    public static int tiLatitude = 0x7f0a0277;

    public static int tiLongitude = 0x7f0a0278;

    public static int tiMinAmount = 0x7f0a0279;

    public static int tiNumber = 0x7f0a027a;

    public static int tiPassword = 0x7f0a027b;

    public static int tiPhone = 0x7f0a027c;

    public static int tiReference = 0x7f0a027d;

    public static int tiRepeatPassword = 0x7f0a027e;

    public static int tiStoreName = 0x7f0a027f;

    public static int tiZone = 0x7f0a0280;

    public static int tilBank = 0x7f0a0281;

    public static int tilMinAmount = 0x7f0a0282;

    public static int toTextInputLayout = 0x7f0a0287;

    public static int txtAddress = 0x7f0a0297;

    public static int txtAmount = 0x7f0a0298;

    public static int txtChargeService = 0x7f0a0299;

    public static int txtCommission = 0x7f0a029a;

    public static int txtCurrentDebt = 0x7f0a029b;

    public static int txtDate = 0x7f0a029c;

    public static int txtDateExpiration = 0x7f0a029d;

    public static int txtDebt = 0x7f0a029e;

    public static int txtDebtType = 0x7f0a029f;

    public static int txtInsuranceAmount = 0x7f0a02a0;

    public static int txtInsuranceName = 0x7f0a02a1;

    public static int txtLastAmount = 0x7f0a02a2;

    public static int txtMandatory = 0x7f0a02a3;

    public static int txtMessage = 0x7f0a02a4;

    public static int txtMinAmount = 0x7f0a02a5;

    public static int txtMinServiceCharge = 0x7f0a02a6;

    public static int txtMinTotal = 0x7f0a02a7;

    public static int txtName = 0x7f0a02a8;

    public static int txtNameOperator = 0x7f0a02a9;

    public static int txtNameOption = 0x7f0a02aa;

    public static int txtNoData = 0x7f0a02ab;

    public static int txtNoInsurancesAvailable = 0x7f0a02ac;

    public static int txtNoInvoicesAvailable = 0x7f0a02ad;

    public static int txtNoPacketsAvailable = 0x7f0a02ae;

    public static int txtNumber = 0x7f0a02af;

    public static int txtOperationType = 0x7f0a02b0;

    public static int txtOperator = 0x7f0a02b1;

    public static int txtOperatorName = 0x7f0a02b2;

    public static int txtPacketAmount = 0x7f0a02b3;

    public static int txtPacketName = 0x7f0a02b4;

    public static int txtProccess = 0x7f0a02b5;

    public static int txtProgress = 0x7f0a02b6;

    public static int txtReconnectionAmount = 0x7f0a02b7;

    public static int txtResumeName = 0x7f0a02b8;

    public static int txtSVar = 0x7f0a02b9;

    public static int txtStatus = 0x7f0a02ba;

    public static int txtStoreName = 0x7f0a02bb;

    public static int txtTitle = 0x7f0a02bc;

    public static int txtTotalAmount = 0x7f0a02bd;

    public static int txtTotalAmountPayed = 0x7f0a02be;

    public static int txtTotalCommission = 0x7f0a02bf;

    public static int txtTotalReverse = 0x7f0a02c0;

    public static int txtTotalSell = 0x7f0a02c1;

    public static int txtUserId = 0x7f0a02c2;

    public static int txtUserName = 0x7f0a02c3;

    public static int txtValue = 0x7f0a02c4;

    public static int txtVersion = 0x7f0a02c5;

    public static int txtVersionName = 0x7f0a02c6;

    public static int txtVersionSize = 0x7f0a02c7;

    public static int txtXid = 0x7f0a02c8;

    public static int vpCommissionFragments = 0x7f0a02de;

    public static int vpWallets = 0x7f0a02df;

    public static int wvNotes = 0x7f0a02ee;

    public static int wvViewer = 0x7f0a02ef;
  }

  public static final class layout {
    private layout() {}

    public static int activity_auto_updater = 0x7f0d001c;

    public static int activity_available_insurance = 0x7f0d001d;

    public static int activity_available_invoices = 0x7f0d001e;

    public static int activity_available_packets = 0x7f0d001f;

    public static int activity_balance = 0x7f0d0020;

    public static int activity_balance_request_detail = 0x7f0d0021;

    public static int activity_commission_rule = 0x7f0d0022;

    public static int activity_historial_credit = 0x7f0d0023;

    public static int activity_login = 0x7f0d0024;

    public static int activity_main = 0x7f0d0025;

    public static int activity_operation_action = 0x7f0d0026;

    public static int activity_profile = 0x7f0d0027;

    public static int activity_profile_options = 0x7f0d0028;

    public static int activity_show_ticket = 0x7f0d0029;

    public static int activity_splash = 0x7f0d002a;

    public static int activity_store = 0x7f0d002b;

    public static int activity_transaction_detail = 0x7f0d002c;

    public static int change_password_modal = 0x7f0d002d;

    public static int commission_rule_item = 0x7f0d002e;

    public static int credit_history_item = 0x7f0d002f;

    public static int custom_alert_dialog = 0x7f0d0030;

    public static int custom_alert_dialog_modal = 0x7f0d0031;

    public static int custom_progress_dialog = 0x7f0d0033;

    public static int fragment_commision_rule = 0x7f0d0046;

    public static int fragment_operations_options = 0x7f0d0047;

    public static int fragment_reports = 0x7f0d0048;

    public static int fragment_wallets = 0x7f0d0049;

    public static int insurance_confirmation_modal = 0x7f0d004d;

    public static int insurance_fetch_modal = 0x7f0d004e;

    public static int insurance_method_item = 0x7f0d004f;

    public static int invoice_confirmation_modal = 0x7f0d0050;

    public static int invoice_fetch_modal = 0x7f0d0051;

    public static int invoice_method_item = 0x7f0d0052;

    public static int last_balance_request_item = 0x7f0d0054;

    public static int last_movements_item = 0x7f0d0055;

    public static int operation_method_item = 0x7f0d0090;

    public static int operation_type_item = 0x7f0d0091;

    public static int packet_confirmation_modal = 0x7f0d0092;

    public static int packet_fetch_modal = 0x7f0d0093;

    public static int packet_method_item = 0x7f0d0094;

    public static int recharge_confirmation_modal = 0x7f0d0096;

    public static int request_balance_modal = 0x7f0d0097;

    public static int send_whatsapp_alert_modal = 0x7f0d009c;

    public static int transaction_detail_item = 0x7f0d00a1;

    public static int transaction_item = 0x7f0d00a2;

    public static int transactions_filters_modal = 0x7f0d00a3;

    public static int wallet_item = 0x7f0d00ab;

    public static int wallet_transaction_item = 0x7f0d00ac;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu = 0x7f0f0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_foreground = 0x7f100001;

    public static int ic_launcher_round = 0x7f100002;
  }

  public static final class navigation {
    private navigation() {}

    public static int mobile_navigation = 0x7f110000;
  }

  public static final class raw {
    private raw() {}

    public static int error_anim = 0x7f130000;

    public static int info_anim = 0x7f130001;

    public static int success_anim = 0x7f130002;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f14001d;

    public static int hello_blank_fragment = 0x7f140053;

    public static int login = 0x7f14005a;

    public static int password = 0x7f1400c5;

    public static int phone_number = 0x7f1400cc;

    public static int start = 0x7f1400d6;

    public static int title_activity_main = 0x7f1400db;

    public static int title_dashboard = 0x7f1400de;

    public static int title_home = 0x7f1400e0;

    public static int title_notifications = 0x7f1400e1;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_TelsaNix = 0x7f150078;

    public static int Theme_Dialog = 0x7f1502e9;

    public static int Theme_TelsaNix = 0x7f150275;

    public static int tabTextStyle = 0x7f150463;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f170000;

    public static int data_extraction_rules = 0x7f170001;

    public static int file_paths = 0x7f170002;

    public static int network_security = 0x7f170004;
  }
}
