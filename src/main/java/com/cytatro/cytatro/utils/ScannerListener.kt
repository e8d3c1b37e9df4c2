/*
 * Empty marker type for scanner callbacks, annotated for main-thread use.
 */
package com.cytatro.cytatro.utils

import androidx.annotation.MainThread

@MainThread
interface ScannerListener
