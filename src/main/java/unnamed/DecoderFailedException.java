/*
 * Wraps an IllegalStateException from a media decoder, putting the codec's name (or "null" when
 * there is no codec info) into the message and keeping an error code.
 */
package unnamed;

import android.media.MediaCodec;

public class DecoderFailedException extends DecoderError {
    public final int errorCode;

    public DecoderFailedException(IllegalStateException illegalStateException, CodecInfo tMVar) {
        super("Decoder failed: " + (tMVar == null ? null : tMVar.name), illegalStateException);
        String diagnosticInfo = illegalStateException instanceof MediaCodec.CodecException ? ((MediaCodec.CodecException) illegalStateException).getDiagnosticInfo() : null;
        // From SDK 23 onward, the code comes from a CodecException's getErrorCode and is 0 for
        // other exceptions; below 23 it is derived from the diagnostic string by
        // Constants.errorCodeFromDiagnostics.
        this.errorCode = Constants.sdkInt >= 23 ? illegalStateException instanceof MediaCodec.CodecException ? ((MediaCodec.CodecException) illegalStateException).getErrorCode() : 0 : Constants.errorCodeFromDiagnostics(diagnosticInfo);
    }
}
