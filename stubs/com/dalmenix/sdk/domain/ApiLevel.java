// Stand-in for the lens engine's ApiLevel (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

public enum ApiLevel {
    PUBLIC, PRIVATE, DEV
}
