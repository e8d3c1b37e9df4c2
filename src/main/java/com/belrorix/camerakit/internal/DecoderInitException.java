/*
 * Checked exception that carries the failing decoder's name, decoder info and a diagnostic string
 * alongside the message and cause.
 */
package com.belrorix.camerakit.internal;

/**
 * Thrown when a decoder fails to initialize.
 */
public final class DecoderInitException extends Exception {

	public final String decoderName;
	public final DecoderInfo decoderInfo;
	public final String diagnosticInfo;

	public DecoderInitException(TrackFormat trackFormat, CodecException cause, int errorCode) {
		// decoderName takes the track's container MIME type and decoderInfo is null. The
		// diagnostic string is a fixed prefix plus the error code, with a negative code written as
		// neg_ and its magnitude, so -5 gives ..._neg_5 and 7 gives ..._7.
		this("Decoder init failed: [" + errorCode + "], " + trackFormat, cause, trackFormat.containerMimeType, null,
				("com.google.android.exoplayer2.mediacodec.MediaCodecRenderer_"
						+ (errorCode >= 0 ? errorCode : ("neg_" + Math.abs(errorCode)))));
	}

	public DecoderInitException(String message, Throwable cause, String decoderName, DecoderInfo decoderInfo,
			String diagnosticInfo) {
		super(message, cause);
		this.decoderName = decoderName;
		this.decoderInfo = decoderInfo;
		this.diagnosticInfo = diagnosticInfo;
	}
}
