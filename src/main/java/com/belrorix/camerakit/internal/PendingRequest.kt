package com.belrorix.camerakit.internal

/** Stands for the camera SDK's request that waits for its answer on a stream; requests are told apart by identity. */
class PendingRequest
