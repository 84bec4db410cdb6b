/*
 * Turns blocks of 16-bit little-endian PCM bytes into 36 band levels and pushes them to an
 * AliAudioVisualizerView. processAudioData converts bytes to samples. applyFFT windows up to 1024
 * samples into reused buffers and runs the in-class radix-2 FFT. It then averages magnitudes over
 * log-spaced bin ranges prepared once by initFrequencyBands, converts them to scaled decibels and
 * smooths them against the previous levels. Because fftReal, fftImaginary and bandMagnitudes
 * persist between calls, calls must not overlap, and each result depends on the calls before it.
 */
package com.cr.nxjyz_android.widget;

import android.util.Log;

import java.util.Arrays;

/**
 * 音频处理器
 */
public class AudioDataProcessor {
    private static final String TAG = "AliPlayerAudioProcessor";

    // FFT相关参数
    private int fftSize = 1024; // FFT点数
    /**
     * Working buffers of fftSize values, overwritten by every applyFFT call; fftSize must stay a
     * power of two for fft's butterflies to line up.
     */
    private double[] fftReal;
    private double[] fftImaginary;

    // 频谱分析参数
    private int[] frequencyBands; // 频率分组
    /**
     * 36 smoothed levels kept across calls, one per bar of the view, whose updateVisualizer
     * ignores arrays of any other length; applyFFT hands out a copy, never this array.
     */
    private float[] bandMagnitudes; // 各频段幅度

    // 可视化组件
    private AliAudioVisualizerView visualizerView;

    // 音频参数
    private float sensitivity = 2.0f; // 灵敏度
    /**
     * Weight of the newest reading in the moving average: at 0.2, each call moves a level 20%
     * toward the new value.
     */
    private float smoothFactor = 0.2f; // 平滑因子

    public AudioDataProcessor(AliAudioVisualizerView visualizerView) {
        this.visualizerView = visualizerView;
        initFFT();
        initFrequencyBands();
    }

    /**
     * 初始化FFT
     */
    private void initFFT() {
        fftReal = new double[fftSize];
        fftImaginary = new double[fftSize];
    }

    /**
     * 初始化频率分组（对数分组）
     */
    private void initFrequencyBands() {
        // 37 edges give 36 bands: band b covers bins from frequencyBands[b] up to, but not
        // including, frequencyBands[b + 1].
        frequencyBands = new int[37];
        bandMagnitudes = new float[36];

        // 对数分组（模拟人耳听觉特性）
        double minFreq = 50; // 最低频率
        double maxFreq = 8000; // 最高频率
        // Edges are evenly spaced in log10 between 50 and 8000 Hz, so each is about 1.151 times
        // the previous one (160^(1/36)).
        double logRange = Math.log10(maxFreq) - Math.log10(minFreq);

        for (int i = 0; i <= 36; i++) {
            double logValue = Math.log10(minFreq) + logRange * i / 36;
            double freq = Math.pow(10, logValue);

            // 计算对应的FFT bin
            int bin = (int) (freq * fftSize / 44100); // 假设采样率44.1kHz
            // Bins assume a 44100 Hz rate: 50 Hz maps to bin 1 (1.16 truncated) and 8000 Hz to bin
            // 185, so several low edges land on the same bin.
            frequencyBands[i] = bin;
        }

        // 将bin限制在有效范围内
        for (int i = 0; i < frequencyBands.length; i++) {
            // Clamps every edge to 0..511, so band reads stay in the lower half of the spectrum.
            frequencyBands[i] = Math.min(frequencyBands[i], fftSize / 2 - 1);
            frequencyBands[i] = Math.max(frequencyBands[i], 0);
        }
    }

    /**
     * 处理原始音频数据
     * @param audioData PCM音频数据（字节数组）
     * @param sampleRate 采样率
     * @param channels 声道数
     */
    public void processAudioData(byte[] audioData, int sampleRate, int channels) {
        // Null or empty input does nothing, and the view keeps its old targets.
        if (audioData == null || audioData.length == 0) return;

        try {
            // 转换为short数组（假设16位PCM）
            short[] pcmData = byteToShort(audioData, audioData.length);

            // 进行FFT分析
            float[] magnitudes = applyFFT(pcmData);

            // 更新可视化
            if (visualizerView != null) {
                visualizerView.updateVisualizer(magnitudes);
            }
        } catch (Exception e) {
            // Any exception during conversion or analysis is logged and that block dropped,
            // leaving the view unchanged.
            Log.e(TAG, "Error processing audio data: " + e.getMessage());
        }
    }

    /**
     * 字节数组转short数组
     */
    private short[] byteToShort(byte[] byteData, int length) {
        // An odd byte count drops the last byte. Each sample is the low byte then the high byte,
        // and the high byte keeps its sign, so 0x34, 0x12 gives 0x1234 and 0x00, 0x80 gives
        // -32768.
        short[] shorts = new short[length / 2];
        for (int i = 0; i < shorts.length; i++) {
            shorts[i] = (short) ((byteData[2 * i] & 0xFF) | (byteData[2 * i + 1] << 8));
        }
        return shorts;
    }

