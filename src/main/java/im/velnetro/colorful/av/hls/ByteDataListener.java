/*
 * Callback that receives one encoded frame together with the encoder that produced it.
 */
package im.velnetro.colorful.av.hls;

public interface ByteDataListener {
    void onData(byte[] frame, AacEncoder encoder);
}
