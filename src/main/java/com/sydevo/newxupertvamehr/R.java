package com.sydevo.newxupertvamehr;

public final class R {

    public static final class color {
        public static int background = 2131099677;
        public static int black = 2131099682;
        public static int card = 2131099693;
        public static int gray = 2131099763;
        public static int green = 2131099764;
        public static int primary = 2131100595;
        public static int red = 2131100604;
        public static int stroke = 2131100611;
        public static int textcolor = 2131100618;
        public static int white = 2131100621;

        private color() {
        }
    }

    public static final class drawable {
        public static int banner = 2131230842;
        public static int btn_backgroud = 2131230843;
        public static int button = 2131230852;
        public static int championsleague = 2131230853;
        public static int eplleague = 2131230878;
        public static int europaleague = 2131230879;
        public static int gradient_bg = 2131230961;
        public static int ic_back = 2131230963;
        public static int ic_close = 2131230972;
        public static int ic_country = 2131230973;
        public static int ic_date = 2131230974;
        public static int ic_exo_pause = 2131230975;
        public static int ic_exo_play = 2131230976;
        public static int ic_forward = 2131230979;
        public static int ic_launcher_background = 2131230981;
        public static int ic_launcher_foreground = 2131230982;
        public static int ic_mlb = 2131230986;
        public static int ic_mute = 2131230992;
        public static int ic_nba = 2131230993;
        public static int ic_nfl = 2131230994;
        public static int ic_nhl = 2131230995;
        public static int ic_player = 2131230996;
        public static int ic_rewind = 2131230997;
        public static int ic_score = 2131230998;
        public static int ic_server = 2131231000;
        public static int ic_server_fast = 2131231001;
        public static int ic_server_standard = 2131231002;
        public static int ic_soccer = 2131231003;
        public static int ic_stream = 2131231004;
        public static int ic_tv = 2131231005;
        public static int ic_unmute = 2131231006;
        public static int ic_view = 2131231007;
        public static int icon = 2131231008;
        public static int icon_backgroud = 2131231009;
        public static int rounded_button_background = 2131231092;
        public static int sp_progress = 2131231093;
        public static int splashimage = 2131231094;
        public static int xupertvlogo = 2131231098;

        private drawable() {
        }
    }

    public static final class font {
        public static int black = 2131296256;
        public static int bold = 2131296257;
        public static int extrabold = 2131296258;
        public static int extralight = 2131296259;
        public static int light = 2131296260;
        public static int medium = 2131296261;
        public static int regular = 2131296262;
        public static int semibold = 2131296264;

        private font() {
        }
    }

    public static final class id {
        public static int AwayStatus = 2131361793;
        public static int AwayTeamLogo = 2131361794;
        public static int AwayTeamName = 2131361795;
        public static int ButtonForMobileAndTablets = 2131361798;
        public static int ChampionsLeague = 2131361800;
        public static int ChannelImage = 2131361801;
        public static int ChannelName = 2131361802;
        public static int ChannelViews = 2131361803;
        public static int Channels = 2131361804;
        public static int Close = 2131361805;
        public static int CloseAd = 2131361806;
        public static int Country = 2131361807;
        public static int CountryFlag = 2131361808;
        public static int CountryName = 2131361809;
        public static int Dismiss = 2131361810;
        public static int EuropaLeague = 2131361811;
        public static int EventLeague = 2131361812;
        public static int EventName = 2131361813;
        public static int EventSources = 2131361814;
        public static int EventTime = 2131361815;
        public static int Events = 2131361816;
        public static int ExoControlls = 2131361817;
        public static int HomeStatus = 2131361819;
        public static int HomeTeamLogo = 2131361820;
        public static int HomeTeamName = 2131361821;
        public static int ImageInterstitial = 2131361822;
        public static int Install = 2131361823;
        public static int LiveChannels = 2131361824;
        public static int LiveEvents = 2131361825;
        public static int Loading = 2131361826;
        public static int LoadingScores = 2131361827;
        public static int LoadingVideo = 2131361828;
        public static int MatchDate = 2131361830;
        public static int PremiereLeague = 2131361832;
        public static int QRCode = 2131361833;
        public static int QRCodeCard = 2131361834;
        public static int RemainingTime = 2131361835;
        public static int Scores = 2131361841;
        public static int ScoresRecyclerView = 2131361842;
        public static int ServerAuto = 2131361843;
        public static int ServerImage = 2131361844;
        public static int ServerStandard = 2131361845;
        public static int ServerTitle = 2131361846;
        public static int TimeRemaining = 2131361849;
        public static int Timer = 2131361850;
        public static int ad_ready = 2131361909;
        public static int awayTeam = 2131361933;
        public static int bc = 2131361937;
        public static int currentweek = 2131361985;
        public static int ds = 2131362019;
        public static int exo_back = 2131362040;
        public static int exo_bottom_controls = 2131362043;
        public static int exo_forward = 2131362057;
        public static int exo_mute = 2131362063;
        public static int exo_play_btn = 2131362070;
        public static int exo_rewind = 2131362080;
        public static int exo_server = 2131362081;
        public static int exo_title = 2131362091;
        public static int exo_top_controls = 2131362092;
        public static int homeTeam = 2131362132;
        public static int image1 = 2131362143;
        public static int image2 = 2131362144;
        public static int main = 2131362168;
        public static int name = 2131362229;
        public static int player_view = 2131362287;
        public static int status = 2131362364;
        public static int update = 2131362429;
        public static int vs = 2131362444;
        public static int vv = 2131362445;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_channel_list_in_country = 2131558428;
        public static int activity_channel_server_auto = 2131558429;
        public static int activity_event_channels = 2131558430;
        public static int activity_event_server_auto = 2131558431;
        public static int activity_home = 2131558432;
        public static int activity_interstitial_ad_activity = 2131558433;
        public static int activity_main = 2131558434;
        public static int activity_main_channels_holder = 2131558435;
        public static int activity_main_events_holder = 2131558436;
        public static int activity_main_scores_holder = 2131558437;
        public static int activity_manual_channel_selection = 2131558438;
        public static int activity_manual_event_selection = 2131558439;
        public static int activity_manual_server_selection = 2131558440;
        public static int activity_stream_player = 2131558441;
        public static int activity_update = 2131558442;
        public static int custom_player_control_view = 2131558444;
        public static int dialog_loading = 2131558460;
        public static int install_pop_up = 2131558473;
        public static int item_channel_fstv = 2131558474;
        public static int item_country = 2131558475;
        public static int item_event = 2131558476;
        public static int item_event_channel = 2131558477;
        public static int item_manual_event = 2131558478;
        public static int item_score_board = 2131558479;
        public static int item_server_fstv = 2131558480;
        public static int not_started_pop_up = 2131558534;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131886108;
        public static int app_server_link = 2131886109;
        public static int dismiss_title = 2131886149;
        public static int external_player_required_title = 2131886206;
        public static int gcm_defaultSenderId = 2131886209;
        public static int google_api_key = 2131886210;
        public static int google_app_id = 2131886211;
        public static int google_crash_reporting_api_key = 2131886212;
        public static int google_storage_bucket = 2131886213;
        public static int in_order_to_play_channels_and_events_you_need_to_install_this_an_external_video_player_description = 2131886216;
        public static int install_now_title = 2131886217;
        public static int manual_channels_link = 2131886245;
        public static int manual_events_link = 2131886246;
        public static int project_id = 2131886348;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Cdnlivecode = 2131951704;
        public static int CustomProgressDialog = 2131951910;
        public static int Theme_Cdnlivecode = 2131952268;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;

        private xml() {
        }
    }

    private R() {
    }
}
