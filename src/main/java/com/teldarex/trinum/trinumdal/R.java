package com.teldarex.trinum.trinumdal;

public final class R {

    public static final class string {

        public static final int already_exists = 2131886124;


        public static final int app_name = 2131886126;

        public static final int card_added = 2131886220;

        public static final int communication_error = 2131886287;

        public static final int declined = 2131886325;

        public static final int error_creating_card = 2131886353;

        public static final int expired = 2131886381;

        public static final int insufficient_funds = 2131886494;

        public static final int invalid_card_number = 2131886495;

        public static final int invalid_cvv = 2131886496;

        public static final int invalid_expire_date = 2131886497;

        public static final int invalid_holder_name = 2131886498;

        public static final int stolen_card = 2131886935;

        public static final int suspected_fraud = 2131887393;

    }
}
