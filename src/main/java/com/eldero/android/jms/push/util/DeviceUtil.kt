package com.eldero.android.jms.push.util

import android.os.Build

import regex.n_2

/**
 * The brand is checked first, then the manufacturer against several names; any one match returns
 * true.
 */
fun isMeizu() = (n_2.j2(Build.BRAND, "meizu")) || (Build.MANUFACTURER).let { n_2.f2(it, "MEIZU", true) || n_2.f2(it, "魅蓝", false) || n_2.f2(it, "22c4185e", false) }

/**
 * Every check below passes the brand in lower case and the manufacturer in upper case; keep that
 * when adding vendors.
 */
fun isAlcatel() = n_2.j2(Build.BRAND, "alcatel") || n_2.f2(Build.MANUFACTURER, "ALCATEL", true)

fun isAsus() = n_2.j2(Build.BRAND, "asus") || n_2.f2(Build.MANUFACTURER, "ASUS", true)

fun isCoolpad() = n_2.j2(Build.BRAND, "coolpad") || n_2.f2(Build.MANUFACTURER, "COOLPAD", true)

fun isGionee() = n_2.j2(Build.BRAND, "gionee") || n_2.f2(Build.MANUFACTURER, "GIONEE", true)

fun isGoogle() = n_2.j2(Build.BRAND, "google") || n_2.f2(Build.MANUFACTURER, "GOOGLE", true)

fun isHTC() = n_2.j2(Build.BRAND, "htc") || n_2.f2(Build.MANUFACTURER, "HTC", true)

fun isHonor() = n_2.j2(Build.BRAND, "honor") || n_2.f2(Build.MANUFACTURER, "HONOR", true)

/**
 * Honor brands and manufacturers also count as Huawei here, so an Honor device returns true from
 * both isHonor and isHuawei; order matters where callers test several.
 */
fun isHuawei() = (n_2.j2(Build.BRAND, "huawei")) || (n_2.j2(Build.BRAND, "honor")) || (Build.MANUFACTURER).let { n_2.f2(it, "HUAWEI", true) || n_2.f2(it, "HONOR", true) || n_2.f2(it, "OCE", true) }

fun isLG() = n_2.j2(Build.BRAND, "lg") || n_2.f2(Build.MANUFACTURER, "LG", true)

fun isLeTV() = n_2.j2(Build.BRAND, "letv") || n_2.f2(Build.MANUFACTURER, "LETV", true)

fun isLeeco() = n_2.j2(Build.BRAND, "leeco") || n_2.f2(Build.MANUFACTURER, "LEECO", true)

fun isLenovo() = n_2.j2(Build.BRAND, "lenovo") || n_2.f2(Build.MANUFACTURER, "LENOVO", true)

fun isMeitu() = n_2.j2(Build.BRAND, "meitu") || n_2.f2(Build.MANUFACTURER, "MEITU", true)

fun isMotorola() = n_2.j2(Build.BRAND, "motorola") || n_2.f2(Build.MANUFACTURER, "MOTOROLA", true)

fun isNubia() = n_2.j2(Build.BRAND, "nubia") || n_2.f2(Build.MANUFACTURER, "NUBIA", true)

fun isOnePlus() = n_2.j2(Build.BRAND, "oneplus") || n_2.f2(Build.MANUFACTURER, "ONEPLUS", true)

fun isOppo() = n_2.j2(Build.BRAND, "oppo") || n_2.f2(Build.MANUFACTURER, "OPPO", true)

fun isSamsung() = n_2.j2(Build.BRAND, "samsung") || n_2.f2(Build.MANUFACTURER, "SAMSUNG", true)

fun isSmartisan() = n_2.j2(Build.BRAND, "smartisan") || n_2.f2(Build.MANUFACTURER, "SMARTISAN", true)

fun isSony() = n_2.j2(Build.BRAND, "sony") || n_2.f2(Build.MANUFACTURER, "SONY", true)

fun isVivo() = n_2.j2(Build.BRAND, "vivo") || n_2.f2(Build.MANUFACTURER, "VIVO", true)

/**
 * Redmi devices also count as Xiaomi.
 */
fun isXiaomi() = (n_2.j2(Build.BRAND, "xiaomi")) || (n_2.j2(Build.BRAND, "redmi")) || (Build.MANUFACTURER).let { n_2.f2(it, "XIAOMI", true) || n_2.f2(it, "REDMI", true) }

fun isYulong() = n_2.j2(Build.BRAND, "yulong") || n_2.f2(Build.MANUFACTURER, "YULONG", true)

fun isZTE() = n_2.j2(Build.BRAND, "zte") || n_2.f2(Build.MANUFACTURER, "ZTE", true)

fun isZUK() = n_2.j2(Build.BRAND, "zuk") || n_2.f2(Build.MANUFACTURER, "ZUK", true)
