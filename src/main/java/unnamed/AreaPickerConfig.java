package unnamed;

import android.content.Context;

/**
 * Settings for the area picker. Each field is set only by copying from a Builder, so a field added
 * here must also be added to Builder and copied in the constructor, or it keeps the initializer
 * value below.
 */
public class AreaPickerConfig {
    /**
     * Returned by the wheel color getters when no color was set, so they never return null.
     */
    public static final Integer DEFAULT_WHEEL_COLOR = -1111;

    // wheel color
    public Integer wheelColor;
    /**
     * Kept as Integer rather than int so that null can mean "not set".
     */
    public Integer wheelTextColor;

    // wheel visible item count
    public int visibleItemCount = 5;
    // wheel cyclic
    public boolean cyclic = true;
    // linkage between parent and child
    public boolean linked = true;
    // show list divider
    public boolean showDivider = true;

    // picker main text color
    public String textColor = "#000000";

    public Context context;

    // picker cancel text
    public String cancelText = "取消";
    // picker cancel text size
    public int cancelTextSize = 16;

    // picker confirm text color
    public String confirmColor = "#0000FF";
    // picker confirm text
    public String confirmText = "确定";
    // picker confirm text size
    public int confirmTextSize = 16;

    // picker title text
    public String title = "选择地区";
    //picker body background color
    public String backgroundColor = "#E9E9E9";
    //picker body text color
    public String contentColor = "#585858";
    // picker content text size
    public int itemTextSize = 18;

    // address default province
    public String defaultProvince = "浙江";
    // address default city
    public String defaultCity = "杭州";
    // address default district
    public String defaultDistrict = "滨江区";

    // show district
    public boolean showDistrict = true;

    /**
     * Depth of the selection, from province only to province, city and district.
     */
    public Level level = Level.PRO_CITY_DIS;

    /**
     * Every initializer above is overwritten here, so the defaults that take effect are the
     * Builder's. A null string from the builder is stored as is, and only the getters turn it into
     * "".
     */
    public AreaPickerConfig(Builder builder) {
        this.context = builder.context;

        this.backgroundColor = builder.backgroundColor;
        this.title = builder.title;
        this.contentColor = builder.contentColor;
        this.itemTextSize = builder.itemTextSize;
        this.textColor = builder.textColor;
        this.cancelText = builder.cancelText;
        this.cancelTextSize = builder.cancelTextSize;
        this.confirmColor = builder.confirmColor;
        this.confirmText = builder.confirmText;
        this.confirmTextSize = builder.confirmTextSize;
        this.visibleItemCount = builder.visibleItemCount;
        this.cyclic = builder.cyclic;
        this.showDivider = builder.showDivider;
        this.linked = builder.linked;
        this.defaultDistrict = builder.defaultDistrict;
        this.defaultCity = builder.defaultCity;
        this.defaultProvince = builder.defaultProvince;
        this.level = builder.level;
        this.showDistrict = builder.showDistrict;
        wheelColor = builder.wheelColor;
        wheelTextColor = builder.wheelTextColor;
    }

    public static class Builder {
        public Context context;

        public Integer wheelColor;
        public Integer wheelTextColor;
        // wheel visible item count
        public int visibleItemCount = 5;

        // wheel cyclic
        public boolean cyclic = true;
        // linkage between parent and child
        public boolean linked = true;

        // show list divider
        public boolean showDivider = true;

        // picker main text color
        public String textColor = "#000000";

        // picker cancel text
        public String cancelText = "取消";
        // picker cancel text size
        public int cancelTextSize = 16;

        // picker confirm text color
        public String confirmColor = "#0000FF";
        // picker confirm text
        public String confirmText = "确定";
        // picker confirm text size
        public int confirmTextSize = 16;

        // picker title text
        public String title = "选择地区";
        // picker body background color
        public String backgroundColor = "#E9E9E9";
        // picker body text color
        public String contentColor = "#585858";
        // picker content text size
        public int itemTextSize = 18;

        // address default province
        public String defaultProvince = "浙江";
        // address default city
        public String defaultCity = "杭州";
        // address default district
        public String defaultDistrict = "滨江区";

        public Level level = Level.PRO_CITY_DIS;

        // show district
        public boolean showDistrict = true;

        /**
         * Only the context is required. All other options are public fields, set directly on the
         * builder before it is passed to the constructor.
         */
        public Builder(Context context) {
            this.context = context;
        }

    }

    /**
     * Each level includes every level before it: PRO_CITY adds city to province, and PRO_CITY_DIS
     * adds district to both.
     */
    public enum Level {
        /**
         * 省
         */
        PRO,
        /**
         * 市
         */
        PRO_CITY,
        /**
         * 区县
         */
        PRO_CITY_DIS
    }

    public String getCancelText() {
        // The string getters map null to "", so callers need no null check. The int fields have no
        // such fallback and return whatever value the builder set.
        return null == cancelText ? "" : cancelText;
    }

    public String getTextColor() {
        return null == textColor ? "" : textColor;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    public String getConfirmText() {
        return null == confirmText ? "" : confirmText;
    }

    public String getConfirmColor() {
        return null == confirmColor ? "" : confirmColor;
    }

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public Integer getWheelColor() {
        // A null color falls back to DEFAULT_WHEEL_COLOR, the same sentinel used for the text
        // color below.
        return wheelColor == null ? DEFAULT_WHEEL_COLOR : wheelColor;
    }

    public Integer getWheelTextColor() {
        return wheelTextColor == null ? DEFAULT_WHEEL_COLOR : wheelTextColor;
    }

    public String getDefaultDistrict() {
        return null == defaultDistrict ? "" : defaultDistrict;
    }

    public String getDefaultProvince() {
        return null == defaultProvince ? "" : defaultProvince;
    }

    public String getTitle() {
        return null == title ? "" : title;
    }

    public String getBackgroundColor() {
        return null == backgroundColor ? "" : backgroundColor;
    }

    public String getContentColor() {
        return null == contentColor ? "" : contentColor;
    }

    public int getItemTextSize() {
        return itemTextSize;
    }

    public boolean getShowDistrict() {
        return showDistrict;
    }
}
