/*
 * Static radix-2 FFT helpers for arrays whose length is a power of two. fft transforms a real and
 * an imaginary array in place. realFFT, computeMagnitudeSpectrum and computeDecibelSpectrum each
 * allocate a zero imaginary array and run fft over the caller's array. realFFT writes magnitudes
 * back into that array; the other two return the lower half as a new array. All four overwrite the
 * array passed as real data.
 */
package com.cr.nxjyz_android.widget;

/**
 * 快速傅里叶变换 (Cooley-Tukey 算法)
 * <p>
 * 此实现主要用于复数，并提供实数序列的辅助函数
 * </p>
 * <p>
 * 此类提供原地计算的FFT操作，输入数组长度必须为2的幂。
 * </p>
 */
public class FFT {

    /**
     * 快速傅里叶变换（原地计算）
     *
     * @param real 复数序列的实部数组
     * @param imag 复数序列的虚部数组
     * @throws IllegalArgumentException 如果输入数组长度不是2的幂
     */
    public static void fft(double[] real, double[] imag) {
        int n = real.length;

        // 检查n是否是2的幂
        if (n == 0) return;
        // Length 0 returns at once and any other non-power of two throws; imag must be at least as
        // long as real.
        if ((n & (n - 1)) != 0) {
            throw new IllegalArgumentException("n must be a power of 2");
        }

        // 位反转排序
        int j = n / 2;
        // j starts as the bit-reversed form of 1; indices 0 and n-1 are their own reversals, so
        // the loop skips them.
        for (int i = 1; i < n - 1; i++) {
            if (i < j) {
                // 交换 real[i] 和 real[j]
                double tempReal = real[i];
                double tempImag = imag[i];
                real[i] = real[j];
                imag[i] = imag[j];
                real[j] = tempReal;
                imag[j] = tempImag;
            }

            int k = n / 2;
            while (k <= j) {
                j -= k;
                k /= 2;
            }
            j += k;
        }

        // FFT计算
        for (int l = 1; l < n; l <<= 1) {
            int l2 = l << 1;
            // The twiddle turns by +π/l per k, a positive exponent. For real input this only
            // conjugates the outputs, so magnitudes match a negative-exponent transform. No 1/n
            // scaling is applied.
            double arg = Math.PI / l;
            double wR = 1.0;
            double wI = 0.0;
            double wcosR = Math.cos(arg);
            double wsinI = Math.sin(arg);

            // k is the outer loop, so each twiddle is computed once and reused by every group of
            // span l2.
            for (int k = 0; k < l; k++) {
                for (int i = k; i < n; i += l2) {
                    int partner = i + l;

                    // 蝶形计算
                    double tempReal = wR * real[partner] - wI * imag[partner];
                    double tempImag = wR * imag[partner] + wI * real[partner];

                    real[partner] = real[i] - tempReal;
                    imag[partner] = imag[i] - tempImag;
                    real[i] += tempReal;
                    imag[i] += tempImag;
                }

                // 更新旋转因子
                double tempR = wR;
                wR = tempR * wcosR - wI * wsinI;
                wI = tempR * wsinI + wI * wcosR;
            }
        }
    }

    /**
     * 实数序列的FFT，结果以幅度形式原地写回
     * <p>
     * 由于实序列的FFT结果具有共轭对称性，前后两半写入相同的幅度值
     * </p>
     *
     * @param data 实数序列
     */
    public static void realFFT(double[] data) {
        int n = data.length;

        if (n == 0) return;
        if ((n & (n - 1)) != 0) {
            throw new IllegalArgumentException("n must be a power of 2");
        }

        // 创建虚部数组
        double[] imag = new double[n];

        // 执行FFT
        fft(data, imag);

        // 只保留幅度信息
        double scale = Math.sqrt(1.0 / n);
        // scale is 1/sqrt(n), which is 1/32 for n = 1024.
        data[0] = Math.sqrt(data[0] * data[0] + imag[0] * imag[0]) * scale;

        for (int i = 1; i < n / 2; i++) {
            // For real input X[n-i] is the conjugate of X[i], so re and im are twice its real and
            // imaginary parts. Each pair gets 2|X[i]|/sqrt(n), stored at both i and n-i.
            double re = data[i] + data[n - i];
            double im = imag[i] - imag[n - i];
            data[i] = data[n - i] = Math.sqrt(re * re + im * im) * scale;
        }

        // The Nyquist bin n/2, like bin 0, has no partner and keeps a single |X|/sqrt(n).
        data[n / 2] = Math.sqrt(data[n / 2] * data[n / 2] + imag[n / 2] * imag[n / 2]) * scale;
    }

    /**
     * 计算幅度谱（只返回前半部分）
     *
     * @param real 实数序列
     * @return 幅度谱数组
     */
    public static double[] computeMagnitudeSpectrum(double[] real) {
        int n = real.length;
        // Output bins 0..n/2-1 hold unscaled |X|; the Nyquist bin is left out.
        double[] imag = new double[n];

        // 执行FFT
        fft(real, imag);

        // 计算幅度谱
        double[] magnitude = new double[n / 2];
        for (int i = 0; i < n / 2; i++) {
            magnitude[i] = Math.sqrt(real[i] * real[i] + imag[i] * imag[i]);
        }

        return magnitude;
    }

    /**
     * 计算功率谱（只返回前半部分）
     *
     * @param real 实数序列
     * @return 功率谱数组，单位为dB
     */
    public static float[] computeDecibelSpectrum(double[] real) {
        int n = real.length;
        double[] imag = new double[n];

        // 执行FFT
        fft(real, imag);

        // 计算功率谱（分贝）
        float[] spectrumDb = new float[n / 2];
        for (int i = 0; i < n / 2; i++) {
            double magnitude = Math.sqrt(real[i] * real[i] + imag[i] * imag[i]);
            // The +1 inside the log keeps silence at 0 dB and every value non-negative; a
            // magnitude of 9 gives 20 dB.
            spectrumDb[i] = (float) (20 * Math.log10(magnitude + 1.0));
        }

        return spectrumDb;
    }
}
