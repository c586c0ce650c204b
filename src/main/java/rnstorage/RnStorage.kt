package rnstorage

import com.tencent.mmkv.MMKV

/** The MMKV store behind the RN storage (DHRTNDevice setItem/getItem/removeAll). */
val rnStorageKv: MMKV by lazy { MMKV.mmkvWithID("rnstorage") }
