package info.briletia.cacert;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int TextView01=0x7f070002;
        public static final int dialog_edit=0x7f070000;
        public static final int label=0x7f070003;
        public static final int listCerts=0x7f070001;
        public static final int menu_about=0x7f070009;
        public static final int menu_backup=0x7f070007;
        public static final int menu_help=0x7f070006;
        public static final int menu_restore=0x7f070008;
        public static final int menu_save=0x7f070005;
        public static final int menu_search=0x7f070004;
    }
    public static final class layout {
        public static final int alert_dialog_text_entry=0x7f030000;
        public static final int main=0x7f030001;
        public static final int rowlayout=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f060000;
    }
    public static final class raw {
        public static final int cacerts=0x7f040000;
    }
    public static final class string {
        public static final int about=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int are_you_sure_delete=0x7f050011;
        public static final int cancel=0x7f050008;
        public static final int delete=0x7f05000a;
        public static final int enter_a_cert_alias_to_delete=0x7f050009;
        public static final int enter_keyword_to_search_for=0x7f050006;
        public static final int error_deleting_cert=0x7f050005;
        public static final int error_loading_certs=0x7f050010;
        public static final int eula_accept=0x7f050015;
        public static final int eula_refuse=0x7f050016;
        public static final int eula_title=0x7f050014;
        public static final int expires=0x7f050012;
        public static final int failure_to_save=0x7f05000c;
        public static final int help=0x7f050002;
        public static final int loading_cacert_keystore_from_system=0x7f05000f;
        public static final int no_certificates_matched_the_search=0x7f050003;
        public static final int search=0x7f050007;
        public static final int serial=0x7f050013;
        public static final int success_cacert_keystore_saved_to_system=0x7f05000b;
        public static final int success_remove=0x7f050004;
        public static final int success_system_cacert_keystore_backed_up_to=0x7f05000d;
        public static final int success_system_cacert_restored_from=0x7f05000e;
    }
}