    /**
     * 应用FFT并计算频段幅度
     */
    private float[] applyFFT(short[] pcmData) {
        // 初始化FFT输入
        int dataLength = Math.min(pcmData.length, fftSize);

        // 应用汉宁窗
        for (int i = 0; i < dataLength; i++) {
            // 归一化到 [-1.0, 1.0] 范围
            double sample = pcmData[i] / 32768.0;
            // 汉宁窗
            double windowCoefficient = (1 - Math.cos(2 * Math.PI * i / (dataLength - 1))) * 0.5;
            // Samples are scaled by 1/32768 to about -1..1 and multiplied by a Hann window over
            // the samples present, which tapers both ends to 0.
            fftReal[i] = sample * windowCoefficient;
            fftImaginary[i] = 0;
        }

        // 如果数据不足，用零填充
        for (int i = dataLength; i < fftSize; i++) {
            // Zero-padding short input up to 1024 also clears values the previous call left in the
            // buffers.
            fftReal[i] = 0;
            fftImaginary[i] = 0;
        }

        // 执行FFT
        fft(fftReal, fftImaginary);

        // 计算各频段幅度
        for (int band = 0; band < 36; band++) {
            int start = frequencyBands[band];
            // Ensures at least one bin per band, so bands whose edges fall on the same bin still
            // read that bin and count is never 0.
            int end = Math.max(frequencyBands[band + 1], start + 1);

            float magnitude = 0;
            int count = 0;

            // 计算频段内的平均幅度
            for (int bin = start; bin < end; bin++) {
                double re = fftReal[bin];
                double im = fftImaginary[bin];
                magnitude += (float) Math.sqrt(re * re + im * im);
                count++;
            }

            // After averaging, the level becomes 20*log10(avg)*sensitivity, with negatives clipped
            // to 0. An average of 10 gives 20 dB, which is 40 at the default sensitivity of 2, and
            // anything below 1 gives 0. The result then enters the moving average.
            if (count > 0) {
                magnitude /= count;
            }

            // 应用对数刻度和灵敏度
            magnitude = (float) (Math.log10(magnitude + 1e-10) * 20) * sensitivity;

            // 确保幅度非负
            magnitude = Math.max(0, magnitude);

            // 平滑处理
            bandMagnitudes[band] = smoothFactor * magnitude + (1 - smoothFactor) * bandMagnitudes[band];
        }

        // 返回频段幅度的副本
        return Arrays.copyOf(bandMagnitudes, bandMagnitudes.length);
    }

    /**
     * 简单的FFT实现（Cooley-Tukey算法）
     */
    private void fft(double[] real, double[] imaginary) {
        // n is the array length (1024 here) and must be a power of two. The first loop reorders
        // both arrays into bit-reversed index order, with j tracking the reversed form of i; for n
        // = 8, i = 1 swaps with j = 4.
        int n = real.length;

        // 位反转排序
        int j = 0;
        for (int i = 0; i < n; i++) {
            if (j > i) {
                double temp = real[i];
                real[i] = real[j];
                real[j] = temp;

                temp = imaginary[i];
                imaginary[i] = imaginary[j];
                imaginary[j] = temp;
            }

            int k = n / 2;
            while (k >= 1 && j >= k) {
                j -= k;
                k /= 2;
            }
            j += k;
        }

        // FFT计算
        for (int size = 1; size < n; size *= 2) {
            // Each stage doubles the butterfly span. The twiddle starts at 1 in every block and
            // rotates by -π/size per step, giving a forward transform with no scaling.
            double angle = -Math.PI / size;
            double sinAngle = Math.sin(angle);
            double cosAngle = Math.cos(angle);

            for (int start = 0; start < n; start += size * 2) {
                double w_real = 1;
                double w_imaginary = 0;

                for (int k = 0; k < size; k++) {
                    int index1 = start + k;
                    int index2 = index1 + size;

                    double t_real = w_real * real[index2] - w_imaginary * imaginary[index2];
                    double t_imaginary = w_real * imaginary[index2] + w_imaginary * real[index2];

                    real[index2] = real[index1] - t_real;
                    imaginary[index2] = imaginary[index1] - t_imaginary;
                    real[index1] += t_real;
                    imaginary[index1] += t_imaginary;

                    double temp = w_real;
                    w_real = temp * cosAngle - w_imaginary * sinAngle;
                    w_imaginary = temp * sinAngle + w_imaginary * cosAngle;
                }
            }
        }
    }

    /**
     * 设置灵敏度
     */
    public void setSensitivity(float sensitivity) {
        // Multiplies the decibel level before clipping, so a value of 1 halves levels compared
        // with the default of 2.
        this.sensitivity = sensitivity;
    }

    /**
     * 设置平滑因子
     */
    public void setSmoothFactor(float smoothFactor) {
        // Applies from the next call on: 1 disables smoothing and 0 freezes every level.
        this.smoothFactor = smoothFactor;
    }
}
