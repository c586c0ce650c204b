/*
 * Guesses the phone maker from Build.BRAND and Build.MANUFACTURER, with one Boolean check per
 * maker. A check is true when BRAND equals the maker's lowercase name ignoring case, or when
 * MANUFACTURER contains its uppercase name ignoring case. Because MANUFACTURER is matched as a
 * substring, a short name such as LG or ZTE is found inside any longer maker string holding those
 * letters. More than one check can be true for the same device.
 */
package com.eldero.android.jms.push.util

import android.os.Build

/**
 * The two extra MANUFACTURER literals are compared case-sensitively, unlike the ignore-case MEIZU
 * check.
 */
fun isMeizu() = (Build.BRAND.equals("meizu", true)) || (Build.MANUFACTURER).let { it.contains("MEIZU", true) || it.contains("魅蓝", false) || it.contains("22c4185e", false) }

fun isAlcatel() = Build.BRAND.equals("alcatel", true) || Build.MANUFACTURER.contains("ALCATEL", true)

fun isAsus() = Build.BRAND.equals("asus", true) || Build.MANUFACTURER.contains("ASUS", true)

fun isCoolpad() = Build.BRAND.equals("coolpad", true) || Build.MANUFACTURER.contains("COOLPAD", true)

fun isGionee() = Build.BRAND.equals("gionee", true) || Build.MANUFACTURER.contains("GIONEE", true)

fun isGoogle() = Build.BRAND.equals("google", true) || Build.MANUFACTURER.contains("GOOGLE", true)

fun isHTC() = Build.BRAND.equals("htc", true) || Build.MANUFACTURER.contains("HTC", true)

fun isHonor() = Build.BRAND.equals("honor", true) || Build.MANUFACTURER.contains("HONOR", true)

/**
 * Also true for Honor-branded devices, so isHonor and isHuawei both hold on them, and for any
 * manufacturer containing OCE in any case.
 */
fun isHuawei() = (Build.BRAND.equals("huawei", true)) || (Build.BRAND.equals("honor", true)) || (Build.MANUFACTURER).let { it.contains("HUAWEI", true) || it.contains("HONOR", true) || it.contains("OCE", true) }

fun isLG() = Build.BRAND.equals("lg", true) || Build.MANUFACTURER.contains("LG", true)

fun isLeTV() = Build.BRAND.equals("letv", true) || Build.MANUFACTURER.contains("LETV", true)

fun isLeeco() = Build.BRAND.equals("leeco", true) || Build.MANUFACTURER.contains("LEECO", true)

fun isLenovo() = Build.BRAND.equals("lenovo", true) || Build.MANUFACTURER.contains("LENOVO", true)

fun isMeitu() = Build.BRAND.equals("meitu", true) || Build.MANUFACTURER.contains("MEITU", true)

fun isMotorola() = Build.BRAND.equals("motorola", true) || Build.MANUFACTURER.contains("MOTOROLA", true)

fun isNubia() = Build.BRAND.equals("nubia", true) || Build.MANUFACTURER.contains("NUBIA", true)

fun isOnePlus() = Build.BRAND.equals("oneplus", true) || Build.MANUFACTURER.contains("ONEPLUS", true)

fun isOppo() = Build.BRAND.equals("oppo", true) || Build.MANUFACTURER.contains("OPPO", true)

fun isSamsung() = Build.BRAND.equals("samsung", true) || Build.MANUFACTURER.contains("SAMSUNG", true)

fun isSmartisan() = Build.BRAND.equals("smartisan", true) || Build.MANUFACTURER.contains("SMARTISAN", true)

fun isSony() = Build.BRAND.equals("sony", true) || Build.MANUFACTURER.contains("SONY", true)

fun isVivo() = Build.BRAND.equals("vivo", true) || Build.MANUFACTURER.contains("VIVO", true)

/**
 * Counts a Redmi brand or manufacturer as Xiaomi.
 */
fun isXiaomi() = (Build.BRAND.equals("xiaomi", true)) || (Build.BRAND.equals("redmi", true)) || (Build.MANUFACTURER).let { it.contains("XIAOMI", true) || it.contains("REDMI", true) }

fun isYulong() = Build.BRAND.equals("yulong", true) || Build.MANUFACTURER.contains("YULONG", true)

fun isZTE() = Build.BRAND.equals("zte", true) || Build.MANUFACTURER.contains("ZTE", true)

fun isZUK() = Build.BRAND.equals("zuk", true) || Build.MANUFACTURER.contains("ZUK", true)
