package com.teldarex.trinum.trinumdal.input

/**
 *
 * @property packageName String
 * @property shortVersion Int
 * @property longVersion String
 * @property osVersion String
 * @property deviceModel String
 * @property locale String
 * @property timezoneShort String
 * @property carrier String
 * @property screenWidth Int
 * @property screenHeight Int
 * @property screenDensity Float
 * @property cpuCores Int
 * @property externalStorageSize Long
 * @property externalStorageFreeSpace Long
 * @property deviceTimezone String
 */
data class AppData(
    val packageName: String,
    val shortVersion: Int,
    val longVersion: String,
    val osVersion: String,
    val deviceModel: String,
    val locale: String,
    val timezoneShort: String,
    val carrier: String,
    val screenWidth: Int,
    val screenHeight: Int,
    val screenDensity: Float,
    val cpuCores: Int,
    val externalStorageSize: Long,
    val externalStorageFreeSpace: Long,
    val deviceTimezone: String
)
