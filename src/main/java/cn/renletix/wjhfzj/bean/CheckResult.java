/*
 * Closed set of results for a check: success, login required or VIP required. Each result is a
 * single shared INSTANCE with a private constructor, so callers can compare results by identity or
 * with instanceof.
 */
package cn.renletix.wjhfzj.bean;

public interface CheckResult {
    
    public static final class CheckSuccess implements CheckResult {
        public static final CheckResult.CheckSuccess INSTANCE;

        static {
            INSTANCE = new CheckResult.CheckSuccess();
        }

        private CheckSuccess() {
        }
    }

    public static final class NeedLogin implements CheckResult {
        public static final CheckResult.NeedLogin INSTANCE;

        static {
            INSTANCE = new CheckResult.NeedLogin();
        }

        private NeedLogin() {
        }
    }

    public static final class NeedVip implements CheckResult {
        public static final CheckResult.NeedVip INSTANCE;

        static {
            INSTANCE = new CheckResult.NeedVip();
        }

        private NeedVip() {
        }
    }
}
