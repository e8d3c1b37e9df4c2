package com.belrorix.camerakit;

/**
 * The executors a session registers as one of its extensions; declares no members.
 */
public interface SessionExecutors {
}
