package com.ixderix.productive;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int com_google_android_gms_fonts_certs = 2130903040;

        public static int com_google_android_gms_fonts_certs_dev = 2130903041;

        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
    }

    public static final class color {
        private color() {}

        public static int black = 2131034114;

        public static int purple_200 = 2131034134;

        public static int purple_500 = 2131034135;

        public static int purple_700 = 2131034136;

        public static int teal_200 = 2131034137;

        public static int teal_700 = 2131034138;

        public static int white = 2131034141;
    }

    public static final class drawable {
        private drawable() {}

        public static int about_to_expire = 2131165194;

        public static int add_photo = 2131165195;

        public static int app_icon = 2131165196;

        public static int app_icon_padded = 2131165197;

        public static int app_name_vector = 2131165198;

        public static int arrow_outward = 2131165199;

        public static int auto_action = 2131165200;

        public static int detect = 2131165220;

        public static int empty_icon = 2131165221;

        public static int event_repeat = 2131165222;

        public static int google_logo = 2131165223;

        public static int ic_launcher_background = 2131165233;

        public static int ic_launcher_foreground = 2131165234;

        public static int intro_1 = 2131165238;

        public static int intro_2 = 2131165239;

        public static int intro_3 = 2131165240;

        public static int intro_4 = 2131165241;

        public static int low_amount = 2131165242;

        public static int product = 2131165256;

        public static int purchase = 2131165257;

        public static int remove = 2131165258;

        public static int usages = 2131165259;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131427328;

        public static int ic_launcher_round = 2131427329;
    }

    public static final class string {
        private string() {}

        public static int about_expire_exp = 2131558400;

        public static int about_to_expire_caps = 2131558401;

        public static int add = 2131558402;

        public static int add_automatic_actions_after_selecting_products_in_your_products_screen = 2131558403;

        public static int add_automatic_recognition = 2131558404;

        public static int add_image_of_product = 2131558405;

        public static int add_new_product = 2131558406;

        public static int add_new_purchase = 2131558407;

        public static int add_product_exp = 2131558408;

        public static int add_product_quantity_explanation = 2131558409;

        public static int add_to_new_purchase = 2131558410;

        public static int add_usage_to_product = 2131558411;

        public static int added_successfully = 2131558412;

        public static int added_usages = 2131558413;

        public static int adding_new_product = 2131558414;

        public static int all_products_emptied = 2131558415;

        public static int all_purchases_as_original = 2131558416;

        public static int amount_not_set_caps = 2131558417;

        public static int app_name = 2131558421;

        public static int app_name_caps = 2131558422;

        public static int apple = 2131558423;

        public static int auth_error = 2131558424;

        public static int auto_action = 2131558425;

        public static int auto_action_exp = 2131558426;

        public static int automatic_actions_caps = 2131558427;

        public static int available_only_for_premium = 2131558428;

        public static int average_price_caps = 2131558429;

        public static int base_price = 2131558430;

        public static int beauty_product = 2131558431;

        public static int billing_error = 2131558432;

        public static int choose_photo = 2131558440;

        public static int choose_product_photo = 2131558441;

        public static int currency = 2131558463;

        public static int current_purchase = 2131558464;

        public static int daily = 2131558465;

        public static int dark_theme = 2131558466;

        public static int day = 2131558467;

        public static int days_from_today = 2131558468;

        public static int days_usages = 2131558469;

        public static int default_web_client_id = 2131558472;

        public static int delete_product = 2131558473;

        public static int deleted_products = 2131558474;

        public static int done = 2131558475;

        public static int emptied_on = 2131558477;

        public static int empty_product = 2131558478;

        public static int empty_product_caps = 2131558479;

        public static int empty_products = 2131558480;

        public static int enable_notifications = 2131558481;

        public static int enter_more_purchases_to_see_graph = 2131558482;

        public static int estimated_to_empty_on = 2131558483;

        public static int every = 2131558484;

        public static int expiration_date_caps = 2131558485;

        public static int expired = 2131558486;

        public static int expires_in = 2131558487;

        public static int expires_in_days = 2131558488;

        public static int expires_on_days = 2131558489;

        public static int expires_today = 2131558490;

        public static int expires_tomorrow = 2131558491;

        public static int export = 2131558492;

        public static int finish = 2131558497;

        public static int finish_purchase_button = 2131558498;

        public static int friday = 2131558499;

        public static int gcm_defaultSenderId = 2131558500;

        public static int general_error = 2131558501;

        public static int get_premium_caps = 2131558502;

        public static int get_started_caps = 2131558503;

        public static int google_api_key = 2131558504;

        public static int google_app_id = 2131558505;

        public static int google_crash_reporting_api_key = 2131558506;

        public static int google_storage_bucket = 2131558507;

        public static int haven_t_purchased_yet = 2131558508;

        public static int hold_product_to_use_quick_actions = 2131558509;

        public static int home = 2131558510;

        public static int i_want_to_purchase = 2131558511;

        public static int img_proc_exp = 2131558512;

        public static int inserting_product = 2131558515;

        public static int inserting_purchases = 2131558516;

        public static int intro_1_text = 2131558517;

        public static int intro_1_title = 2131558518;

        public static int intro_2_text = 2131558519;

        public static int intro_2_title = 2131558520;

        public static int intro_3_text = 2131558521;

        public static int intro_3_title = 2131558522;

        public static int intro_4_text = 2131558523;

        public static int intro_4_title = 2131558524;

        public static int keep_being_product_ive = 2131558525;

        public static int last_purchase_caps = 2131558526;

        public static int last_shopping_spree_caps = 2131558527;

        public static int last_time_actioned = 2131558528;

        public static int let_s_get_started = 2131558529;

        public static int liquid_str = 2131558530;

        public static int log_out = 2131558531;

        public static int log_out_success = 2131558532;

        public static int low_amount_caps = 2131558533;

        public static int low_amount_exp = 2131558534;

        public static int make_new_purchase_caps = 2131558592;

        public static int max_usages_exp = 2131558593;

        public static int maximum_products_reached = 2131558594;

        public static int maximum_usages = 2131558595;

        public static int monday = 2131558596;

        public static int month = 2131558597;

        public static int monthly = 2131558598;

        public static int my_products = 2131558599;

        public static int name_error = 2131558600;

        public static int new_price_caps = 2131558602;

        public static int new_purchase_exp = 2131558603;

        public static int new_purchase_products = 2131558604;

        public static int next = 2131558605;

        public static int next_caps = 2131558606;

        public static int no_user_id = 2131558607;

        public static int none_caps = 2131558608;

        public static int none_relevant = 2131558609;

        public static int not_initialized_yet = 2131558610;

        public static int not_signed_in = 2131558612;

        public static int notification_settings = 2131558613;

        public static int notifications_before_product_expires = 2131558614;

        public static int notifications_on_low_amount = 2131558615;

        public static int num_usages = 2131558616;

        public static int number_str = 2131558617;

        public static int okay_alert = 2131558618;

        public static int old_purchases_caps = 2131558619;

        public static int onboard_product_details = 2131558620;

        public static int onboard_products = 2131558621;

        public static int onboard_purchases = 2131558622;

        public static int onboard_settings = 2131558623;

        public static int pick_date_caps = 2131558624;

        public static int pills = 2131558625;

        public static int premium_edition_caps = 2131558626;

        public static int premium_first_string = 2131558627;

        public static int premium_second_string = 2131558628;

        public static int price_con = 2131558629;

        public static int problem_with_authentication = 2131558630;

        public static int product = 2131558631;

        public static int product_base_price_pun = 2131558632;

        public static int product_can_expire = 2131558633;

        public static int product_details = 2131558634;

        public static int product_has_been_emptied = 2131558635;

        public static int product_name_pun = 2131558636;

        public static int products_caps = 2131558637;

        public static int products_screen = 2131558638;

        public static int project_id = 2131558639;

        public static int purchase_expired = 2131558640;

        public static int purchase_now_for_only = 2131558641;

        public static int purchased_on = 2131558642;

        public static int purchases = 2131558643;

        public static int purchases_added = 2131558644;

        public static int purchases_caps = 2131558645;

        public static int quantity_caps = 2131558646;

        public static int quantity_error = 2131558647;

        public static int quantity_pun = 2131558648;

        public static int saturday = 2131558651;

        public static int set_by_average = 2131558653;

        public static int set_date = 2131558654;

        public static int set_expired = 2131558655;

        public static int set_manually = 2131558656;

        public static int set_max_usages = 2131558657;

        public static int set_purchases_to_expired_caps = 2131558658;

        public static int settings = 2131558659;

        public static int settings_notifications = 2131558660;

        public static int showing_products = 2131558661;

        public static int showing_purchases = 2131558662;

        public static int sign_in_success = 2131558663;

        public static int sign_in_with_google = 2131558664;

        public static int skip_Caps = 2131558665;

        public static int skip_tutorial = 2131558666;

        public static int spent_in_total_caps = 2131558667;

        public static int spree = 2131558668;

        public static int sunday = 2131558673;

        public static int take_photo = 2131558676;

        public static int thank_you_for_trying_our_app = 2131558678;

        public static int the_last_day_you_purchased_products = 2131558679;

        public static int this_purchase_has_expired = 2131558680;

        public static int thursday = 2131558681;

        public static int time_period = 2131558682;

        public static int to = 2131558683;

        public static int total_purchases = 2131558686;

        public static int total_spent = 2131558687;

        public static int track_product_usages = 2131558688;

        public static int tuesday = 2131558689;

        public static int tutorial_finished = 2131558690;

        public static int type = 2131558691;

        public static int unit_str = 2131558692;

        public static int unknown_error_has_occured = 2131558693;

        public static int unlock_automatic_actions_and_more_with_a_one_time_premium_upgrade_no_subscriptions_required = 2131558694;

        public static int usage_before_emptied_average = 2131558695;

        public static int usages = 2131558696;

        public static int usages_are_being_tracked = 2131558697;

        public static int usages_caps = 2131558698;

        public static int usages_left = 2131558699;

        public static int used_times = 2131558700;

        public static int user_settings = 2131558701;

        public static int using_free_version_you_can_only_add_up_to_5_unique_products = 2131558702;

        public static int view_caps = 2131558703;

        public static int view_old_purchases = 2131558704;

        public static int view_products_caps = 2131558705;

        public static int wasn_t_used = 2131558706;

        public static int wasn_t_used_yet = 2131558707;

        public static int web_client_id = 2131558708;

        public static int wednesday = 2131558709;

        public static int week_on = 2131558710;

        public static int weekly = 2131558711;

        public static int weight_str = 2131558712;

        public static int welcome = 2131558713;

        public static int welcome_to_product_ive = 2131558714;

        public static int welcome_to_product_ive_please_sign_in = 2131558715;

        public static int x_products = 2131558716;

        public static int you_can_export_this_list_to_any_app = 2131558717;

        public static int your_preferences = 2131558718;

        public static int your_products_will_be_displayed_here = 2131558719;
    }

    public static final class style {
        private style() {}

        public static int Theme_Productive = 2131623948;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131755008;

        public static int data_extraction_rules = 2131755010;
    }
}
