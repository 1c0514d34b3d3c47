package org.telmefen.sdk2;

public final class R {
    private R() {

    }

    public static final class string {
        private string() {

        }

        public static final int app_name = 2131558429;
    }

    public static final class layout {
        private layout() {

        }

        public static final int splash = 2131427389;
    }

    public static final class drawable {
        private drawable() {

        }

        public static final int splash = 2131230844;

    }
}
