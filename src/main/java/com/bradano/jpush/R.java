package com.bradano.jpush;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131689563;

        private string() {
        }
    }

    public static final class style {
        public static final int MyDialogStyle = 2131755222;

        private style() {
        }
    }
}
