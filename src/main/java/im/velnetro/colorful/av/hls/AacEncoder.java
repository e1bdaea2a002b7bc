package im.velnetro.colorful.av.hls;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import im.velnetro.colorful.util.LogUtil;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 用 MediaCodec 把 PCM（44100Hz、单声道、16 位）编码为 AAC，
 * 每个编码好的帧加上 ADTS 头后交给监听器（可直接写成 .aac 文件）
 */
public class AacEncoder {
    private static final String MIME = "audio/mp4a-latm";
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 1;
    private static final int BIT_RATE = 64000;
    /** ADTS 头中 44100Hz 的采样率序号 */
    private static final int FREQ_INDEX = 4;
    private static final int TIMEOUT_US = 10000;

    private MediaCodec codec;
    private ByteBuffer[] inputBuffers;
    private ByteBuffer[] outputBuffers;
    private MediaCodec.BufferInfo bufferInfo;
    private ByteDataListener listener;
    private long encodedBytes;
    private boolean started;

    public AacEncoder(int bufferSize) {
        try {
            codec = MediaCodec.createEncoderByType(MIME);
            MediaFormat format = MediaFormat.createAudioFormat(MIME, SAMPLE_RATE, CHANNELS);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, bufferSize);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            inputBuffers = codec.getInputBuffers();
            outputBuffers = codec.getOutputBuffers();
            bufferInfo = new MediaCodec.BufferInfo();
            started = true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            LogUtil.log("AacEncoder", "create aac encoder failed " + e);
            release();
        }
    }

    public void setListener(ByteDataListener listener) {
        this.listener = listener;
    }

    /**
     * 编码一段 PCM 数据，编好的帧交给监听器
     */
    public synchronized void encodeFrame(byte[] pcm) {
        if (!started) {
            return;
        }
        try {
            int offset = 0;
            while (offset < pcm.length) {
                int inputIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                if (inputIndex >= 0) {
                    ByteBuffer input = inputBuffers[inputIndex];
                    input.clear();
                    int length = Math.min(input.remaining(), pcm.length - offset);
                    input.put(pcm, offset, length);
                    long presentationUs = encodedBytes / 2 * 1000000L / SAMPLE_RATE;
                    codec.queueInputBuffer(inputIndex, 0, length, presentationUs, 0);
                    offset += length;
                    encodedBytes += length;
                }
                drainOutput(0);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LogUtil.log("AacEncoder", "encode failed " + e);
        }
    }

    private void drainOutput(long timeoutUs) {
        int outputIndex;
        while ((outputIndex = codec.dequeueOutputBuffer(bufferInfo, timeoutUs)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                outputBuffers = codec.getOutputBuffers();
            } else if (outputIndex >= 0) {
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && bufferInfo.size > 0) {
                    ByteBuffer output = outputBuffers[outputIndex];
                    output.position(bufferInfo.offset);
                    output.limit(bufferInfo.offset + bufferInfo.size);
                    byte[] frame = new byte[bufferInfo.size + 7];
                    addAdtsHeader(frame, frame.length);
                    output.get(frame, 7, bufferInfo.size);
                    if (listener != null) {
                        listener.onData(frame, this);
                    }
                }
                codec.releaseOutputBuffer(outputIndex, false);
            }
        }
    }

    /**
     * ADTS 头：AAC LC、44100Hz、单声道，packetLength 含头的 7 个字节
     */
    private static void addAdtsHeader(byte[] packet, int packetLength) {
        int profile = 2; // AAC LC
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF1;
        packet[2] = (byte) (((profile - 1) << 6) + (FREQ_INDEX << 2) + (CHANNELS >> 2));
        packet[3] = (byte) (((CHANNELS & 3) << 6) + (packetLength >> 11));
        packet[4] = (byte) ((packetLength & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLength & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }

    public synchronized void stop() {
        if (started) {
            started = false;
            try {
                // 送入结束标志，取出编码器里还留着的帧，直到结束帧出来（最多等约 1 秒）
                int inputIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                if (inputIndex >= 0) {
                    codec.queueInputBuffer(inputIndex, 0, 0, encodedBytes / 2 * 1000000L / SAMPLE_RATE,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    for (int i = 0; i < 100 && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0; i++) {
                        drainOutput(TIMEOUT_US);
                    }
                }
                codec.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void release() {
        started = false;
        if (codec != null) {
            codec.release();
            codec = null;
        }
    }
}
