/*
 * Dialog configuration object and its builder. Four static strings are computed when the class is
 * first initialized, each from a string resource looked up by name together with a literal passed
 * to b.a.a, and they serve as the builder's text defaults. The builder a starts with size 18 and
 * those texts. Its text and number setters skip empty strings and non-positive numbers, while e, f
 * and g store any value. a() copies the builder's eleven fields into a new d, whose getters return
 * them under the same letters.
 */
package com.mob.commons.dialog;

import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.tools.utils.ResHelper;

/**
 * <p>描述 ：自定义授权弹框的配置</p>
 */
public class d {


    /**
     * Computed during class initialization, so the resource lookups happen the first time d or its
     * builder touches these fields.
     */
    public static final String a_4 = com.mob.commons.dialog.b.a.a(ResHelper.getStringRes(MobSDK.getContext(), "mobcommon_authorize_dialog_title"), "服务授权");
    public static final String b = com.mob.commons.dialog.b.a.a(ResHelper.getStringRes(MobSDK.getContext(), "mobcommon_authorize_dialog_content"), "为了给您提供Mobservice相关产品服务，请您详细查看我们的隐私政策，详见<a href=\"http://www.mob.com/about/policy\">http://www.mob.com/about/policy</a>。如您同意我们的隐私政策，请点击“接受”，如您不同意我们的隐私政策，请点击“拒绝”。");


    public static final String c = com.mob.commons.dialog.b.a.a(ResHelper.getStringRes(MobSDK.getContext(), "mobcommon_authorize_dialog_accept"), "同意");


    public static final String d_3 = com.mob.commons.dialog.b.a.a(ResHelper.getStringRes(MobSDK.getContext(), "mobcommon_authorize_dialog_reject"), "拒绝");

    /**
     * The fields map with a shift: e takes builder a, f takes b, and so on up to o taking k.
     */
    public int e;


    public String f;

    public String g;

    public String h;

    public String i;

    public int j;

    public int k;

    public int l;

    public String m;

    public String n;

    public String o;


    public int a() {
        return e;
    }

    public String b() {
        return f;
    }

    public String c() {
        return g;
    }

    public String d() {
        return h;
    }

    public String e() {
        return i;
    }

    public int f() {
        return j;
    }

    public int g() {
        return k;
    }

    public int h() {
        return l;
    }

    public String i() {
        return m;
    }

    public String j() {
        return n;
    }

    public String k() {
        return o;
    }


    /**
     * Private: instances come only from a.a(), which passes the builder's current values.
     */
    private d(a builder) {
        this.e = builder.a;
        this.f = builder.b;
        this.g = builder.c;
        this.h = builder.d_3;
        this.i = builder.e;
        this.j = builder.f;
        this.k = builder.g;
        this.l = builder.h;
        this.m = builder.i;
        this.n = builder.j;
        this.o = builder.k;
    }


    public static class a {


        /**
         * -1 in each number field means not set, since the setters below accept only values above
         * zero.
         */
        public int a = -1;

        public String b;

        public String c;

        public String d_3;

        public String e;

        public int f = -1;

        public int g = -1;

        public int h = -1;

        public String i;

        public String j;

        public String k;

        /**
         * Static readers for each builder field, the same values the private d constructor copies.
         */
        public static int a(a builder){
            return builder.a;
        }

        public static String b(a builder){
            return builder.b;
        }

        public static String c(a builder){
            return builder.c;
        }

        public static String d(a builder){
            return builder.d_3;
        }

        public static String e(a builder){
            return builder.e;
        }

        public static int f(a builder){
            return builder.f;
        }

        public static int g(a builder){
            return builder.g;
        }

        public static int h(a builder){
            return builder.h;
        }

        public static String i(a builder){
            return builder.i;
        }

        public static String j(a builder){
            return builder.j;
        }

        public static String k(a builder){
            return builder.k;
        }

        public a() {

            // Defaults are size 18, then the four static texts placed by the String setters:
            // a(String) fills b, b(String) fills c, c(String) fills d_3 and d(String) fills e.
            a(18);
            a(d.a_4);
            b(d.b);
            c(d.c);
            d(d.d_3);
        }

        /**
         * 设置内容
         *
         * @param content 内容
         */
        public a b(String content) {
            // TextUtils.isEmpty is true for null and for "", so either keeps the previous value,
            // which is the static default after construction.
            if (!TextUtils.isEmpty(content)) {
                this.c = content;
            }
            return this;
        }

        /**
         * 接受事件文本
         *
         * @param acceptText 接受文本
         */
        public a c(String acceptText) {
            if (!TextUtils.isEmpty(acceptText)) {
                this.d_3 = acceptText;
            }
            return this;
        }

        /**
         * 拒绝文本
         *
         * @param rejectText 拒绝文本
         */
        public a d(String rejectText) {
            if (!TextUtils.isEmpty(rejectText)) {
                this.e = rejectText;
            }
            return this;
        }

        /**
         * Unlike the setters above, e, f and g store any value, including null.
         */
        public a e(String policyUrl) {
            this.i = policyUrl;
            return this;
        }

        public a f(String policyText) {
            this.j = policyText;
            return this;
        }

        public a g(String policyLabel) {
            this.k = policyLabel;
            return this;
        }


        public a a(int textSize) {
            // Zero or a negative value is ignored: a(0) after construction leaves the size at 18.
            if (textSize > 0) {
                this.a = textSize;
            }
            return this;
        }

        public a b(int titleColor) {
            // Same rule as a(int): b(0) leaves f at -1.
            if (titleColor > 0) {
                this.f = titleColor;
            }
            return this;
        }

        public a c(int acceptColor) {
            if (acceptColor > 0) {
                this.g = acceptColor;
            }
            return this;
        }

        public a d(int rejectColor) {
            if (rejectColor > 0) {
                this.h = rejectColor;
            }
            return this;
        }


        /**
         * 设置标题
         */
        public a a(String title) {
            if (!TextUtils.isEmpty(title)) {
                this.b = title;
            }
            return this;
        }


        public d a() {
            // Each call creates a new d, so the builder can be changed and reused afterward.
            return new d(this);
        }
    }


}
