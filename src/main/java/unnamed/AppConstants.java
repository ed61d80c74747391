/*
 * Groups mutable static strings into nested holders. The cache path is computed once, when
 * CachePaths is first loaded, from StoragePaths.getBasePath() at that moment.
 */
package unnamed;

import java.io.File;

/**
 * Fixed texts and paths.
 */
public class AppConstants {

    public static class PromoConfig {
        /** Text of a shared app recommendation (plain placeholder). */
        public static String shareMessage = "推荐一款佛学学习应用：佛学语录、经文与念珠，一起来学习吧。";
    }

    public static class VipConstants {
        /** User agreement shown by UserAgreeActivity (plain placeholder). */
        public static String userAgreementHtml = "<h3>用户协议</h3><p>用户协议 001</p><p>用户协议 002</p>";
    }

    public static class CachePaths {
        /** Folder where bundled documents are copied; ends with a separator. */
        public static String externalPrimaryCacheDir = StoragePaths.getBasePath() + File.separator + "cache" + File.separator;
    }
}
